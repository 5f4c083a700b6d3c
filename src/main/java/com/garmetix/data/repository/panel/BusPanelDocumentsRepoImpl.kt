/*
 * Lists, uploads and deletes a business's documents for the panel. Listing runs a GraphQL query by
 * business id through executor.runApollo and maps businessDocuments to domain documents. Adding
 * and deleting call the REST api through executor.runRest and return BaseResponse<Unit>.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelDocsApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.model.BusDocument
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.repository.business.BusPanelDocumentsRepo
import com.garmetix.graphql.GetBusDocsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject
import okhttp3.MultipartBody

class BusPanelDocumentsRepoImpl @Inject constructor(
    private val api: BusPanelDocsApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusPanelDocumentsRepo {
    override suspend fun getDocuments(busId: Int): BaseResponse<List<BusDocument>> =
        executor.runApollo(
            call = { graphql.query(GetBusDocsQuery(busId.toLong())).execute() },
            map = { it.businessDocuments.toDomain() }
        )

    /**
     * The caller builds the multipart body, and it is forwarded unchanged.
     */
    override suspend fun addDoc(busId: Int, request: MultipartBody): BaseResponse<Unit> =
        executor.runRest {
            api.createBusinessDocument(busId, request)
        }

    /**
     * Both ids go to the API: busId picks the business, and docId picks the document to remove.
     */
    override suspend fun deleteDoc(busId: Int, docId: Int): BaseResponse<Unit> =
        executor.runRest { api.deleteBusinessDocument(busId, docId) }
}
