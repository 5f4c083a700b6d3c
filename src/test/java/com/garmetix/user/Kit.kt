package com.garmetix.user

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.garmetix.AppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

fun <T> AppRule.pref(key: Preferences.Key<T>): T? = runBlocking { prefs.data.first()[key] }

/** An earlier start, the first, already showed both home promos: the next launch is the second, which shows none. */
fun AppRule.promosSeen() = runBlocking {
    prefs.edit {
        it[booleanPreferencesKey("bus_signup")] = true
        it[intPreferencesKey("session_count")] = 1
        it[intPreferencesKey("notif_session")] = 1
    }
}

/** The home top bar's icon buttons, beside the location [place]: 0 inbox, 1 store, 2 profile. */
fun AppRule.topBarButton(place: String, index: Int) =
    compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(place, substring = true)))[index]

/** A user logged in earlier opens the profile from home. */
fun AppRule.openProfile(phone: String = "09120000004", place: String = "انتخاب محله") =
    openProfileFrom(phone, place)

fun AppRule.openProfileFrom(phone: String, place: String): androidx.test.core.app.ActivityScenario<com.garmetix.main.MainActivity> {
    loginAs(phone)
    promosSeen()
    val scenario = launch()
    waitFor("همه کسب\u200cوکارها")
    topBarButton(place, 2).performClick()
    waitFor("پروفایل من")
    return scenario
}

/** The next activity the app asked the system to start (a browser, the dialer, a mail or map app). */
fun nextStarted(): android.content.Intent =
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

private fun mapIn(view: android.view.View): org.maplibre.android.maps.MapView? = when (view) {
    is org.maplibre.android.maps.MapView -> view
    is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mapIn(view.getChildAt(it)) }
    else -> null
}

/**
 * The user pans the location chooser's map until its centre lies in [hood] (the renderer hands the app a camera
 * move, as a drag does), then waits for the chooser to name the neighbourhood.
 */
fun AppRule.chooseOnMap(hood: com.garmetix.stubs.Neighborhood) {
    val lat = hood.polygon.map { it[1] }.average()
    val lng = hood.polygon.map { it[0] }.average()
    val end = System.currentTimeMillis() + 15_000
    while (!shows(hood.name)) {
        check(System.currentTimeMillis() < end) { "the map never chose ${hood.name}" }
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<android.view.View>
        roots.reversed().firstNotNullOfOrNull { mapIn(it) }?.getMapAsync {
            it.moveCamera(org.maplibre.android.camera.CameraUpdateFactory.newLatLng(org.maplibre.android.geometry.LatLng(lat, lng)))
        }
        advance(300)
    }
}

/** The one text field on screen, once a step's slide-in has ended (both steps show while it runs). */
fun AppRule.field(): androidx.compose.ui.test.SemanticsNodeInteraction {
    val fields = { compose.onAllNodes(androidx.compose.ui.test.hasSetTextAction()) }
    val end = System.currentTimeMillis() + 10_000
    while (fields().fetchSemanticsNodes().size != 1) {
        check(System.currentTimeMillis() < end) { "no single text field" }
        advance()
    }
    return fields()[0]
}
