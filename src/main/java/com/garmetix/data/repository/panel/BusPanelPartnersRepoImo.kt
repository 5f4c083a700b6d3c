/*
 * Serves a business panel's partner management, reading over GraphQL and writing over REST, all
 * through one shared executor. Each read builds a generated Apollo query from the business id (and
 * sometimes a phone or employee id) and hands `executor.runApollo` two lambdas: one that executes
 * the query and one that maps the response field to domain models. Each write hands
 * `executor.runRest` a single call to the REST API and yields a `BaseResponse<Unit>`. The class
 * keeps no state besides its three injected dependencies, so calls need no particular order.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelPartnersApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.mapper.buspanel.toEmployeeList
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PartnerAsBus
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.PartnerService
import com.garmetix.domain.model.business.panel.PartnerServiceItemDto
import com.garmetix.domain.repository.business.BusPanelPartnersRepo
import com.garmetix.graphql.GetBusPartnersQuery
import com.garmetix.graphql.GetBusProvidedServicesQuery
import com.garmetix.graphql.GetPartnerServicesQuery
import com.garmetix.graphql.SearchUserByPhoneQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

/**
 * Implements `BusPanelPartnersRepo`, so callers depend on the interface rather than on this class.
 */
class BusPanelPartnersRepoImo @Inject constructor(
    private val api: BusPanelPartnersApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusPanelPartnersRepo {

    override suspend fun getPartners(
        busId: Int
    ): BaseResponse<List<PartnerItem>> =
        executor.runApollo(
            call = {
                graphql.query(GetBusPartnersQuery(busId.toLong())).execute()
            },
            map = {
                it.businessEmployees.toDomain()
            }
        )

    /**
     * Runs the same query as `getPartners` and differs only in mapping with `toEmployeeList`, so
     * any change to that query affects both methods.
     */
    override suspend fun getBusinessEmployees(
        busId: Int
    ): BaseResponse<List<PartnerItem>> = executor.runApollo(
        call = {
            graphql.query(GetBusPartnersQuery(busId.toLong())).execute()
        },
        map = {
            it.businessEmployees.toEmployeeList()
        }
    )

    /**
     * Looks up a user by phone within one business, passing `phone` unchanged.
     */
    override suspend fun getUserInfoByPhoneNumber(
        busId: Int, phone: String
    ): BaseResponse<PartnerAsBus> =
        executor.runApollo(
            call = {
                graphql.query(SearchUserByPhoneQuery(phone, busId.toLong())).execute()
            },
            map = {
                it.businessByUserName.toDomain()
            }
        )

    /**
     * Both ids are widened to `Long` and passed by name, so the query cannot receive them swapped.
     */
    override suspend fun getPartnerServices(
        busId: Int,
        businessEmployeeId: Int
    ): BaseResponse<List<PartnerService>> =
        executor.runApollo(
            call = {
                graphql.query(
                    GetPartnerServicesQuery(
                        businessId = busId.toLong(),
                        businessEmployeeId = businessEmployeeId.toLong()
                    )
                ).execute()
            },
            map = {
                it.employeeServices.toDomain()
            }
        )

    override suspend fun addNewPartner(
        busId: Int,
        userId: String,
        services: List<PartnerServiceItemDto>
    ): BaseResponse<Unit> =
        executor.runRest {
            // Sends the service list in full; unlike the reads, the REST calls have no map step.
            api.addNewPartner(busId, userId, services)
        }

    override suspend fun updatePartner(
        busId: Int,
        businessEmployeeId: Int,
        services: List<PartnerServiceItemDto>
    ): BaseResponse<Unit> =
        executor.runRest {
            api.updatePartner(busId, businessEmployeeId, services)
        }

    override suspend fun deletePartner(
        busId: Int,
        businessEmployeeId: Int
    ): BaseResponse<Unit> =
        executor.runRest {
            // Deleting needs only the two ids, with no service list.
            api.deletePartner(busId, businessEmployeeId)
        }

    /**
     * Returns `IdNameDto` items from the remote model package straight through the repository
     * signature.
     */
    override suspend fun getBusServices(
        busId: Int
    ): BaseResponse<List<IdNameDto>> =
        executor.runApollo(call = {
            graphql.query(GetBusProvidedServicesQuery(busId.toLong())).execute()
        }, map = {
            it.businessServices.toDomain()
        })
}
