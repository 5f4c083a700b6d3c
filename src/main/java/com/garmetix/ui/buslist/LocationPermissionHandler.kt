/*
 * Fetches the device's current location once and writes the outcome into Compose state owned by
 * the caller. A valid fix updates the map position, the user dot, the camera request id and the
 * view model's viewport together. An error or out-of-range coordinates set only the failure
 * message.
 */
package com.garmetix.ui.buslist

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.garmetix.utils.UserLocationProvider
import com.garmetix.utils.UserLocationResult
import com.garmetix.utils.isValidLatLon
import org.maplibre.android.geometry.LatLng

/**
 * Actual location fetch after permission is granted.
 */
internal suspend fun handleLocationPermission(
    context: Context,
    viewModel: BusListVM,
    currentPos: MutableState<LatLng>,
    userLocationDot: MutableState<LatLng?>,
    cameraRequestId: MutableIntState,
    loadingLocFailMessage: MutableState<String?>,
    isLoadingLoc: MutableState<Boolean>,
) {
    when (val result = UserLocationProvider.getCurrentLocation(context)) {
        is UserLocationResult.Success -> {
            val lat = result.location.latitude
            val lng = result.location.longitude
            // Coordinates are checked before use, so an out-of-range fix never reaches the map.
            if (isValidLatLon(lat, lng)) {
                val newLatLng = LatLng(lat, lng)
                currentPos.value = newLatLng
                userLocationDot.value = newLatLng
                // Bumping the id marks a new camera request apart from the position value itself.
                cameraRequestId.intValue++
                viewModel.onViewportChanged(newLatLng, 14.0)
            } else {
                loadingLocFailMessage.value = "مختصات نامعتبر"
            }
        }
        is UserLocationResult.Error -> {
            loadingLocFailMessage.value = result.message
        }
    }
    // Runs after every result branch, so the loading flag clears on success and on failure alike.
    isLoadingLoc.value = false
}
