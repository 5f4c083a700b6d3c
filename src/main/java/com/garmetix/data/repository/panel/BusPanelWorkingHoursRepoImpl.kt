/*
 * Reads and writes working hours for a business and for one employee of that business. Reads go
 * through Apollo GraphQL queries and are mapped to WorkingHoursItem lists. Writes send the same
 * item type through the REST API after converting it with toDto. Every call is handed to the
 * injected ApiExecutor, which produces the BaseResponse.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelWorkTimeApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.WorkingHoursItem
import com.garmetix.domain.model.business.panel.toDto
import com.garmetix.domain.repository.business.BusPanelWorkingHoursRepo
import com.garmetix.graphql.GetBusWorkTimeQuery
import com.garmetix.graphql.GetEmployeeWorkTimeQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class BusPanelWorkingHoursRepoImpl @Inject constructor(

    private val api: BusPanelWorkTimeApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : BusPanelWorkingHoursRepo {

    /**
     * The Int id is widened to Long for the query variable, and the businessWorkingHours field is
     * mapped to domain items.
     */
    override suspend fun getWorkingHours(busId: Int): BaseResponse<List<WorkingHoursItem>> =
        executor.runApollo(
            call = { graphql.query(GetBusWorkTimeQuery(busId.toLong())).execute() },
            map = { it.businessWorkingHours.toDomain() },
        )

    /**
     * Takes the same item type the getter returns, so a list can be read, edited and posted back
     * without the caller converting it.
     */
    override suspend fun postWorkingHours(
        busId: Int,
        hours: List<WorkingHoursItem>,
    ): BaseResponse<Unit> =
        executor.runRest { api.updateWorkingHours(busId, hours.toDto()) }

    /**
     * Both ids are widened to Long and passed to the query in the order business, then employee.
     */
    override suspend fun getEmployeeWorkingHours(
        busId: Int,
        employeeId: Int,
    ): BaseResponse<List<WorkingHoursItem>> =
        executor.runApollo(
            call = { graphql.query(GetEmployeeWorkTimeQuery(busId.toLong(), employeeId.toLong())).execute() },
            map = { it.employeeWorkingHours.toDomain() },
        )

    /**
     * The list is converted with toDto before sending, and busId and employeeId go to the API in
     * that order.
     */
    override suspend fun postEmployeeWorkingHours(
        busId: Int,
        employeeId: Int,
        hours: List<WorkingHoursItem>,
    ): BaseResponse<Unit> =
        executor.runRest { api.updateEmployeeWorkingHours(busId, employeeId, hours.toDto()) }
}
