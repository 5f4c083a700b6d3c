// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android.geometry

class LatLng @JvmOverloads constructor(var latitude: Double = 0.0, var longitude: Double = 0.0) {
    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()
    override fun toString() = "LatLng [latitude=$latitude, longitude=$longitude]"
}
