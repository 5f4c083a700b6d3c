// Stand-in of MapLibre (the renderer's native code can't load on the JVM): only the members the app calls.
// The view draws nothing; the map keeps its camera, style, sources and listeners for real, and answers
// feature queries from the GeoJSON its sources hold.
package org.maplibre.android.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import java.util.concurrent.CopyOnWriteArrayList
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.Feature
import org.maplibre.geojson.MultiPolygon
import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon
import org.maplibre.turf.TurfJoins

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

class MapLibreMapOptions {
    private val flags = HashMap<String, Boolean>()

    fun rotateGesturesEnabled(enabled: Boolean) = apply { flags["rotateGestures"] = enabled }
    fun tiltGesturesEnabled(enabled: Boolean) = apply { flags["tiltGestures"] = enabled }
    fun compassEnabled(enabled: Boolean) = apply { flags["compass"] = enabled }
    fun logoEnabled(enabled: Boolean) = apply { flags["logo"] = enabled }
    fun attributionEnabled(enabled: Boolean) = apply { flags["attribution"] = enabled }

    companion object {
        /**
         * The attributes are ignored and default options come back, whereas MapLibre reads the
         * map's XML attributes into the options.
         */
        @JvmStatic
        @JvmOverloads
        fun createFromAttributes(context: Context, attrs: AttributeSet? = null) = MapLibreMapOptions()
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: MapLibreMap)
}

/**
 * The options are accepted but never read, so the compass, logo, attribution and gesture flags
 * change nothing; MapLibre applies them to the view.
 */
open class MapView @JvmOverloads constructor(context: Context, options: MapLibreMapOptions? = null) : FrameLayout(context) {
    private val map by lazy { MapLibreMap(this) }
    private var destroyed = false

    /** Like MapLibre, hands the map over later on the main thread, never after [onDestroy]. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        mainHandler.post { if (!destroyed) callback.onMapReady(map) }
    }

    /**
     * Pausing and stopping do nothing here; in MapLibre they pause and stop the view's rendering.
     */
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() { destroyed = true }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /** A finger's drag pans the camera (a gesture move, idle on lifting); a tap goes to the markers, else to the map. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only one finger is followed, with no pinch zoom, rotation, tilt or double-tap as in
        // MapLibre, and the UiSettings switches are never read, so a drag pans even with scroll
        // gestures turned off.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y; lastX = event.x; lastY = event.y; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && Math.hypot((event.x - downX).toDouble(), (event.y - downY).toDouble()) > 8) {
                    dragging = true
                    map.gestureStarted()
                }
                if (dragging) map.dragBy(event.x - lastX, event.y - lastY)
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_UP -> if (dragging) map.gestureEnded() else map.tap(event.x, event.y)
        }
        return true
    }
}

class UiSettings internal constructor() {
    @set:JvmName("scrollGesturesEnabled") var isScrollGesturesEnabled = true
    @set:JvmName("zoomGesturesEnabled") var isZoomGesturesEnabled = true
    @set:JvmName("doubleTapGesturesEnabled") var isDoubleTapGesturesEnabled = true
    @set:JvmName("rotateGesturesEnabled") var isRotateGesturesEnabled = true
    @set:JvmName("tiltGesturesEnabled") var isTiltGesturesEnabled = true

    fun setScrollGesturesEnabled(enabled: Boolean) { isScrollGesturesEnabled = enabled }
    fun setZoomGesturesEnabled(enabled: Boolean) { isZoomGesturesEnabled = enabled }
    fun setDoubleTapGesturesEnabled(enabled: Boolean) { isDoubleTapGesturesEnabled = enabled }
    fun setRotateGesturesEnabled(enabled: Boolean) { isRotateGesturesEnabled = enabled }
    fun setTiltGesturesEnabled(enabled: Boolean) { isTiltGesturesEnabled = enabled }
}

class MapLibreMap internal constructor(private val view: MapView) {
    private var camera = CameraPosition(LatLng(0.0, 0.0), 0.0, 0.0, 0.0)
    private var style: Style? = null
    private val idleListeners = CopyOnWriteArrayList<OnCameraIdleListener>()
    private val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    private val moveStartedListeners = CopyOnWriteArrayList<OnCameraMoveStartedListener>()

    @get:JvmName("uiSettings")
    val uiSettings = UiSettings()
    fun getUiSettings() = uiSettings

    val width: Float get() = view.width.toFloat()
    val height: Float get() = view.height.toFloat()

    var cameraPosition: CameraPosition
        @JvmName("cameraPosition") get() = camera
        @JvmName("cameraPosition") set(value) = moveCamera(CameraUpdateFactory.newCameraPosition(value))
    fun getCameraPosition() = camera
    fun setCameraPosition(position: CameraPosition) { cameraPosition = position }

    fun setStyle(builder: Style.Builder, callback: Style.OnStyleLoaded) {
        // Nothing is fetched from the uri, so the style starts with no sources, layers or images,
        // unlike MapLibre, which loads them from the style document.
        val loaded = Style(builder.uri)
        style = loaded
        mainHandler.post { if (style === loaded) callback.onStyleLoaded(loaded) }
    }

    fun moveCamera(update: CameraUpdate) = move(update)

    /**
     * The duration is ignored and the camera jumps at once, where MapLibre animates over
     * durationMs.
     */
    @JvmOverloads
    fun animateCamera(update: CameraUpdate, durationMs: Int = 300) = move(update)

