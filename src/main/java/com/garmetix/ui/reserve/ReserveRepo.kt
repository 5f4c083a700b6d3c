/*
 * Declares the suspend calls for a business's services, partners, weekly availability, phone and
 * employee services, plus sending reserves, each result wrapped in BaseResponse.
 */
package com.garmetix.ui.reserve

import com.garmetix.domain.model.BaseResponse

interface ReserveRepo {
    suspend fun getServices(busId: Int): BaseResponse<List<Service>>
    suspend fun getPartners(busId: Int, serviceId: Int): BaseResponse<List<Partner>>
    /**
     * Takes the week as year plus weekOfYear, the same pair PartnerWeek holds, along with a
     * duration in minutes.
     */
    suspend fun getPartnerDays(
        busId: Int,
        partnerId: Int,
        year: Int,
        weekOfYear: Int,
        durationMinutes: Int,
    ): BaseResponse<List<PartnerDay>>
    /**
     * The phone value may be null even inside a response.
     */
    suspend fun getBusinessPhone(busId: Int): BaseResponse<String?>
    suspend fun submitReserves(busId: Int, reserves: List<ReserveVM.Reserve>): BaseResponse<Unit>
    suspend fun getEmployeeServices(
        businessId: Int,
        employeeId: Int
    ): BaseResponse<List<EmployeeService>>

}
