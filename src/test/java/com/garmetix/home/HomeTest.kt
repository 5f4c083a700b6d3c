/*
 * Tests the home screen for guests and logged-in users on a tall screen. They cover category
 * navigation and the folding of more than twelve categories, choosing a location and sending the
 * FCM token with it, and the business and notification-permission promos. The promos depend on the
 * preferences bus_signup, session_count and notif_session and on the permission state. Preferences
 * are written through runBlockingEdit before `launch`, so the app reads them at start. guestHome
 * marks the intro read and the promos seen, so the home feed appears without anything in front of
 * it.
 */
package com.garmetix.home

import android.Manifest
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import com.garmetix.AppRule
import com.garmetix.MyFirebaseMessagingService
import com.garmetix.main.MainActivity
import com.garmetix.panel.pass
import com.garmetix.stubs.Category
import com.garmetix.stubs.UserLocation
import com.garmetix.user.pref
import com.garmetix.user.promosSeen
import com.garmetix.user.topBarButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Config(qualifiers = "w400dp-h1500dp") // a tall screen: every row shows without scrolling (scroll animations wait on the paused clock)
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val app = AppRule()

    private val home = "همه کسب\u200cوکارها"
    private val place = "انتخاب محله"

    private fun guestHome(): ActivityScenario<MainActivity> {
        app.introRead()
        app.promosSeen()
        return app.launch().also { app.waitFor(home) }
    }

    private fun back(scenario: ActivityScenario<MainActivity>) {
        // Goes back through OnBackPressedDispatcher, the same path the system back takes, then
        // waits for the home feed again.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitFor(home)
    }

    private fun until(what: String, ok: () -> Boolean) = app.until(what, ok = ok)

    private fun title(postId: Long) = app.store.posts.first { it.id == postId }.title

    @Test
    fun homeFeedSectionsLeadToTheirScreens() {
        val scenario = guestHome()
        app.waitFor(app.store.categories.first { it.id == 1L }.title).performClick()
        app.waitFor("جستجو در کسب\u200cوکارها")
        back(scenario)
        app.waitFor("رویدادها")
        app.waitFor("برترین کسب\u200cوکارها")
        app.waitFor("تخفیف\u200cها")
    }

    @Test
    fun moreThanTwelveCategoriesFoldBehindAllCategories() {
        (1..12).forEach { app.store.categories += Category(id = 900L + it, title = "دسته $it") }
        guestHome()
        app.waitFor("همه دسته\u200cها")
        assertFalse(app.shows("دسته 12")) // folded: twelve shown, the placeholder last
        app.waitFor("همه دسته\u200cها").performClick()
        app.waitFor("دسته 12")
        assertFalse(app.shows("همه دسته\u200cها"))
    }

    @Test
    fun aGuestIsAskedToLogInForTheLocation() {
        guestHome()
        app.waitFor(place).performClick()
        app.waitFor("لطفا ابتدا وارد حساب کاربری خود شوید")
        app.waitFor("ورود").performClick()
        app.waitFor("ورود یا ثبت\u200cنام")
    }

    @Test
    fun aUserChoosesTheHomeLocationAndTheFcmTokenGoesWithIt() {
        app.loginAs("09120000004")
        app.promosSeen()
        // Runs onNewToken on a service instance Robolectric creates, as the system would call it.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        // A set NEED_RESEND_FCM marks a token still waiting to be sent.
        until("the new token was never stored") { app.pref(booleanPreferencesKey("NEED_RESEND_FCM")) == true }
        app.launch()
        app.waitFor(home)
        assertTrue(app.store.devices.isEmpty()) // no location yet: nothing to send

        app.waitFor(place).performClick()
        app.waitFor("خانه")
        app.waitFor("انتخاب").performClick()
        // Choosing a place sends the token; the device's data carries the chosen place's latitude,
        // 35.758.
        until("the token never reached the stand-in") { app.store.devices.any { it["token"] == "fcm-token-1" } }
        assertTrue(app.store.devices.single()["data"].toString().contains("35.758"))
        // The flag clears only after the token has gone out with the place.
        until("the resend flag stayed set") { app.pref(booleanPreferencesKey("NEED_RESEND_FCM")) == false }
        assertTrue(app.pref(stringPreferencesKey("user_location"))!!.contains("خانه"))
    }

    @Test
    fun aPlaceChosenWhileTheAppRunsTakesTheSentTokenWithIt() {
        // A second saved place; the final check looks for its latitude, 35.803, in what is sent.
        app.store.userLocations += UserLocation(1303, "u4", "محل کار", 35.803, 51.43, 2)
        app.loginAs("09120000004")
        app.promosSeen()
        runBlockingEdit { // an earlier start chose خانه and sent the token with it
            it[stringPreferencesKey("FCM_TOKEN")] = "fcm-token-1"
            it[stringPreferencesKey("user_location")] =
                """{"id":1301,"savedName":"خانه","regionId":1,"regionName":"ونک","lat":35.758,"lng":51.404}"""
        }
        app.launch()
        // Tapping the current place's name opens the place picker.
        app.waitFor("خانه").performClick()
        app.waitFor("محل کار")
        app.waitFor("انتخاب").performClick()
        until("the token never went with the new place") {
            app.store.devices.any { it["token"] == "fcm-token-1" && it["data"].toString().contains("35.803") }
        }
    }

    @Test
    fun businessPromoShowsOnAnEarlyLaunchAndLeadsToSignup() {
        app.loginAs("09120000004")
        app.launch()
        app.waitFor("کسب\u200cوکار دارید؟")
        until("showing the promo was never stored") { app.pref(booleanPreferencesKey("bus_signup")) == true }
        // A first launch after login counts as session 1, which is when the business promo shows.
        assertEquals(1, app.pref(intPreferencesKey("session_count")))
        app.waitFor("ثبت کسب\u200cوکار من").performClick()
        app.waitFor("مرحله ۱ از ۶", substring = true)
    }

    @Test
    fun storeIconLeadsACustomerToBusinessSignup() {
        app.loginAs("09120000004")
        app.promosSeen()
        app.launch()
        app.waitFor(home)
        app.topBarButton(place, 1).performClick()
        app.waitFor("مرحله ۱ از ۶", substring = true)
    }

    @Test
    fun notificationPromoAsksForThePermission() {
        app.introRead()
        // With the business promo marked shown, the notification promo is the one that can appear.
        runBlockingEdit { it[booleanPreferencesKey("bus_signup")] = true }
        val scenario = app.launch()
        app.waitFor("نیازمند دسترسی اعلان")
        app.waitFor("ادامه").performClick()
        app.advance()
        // Robolectric's shadow records the last permission request, so the test can see that
        // POST_NOTIFICATIONS was asked for.
        scenario.onActivity { assertTrue(shadowOf(it).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) }
        assertFalse(app.shows("نیازمند دسترسی اعلان"))
    }

    @Test
    fun notificationPromoShowsAgainOnTheFourthLaunch() {
        app.introRead()
        app.promosSeen() // launch 1 showed it, the permission stays refused
        // The launch below raises the count from 3 to 4, the launch on which the promo comes back.
        runBlockingEdit { it[intPreferencesKey("session_count")] = 3 }
        app.launch()
        app.waitFor(home)
        promoChecked()
        app.waitFor("نیازمند دسترسی اعلان", timeoutMs = 3_000) // a slow machine's check
    }

    @Test
    fun noNotificationPromoOnTheSecondLaunch() {
        app.introRead()
        app.promosSeen() // launch 1 showed it, the permission stays refused
        app.launch()
        app.waitFor(home)
        promoChecked()
        assertFalse(app.shows("نیازمند دسترسی اعلان"))
    }

    @Test
    fun noNotificationPromoWhenThePermissionIsGranted() {
        // The permission is granted before launch, so the promo check finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.introRead()
        runBlockingEdit { it[booleanPreferencesKey("bus_signup")] = true }
        app.launch()
        app.waitFor(home)
        promoChecked()
        assertFalse(app.shows("نیازمند دسترسی اعلان"))
        // notif_session is never written when no promo shows.
        assertEquals(null, app.pref(intPreferencesKey("notif_session")))
    }

    /** Lets the home's one-second wait before its promo check run out on the main looper's clock, and the check draw. */
    private fun promoChecked() {
        app.pass(1500)
        repeat(4) { app.advance() }
    }

    /**
     * Blocks until the edit is saved, so the values are in DataStore before the next launch reads
     * them.
     */
    private fun runBlockingEdit(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) =
        kotlinx.coroutines.runBlocking { app.prefs.edit { block(it) } }
}
