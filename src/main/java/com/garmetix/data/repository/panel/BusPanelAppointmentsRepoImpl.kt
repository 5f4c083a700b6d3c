/*
 * Implements the business panel's appointment repository, reading appointment lists and customer
 * lookups through GraphQL queries and sending confirm, reject and cancel actions through a REST
 * API. GraphQL reads go through the executor's runApollo, whose map step turns query data into
 * domain models, while REST actions go through runRest and carry no payload. Each method returns
 * its outcome wrapped in a BaseResponse built by the shared executor.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.AppointmentCustomer
import com.garmetix.domain.model.business.panel.AppointmentCustomerGroup
import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo
import com.garmetix.graphql.GetBusinessAppointmentsQuery
import com.garmetix.graphql.SearchBusinessCustomerByPhoneQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

/**
 * Pagination limit for appointment listing.
 */
private const val APPOINTMENTS_PAGE_SIZE = 100

/**
 * Keeps no state beyond the injected GraphQL client, REST API and executor.
 */
class BusPanelAppointmentsRepoImpl @Inject constructor(
    private val graphql: ApolloClient,
    private val api: BusPanelReserveApi,
    private val executor: ApiExecutor,
) : BusPanelAppointmentsRepo {

    override suspend fun getAppointments(
        busId: Int,
        status: Int,
        fromUtc: String?,
        toUtc: String?,
    ): BaseResponse<List<AppointmentCustomerGroup>> =
        executor.runApollo(
            call = {
                graphql.query(
                    GetBusinessAppointmentsQuery(
                        businessId = busId.toLong(),
                        take = APPOINTMENTS_PAGE_SIZE,
                        status = status,
                        from = Optional.presentIfNotNull(fromUtc),
                        to = Optional.presentIfNotNull(toUtc),
                    )
                ).execute()
            },
            map = { it.businessAppointments.toDomain() },
        )

    /**
     * Passes isBooked to the API unchanged along with both ids.
     */
    override suspend fun confirmAppointment(
        busId: Int,
        appointmentId: Long,
        isBooked: Boolean,
    ): BaseResponse<Unit> = executor.runRest { api.confirmAppointment(busId, appointmentId, isBooked) }

    /**
     * Uses a separate endpoint from cancelAppointment, and both take the same two ids.
     */
    override suspend fun rejectAppointment(
        busId: Int,
        appointmentId: Long,
    ): BaseResponse<Unit> = executor.runRest { api.rejectAppointment(busId, appointmentId) }

    override suspend fun cancelAppointment(
        busId: Int,
        appointmentId: Long,
    ): BaseResponse<Unit> = executor.runRest { api.cancelAppointment(busId, appointmentId) }

    /**
     * The phone number is sent as the userName argument. A customer comes back only when the
     * response status is true; otherwise the result data is null. A missing id or name becomes an
     * empty string, and a missing avatar leaves avatar null.
     */
    override suspend fun searchCustomerByPhone(
        busId: Int,
        phone: String,
    ): BaseResponse<AppointmentCustomer> = executor.runApollo(
        call = {
            graphql.query(
                SearchBusinessCustomerByPhoneQuery(
                    businessId = busId.toLong(),
                    userName = phone,
                )
            ).execute()
        },
        map = { data ->
            val body = data.businessCustomerByUserName
            val customer = body.takeIf { it.status }?.obj
            customer?.let { AppointmentCustomer(id = it.id ?: "", name = it.name ?: "", avatar = it.avatar?.url) }
        },
    )
}
