/*
 * Holds a customer's id, name and an avatar that may be null.
 */
package com.garmetix.domain.model.business.panel

data class AppointmentCustomer(
    val id: String,
    val name: String,
    val avatar: String?
)
