/*
 * Declares partner management for a business: listing partners and employees, finding a user by
 * phone, reading the business's services as id-name pairs, then adding that user with chosen
 * services or updating or deleting an existing partner.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PartnerAsBus
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.PartnerService
import com.garmetix.domain.model.business.panel.PartnerServiceItemDto

interface BusPanelPartnersRepo {
    suspend fun getPartners(busId: Int): BaseResponse<List<PartnerItem>>
    suspend fun deletePartner(busId: Int, businessEmployeeId: Int): BaseResponse<Unit>
    suspend fun getUserInfoByPhoneNumber(busId: Int, phone: String): BaseResponse<PartnerAsBus>
    suspend fun getBusServices(busId: Int): BaseResponse<List<IdNameDto>>
    /**
     * A new partner is added by a String userId, while updatePartner, deletePartner and
     * getPartnerServices address an existing one by its Int businessEmployeeId.
     */
    suspend fun addNewPartner(busId: Int, userId: String, services: List<PartnerServiceItemDto>): BaseResponse<Unit>
    suspend fun getBusinessEmployees(busId: Int): BaseResponse<List<PartnerItem>>
    suspend fun getPartnerServices(busId: Int, businessEmployeeId: Int): BaseResponse<List<PartnerService>>
    suspend fun updatePartner(busId: Int, businessEmployeeId: Int, services: List<PartnerServiceItemDto>): BaseResponse<Unit>
}
