// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android.camera

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/** As in MapLibre, a value left unset (null target, negative zoom/tilt/bearing) keeps the map's current one. */
class CameraPosition(val target: LatLng?, val zoom: Double, val tilt: Double, val bearing: Double) {
    class Builder() {
        private var target: LatLng? = null
        private var zoom = -1.0
        private var tilt = -1.0
        private var bearing = -1.0

        constructor(position: CameraPosition) : this() {
            target = position.target; zoom = position.zoom; tilt = position.tilt; bearing = position.bearing
        }

        fun target(target: LatLng?) = apply { this.target = target }
        fun zoom(zoom: Double) = apply { this.zoom = zoom }
        fun build() = CameraPosition(target, zoom, tilt, bearing)
    }

    override fun toString() = "Target: $target, Zoom:$zoom, Bearing:$bearing, Tilt:$tilt"
}

fun interface CameraUpdate {
    fun getCameraPosition(map: MapLibreMap): CameraPosition
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { map -> CameraPosition.Builder(map.cameraPosition).target(latLng).build() }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { map ->
        val now = map.cameraPosition
        CameraPosition(
            position.target ?: now.target,
            if (position.zoom < 0) now.zoom else position.zoom,
            if (position.tilt < 0) now.tilt else position.tilt,
            if (position.bearing < 0) now.bearing else position.bearing,
        )
    }
}
