/*
 * Backs the business signup flow by combining remote calls with local storage. Categories come
 * from a GraphQL query and the signup itself is a multipart REST request, both run through
 * ApiExecutor. Draft state is read, saved and cleared through BusStore, while the business id is
 * written to AuthStore.
 */
package com.garmetix.data.repository

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.datastore.BusStore
import com.garmetix.data.remote.api.BusSignupApi
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.model.BusIdDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSignupDraft
import com.garmetix.domain.repository.business.BusSignupRepository
import com.garmetix.graphql.GetBusSignupAllCatsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class BusSignupRepImp @Inject constructor(
    private val store: BusStore,
    private val authStore: AuthStore,
    private val api: BusSignupApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusSignupRepository {
    override suspend fun getCats(): BaseResponse<List<BusCatItem>> {
        return executor.runApollo(
            { graphql.query(GetBusSignupAllCatsQuery()).execute() },
            map = { it.toDomain() }
        )
    }

    /**
     * The multipart body is forwarded unchanged; a successful call yields a BusIdDto whose id a
     * caller can then pass to saveBusId.
     */
    override suspend fun requestBusSignup(request: MultipartBody): BaseResponse<BusIdDto> {
        return executor.runRest { api.createBus(request) }
    }

    /**
     * Returns the store's flow directly, and its nullable type means collectors must handle the
     * case where no draft exists.
     */
    override fun getDraftFlow(): Flow<BusSignupDraft?> = store.draftFlow

    override suspend fun clearDraft() {
        store.clearDraft()
    }

    /**
     * Unlike the draft methods, this writes to AuthStore, so clearDraft on BusStore does not go
     * through it.
     */
    override suspend fun saveBusId(id: Int) {
        authStore.writeBusId(id)
    }

    /**
     * Passes the whole draft to BusStore, whose changes then reach collectors of getDraftFlow.
     */
    override suspend fun saveDraft(draft: BusSignupDraft) {
        store.saveDraft(draft)
    }
}
