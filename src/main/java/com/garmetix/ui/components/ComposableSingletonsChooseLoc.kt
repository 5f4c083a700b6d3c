/*
 * Keeps one shared composable lambda that opens ChooseLocScreen at a fixed start position, region
 * title and zoom, and ignores the location the screen reports back.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.runtime.Composable
import org.maplibre.android.geometry.LatLng

internal object ComposableSingletonsChooseLocKt {
    val chooseLocLambda: @Composable () -> Unit = @Composable {
        val location: LatLng = LatLng()
        ChooseLocScreen(
            initPos = location, // location
            initRegion = "تهران‌پارس", // title
            initZoom = 12.5, // zoom
        ) {
                // The callback receives nullable coordinates, a name and an Int zoom, though the
                // initial zoom is passed as a Double; the empty body drops them all.
                lat: Double?,
                lng: Double?,
                name: String,
                zoom: Int ->
        }
    }
}
