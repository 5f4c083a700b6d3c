/*
 * Shows businesses as rating markers on a MapLibre map inside Compose, with region outlines and
 * names, a user-location dot and overlays for location, "search this area", loading and the
 * selected business's card. BusesOnMapEntry collects the view model's map state and passes buses,
 * selection and icon bitmaps to BusesOnMapScreen. That screen builds one MapView, loads the style,
 * adds GeoJSON sources and layers, and then publishes two SymbolManagers. Effects keyed on those
 * managers rebuild the markers and the location dot whenever their inputs change. Camera idle
 * events report the viewport back to the view model after user gestures, and marker clicks feed
 * the selection that drives the card.
 */
package com.garmetix.ui.buslist

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.view.MotionEvent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.analytics.trackViewImpression
import com.garmetix.analytics.model.PositionType
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.getMapStyleUrl
import com.garmetix.ui.theme.Green
import com.garmetix.ui.theme.Red
import com.garmetix.ui.theme.GoldRate
import com.garmetix.utils.compactRating
import com.garmetix.utils.excludeGeoJsonById
import com.garmetix.utils.filterGeoJsonById
import com.garmetix.utils.rememberGeoJson
import kotlinx.coroutines.launch
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import kotlin.math.pow

/**
 * Zoom at or above which applyZoomVisibility shows all four region line and name layers; below it
 * every one of them is set to "none".
 */
private const val NEIGHBORHOOD_MIN_ZOOM = 11.0
/**
 * Zoom at or above which isZoomed becomes true, so each marker gets a shortened title under its
 * icon; below it the marker text is empty.
 */
private const val BUSINESS_LABEL_MIN_ZOOM = 13.0
/**
 * Style image id for the user-location bitmap; the image is added to the style once and reused for
 * every later dot.
 */
private const val USER_LOCATION_SYMBOL_ID = "user-location-dot"
/**
 * With a "top" anchor and a positive y offset (MapLibre text-offset is in ems), marker titles sit
 * just below the icon, which is itself anchored at its bottom on the coordinate.
 */
private const val MARKER_TEXT_ANCHOR = "top"
private const val MARKER_TEXT_OFFSET_Y = 0.30f

/**
 * Hosts the map, owns the location-request state, and stacks the overlays over the map in one Box,
 * so later children draw on top of it.
 */
