/*
 * Serves business listings and categories through GraphQL queries on the Apollo client. Every
 * query passes through ApiExecutor.runApollo, which gets the raw call and a map step that turns
 * the query data into domain models. Business lists come two ways: a paged Pager for scrolling
 * lists, or one unpaged response for nearby businesses.
 */
package com.garmetix.data.repository

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.BusListItem
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.domain.repository.BusListRepo
import com.garmetix.graphql.GetBusListQuery
import com.garmetix.graphql.GetMainCatsQuery
import com.garmetix.graphql.GetSubCatsQuery
import com.garmetix.graphql.type.BusinessListQueryInput
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.SimplePagingRepository
import javax.inject.Inject

class BusListRepoImpl @Inject constructor(
    val graphql: ApolloClient,
    private val executor: ApiExecutor
) :
    BusListRepo {


    /**
     * The category id is widened with toLong because the generated query takes a Long; only the
     * subCategories field of the result is mapped.
     */
    override suspend fun getSubCats(catId: Int): BaseResponse<List<BusSubCatItem>> {
        return executor.runApollo(
            { graphql.query(GetSubCatsQuery(catId.toLong())).execute() },
            map = { it.subCategories.toDomain() }
        )
    }

    /**
     * Main categories are mapped into the same BusSubCatItem model as subcategories, so callers
     * handle both with one type.
     */
    override suspend fun getMainCats(): BaseResponse<List<BusSubCatItem>> {
        return executor.runApollo(
            { graphql.query(GetMainCatsQuery()).execute() },
            map = { it.categoryByType.toDomain() }
        )
    }

    /**
     * Results load lazily: SimplePagingRepository passes each page's cursor, which replaces the
     * page field in a copy of the filters, and every page maps the businesses field to domain
     * items.
     */
    override fun getBuses(filters: BusinessListQueryInput): Pager<Int, BusListItem> {
        // Each page re-runs the same filters with the page cursor substituted
        return SimplePagingRepository { cursor ->
            executor.runApollo(
                { graphql.query(GetBusListQuery(filters.copy(page = cursor))).execute() },
                map = { it.businesses.toDomain() }
            )
        }.pager()
    }

    /**
     * Runs the same query as getBuses once, using the filters exactly as given, including their
     * page value, and returns one list instead of a pager.
     */
    override suspend fun getBusesAround(filters: BusinessListQueryInput): BaseResponse<List<BusListItem>> {
        return executor.runApollo(
            { graphql.query(GetBusListQuery(filters)).execute() },
            map = { it.businesses.toDomain() }
        )
    }

}
