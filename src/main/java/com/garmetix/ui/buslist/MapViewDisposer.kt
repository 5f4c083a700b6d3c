/*
 * Tears down the map view held in shared state when its Compose disposable effect ends, stopping
 * it before destroying it.
 */
package com.garmetix.ui.buslist

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapView

/**
 * Lifecycle disposer for [MapView]. Calls [MapView.onStop] then [MapView.onDestroy].
 */
internal class MapViewDisposer(
    private val mapViewRef: MutableState<MapView?>,
) : DisposableEffectResult {
    override fun dispose() {
        // A null reference skips both calls.
        mapViewRef.value?.onStop()
        mapViewRef.value?.onDestroy()
    }
}