@Composable
fun BusesOnMapEntry(
    modifier: Modifier = Modifier,
    onGoToBusPage: (Int) -> Unit,
    initPos: LatLng,
    viewModel: BusListVM = hiltViewModel(),
    defaultBitmap: Bitmap? = null,
    navPadding: Dp,
    regionId: Int?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by viewModel.mapUi.collectAsStateWithLifecycle()
    // Passed down as the map's initPos; the map only animates to it when cameraRequestId becomes
    // positive, so a changed center alone does not move the camera.
    val mapCenter = remember { mutableStateOf(initPos) }
    // Starts at 0, which the camera effect in BusesOnMapScreen ignores, so nothing animates on
    // first composition.
    val cameraRequestId = remember { mutableIntStateOf(0) }
    val userLocationDot = remember { mutableStateOf<LatLng?>(null) }
    val isLocating = remember { mutableStateOf(false) }
    val locationError = remember { mutableStateOf<String?>(null) }

    // May be null while unavailable; finalAllJson and geoJson then stay null, and the map keeps
    // empty sources.
    val geoJsonAll = rememberGeoJson()
    // With a region chosen, that region is removed from the full set so it is not drawn twice,
    // thin in the full layers and thick in the region layers. Without regionId the whole set goes
    // to the full layers and geoJson stays null.
    val finalAllJson = if (regionId != null) geoJsonAll?.let { excludeGeoJsonById(it, regionId) } else geoJsonAll
    val geoJson = if (regionId != null && geoJsonAll != null) {
        filterGeoJsonById(geoJsonAll, regionId)
    } else {
        null
    }

    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            // On denial only the error text is set; isLocating is left untouched and no location
            // lookup starts.
            locationError.value = "دسترسی به موقعیت مکانی داده نشد"
            return@rememberLauncherForActivityResult
        }
        // Set before the coroutine starts, so the spinner replaces the icon at once and any
        // earlier error chip disappears.
        isLocating.value = true
        locationError.value = null
        scope.launch {
            // Receives every state holder the map and the button read: center, dot, camera request
            // id, error and spinner flag.
            handleLocationPermission(context, viewModel, mapCenter, userLocationDot, cameraRequestId, locationError, isLocating)
        }
    }

    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // initPos comes from mapCenter, while the camera only follows it through
            // cameraRequestId; selection and icons come straight from the view model state.
            BusesOnMapScreen(
                initPos = mapCenter.value,
                onViewportChanged = viewModel::onViewportChanged,
                buses = state.visibleBuses,
                onBusMarkerClick = viewModel::onBusMarkerClick,
                catIconBitmapMap = state.busCatsIconBitmapMap,
                defaultBitmap = defaultBitmap,
                selectedBusId = state.selectedBus?.id,
                userLocationDot = userLocationDot.value,
                cameraRequestId = cameraRequestId.value,
                fullGeoJson = finalAllJson,
                geoJson = geoJson
            )

            // Location button
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp + navPadding)
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The error shows as a chip beside the button; tapping it clears the message.
                locationError.value?.let { error ->
                    Text(
                        text = error,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { locationError.value = null }
                            .background(Color.White.copy(alpha = 0.85f))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Box(
                    modifier = Modifier
                        .size(45.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.primary)
                        .clickable {
                            // Every tap goes through the permission contract; if fine location is
                            // already granted, the launcher's callback runs with granted set to
                            // true without a dialog.
                            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                ) {
                    // The spinner stays until isLocating is set back to false, which this
                    // composable never does outside the launcher.
                    if (isLocating.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(25.dp).align(Alignment.Center),
                            color = Color.White,
                            strokeWidth = 3.dp,
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.my_location),
                            contentDescription = null,
                            modifier = Modifier.size(25.dp).align(Alignment.Center),
                            tint = Color.White
                        )
                    }
                }
            }

            // Business card
            androidx.compose.animation.AnimatedVisibility(
                visible = state.selectedBus != null,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
            ) {
                // The impression callback reports the selected business id with the dwell time and
                // the Map position type; the third argument is passed as null.
                state.selectedBus?.let { selected ->
                    BusCard(
                        onBusClick = { onGoToBusPage(it.id) },
                        bus = selected,
                        onDismiss = viewModel::dismissDetail,
                        navPadding = navPadding,
                        onImpression = { dwellMs ->
                            viewModel.onBusImpression(selected.id, dwellMs, null, PositionType.Map)
                        },
                    )
                }
            }

            // "Search this area" button
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isNewAreaToSearch,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                // Shown while the view model flags a new area to search; tapping calls onSearch,
                // which leaves the map's camera unchanged.
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { viewModel.onSearch() }
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.background,
                                    MaterialTheme.colorScheme.surface
                                )
                            )
                        )
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "جستجو در این ناحیه",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Icon(
                            painter = painterResource(R.drawable.search),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }

            // Loading indicator
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isLoadingBuses,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                // Shares the top-center slot with the search button and is driven only by
                // isLoadingBuses.
                loadingBusCardContent()
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Caps marker titles at 12 characters. For example, "Coffee House Central" (20 characters) becomes
 * "Coffee Hous" plus an ellipsis, 12 in total.
 */
private fun shortMarkerTitle(input: String): String {
    val max = 12
    // take(max - 1) leaves room for the single ellipsis character; trimEnd drops a trailing space
    // so the ellipsis is never preceded by a blank.
    return if (input.length <= max) input else input.take(max - 1).trimEnd() + "\u2026"
}

/**
 * Builds the MapView once through AndroidView and keeps every later change in LaunchedEffects that
 * act on the style and symbol managers stored in remembered state.
 */
