/*
 * Declares suspend calls for a business's appointments: a listing grouped by customer, three
 * status changes on a single appointment, and a customer lookup by phone, each wrapped in
 * BaseResponse.
 */
package com.garmetix.domain.repository.business

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.AppointmentCustomer
import com.garmetix.domain.model.business.panel.AppointmentCustomerGroup

interface BusPanelAppointmentsRepo {
    /**
     * Both range bounds are nullable strings, so the signature lets a caller omit either end of
     * the time window.
     */
    suspend fun getAppointments(busId: Int, status: Int, fromUtc: String?, toUtc: String?): BaseResponse<List<AppointmentCustomerGroup>>
    suspend fun confirmAppointment(busId: Int, appointmentId: Long, isBooked: Boolean): BaseResponse<Unit>
    suspend fun cancelAppointment(busId: Int, appointmentId: Long): BaseResponse<Unit>
    suspend fun rejectAppointment(busId: Int, appointmentId: Long): BaseResponse<Unit>
    suspend fun searchCustomerByPhone(busId: Int, phone: String): BaseResponse<AppointmentCustomer>
}
