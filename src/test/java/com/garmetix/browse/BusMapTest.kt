/*
 * Robolectric tests of the businesses map that is reached from home. Each test logs in and opens
 * the map through openMap, then drives it with synthetic touches. openMap finds the MapView by
 * walking the activity's view tree and waits for getMapAsync to deliver the MapLibreMap with a
 * zoom above zero. Those two lateinit fields are what dragTo, tapAt and the location test read, so
 * openMap must run first. Touch points come from LatLng through the map's projection. pause moves
 * the main looper's clock forward, so searches that wait for the camera to rest get to run.
 */
package com.garmetix.browse

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.garmetix.AppRule
import com.garmetix.user.promosSeen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusMapTest {
    @get:Rule val app = AppRule()

    /**
     * Depth-first search for the first MapView. A ViewGroup returns the first child subtree that
     * yields one, and any other kind of view yields null, so the result is null only when no
     * MapView lies below [view].
     */
    private fun mapIn(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mapIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Set inside openMap, together with map. Reading either one before openMap has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: MapView
    private lateinit var map: MapLibreMap

    /** All businesses from home, shown on the map (the icon beside the sort chooser). */
    private fun openMap(): androidx.test.core.app.ActivityScenario<com.garmetix.main.MainActivity> {
        app.loginAs("09120000004")
        app.promosSeen()
        val scenario = app.launch()
        app.waitFor("همه کسب‌وکارها", timeoutMs = 40_000).performClick() // the first start of a run is slow
        app.waitFor("پیشفرض")
        // Clicks the first clickable node, in the unmerged tree, that has a sibling containing the
        // default-sort label, which is the map icon beside the sort chooser.
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText("پیشفرض"))), true)[0].performClick()
        app.until("the map shows") {
            var found: MapView? = null
            // onActivity runs the block on the main thread, so the view-tree search happens there
            // and its result is carried out through the captured var.
            scenario.onActivity { found = mapIn(it.window.decorView) }
            found?.let { view = it }
            found != null
        }
        view.getMapAsync { map = it }
        // ::map.isInitialized guards the read, because the getMapAsync callback may not have run
        // yet. A zoom above 0 is taken to mean the camera has been placed.
        app.until("the map is ready") { ::map.isInitialized && map.getCameraPosition().zoom > 0 }
        pause(1000) // the first search, of the area the map opens on, goes out by itself
        return scenario
    }

    /** The user waits [ms] (the map's searches wait for the camera to rest a moment). */
    private fun pause(ms: Long) {
        // idleFor runs every main-looper task that falls due within [ms] of simulated time, and
        // app.advance then runs what those tasks set off.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        app.advance()
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** The user drags the map until [to] lies under its centre. */
    private fun dragTo(to: LatLng) {
        val p = map.projection.toScreenLocation(to)
        val cx = view.width / 2f; val cy = view.height / 2f
        touch(MotionEvent.ACTION_DOWN, p.x, p.y)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, p.x + (cx - p.x) * it / 10, p.y + (cy - p.y) * it / 10) }
        touch(MotionEvent.ACTION_UP, cx, cy)
        // Waits after the release so the camera comes to rest and the area search can go out.
        pause(1000)
    }

    private fun tapAt(place: LatLng) = map.projection.toScreenLocation(place).let {
        // A down and an up at the same point with no move between them acts as a tap. advance lets
        // its effects run.
        touch(MotionEvent.ACTION_DOWN, it.x, it.y); touch(MotionEvent.ACTION_UP, it.x, it.y); app.advance()
    }

    /**
     * Position of the first address of business [busId] in the store. A missing business fails on
     * !!, and an empty address list throws.
     */
    private fun at(busId: Long) = app.store.business(busId)!!.addresses[0].let { LatLng(it.lat, it.lng) }

    @Test fun searchThisAreaThenAMarkerOpensTheBusiness() {
        openMap() // opens on Tehran's centre, far from the seed's businesses
        dragTo(at(2))
        app.waitFor("جستجو در این ناحیه").performClick()
        // Each try pauses 500 ms and taps the cafe's spot again until its label shows, since the
        // marker exists only after the area's results arrive.
        app.until("the marker of the cafe") { pause(500); tapAt(at(2)); app.shows("کافه دنج") }
        app.waitFor("کافه دنج").performClick()
        app.waitFor("قهوه تازه و فضای آرام برای کار و گفتگو.", substring = true)
    }

    /**
     * The location button is taken to be the first clickable node with no descendant carrying the
     * list-view label, so this depends on that node's position in the tree.
     */
    private val myLocation get() = app.compose.onAllNodes(hasClickAction() and !hasAnyDescendant(hasText("نمایش لیست")), true)[0]

    @Test fun myLocationRefusedSaysSo() {
        val scenario = openMap()
        myLocation.performClick()
        app.advance()
        scenario.onActivity { a ->
            val asked = shadowOf(a).lastRequestedPermission
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
            // Delivers a denial by calling onRequestPermissionsResult directly, with the recorded
            // request code and permissions, as the system would after the user refuses.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        app.waitFor("دسترسی به موقعیت مکانی داده نشد")
    }

    @Test fun myLocationWithTheDevicesLocationOffSaysSo() {
        openMap()
        // With the permission already granted, the button skips the prompt and goes on to the
        // provider check, where both providers are off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // The camera target before the click; comparing it after the message shows the camera did
        // not move.
        val before = map.getCameraPosition().target
        myLocation.performClick()
        app.waitFor("لطفاً موقعیت مکانی گوشی را روشن کنید")
        assertEquals(before, map.getCameraPosition().target)
    }
}
