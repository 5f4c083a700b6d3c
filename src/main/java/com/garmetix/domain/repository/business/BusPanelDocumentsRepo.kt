/*
 * Declares listing, adding and deleting a business's documents; addDoc takes a prebuilt
 * MultipartBody, so the caller assembles the upload parts and fields.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.BusDocument
import com.garmetix.domain.model.BaseResponse
import okhttp3.MultipartBody

interface BusPanelDocumentsRepo {
    suspend fun getDocuments(busId: Int): BaseResponse<List<BusDocument>>
    suspend fun addDoc(busId: Int, request: MultipartBody): BaseResponse<Unit>
    suspend fun deleteDoc(busId: Int, docId: Int): BaseResponse<Unit>
}
