/*
 * Fetches the device location once and writes the outcome into Compose state holders. A valid
 * coordinate goes into selectedPos, and any failure goes into loadingLocFailMessage as text. It
 * must run in a coroutine because it is a suspend function.
 */
package com.garmetix.ui.components

import android.content.Context

import androidx.compose.runtime.MutableState

import com.garmetix.utils.UserLocationProvider
import com.garmetix.utils.UserLocationResult
import com.garmetix.utils.isValidLatLon

import org.maplibre.android.geometry.LatLng

suspend fun loadCurrentLocation(
    context: Context,
    selectedPos: MutableState<LatLng?>,
    loadingLocFailMessage: MutableState<String?>,
    isLoadingLoc: MutableState<Boolean>,
) {
    when (val r = UserLocationProvider.getCurrentLocation(context)) {
        is UserLocationResult.Success -> {
            val lat = r.location.latitude
            val lon = r.location.longitude
            // A fix that fails isValidLatLon leaves selectedPos unchanged and sets a fixed message
            // instead.
            if (isValidLatLon(lat, lon)) {
                selectedPos.value = LatLng(lat, lon)
            } else {
                loadingLocFailMessage.value = "مختصات نامعتبر"
            }
        }

        is UserLocationResult.Error -> {
            loadingLocFailMessage.value = r.message
        }
    }
    // This runs after both branches, so the loading flag clears on success and on error. It stays
    // set if getCurrentLocation throws.
    isLoadingLoc.value = false
}
