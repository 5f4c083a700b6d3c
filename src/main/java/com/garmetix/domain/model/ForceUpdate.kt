/*
 * Holds a force-update flag, an integer version bound and a message string.
 */
package com.garmetix.domain.model

data class ForceUpdate(
    val isForceUpdate: Boolean,
    val maxAppVersionToForce: Int,
    val message: String
)
