/*
 * Holds three integer ids for one reaction, and all of them are required.
 */
package com.garmetix.data.remote.model

data class ReactionDto(
    val typeId: Int,
    val id: Int,
    val reactionId: Int
)