@SuppressLint("UseKtx")
@Composable
private fun BusesOnMapScreen(
    initPos: LatLng,
    cameraRequestId: Int,
    userLocationDot: LatLng?,
    buses: List<BusListItemUi>,
    onViewportChanged: (center: LatLng, zoom: Double) -> Unit,
    onBusMarkerClick: (Int) -> Unit,
    catIconBitmapMap: Map<Int, Bitmap> = emptyMap(),
    defaultBitmap: Bitmap? = null,
    selectedBusId: Int?,
    fullGeoJson: String?,
    geoJson: String?,
) {
    // When no style URL is available, nothing is composed and none of the effects below run.
    val mapStyleUrl = getMapStyleUrl() ?: return
    val context = LocalContext.current
    // mapRef, mapStyle and the two managers are filled inside asynchronous map callbacks; the
    // effects use them as keys or read them, and they return early while these are null.
    val mapRef = remember { mutableStateOf<MapLibreMap?>(null) }
    val mapStyle = remember { mutableStateOf<Style?>(null) }
    val symbolManager = remember { mutableStateOf<SymbolManager?>(null) }
    val userLocationManager = remember { mutableStateOf<SymbolManager?>(null) }
    // A plain map, not Compose state: the marker effect refills it and the click listener reads it
    // to turn a clicked symbol id into a bus id.
    val symbolBusIdMap = remember { mutableMapOf<Long, Int>() }
    // Written by applyZoomVisibility on every camera idle and used as a key of the marker effect,
    // so crossing BUSINESS_LABEL_MIN_ZOOM rebuilds the markers with or without titles.
    val isZoomed = remember { mutableStateOf(false) }
    // True only when the last camera move was started by a user gesture; it decides whether the
    // next idle event reports the viewport.
    val isAreaSearchActive = remember { mutableStateOf(false) }
    // Drawn once and kept for the lifetime of this composition, then added to the style the first
    // time a dot is shown.
    val userDot = remember { createUserLocationDotBitmap(context) }
    val mapViewRef = remember { mutableStateOf<MapView?>(null) }

    // Destroys the MapView when this composable leaves the composition; no other MapView lifecycle
    // call is made here.
    DisposableEffect(Unit) {
        onDispose {
            mapViewRef.value?.onDestroy()
        }
    }

    // AndroidView calls its factory only once, so new values of these keys do not rebuild the map.
    // GeoJSON changes reach the existing sources through the effects further down.
    val setupStyle = remember(
        mapStyleUrl,
        initPos,
        onViewportChanged,
        fullGeoJson,
        geoJson,
        symbolBusIdMap,
        onBusMarkerClick
    ) {
        { ctx: Context ->
            val mapOptions = MapLibreMapOptions.createFromAttributes(ctx)
            // Rotation, tilt, compass, logo and attribution are turned off at creation; rotation
            // and tilt are turned off again in the UI settings once the map is ready.
            mapOptions.rotateGesturesEnabled(false)
            mapOptions.tiltGesturesEnabled(false)
            mapOptions.compassEnabled(false)
            mapOptions.logoEnabled(false)
            mapOptions.attributionEnabled(false)
            val mapView = MapView(ctx, mapOptions)
            mapViewRef.value = mapView
            // Stops a scrolling parent from taking over drags that start on the map: interception
            // is blocked on down and move, and allowed again on up or cancel.
            mapView.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Returning false leaves the event unconsumed, so the MapView still handles its
                // own pan and zoom.
                false
            }
            // The map and style are only available in these callbacks, so every source, layer and
            // manager is created inside them.
            mapView.getMapAsync { map ->
                mapRef.value = map
                val uiSettings = map.getUiSettings()
                uiSettings.setScrollGesturesEnabled(true)
                uiSettings.setZoomGesturesEnabled(true)
                uiSettings.setDoubleTapGesturesEnabled(true)
                uiSettings.setRotateGesturesEnabled(false)
                uiSettings.setTiltGesturesEnabled(false)
                map.setStyle(Style.Builder().fromUri(mapStyleUrl)) { style ->
                    mapStyle.value = style
                    // Starts at zoom 13.5, the same value passed to applyZoomVisibility and
                    // onViewportChanged at the end of this callback.
                    map.setCameraPosition(
                        CameraPosition.Builder().target(initPos).zoom(13.5).build()
                    )

                    // An empty source is still added when there is no data, so the layers have a
                    // source and later setGeoJson calls find one by id.
                    val polygonAllSource =
                        if (fullGeoJson != null) GeoJsonSource("geojson-all-source-id", fullGeoJson)
                        else GeoJsonSource("geojson-all-source-id")
                    style.addSource(polygonAllSource)

                    // Thin, faint outline for every region in the full set.
                    val polygonAllLayer =
                        LineLayer("line-layer-all-id", "geojson-all-source-id")
                    polygonAllLayer.setProperties(
                        PropertyFactory.lineColor("#71488b".toColorInt()),
                        PropertyFactory.lineWidth(3f),
                        PropertyFactory.lineOpacity(0.45f),
                    )
                    style.addLayer(polygonAllLayer)


                    // Labels each feature of the full set with its "name" property at size 15;
                    // textAllowOverlap false lets MapLibre drop labels that collide.
                    val symbolAllGeometryLayer =
                        SymbolLayer("symbol-layer-all-id", "geojson-all-source-id")
                    symbolAllGeometryLayer.setProperties(
                        PropertyFactory.textField(
                            org.maplibre.android.style.expressions.Expression.get("name")
                        ),
                        PropertyFactory.textSize(org.maplibre.android.style.expressions.Expression.literal(15f)),
                        PropertyFactory.textColor("#71488b".toColorInt()),
                        PropertyFactory.textOpacity(0.7f),
                        PropertyFactory.textAnchor("center"),
                        PropertyFactory.textAllowOverlap(false),
                        PropertyFactory.textFont(arrayOf("Noto Sans Regular"))
                    )
                    style.addLayer(symbolAllGeometryLayer)


                    // Source for the chosen region only, filled from geoJson or left empty.
                    val polygonSource =
                        if (geoJson != null) GeoJsonSource("geojson-source-id", geoJson)
                        else GeoJsonSource("geojson-source-id")
                    style.addSource(polygonSource)

                    // Same name labels as the full set, but at size 22 for the chosen region.
                    val symbolGeometryLayer =
                        SymbolLayer("symbol-layer-id", "geojson-source-id")
                    symbolGeometryLayer.setProperties(
                        PropertyFactory.textField(
                            org.maplibre.android.style.expressions.Expression.get("name")
                        ),
                        PropertyFactory.textSize(org.maplibre.android.style.expressions.Expression.literal(22f)),
                        PropertyFactory.textColor("#71488b".toColorInt()),
                        PropertyFactory.textOpacity(0.7f),
                        PropertyFactory.textAnchor("center"),
                        PropertyFactory.textAllowOverlap(false),
                        PropertyFactory.textFont(arrayOf("Noto Sans Regular"))
                    )
                    style.addLayer(symbolGeometryLayer)

                    // Added last, so the thick, near-opaque outline of the chosen region draws
                    // above the other three layers.
                    val polygonLayer = LineLayer("line-layer-id", "geojson-source-id")
                    polygonLayer.setProperties(
                        PropertyFactory.lineColor("#71488b".toColorInt()),
                        PropertyFactory.lineWidth(6f),
                        PropertyFactory.lineOpacity(0.9f),
                    )
                    style.addLayer(polygonLayer)

                    // Bus markers always draw, even when they overlap each other or other symbols;
                    // the marker effect clears and refills this manager.
                    val manager = SymbolManager(mapView, map, style).apply {
                        iconAllowOverlap = true
                        textAllowOverlap = true
                        iconIgnorePlacement = true
                        textIgnorePlacement = true
                    }
                    // A separate manager for the location dot, so the marker effect's deleteAll
                    // never removes the dot and the dot effect never removes markers.
                    val locationMgr = SymbolManager(mapView, map, style, null, null).apply {
                        iconAllowOverlap = true
                        iconIgnorePlacement = true
                    }
                    // Only symbols recorded in symbolBusIdMap react to a click; any other symbol
                    // is ignored but still consumed.
                    manager.addClickListener { symbol ->
                        symbolBusIdMap[symbol.getId()]?.let { busId ->
                            onBusMarkerClick(busId)
                            // Shift the camera a bit south so the card does not cover the marker
                            val baseShift = 0.003
                            // The offset halves with each zoom level above 13. At zoom 13 the
                            // shift is 0.003 degrees, at 15 it is 0.00075 and at 12 it is 0.006,
                            // so the marker lands at about the same screen height above center.
                            val shift = baseShift / 2.0.pow(map.getCameraPosition().zoom - 13.0)
                            val offset = LatLng(symbol.getLatLng().latitude - shift, symbol.getLatLng().longitude)
                            map.animateCamera(
                                CameraUpdateFactory.newCameraPosition(
                                    CameraPosition.Builder().target(offset).build(),
                                ),
                                600
                            )
                        }
                        // Returning true consumes the click, so the map does not handle it
                        // further.
                        true
                    }
                    // Programmatic moves such as the marker-click animation or a camera request
                    // set this to false, so their idle events do not report a new viewport.
                    map.addOnCameraMoveStartedListener { reason ->
                        isAreaSearchActive.value = reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE
                    }
                    map.addOnCameraIdleListener {
                        // Runs on every idle, whatever the move's source, so layer visibility and
                        // isZoomed always match the current zoom.
                        applyZoomVisibility(style, isZoomed, map.getCameraPosition().zoom)
                        if (isAreaSearchActive.value) {
                            val ps = map.getCameraPosition()
                            // If the camera target is null, initPos is reported in its place.
                            onViewportChanged((ps.target as LatLng?) ?: initPos, ps.zoom)
                        }
                    }
                    // Sets visibility and isZoomed for the start zoom before any idle event
                    // arrives.
                    applyZoomVisibility(style, isZoomed, 13.5)
                    // The managers are published only after all sources and layers exist and
                    // mapStyle is set, so the effects keyed on them never run against a half-built
                    // style.
                    symbolManager.value = manager
                    userLocationManager.value = locationMgr
                    // Requests buses for the start position once, because the idle listener
                    // reports only gesture-driven moves.
                    onViewportChanged(initPos, 13.5)
                }
            }
            // Returned right away; the map and style finish loading later in the callbacks above.
            mapView
        }
    }

    // update is empty because every later change is applied by the effects below instead of
    // through AndroidView.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = setupStyle,
        update = {}
    )

    // Pushes new full-set GeoJSON into the existing source once the style exists; a null value
    // leaves the previous data in place.
    LaunchedEffect(fullGeoJson, mapStyle.value) {
        val style = mapStyle.value ?: return@LaunchedEffect
        val src = style.getSourceAs<GeoJsonSource>("geojson-all-source-id") ?: return@LaunchedEffect
        fullGeoJson?.let { src.setGeoJson(it) }
    }

    // Same as the full-set effect, for the chosen region's source.
    LaunchedEffect(geoJson, mapStyle.value) {
        val style = mapStyle.value ?: return@LaunchedEffect
        val src = style.getSourceAs<GeoJsonSource>("geojson-source-id") ?: return@LaunchedEffect
        geoJson?.let { src.setGeoJson(it) }
    }

    // Each new positive id animates the camera to the current initPos; the marker-click and
    // gesture listeners are not involved.
    LaunchedEffect(cameraRequestId) {
        if (cameraRequestId > 0) {
            mapRef.value?.animateCamera(CameraUpdateFactory.newLatLng(initPos))
        }
    }

    // Keyed on the manager so a dot already set before the map finished loading is drawn once the
    // manager appears.
    LaunchedEffect(userLocationManager.value, userLocationDot) {
        val manager = userLocationManager.value ?: return@LaunchedEffect
        val style = mapStyle.value ?: return@LaunchedEffect
        // The old dot is removed first, so at most one dot exists, and a null position leaves
        // none.
        manager.deleteAll()
        userLocationDot?.let {
            if (style.getImage(USER_LOCATION_SYMBOL_ID) == null) {
                style.addImage(USER_LOCATION_SYMBOL_ID, userDot)
            }
            manager.create(
                SymbolOptions()
                    .withLatLng(it)
                    .withIconImage(USER_LOCATION_SYMBOL_ID)
                    .withIconAnchor("center")
            )
        }
    }

    // Every marker is rebuilt whenever the bus list, the selection, the zoom label state or the
    // icon bitmaps change.
    LaunchedEffect(symbolManager.value, buses, selectedBusId, isZoomed.value, catIconBitmapMap, defaultBitmap) {
        // Both the manager and the style must exist; the manager is only set after the style, so
        // the second check normally passes.
        val manager = symbolManager.value ?: return@LaunchedEffect
        val style = mapStyle.value ?: return@LaunchedEffect
        manager.deleteAll()
        // Cleared together with deleteAll, so clicks resolve only against the symbols created in
        // this pass.
        symbolBusIdMap.clear()
        buses.forEach { bus ->
            val catIcon = catIconBitmapMap[bus.catId] ?: defaultBitmap
            // A bus with no category icon and no default bitmap gets no marker at all.
            if (catIcon == null) return@forEach
            // Ties the image keys to the bitmap instance, so a new icon bitmap for the same bus
            // yields new keys and a fresh image.
            val iconTag = System.identityHashCode(catIcon)
            val normalKey = "marker_${bus.id}_$iconTag"
            val selectedKey = "selected_${bus.id}_$iconTag"
            // Marker images are cached in the style by bus id and icon bitmap. Each is drawn only
            // the first time that pair is seen on this style and reused afterwards. Both normal and selected
            // variants are prepared so selection only switches the image key.
            if (style.getImage(normalKey) == null) {
                // The rating is drawn into the image, which is why every bus has its own image
                // instead of one per category.
                style.addImage(normalKey, createMarkerBitmap(context, catIcon, formatRating(bus.rate), false))
            }
            if (style.getImage(selectedKey) == null) {
                style.addImage(selectedKey, createMarkerBitmap(context, catIcon, formatRating(bus.rate), true))
            }
            // Anchored at the bottom so the marker's lower edge sits on the coordinate, and drawn
            // at 0.8 of the bitmap size.
            val symbolOptions = SymbolOptions()
                .withLatLng(LatLng(bus.lat, bus.lng))
                .withIconSize(0.8f)
                .withIconImage(if (selectedBusId == bus.id) selectedKey else normalKey)
                .withIconAnchor("bottom")
                .withTextField(if (isZoomed.value) shortMarkerTitle(bus.title) else "")
                .withTextFont(arrayOf("Noto Sans Regular"))
                .withTextSize(12f)
                .withTextAnchor(MARKER_TEXT_ANCHOR)
                .withTextOffset(arrayOf(0f, MARKER_TEXT_OFFSET_Y))
                .withTextColor("#1A1A1A")
                .withTextHaloColor("#FFFFFF")
                .withTextHaloWidth(1.5f)
            val symbol = manager.create(symbolOptions)
            // Records the manager-assigned symbol id so the click listener can map a clicked
            // symbol back to its bus.
            symbolBusIdMap[symbol.getId()] = bus.id
        }
    }
}

