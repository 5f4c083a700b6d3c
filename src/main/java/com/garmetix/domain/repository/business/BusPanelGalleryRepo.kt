/*
 * Declares gallery editing through upload sessions: createSession returns a SessionDto, uploadFile
 * sends one multipart part under a session id and returns an Int id, the two remove calls drop
 * uploaded or existing media, and createGallery submits a sort list for a session.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.GallerySortItemDto
import com.garmetix.data.remote.model.SessionDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.GalleryItem
import okhttp3.MultipartBody

interface BusPanelGalleryRepo {
    suspend fun getGallery(busId: Int): BaseResponse<List<GalleryItem>>
    suspend fun removeOldFile(busId: Int, mediaId: Int): BaseResponse<Unit>
    suspend fun createSession(): BaseResponse<SessionDto>
    suspend fun uploadFile(file: MultipartBody.Part, sessionId: String): BaseResponse<Int>
    suspend fun removeUploadedFile(fileId: Int): BaseResponse<Unit>
    suspend fun createGallery(busId: Int, sessionId: String, body: List<GallerySortItemDto>): BaseResponse<Unit>
}
