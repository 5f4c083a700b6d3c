/*
 * Turns the business appointments query into per-customer groups, mapping each customer's
 * appointments and dropping customers that end up with none.
 */
package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.AppointmentCustomerGroup
import com.garmetix.domain.model.business.panel.AppointmentItem
import com.garmetix.graphql.GetBusinessAppointmentsQuery

fun GetBusinessAppointmentsQuery.BusinessAppointments.toDomain(): List<AppointmentCustomerGroup> {
    val items = this.obj ?: return emptyList()
    return items
        .mapNotNull { appointmentGroup ->
            if (appointmentGroup == null) return@mapNotNull null
            // A null appointment list is treated as empty, so that customer is then dropped by the
            // emptiness check below.
            val appointments = appointmentGroup.basicAppointments ?: emptyList()

            // Missing employee or service data falls back to an empty string or 0, so 0 in
            // businessEmployeeId or businessServiceId means none was returned.
            val mappedAppointments = appointments.map { appt ->
                AppointmentItem(
                    id = appt.id,
                    createdAt = appt.createdAt,
                    fromUtc = appt.fromUtc,
                    toUtc = appt.toUtc,
                    statusId = appt.status.id,
                    statusName = appt.status.name ?: "",
                    employeeName = appt.businessEmployee?.user?.name ?: "",
                    businessEmployeeId = appt.businessEmployee?.id?.toInt() ?: 0,
                    serviceTitle = appt.businessService?.service?.title ?: "",
                    businessServiceId = appt.businessService?.id?.toInt() ?: 0,
                    serviceDuration = appt.businessService?.duration ?: 0
                )
            }
            // Only customers with at least one appointment yield a group; the null returned
            // otherwise is removed by mapNotNull.
            if (mappedAppointments.isNotEmpty()) AppointmentCustomerGroup(
                customerName = appointmentGroup.name ?: "",
                customerPhone =appointmentGroup.userName ?: "",
                customerAvatar = appointmentGroup.avatar?.url,
                appointments = mappedAppointments
            ) else null
        }
}
