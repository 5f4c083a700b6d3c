/*
 * Declares fetching a business's overview model and replacing its logo with a MultipartBody that
 * the caller builds.
 */
package com.garmetix.domain.repository.business

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.BusOverviewModel
import okhttp3.MultipartBody

interface BusPanelMainRepo {

    suspend fun getDetail(busId: Int): BaseResponse<BusOverviewModel>

    suspend fun updateLogo(busId: Int, body: MultipartBody): BaseResponse<Unit>

}
