/*
 * Holds a registered user's id, with optional avatar, name and number.
 */
package com.garmetix.domain.model.business.panel

data class RegisteredUserItem(
    val avatar: UserAvatar?,
    val id: String,
    val name: String?,
    val number: String?,
)