/**
 * Toggles the region layers and the marker-title flag from one zoom value, using the two constants
 * as inclusive thresholds.
 */
private fun applyZoomVisibility(
    style: Style,
    isZoomed: MutableState<Boolean>,
    zoom: Double
) {
    // For example, at zoom 10.5 the layers are hidden and isZoomed is false; at 12 they are
    // visible but isZoomed is false; at 13.5 both are on.
    val geometryVisibility = PropertyFactory.visibility(
        if (zoom >= NEIGHBORHOOD_MIN_ZOOM) "visible" else "none"
    )
    // getLayer can return null, and the safe call then skips that layer without failing.
    style.getLayer("line-layer-all-id")?.setProperties(geometryVisibility)
    style.getLayer("symbol-layer-all-id")?.setProperties(geometryVisibility)
    style.getLayer("line-layer-id")?.setProperties(geometryVisibility)
    style.getLayer("symbol-layer-id")?.setProperties(geometryVisibility)
    isZoomed.value = zoom >= BUSINESS_LABEL_MIN_ZOOM
}

/**
 * Draws a 28 dp circle: a white disc with a smaller filled disc on top, leaving a 3 dp white ring.
 */
private fun createUserLocationDotBitmap(context: Context): Bitmap {
    val density = context.resources.displayMetrics.density
    // At density 3 the bitmap is 84 px wide, the outer radius is 42 px and the inner radius is 42
    // - 9 = 33 px.
    val size = (28 * density).toInt()
    val bitmap = createBitmap(size, size)
    val canvas = Canvas(bitmap)
    val radius = size / 2f

    val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
    }
    canvas.drawCircle(radius, radius, radius, outerPaint)

    val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#4285F4".toColorInt()
    }
    canvas.drawCircle(radius, radius, radius - (3f * density), innerPaint)

    return bitmap
}



