/*
 * Links a registration id and its creation time to the registered user.
 */
package com.garmetix.domain.model.business.panel

data class RegisteredItem(
    val id: Int,
    val createdAt: String,
    val user: RegisteredUserItem
)
