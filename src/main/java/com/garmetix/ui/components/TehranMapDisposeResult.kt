/*
 * Cleans up a MapLibre map when its Compose DisposableEffect is disposed. It marks the map
 * inactive, drops queued handler work, detaches the listeners held in state, and then shuts down
 * the MapView.
 */
package com.garmetix.ui.components

import android.os.Handler

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

internal class TehranMapDisposeResult(
    private val isMapActive: MutableState<Boolean>,
    private val mainHandler: Handler,
    private val mapRef: MutableState<MapLibreMap?>,
    private val cameraIdleListener: MutableState<MapLibreMap.OnCameraIdleListener?>,
    private val mapClickListener: MutableState<MapLibreMap.OnMapClickListener?>,
    private val mapViewRef: MutableState<MapView?>
) : DisposableEffectResult {
    override fun dispose() {
        isMapActive.value = false
        // A null token removes every pending callback and message on this handler, so delayed work
        // cannot touch the torn-down map.
        mainHandler.removeCallbacksAndMessages(null)
        val map = mapRef.value
        cameraIdleListener.value?.let { listener ->
            map?.removeOnCameraIdleListener(listener)
        }
        mapClickListener.value?.let { listener ->
            map?.removeOnMapClickListener(listener)
        }
        // onStop is called before onDestroy, following the MapView lifecycle order.
        mapViewRef.value?.onStop()
        mapViewRef.value?.onDestroy()
    }
}
