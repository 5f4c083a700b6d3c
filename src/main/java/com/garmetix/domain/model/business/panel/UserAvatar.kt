/*
 * Wraps an avatar URL, which may be null, as used by RegisteredUserItem.
 */
package com.garmetix.domain.model.business.panel

data class UserAvatar(
    val url: String?,
)
