/*
 * Lets the user pick a point on a MapLibre map by panning it under a fixed pin, then reports which
 * GeoJSON region lies under the map center. ChooseLocScreen holds the chosen position and region
 * name. It shows a placeholder until rememberGeoJson yields data, and its button requests fine
 * location permission and moves the position to the device location. TehranMapScreen hosts a
 * MapView in an AndroidView, loads the style, then adds the region source and layers before
 * registering the camera-idle and click listeners built by registerMapListeners. Those listeners
 * find the feature at the map center, fade a highlight fill in or out through a main-thread
 * Handler, and call back with the camera target, region name and numeric id.
 */
package com.garmetix.ui.components

import android.Manifest
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.theme.getMapStyleUrl
import com.garmetix.utils.askUserPermission
import com.garmetix.utils.getFeatureAtMapCenter
import com.garmetix.utils.rememberGeoJson
import kotlinx.coroutines.launch
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

/**
 * Source and layer ids are plain strings that tie each layer to its source, so a layer can only be
 * added after a source with the matching id exists in the same style.
 */
const val GEOJSON_ALL_SOURCE_ID = "geojson-all-source-id"
const val GEOJSON_SOURCE_ID = "geojson-source-id"
const val LINE_LAYER_ALL_ID = "line-layer-all-id"
const val LINE_LAYER_ID = "line-layer-id"
const val SYMBOL_LAYER_ALL_ID = "symbol-layer-all-id"
const val SYMBOL_LAYER_ID = "symbol-layer-id"

/**
 * The highlight layer is inserted above FILL_LAYER_ID, so the fill layer must already be in the
 * style when the highlight is added.
 */
private const val HIGHLIGHT_SOURCE_ID = "geojson-highlight-source"
private const val HIGHLIGHT_LAYER_ID = "fill-highlight-layer"
private const val FILL_LAYER_ID = "fill-layer-id"

/**
 * Composes the map area, a centered pin, an optional locate button and a region label below.
 * onLocationConfirmed receives latitude, longitude, region name and region id, with null
 * coordinates, an empty name and id -1 when no region is under the center.
 */
