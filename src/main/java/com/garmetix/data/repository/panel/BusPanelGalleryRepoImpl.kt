/*
 * Gives the business panel its gallery operations: the current gallery is read with a GraphQL
 * query, while sessions, uploads, deletions and the final save go through a REST API. Uploads are
 * tied to a session id from createSession, and uploaded files can be dropped by id. createGallery
 * then sends that session id with a sort list for the business. The repository keeps no state of
 * its own and does not enforce this order, and every call returns a BaseResponse built by
 * ApiExecutor.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelGalleryApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.model.GallerySortItemDto
import com.garmetix.data.remote.model.SessionDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.GalleryItem
import com.garmetix.domain.repository.business.BusPanelGalleryRepo
import com.garmetix.graphql.GetBusPanelGalleryQuery
import com.garmetix.utils.ApiExecutor
import jakarta.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class BusPanelGalleryRepoImpl @Inject constructor(
    private val api: BusPanelGalleryApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : BusPanelGalleryRepo {
    /**
     * The Int id is widened to Long for the query argument, and businessGalleries is mapped into
     * GalleryItem values.
     */
    override suspend fun getGallery(busId: Int): BaseResponse<List<GalleryItem>> =
        executor.runApollo(
            call = { graphql.query(GetBusPanelGalleryQuery(busId.toLong())).execute() },
            map = { it.businessGalleries.toDomain() },
        )

    override suspend fun createSession(): BaseResponse<SessionDto> =
        executor.runRest { api.createSession() }

    override suspend fun uploadFile(
        file: MultipartBody.Part,
        sessionId: String,
    ): BaseResponse<Int> =
        executor.runRest {
            // Session id and sort order go as text/plain multipart parts beside the file; the sort
            // order is always "1".
            api.uploadFile(
                    file = file,
                    sessionId = sessionId.toRequestBody("text/plain".toMediaType()),
                    sortOrder = "1".toRequestBody("text/plain".toMediaType()),
            )
        }

    /**
     * Deletes media already saved for the business and is addressed by both business id and media
     * id, unlike removeUploadedFile, which needs only the id of a file uploaded into the session.
     */
    override suspend fun removeOldFile(
        busId: Int,
        mediaId: Int,
    ): BaseResponse<Unit> =
        executor.runRest { api.deleteOldFile(mediaId = mediaId, businessId = busId) }

    override suspend fun removeUploadedFile(fileId: Int): BaseResponse<Unit> =
        executor.runRest { api.deleteFileFromSession(fileId) }

    /**
     * The session id is sent as the sessionId argument, together with the sort list in body.
     */
    override suspend fun createGallery(
        busId: Int,
        sessionId: String,
        body: List<GallerySortItemDto>,
    ): BaseResponse<Unit> =
        executor.runRest { api.createGallery(sessionId = sessionId, busId = busId, body = body) }
}