    /** The camera takes its new place at once; the idle listeners hear of it on the main thread, as when a move ends. */
    private fun move(update: CameraUpdate) {
        moveStartedListeners.forEach { it.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_ANIMATION) }
        camera = update.getCameraPosition(this)
        mainHandler.post { idleListeners.forEach { it.onCameraIdle() } }
    }

    internal val symbolManagers = CopyOnWriteArrayList<SymbolManager>()

    val projection = Projection(this)

    /** Degrees per pixel at the camera's zoom (512-pixel tiles, no Mercator stretch). */
    internal fun degreesPerPixel() = 360.0 / (512 * Math.pow(2.0, camera.zoom))

    internal fun gestureStarted() = moveStartedListeners.forEach { it.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE) }
    internal fun dragBy(dx: Float, dy: Float) {
        val t = camera.target ?: return
        val d = degreesPerPixel()
        camera = CameraPosition(LatLng(t.latitude + dy * d, t.longitude - dx * d), camera.zoom, camera.tilt, camera.bearing)
    }
    internal fun gestureEnded() = idleListeners.forEach { it.onCameraIdle() }
    internal fun tap(x: Float, y: Float) {
        if (symbolManagers.any { it.clickAt(projection, x, y) }) return
        val at = projection.fromScreenLocation(PointF(x, y))
        clickListeners.forEach { it.onMapClick(at) }
    }

    fun addOnCameraIdleListener(listener: OnCameraIdleListener) { idleListeners += listener }
    fun removeOnCameraIdleListener(listener: OnCameraIdleListener) { idleListeners -= listener }
    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners += listener }
    fun removeOnMapClickListener(listener: OnMapClickListener) { clickListeners -= listener }
    fun addOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener) { moveStartedListeners += listener }

    /**
     * Nothing is drawn, so the box (around the view centre, where the camera target lies) is read as the camera
     * target: the features of the layers' GeoJSON sources whose polygons hold it.
     */
    fun queryRenderedFeatures(box: RectF, vararg layerIds: String): List<Feature> {
        val style = style ?: return emptyList()
        val target = camera.target ?: return emptyList()
        val point = Point.fromLngLat(target.longitude, target.latitude)
        return layerIds.mapNotNull { style.getLayer(it)?.sourceId }
            .mapNotNull { style.getSourceAs<GeoJsonSource>(it) }
            .flatMap { it.features() }
            .filter { feature ->
                when (val geometry = feature.geometry()) {
                    is Polygon -> TurfJoins.inside(point, geometry)
                    is MultiPolygon -> TurfJoins.inside(point, geometry)
                    else -> false
                }
            }
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng): Boolean
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_API_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 2
            const val REASON_API_ANIMATION = 3
        }
    }
}

/** Screen pixels of the view against places, around the camera target at the view's centre. */
class Projection internal constructor(private val map: MapLibreMap) {
    fun toScreenLocation(latLng: LatLng): PointF {
        val t = map.getCameraPosition().target ?: LatLng()
        val d = map.degreesPerPixel()
        return PointF((map.width / 2 + (latLng.longitude - t.longitude) / d).toFloat(), (map.height / 2 - (latLng.latitude - t.latitude) / d).toFloat())
    }

    fun fromScreenLocation(point: PointF): LatLng {
        val t = map.getCameraPosition().target ?: LatLng()
        val d = map.degreesPerPixel()
        return LatLng(t.latitude - (point.y - map.height / 2) * d, t.longitude + (point.x - map.width / 2) * d)
    }
}

class Style internal constructor(internal val uri: String?) {
    private val sources = LinkedHashMap<String, Source>()
    private val layers = ArrayList<Layer>()
    private val images = HashMap<String, Bitmap>()

    fun addSource(source: Source) { sources[source.id] = source }
    fun getSource(id: String): Source? = sources[id]

    @Suppress("UNCHECKED_CAST")
    fun <T : Source> getSourceAs(id: String): T? = sources[id] as T?

    fun addLayer(layer: Layer) { layers += layer }
    fun addLayerAbove(layer: Layer, above: String) { layers.add(layers.indexOfFirst { it.id == above } + 1, layer) }
    fun getLayer(id: String): Layer? = layers.firstOrNull { it.id == id }

    fun addImage(name: String, image: Bitmap) { images[name] = image }
    fun getImage(id: String): Bitmap? = images[id]

    class Builder {
        internal var uri: String? = null
        fun fromUri(uri: String) = apply { this.uri = uri }
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
