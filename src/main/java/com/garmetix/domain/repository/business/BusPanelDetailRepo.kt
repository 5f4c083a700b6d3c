/*
 * Declares loading a business's full detail and saving it back in separate sections (primary,
 * social, location and phones), each edit returning an empty BaseResponse, plus getCats for the
 * category choices.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.PhoneUpdateRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.panel.BusDetailModel
import com.garmetix.domain.model.business.panel.BusLocData
import com.garmetix.domain.model.business.panel.BusPrimaryData
import com.garmetix.domain.model.business.panel.BusSocialData

interface BusPanelDetailRepo {
    suspend fun getBusDetail(busId: Int): BaseResponse<BusDetailModel>
    suspend fun editPrimaryData(busId: Int, request: BusPrimaryData): BaseResponse<Unit>
    suspend fun editSocialData(busId: Int, request: BusSocialData): BaseResponse<Unit>
    suspend fun editLocData(busId: Int, request: BusLocData): BaseResponse<Unit>
    /**
     * Phones are sent as a list of data-layer request DTOs, unlike the other edits, which take
     * domain models.
     */
    suspend fun editPhonesData(busId: Int, request: List<PhoneUpdateRequestDto>): BaseResponse<Unit>

    suspend fun getCats(): BaseResponse<List<BusCatItem>>
}