@Composable
fun ChooseLocScreen(
    modifier: Modifier = Modifier,
    initPos: LatLng,
    initRegion: String?,
    initZoom: Double,
    viewOnly: Boolean = false,
    onLocationConfirmed: (Double?, Double?, String, Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Both values are seeded once by remember, so later changes to initRegion or initPos from the
    // caller are not picked up after the first composition.
    var region by remember { mutableStateOf(initRegion) }
    var position by remember { mutableStateOf(initPos) }

    var isLocating by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }

    val geoJsonString = rememberGeoJson()

    // Only a granted result does anything; on denial isLocating and errorMessage keep their
    // previous values and no message is shown.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // The spinner flag is raised and the old error cleared before the coroutine starts, so
            // the button shows progress at once.
            isLocating = true
            errorMessage = null
            scope.launch {
                // A successful fix replaces position, which is passed to TehranMapScreen as
                // initPos and so triggers its camera animation; the third callback is the only
                // place that lowers isLocating again.
                askUserPermission(
                    context,
                    { latLng -> position = latLng },
                    { error -> errorMessage = error },
                    { isLocating = false }
                )
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(modifier = Modifier.fillMaxWidth()) {
            if (geoJsonString != null) {
                // A null newPos keeps the previous position but still overwrites region, so a pan
                // onto empty ground sets region to "" and forwards (null, null, "", -1) to the
                // caller.
                TehranMapScreen(
                    initPos = position,
                    initZoom = initZoom,
                    geoJson = geoJsonString,
                    viewOnly = viewOnly,
                    onLocationSelected = { newPos, newRegion, regionId ->
                        newPos?.let { position = it }
                        region = newRegion

                        onLocationConfirmed(
                            newPos?.latitude,
                            newPos?.longitude,
                            newRegion,
                            regionId
                        )
                    }
                )
            } else {
                // Uses the same 1.2 aspect ratio as the map, so the pin and button keep their
                // places when the map replaces this placeholder.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.2f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0642\u0634\u0647 \u2026",
                        modifier = Modifier.padding(top = 40.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // Centered Pin
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(width = 40.dp, height = 80.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pin),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                // The empty 40dp space under the 40dp pin image puts the pin's lower edge at the
                // Box center, which is the map center that the listeners query.
                Spacer(Modifier.size(40.dp))
            }

            // In view-only mode the locate button and any error text are left out entirely.
            if (!viewOnly) {
                // Location Button
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The error text appears to the left of the button only while a message is
                    // set, and it is cleared on the next granted request.
                    errorMessage?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .background(
                                    Color.White.copy(alpha = 0.6f),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    // Each tap launches the permission request; when the permission is already
                    // granted the launcher returns granted without a dialog, so the tap goes
                    // straight to locating.
                    Box(
                        modifier = Modifier
                            .size(45.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(MaterialTheme.colorScheme.primary)
                            .clickable {
                                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                    ) {
                        // Swapping the icon for a spinner does not disable the click, so taps
                        // during locating launch another request.
                        if (isLocating) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(25.dp)
                                    .align(Alignment.Center),
                                color = Color.White,
                                strokeWidth = 3.dp
                            )
                        } else {
                            Icon(
                                painter = painterResource(id = R.drawable.my_location),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(25.dp)
                                    .align(Alignment.Center),
                                tint = Color.White,
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(8.dp))

        // Region display
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null and blank names both fall back to the placeholder text, and the color check
            // below uses the same condition, so text and color always agree.
            val regionText = region?.takeIf { it.isNotBlank() } ?: "\u0646\u0627\u0645\u0634\u062e\u0635"
            val regionColor =
                if (region.isNullOrBlank())
                    MaterialTheme.colorScheme.onSurfaceVariant
                else
                    MaterialTheme.colorScheme.secondary

            Text(
                text = regionText,
                color = regionColor,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "\u0645\u062d\u0644\u0647:",
                color = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Receives initPos on every recomposition but applies it to the map only through the style
 * callback and the LaunchedEffect; the view itself is created once.
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
private fun TehranMapScreen(
    initPos: LatLng,
    initZoom: Double,
    geoJson: String,
    viewOnly: Boolean,
    onLocationSelected: (LatLng?, String, Int) -> Unit,
) {
    // Without a style URL the composable returns before composing anything, so the area above the
    // pin stays empty.
    val mapStyle = getMapStyleUrl() ?: run { return }

    // These holders are shared by the view factory, the update block, the effects and the dispose
    // step, which all run at different times.
    val mapView = remember { mutableStateOf<MapView?>(null) }
    val mapLibreMapState = remember { mutableStateOf<MapLibreMap?>(null) }
    // A single main-looper handler carries every highlight fade step, so clearing its queue on
    // dispose stops all pending steps at once.
    val handler = remember { Handler(Looper.getMainLooper()) }
    val isStyleLoaded = remember { mutableStateOf(false) }

    // The factory and listener lambdas are created once, so they read these updated states to see
    // the current viewOnly flag, callback and position instead of the first ones.
    val currentViewOnly by rememberUpdatedState(viewOnly)
    val currentOnLocationSelected by rememberUpdatedState(onLocationSelected)
    val currentInitPos by rememberUpdatedState(initPos)

    // The listeners are kept here only so onDispose can detach them from the map.
    val cameraIdleListenerState = remember { mutableStateOf<MapLibreMap.OnCameraIdleListener?>(null) }
    val mapClickListenerState = remember { mutableStateOf<MapLibreMap.OnMapClickListener?>(null) }

    // The teardown order matters: clearing isStyleLoaded first makes any runnable or listener that
    // still fires return early, then queued steps and listeners are removed before the view
    // lifecycle ends.
    DisposableEffect(Unit) {
        onDispose {
            isStyleLoaded.value = false
            handler.removeCallbacksAndMessages(null)
            mapLibreMapState.value?.let { m ->
                cameraIdleListenerState.value?.let { m.removeOnCameraIdleListener(it) }
                mapClickListenerState.value?.let { m.removeOnMapClickListener(it) }
            }
            // Exceptions from the lifecycle calls are swallowed so that mapView is still cleared
            // afterwards.
            try {
                mapView.value?.onPause()
                mapView.value?.onStop()
                mapView.value?.onDestroy()
            } catch (_: Exception) { }
            mapView.value = null
        }
    }

    // The factory runs once per view instance; update runs again on recomposition, and before the
    // map exists it changes nothing.
    AndroidView(modifier = Modifier.aspectRatio(1.2f),
        factory = { context ->
            MapLibreMapOptions.createFromAttributes(context).apply {
                // Rotation and tilt are switched off here and again in uiSettings, so the map
                // always stays north-up and flat.
                rotateGesturesEnabled(false)
                tiltGesturesEnabled(false)
                compassEnabled(false)
                logoEnabled(false)
                attributionEnabled(false)
            }.let { options ->
                mapView.value = MapView(context, options)
                mapView.value?.apply {
                    // While the map is interactive, touches hold off the parent from intercepting
                    // the gesture, which keeps a scrolling container from taking over a pan;
                    // returning false lets MapView still handle every event.
                    setOnTouchListener { view, event ->
                        if (currentViewOnly) {
                            view.parent?.requestDisallowInterceptTouchEvent(false)
                        } else {
                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN,
                                MotionEvent.ACTION_MOVE -> view.parent?.requestDisallowInterceptTouchEvent(true)

                                MotionEvent.ACTION_UP,
                                MotionEvent.ACTION_CANCEL -> view.parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        false
                    }
                    // The flag read through isActive is raised as soon as the map object arrives,
                    // so the teardown in onDispose can later lower it.
                    getMapAsync { mapLibreMap ->
                        mapLibreMapState.value = mapLibreMap

                        isStyleLoaded.value = true
                        // Gesture flags follow currentViewOnly, and the update block applies the
                        // same flags again when the composable recomposes.
                        mapLibreMap.uiSettings.apply {
                            isScrollGesturesEnabled = !currentViewOnly
                            isZoomGesturesEnabled = !currentViewOnly
                            isDoubleTapGesturesEnabled = !currentViewOnly
                            isRotateGesturesEnabled = false
                            isTiltGesturesEnabled = false
                        }
                        // The camera is placed from currentInitPos inside the style callback, so a
                        // position that changed while the style was loading is still used.
                        mapLibreMap.setStyle(Style.Builder().fromUri(mapStyle)) { style: Style ->
                            mapLibreMap.cameraPosition = CameraPosition.Builder()
                                .target(currentInitPos)
                                .zoom(initZoom)
                                .build()

                            // The region layers are added before the highlight layer, because
                            // addHighlightLayer positions its layer relative to the fill layer.
                            addGeoJsonLayers(style, geoJson)
                            addHighlightLayer(style)

                            // Listeners are registered only after the source and layers exist,
                            // since both listeners look layers up by id and return early when a
                            // lookup finds nothing.
                            val (cameraListener, clickListener) = registerMapListeners(
                                map = mapLibreMap,
                                style = style,
                                handler = handler,
                                isActive = { isStyleLoaded.value },
                                isEnabled = { !currentViewOnly },
                                onLocationSelected = { latLng, regionName, regionId ->
                                    currentOnLocationSelected(latLng, regionName, regionId)
                                }
                            )

                            cameraIdleListenerState.value = cameraListener
                            mapClickListenerState.value = clickListener
                        }
                    }
                }
                mapView.value!!
            }
        },
        update = {
            mapLibreMapState.value?.uiSettings?.apply {
                isScrollGesturesEnabled = !currentViewOnly
                isZoomGesturesEnabled = !currentViewOnly
                isDoubleTapGesturesEnabled = !currentViewOnly
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
            }
        }
    )

    // Moves the camera when the position changes, such as after the location button; before the
    // map is ready this does nothing, it runs again once the map arrives, and the style callback
    // sets the latest position.
    LaunchedEffect(initPos, mapLibreMapState.value) {
        mapLibreMapState.value?.animateCamera(CameraUpdateFactory.newLatLng(initPos))
    }
}


/**
 * Adds the region source and three layers in draw order fill, line, symbol, each later layer
 * drawing on top. Unlike addHighlightLayer it does not check for existing ids, so it is called
 * once per loaded style.
 */
private fun addGeoJsonLayers(style: Style, geoJson: String) {
    style.addSource(GeoJsonSource(GEOJSON_SOURCE_ID, geoJson))

    val fillLayer = FillLayer(FILL_LAYER_ID, GEOJSON_SOURCE_ID).apply {
        setProperties(
            PropertyFactory.fillColor(android.graphics.Color.parseColor("#000000")),
            PropertyFactory.fillOpacity(0.1f),
        )
    }
    style.addLayer(fillLayer)

    val lineLayer = LineLayer(LINE_LAYER_ID, GEOJSON_SOURCE_ID).apply {
        setProperties(
            PropertyFactory.lineColor(android.graphics.Color.parseColor("#71488b")),
            PropertyFactory.lineWidth(2f)
        )
    }
    style.addLayer(lineLayer)

    // Each label is taken from the feature's "name" property; with overlap disabled, labels that
    // would collide are hidden rather than stacked.
    val symbolLayer = SymbolLayer(SYMBOL_LAYER_ID, GEOJSON_SOURCE_ID).apply {
        setProperties(
            PropertyFactory.textField(Expression.get("name")),
            PropertyFactory.textSize(Expression.literal(18f)),
            PropertyFactory.textColor(android.graphics.Color.parseColor("#71488b")),
            PropertyFactory.textAnchor(Property.TEXT_ANCHOR_CENTER),
            PropertyFactory.textAllowOverlap(false),
            PropertyFactory.textFont(arrayOf("Noto Sans Regular")),
        )
    }
    style.addLayer(symbolLayer)
}

/**
 * Creates an empty highlight source and a fully transparent fill layer; the existence checks let
 * it run on a style that already has them without adding duplicates.
 */
private fun addHighlightLayer(style: Style) {
    if (style.getSource(HIGHLIGHT_SOURCE_ID) == null) {
        style.addSource(
            GeoJsonSource(
                HIGHLIGHT_SOURCE_ID,
                FeatureCollection.fromFeatures(emptyArray<Feature>())
            )
        )
    }
    if (style.getLayer(HIGHLIGHT_LAYER_ID) == null) {
        val layer = FillLayer(HIGHLIGHT_LAYER_ID, HIGHLIGHT_SOURCE_ID).apply {
            setProperties(
                PropertyFactory.fillColor(android.graphics.Color.parseColor("#ff6243")),
                PropertyFactory.fillOpacity(0f),
            )
        }
        // Placing it directly above the fill layer puts the highlight under the border lines and
        // labels, which were added after the fill.
        style.addLayerAbove(layer, FILL_LAYER_ID)
    }
}

/**
 * The two listeners share the local highlight state below through their closures. The pair is
 * returned so the caller can detach both listeners on dispose.
 */
private fun registerMapListeners(
    map: MapLibreMap,
    style: Style,
    handler: Handler,
    isActive: () -> Boolean,
    isEnabled: () -> Boolean,
    onLocationSelected: (LatLng?, String, Int) -> Unit
): Pair<MapLibreMap.OnCameraIdleListener, MapLibreMap.OnMapClickListener> {

    // highlightOpacity always holds the last opacity applied, so a new fade starts from where an
    // interrupted one stopped rather than jumping.
    var highlightCurrentFeature: Feature? = null
    var highlightOpacity = 0f

    // Cancels every message queued on the handler, then posts one runnable per step at delay times
    // step number. For steps 10, delay 16, start 0 and end 0.1 the step is 0.01, so opacity
    // reaches 0.01 at 16 ms and 0.1 at 160 ms; fading out from 0.1 uses a step of -0.01.
    fun animateHighlight(steps: Int, delay: Long, startOpacity: Float, endOpacity: Float) {
        handler.removeCallbacksAndMessages(null)
        val step = (endOpacity - startOpacity) / steps
        repeat(steps) { i ->
            handler.postDelayed({
                // Steps that fire after dispose skip the layer update, because the style may no
                // longer be usable.
                if (!isActive()) return@postDelayed
                highlightOpacity = startOpacity + step * (i + 1)
                (style.getLayer(HIGHLIGHT_LAYER_ID) as? FillLayer)
                    ?.setProperties(PropertyFactory.fillOpacity(highlightOpacity))
            }, delay * (i + 1))
        }
    }

    // Replaces the highlight source with the single feature or an empty collection, starts the
    // fade, reports the result and then remembers the feature for later comparisons.
    fun updateHighlight(feature: Feature?) {
        if (!isActive()) return
        val source = style.getSourceAs<GeoJsonSource>(HIGHLIGHT_SOURCE_ID)
        source?.setGeoJson(
            feature?.let { FeatureCollection.fromFeatures(arrayOf(it)) }
                ?: FeatureCollection.fromFeatures(emptyArray<Feature>())
        )
        animateHighlight(
            steps = 10,
            delay = 16L,
            startOpacity = highlightOpacity,
            endOpacity = if (feature != null) 0.1f else 0f
        )

        // The id is read as a string and parsed: "7" gives 7, a non-numeric value such as "abc"
        // gives 0, and a missing id is reported like no feature at all, as (null, "", -1).
        val regionId = feature?.getStringProperty("id")
        if (feature != null && regionId != null) {
            // The reported location is the camera target, not a clicked point, so it matches the
            // centered pin.
            val selectedLatLng = map.cameraPosition.target
            val regionName = feature.getStringProperty("name") ?: ""
            val id = regionId.toIntOrNull() ?: 0
            onLocationSelected(selectedLatLng, regionName, id)
        } else {
            onLocationSelected(null, "", -1)
        }

        highlightCurrentFeature = feature
    }

    // Runs whenever camera movement ends, including after a programmatic animation. In view-only
    // mode it returns before anything else, so layer visibility and the highlight are left
    // unchanged.
    val cameraIdleListener = MapLibreMap.OnCameraIdleListener {
        if (!isActive() || !isEnabled()) return@OnCameraIdleListener
        val currentZoom = map.cameraPosition.zoom

        // Thresholds are on the current zoom: at 11 the border lines show but labels stay hidden,
        // and from 12 both show.
        style.getLayer(SYMBOL_LAYER_ID)?.setProperties(
            PropertyFactory.visibility(if (currentZoom >= 12) "visible" else "none")
        )
        style.getLayer(LINE_LAYER_ID)?.setProperties(
            PropertyFactory.visibility(if (currentZoom >= 10) "visible" else "none")
        )

        // The highlight and callback run only when the center feature differs from the stored one,
        // so small pans inside one region do not repeat the fade or callback.
        val feature = getFeatureAtMapCenter(map, FILL_LAYER_ID)
        if (feature != highlightCurrentFeature) updateHighlight(feature)
    }

    // Returning true marks the click as handled. A tap on the already highlighted feature yields
    // null, so nothing changes until the camera-idle listener runs when the move ends.
    val mapClickListener = MapLibreMap.OnMapClickListener { point ->
        if (!isActive() || !isEnabled()) return@OnMapClickListener false
        map.animateCamera(CameraUpdateFactory.newLatLng(point))

        // The query runs right after the animation starts, so the camera-idle listener that fires
        // at the end of the move settles the final highlight.
        val feature = getFeatureAtMapCenter(map, FILL_LAYER_ID)
        val clickedFeature = if (feature == highlightCurrentFeature) null else feature
        // If user taps on an area, the screen's center will move to that area

        clickedFeature?.let { updateHighlight(it) }
        true
    }

    // Register listeners immediately
    map.addOnCameraIdleListener(cameraIdleListener)
    map.addOnMapClickListener(mapClickListener)

    return cameraIdleListener to mapClickListener
}

/**
 * Previews the interactive variant in dark theme with a no-op callback; the map appears only once
 * rememberGeoJson returns data, otherwise the placeholder shows.
 */
@PreviewLightDark
@Composable
private fun ChooseLocPreview() {
    GarmetixTheme(ThemeMode.DARK) {
        ChooseLocScreen (
            modifier = Modifier,
            initPos = LatLng(35.6892, 51.3890),
            initZoom = 12.0,
            initRegion = "مرکز",
            viewOnly = false,
            onLocationConfirmed = { _,_,_,_-> },
        )
    }
}
