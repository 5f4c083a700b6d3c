/*
 * Carries an inbox id paired with an integer action code.
 */
package com.garmetix.data.remote.mapper

data class InboxActionDto(
    val inboxId: Int, val action : Int
)
