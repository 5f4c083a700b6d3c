/*
 * Declares the booking back end the panel uses: listing services, listing the partners offering a
 * service and fetching a partner's bookable days for a week. It also covers creating reserves for
 * a customer and moving an existing appointment. Each call suspends and wraps its outcome in
 * BaseResponse, and changeAppointment returns a pair of strings on success.
 */
package com.garmetix.ui.business.panel.reserve

import com.garmetix.domain.model.BaseResponse

interface BusPanelBookingRepo {
    suspend fun getServices(busId: Int): BaseResponse<List<BookingService>>

    suspend fun getPartners(
        busId: Int,
        serviceId: Int
    ): BaseResponse<List<BookingPartner>>

    suspend fun getPartnerDays(
        busId: Int,
        partnerId: Int,
        year: Int,
        weekOfYear: Int,
        durationMinutes: Int
    ): BaseResponse<List<BookingPartnerDay>>

    suspend fun submitReserves(
        busId: Int,
        customerId: String,
        reserves: List<BusPanelBookingVM.Reserve>
    ): BaseResponse<Unit>

    suspend fun changeAppointment(
        busId: Int,
        appointmentId: Long,
        serviceId: Int,
        employeeId: Int,
        year: Int,
        weekOfYear: Int,
        dayOfWeek: Int,
        timeUtc: String,
        durationMinutes: Int,
    ): BaseResponse<Pair<String, String>>
}
