/*
 * Loads a business's panel details and saves edits to its primary, location, social and phone
 * data. Reads go through Apollo GraphQL queries wrapped by executor.runApollo, which takes the
 * query call and a mapper from the response data to domain models. Writes go through the REST api
 * wrapped by executor.runRest, each returning BaseResponse<Unit>. The class holds no state beyond
 * its three injected collaborators.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelDetailApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.mapper.buspanel.toDto
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.model.PhoneUpdateRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.panel.BusDetailModel
import com.garmetix.domain.model.business.panel.BusLocData
import com.garmetix.domain.model.business.panel.BusPrimaryData
import com.garmetix.domain.model.business.panel.BusSocialData
import com.garmetix.domain.repository.business.BusPanelDetailRepo
import com.garmetix.graphql.GetBusPanelDetailQuery
import com.garmetix.graphql.GetBusSignupAllCatsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class BusPanelDetailRepoImpl @Inject constructor(
    private val api: BusPanelDetailApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusPanelDetailRepo {
    /**
     * The query takes a Long id, so busId is widened; when businessDetails.obj is null, the mapper
     * yields null instead of a model.
     */
    override suspend fun getBusDetail(busId: Int): BaseResponse<BusDetailModel> =
        executor.runApollo(
            call = { graphql.query(GetBusPanelDetailQuery(busId.toLong())).execute() },
            map = { it.businessDetails.obj?.toDomain() }
        )

    override suspend fun editPrimaryData(busId: Int, request: BusPrimaryData): BaseResponse<Unit> {
        // Name and Description are always sent. With subCatIds [4, 9], the map also gains
        // BusinessCategories[0].CategoryId = "4" and BusinessCategories[1].CategoryId = "9"; a
        // null list adds no category fields.
        val map = mutableMapOf(
            "Name" to request.title,
            "Description" to request.desc,
        )
        // Each sub-category is sent as an indexed form field
        request.subCatIds?.forEachIndexed { index, value ->
            map["BusinessCategories[$index].CategoryId"] = value.toString()
        }

        return executor.runRest {
            api.updateDetails(
                busId, map
            )
        }
    }

    override suspend fun editLocData(busId: Int, request: BusLocData): BaseResponse<Unit> =
        executor.runRest {
            // The endpoint takes a list of addresses, so the one edited location is mapped to its
            // DTO and wrapped in a single-item list.
            api.updateAddresses(busId = busId, addresses = listOf(request.toDto()))
        }

    override suspend fun editSocialData(busId: Int, request: BusSocialData): BaseResponse<Unit> =
        executor.runRest {
            api.updateSocials(busId, request.toDto())
        }

    override suspend fun getCats(): BaseResponse<List<BusCatItem>> = executor.runApollo(
        call = {graphql.query(GetBusSignupAllCatsQuery()).execute()},
        map = {it.toDomain()}
    )

    override suspend fun editPhonesData(
        busId: Int, request: List<PhoneUpdateRequestDto>
    ): BaseResponse<Unit> = executor.runRest {
        // The phone DTOs come from the caller and are passed through without mapping.
        api.updatePhones(busId = busId, phones = request)
    }
}
