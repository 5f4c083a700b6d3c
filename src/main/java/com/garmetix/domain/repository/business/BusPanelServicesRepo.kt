/*
 * Declares reading a business's services as MineServiceItem models and writing them back as
 * request DTOs through one updateServices call.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.BusServiceItemRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.MineServiceItem

interface BusPanelServicesRepo {
    suspend fun getServices(busId: Int): BaseResponse<List<MineServiceItem>>
    suspend fun updateServices(busId: Int, services: List<BusServiceItemRequestDto>): BaseResponse<Unit>
}
