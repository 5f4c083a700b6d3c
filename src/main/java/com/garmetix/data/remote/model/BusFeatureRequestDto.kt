/*
 * Pairs a feature id with the requested enabled or disabled state.
 */
package com.garmetix.data.remote.model

data class BusFeatureRequestDto(
    val featureId: Int,
    val isEnabled: Boolean,
    )
