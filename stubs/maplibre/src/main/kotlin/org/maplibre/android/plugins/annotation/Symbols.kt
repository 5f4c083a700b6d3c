// Stand-in of MapLibre's annotation plugin (the renderer's native code can't load on the JVM): only the members the app calls.
package org.maplibre.android.plugins.annotation

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Projection
import org.maplibre.android.maps.Style

/**
 * Nothing is drawn: the overlap and placement flags and the layer ids have no effect, whereas
 * MapLibre's plugin renders the symbols as a layer that uses them.
 */
class SymbolManager @JvmOverloads constructor(
    mapView: MapView,
    map: MapLibreMap,
    style: Style,
    belowLayerId: String? = null,
    aboveLayerId: String? = null,
) {
    private val symbols = LinkedHashMap<Long, Symbol>()
    private val clickListeners = ArrayList<OnSymbolClickListener>()
    private var nextId = 0L

    var iconAllowOverlap = false
    var textAllowOverlap = false
    var iconIgnorePlacement = false
    var textIgnorePlacement = false

    init { map.symbolManagers += this }

    fun addClickListener(listener: OnSymbolClickListener) { clickListeners += listener }

    /** A tap at ([x], [y]) on the view: the topmost symbol within 30 px of it goes to the click listeners. */
    internal fun clickAt(projection: Projection, x: Float, y: Float): Boolean {
        val hit = symbols.values.lastOrNull { s ->
            projection.toScreenLocation(s.getLatLng()).let { Math.hypot((it.x - x).toDouble(), (it.y - y).toDouble()) <= 30 }
        } ?: return false
        return clickListeners.any { it.onAnnotationClick(hit) }
    }
    fun create(options: SymbolOptions): Symbol = options.build(nextId++).also { symbols[it.getId()] = it }
    fun deleteAll() = symbols.clear()
}

fun interface OnSymbolClickListener {
    fun onAnnotationClick(symbol: Symbol): Boolean
}

class Symbol internal constructor(private val id: Long, private val latLng: LatLng, private val properties: Map<String, Any>) {
    fun getId() = id
    fun getLatLng() = latLng
}

class SymbolOptions {
    private var latLng = LatLng()
    private val properties = HashMap<String, Any>()

    fun withLatLng(latLng: LatLng) = apply { this.latLng = latLng }
    fun withIconImage(name: String) = with("icon-image", name)
    fun withIconAnchor(anchor: String) = with("icon-anchor", anchor)
    fun withIconSize(size: Float) = with("icon-size", size)
    fun withTextField(text: String) = with("text-field", text)
    fun withTextFont(fonts: Array<String>) = with("text-font", fonts)
    fun withTextSize(size: Float) = with("text-size", size)
    fun withTextAnchor(anchor: String) = with("text-anchor", anchor)
    fun withTextOffset(offset: Array<Float>) = with("text-offset", offset)
    fun withTextColor(color: String) = with("text-color", color)
    fun withTextHaloColor(color: String) = with("text-halo-color", color)
    fun withTextHaloWidth(width: Float) = with("text-halo-width", width)

    private fun with(key: String, value: Any) = apply { properties[key] = value }
    internal fun build(id: Long) = Symbol(id, latLng, HashMap(properties))
}
