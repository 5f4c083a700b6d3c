package com.garmetix.utils

import android.content.Context
import org.maplibre.android.geometry.LatLng

/**
 * Reads the device location once the permission is granted: a valid fix goes to [onLocation], a
 * failure or out-of-range coordinates to [onError], and [onFinally] runs whatever the outcome.
 */
suspend fun askUserPermission(
    context: Context,
    onLocation: (LatLng) -> Unit,
    onError: (String) -> Unit,
    onFinally: () -> Unit,
) {
    try {
        when (val r = UserLocationProvider.getCurrentLocation(context)) {
            is UserLocationResult.Success -> {
                val lat = r.location.latitude
                val lon = r.location.longitude
                if (isValidLatLon(lat, lon)) onLocation(LatLng(lat, lon)) else onError("مختصات نامعتبر")
            }

            is UserLocationResult.Error -> onError(r.message)
        }
    } finally {
        onFinally()
    }
}