/**
 * Builds one marker image from a background resource: a colored circle with the tinted category
 * icon on the left and the rating text centered in the space to its right.
 */
private fun createMarkerBitmap(
    context: Context,
    iconBitmap: Bitmap,
    rating: String,
    isSelected: Boolean
): Bitmap {
    // The selected marker uses the red background and the normal one uses the white background;
    // the circle, icon and text colors below swap accordingly.
    val bgResId = if (isSelected) R.drawable.marker_bg_red else R.drawable.marker_bg_white
    val bgDrawable = BitmapFactory.decodeResource(context.resources, bgResId)
    val width = bgDrawable.width
    val height = bgDrawable.height
    // Drawing needs a mutable ARGB_8888 bitmap, so the decoded background is copied before the
    // canvas is created.
    val bitmap = bgDrawable.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmap)

    val redColor = "#E53935".toColorInt()
    // Selected: white circle, red icon, white text. Normal: red circle, white icon, dark text.
    val iconCircleColor = if (isSelected) 0xFFFFFFFF.toInt() else redColor
    val iconTintColor = if (isSelected) redColor else 0xFFFFFFFF.toInt()
    val textColor = if (isSelected) 0xFFFFFFFF.toInt() else "#1A1A1A".toColorInt()

    // Pixel geometry follows the background height. With a height of 200, circleCY is 100, the
    // radius is 70, the center x is 85 and the circle is drawn at y 85.
    val circleCY = height / 2f
    val textGap = 4f
    val bottomPadding = 8f
    val circleRadius = (circleCY - 30f)
    val circleCX = circleRadius + 15f

    val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = iconCircleColor
    }
    canvas.drawCircle(circleCX, circleCY - 15f, circleRadius, circlePaint)

    // The icon fills 72 % of the circle's diameter. With a radius of 70 that gives 100.8 px,
    // centered on the circle.
    val iconSize = (circleRadius - circleRadius * 0.28f) * 2f
    val tintedIcon = tintBitmap(iconBitmap, iconTintColor)
    val iconLeft = circleCX - iconSize / 2f
    val iconTop = circleCY - 15f - iconSize / 2f
    canvas.drawBitmap(tintedIcon, null, RectF(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize), null)

    // Uses the app's bold font at 50 px, falling back to the platform bold typeface if the font
    // cannot be loaded.
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = 50f
        typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.vazir_bold)
            ?: android.graphics.Typeface.DEFAULT_BOLD
    }
    val textBounds = android.graphics.Rect()
    textPaint.getTextBounds(rating, 0, rating.length, textBounds)

    // The text zone runs from 4 px past the circle's right edge to 8 px before the bitmap's right
    // edge; the rating is centered across that width.
    val textZoneLeft = (circleCX + circleRadius + textGap)
    val textZoneRight = (width.toFloat() - bottomPadding)
    val textZoneWidth = textZoneRight - textZoneLeft
    val textX = textZoneLeft + (textZoneWidth - textBounds.width()) / 2f
    // Centers the text's measured bounds vertically on circleCY, then raises it by the same 15 px
    // used for the circle.
    val textY = circleCY + textBounds.height() / 2f - textBounds.bottom - 15f

    canvas.drawText(rating, textX, textY, textPaint)

    return bitmap
}
/**
 * Both the marker image and the card use compactRating, so the two show the same rating text.
 */
