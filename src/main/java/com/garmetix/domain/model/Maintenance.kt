/*
 * Pairs a maintenance flag with a title and message text.
 */
package com.garmetix.domain.model

data class Maintenance(
    val inMaintenance : Boolean,
    val title: String,
    val message: String
)
