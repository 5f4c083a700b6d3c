/*
 * Holds one heart particle's identifier and its horizontal and vertical offsets.
 */
package com.garmetix.ui.components

internal data class HeartParticle(
    val id: Long,
    val offsetX: Float,
    val offsetY: Float
)
