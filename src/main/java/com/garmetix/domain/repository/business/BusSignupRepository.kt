/*
 * Declares business signup: fetching categories and sending a multipart signup request that
 * returns a BusIdDto. A draft is read as a Flow of nullable BusSignupDraft and written through
 * saveDraft and clearDraft, while saveBusId stores an Int id.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.BusIdDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSignupDraft
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface BusSignupRepository {

    /* signup */
    suspend fun getCats(): BaseResponse<List<BusCatItem>>
    suspend fun requestBusSignup(request: MultipartBody): BaseResponse<BusIdDto>


    /* draft */
    fun getDraftFlow(): Flow<BusSignupDraft?>
    suspend fun saveDraft(draft: BusSignupDraft)
    suspend fun clearDraft()

    suspend fun saveBusId(id: Int)
}