private fun formatRating(rating: Double): String {
    return compactRating(rating)
}

/**
 * SRC_IN paints the given color wherever the source has alpha, so the icon keeps its shape and
 * takes a single color.
 */
private fun tintBitmap(source: Bitmap, color: Int): Bitmap {
    val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    canvas.drawBitmap(source, 0f, 0f, paint)
    return bitmap
}

/**
 * A card for one business: status chip, title, distance, rating and description beside its logo,
 * with a close button drawn over the top-start corner.
 */
@Composable
internal fun BusCard(navPadding: Dp, onDismiss: () -> Unit, bus: BusListItemUi, onBusClick: (BusListItemUi) -> Unit, onImpression: ((dwellMs: Long) -> Unit)? = null) {
    // The vertical padding includes navPadding, so the card clears the navigation area at the
    // bottom of the map.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(vertical = navPadding + 6.dp), contentAlignment = Alignment.TopStart) {
        // Impression tracking is attached only when a callback is given; the map passes one, so
        // dwell time is reported for each selected business shown.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .then(
                    if (onImpression != null)
                        Modifier.trackViewImpression(
                            bus.id,
                            onImpression = onImpression,
                        )
                    else Modifier
                )
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .clickable { onBusClick(bus) }
                .padding(8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The status chip appears only when isOpen is known; the title then takes the rest
                // of the row through weight(1f) and is laid out right to left.
                Row(

                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Status chip
                    bus.isOpen?.let { isOpen ->
                        Text(
                            text = if (isOpen) "باز" else "بسته",
                            modifier = Modifier
                                .background((if (isOpen) Green else Red).copy(0.1f),
                                    RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            color = if (isOpen) Green else Red,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    Text(
                        text = bus.title,
                        style = MaterialTheme.typography.titleSmall.copy(
                            textDirection = TextDirection.Rtl,
                        ),
                        modifier = Modifier.weight(1f),
                    )
                }
                // Distance and rating are pushed to the end of the row; the rating uses
                // compactRating, like the marker image.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = bus.distance,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painterResource(R.drawable.direction),
                        null,
                        modifier = Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = compactRating(bus.rate),
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.Black,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painterResource(R.drawable.star_fill),
                        null,
                        modifier = Modifier.size(15.dp),
                        tint = GoldRate
                    )
                }
                // The description is limited to one line and ends with an ellipsis when it is too
                // long.
                Text(
                    text = bus.desc,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall.copy(
                        textDirection = TextDirection.Rtl,
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            // The logo loads asynchronously, and the same placeholder image is shown while loading
            // and on error.
            AsyncImage(
                model = bus.logo,
                placeholder = painterResource(R.drawable.pl_square),
                error = painterResource(R.drawable.pl_square),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.background)
            )
        }


        // Drawn after the Row inside a TopStart-aligned Box, so it sits on top of the card,
        // overlapping the corner left free by the Row's 12 dp outer padding.
        Icon(
            painterResource(R.drawable.close),
            null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable {
                    onDismiss()
                }
                .background(MaterialTheme.colorScheme.surface)
                .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, CircleShape)
                .padding(7.dp),
        )
    }

}

/**
 * Preview entry that renders busCardPreview inside the app theme.
 */
@Composable
private fun BusCardPrev() {
    GarmetixTheme {
        busCardPreview()
    }
}
