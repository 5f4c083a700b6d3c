package com.garmetix.ui.components

import android.graphics.RectF
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ApplicationProvider
import coil.ImageLoader
import com.garmetix.ui.components.image.ImagesEntry
import com.garmetix.ui.components.image.ImagesVM
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TmpComponentsSmokeTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun standIn() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val view = MapView(ctx, MapLibreMapOptions.createFromAttributes(ctx))
        var map: MapLibreMap? = null
        view.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        val m = map!!
        var idle = 0
        var names = listOf<String>()
        m.setStyle(Style.Builder().fromUri("x")) { style ->
            style.addSource(GeoJsonSource("s", """{"type":"FeatureCollection","features":[{"type":"Feature","properties":{"id":"7","name":"A"},"geometry":{"type":"Polygon","coordinates":[[[51.0,35.0],[52.0,35.0],[52.0,36.0],[51.0,36.0],[51.0,35.0]]]}}]}"""))
            style.addLayer(FillLayer("f", "s"))
            m.cameraPosition = CameraPosition.Builder().target(LatLng(35.5, 51.5)).zoom(12.0).build()
            m.addOnCameraIdleListener { idle++; names = m.queryRenderedFeatures(RectF(), "f").map { it.getStringProperty("name") } }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, idle)
        assertEquals(listOf("A"), names)
        m.moveCamera(CameraUpdateFactory.newLatLng(LatLng(10.0, 10.0)))
        assertEquals(10.0, m.cameraPosition.target!!.latitude, 0.0)
        assertEquals(12.0, m.cameraPosition.zoom, 0.0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, idle)
        assertEquals(emptyList<String>(), names)
    }

    @Test
    fun viewerAndFeedPiecesCompose() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = ImagesVM(ctx, ImageLoader(ctx))
        rule.setContent {
            ImagesEntry(PaddingValues(), listOf("a", "b"), listOf("", "http://v/1.mp4"), 1, {}, vm)
        }
        rule.waitForIdle()
        assertEquals(6, adjustedLikeCount(5, false, true))
    }
}
