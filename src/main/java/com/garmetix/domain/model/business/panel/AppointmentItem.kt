/*
 * Holds one appointment as a data class, with its status, employee and service each given by both
 * an id and a name.
 */
package com.garmetix.domain.model.business.panel

data class AppointmentItem(
    val id: Long,
    val createdAt: String,
    val fromUtc: String?,
    val toUtc: String?,
    val statusId: Int,
    val statusName: String,
    val employeeName: String,
    val businessEmployeeId: Int,
    val serviceTitle: String,
    val businessServiceId: Int,
    val serviceDuration: Int,
    )
