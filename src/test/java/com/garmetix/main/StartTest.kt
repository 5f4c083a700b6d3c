/*
 * Checks where startup leads depending on the config the test server returns. The first start goes
 * to the intro and then the login, a later start goes home, and maintenance takes priority over a
 * forced update. Whether an update is forced depends on the app's version against
 * maxAppVersionToForce: 11 forces it, 10 only offers the update bar. It also checks FCM messages
 * turned into notifications carrying deep links, links reaching the running activity, and Hide
 * messages clearing notifications. `receive` builds a real service instance for each message.
 */
package com.garmetix.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.garmetix.AppRule
import com.garmetix.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: system splash while config.json is read, then maintenance, forced update, intro or home; deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val app = AppRule()

    @Test
    fun firstStartShowsTheIntroThenLogin() {
        app.launch()
        app.waitFor("کشف مشاغل محلی")
        app.waitFor("رد کردن").performClick()
        app.waitFor("ورود یا ثبت\u200cنام")
        // Skipping the intro stores intro_read, which later starts check.
        assertEquals(true, runBlocking { app.prefs.data.first()[booleanPreferencesKey("intro_read")] })
    }

    @Test
    fun laterStartGoesHome() {
        app.introRead()
        app.launch()
        app.waitFor("همه کسب\u200cوکارها")
        assert(!app.shows("کشف مشاغل محلی"))
    }

    @Test
    fun maintenanceShowsItsScreen() {
        app.server.config.maintenance.apply { inMaintenance = true; title = "تعمیرات"; message = "سرور در حال تعمیر است" }
        // Maintenance and a forced update are both set, so the assertions show that maintenance
        // wins.
        app.server.config.markets[0].apply { lastVersion = 12; forceUpdate.isForceUpdate = true; forceUpdate.maxAppVersionToForce = 11 }
        app.launch()
        app.waitFor("سرور در حال تعمیر است")
        app.waitFor("تعمیرات")
        assert(!app.shows("به\u200cروزرسانی اجباری"))
    }

    @Test
    fun forcedUpdateShowsItsScreen() {
        app.server.config.markets[0].apply { lastVersion = 12; forceUpdate.isForceUpdate = true; forceUpdate.maxAppVersionToForce = 11 }
        app.launch()
        app.waitFor("به\u200cروزرسانی اجباری")
        app.waitFor("لطفا برنامه را به\u200cروز کنید.")
    }

    @Test
    fun newerVersionNotForcedOffersTheUpdateBar() {
        // With the forcing limit at 10 instead of 11 the update is not forced, yet lastVersion 12
        // is still newer, so only the bar shows.
        app.server.config.markets[0].apply { lastVersion = 12; forceUpdate.isForceUpdate = true; forceUpdate.maxAppVersionToForce = 10 }
        app.introRead()
        app.launch()
        app.waitFor("نسخه جدید برنامه در دسترس است")
        app.waitFor("همه کسب\u200cوکارها")
        assert(!app.shows("به\u200cروزرسانی اجباری"))
    }

    private val notifications get() = shadowOf(app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // RemoteMessage reads its data map from the Bundle's string extras, so each pair becomes
        // one data entry.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    @Test
    fun notificationCarriesItsDeepLinkAndOpensItsScreen() {
        receive("notifType" to "Business", "referenceId" to "2", "notifId" to "7", "viewType" to "titleOnly", "title" to "کافه دنج")
        // notifId becomes the notification's id, and the shadow of its PendingIntent gives back
        // the intent it wraps.
        val link = shadowOf(notifications.getNotification(7).contentIntent).savedIntent.data.toString()
        assertEquals("garmetix://bus_detail?id=2&show_comments=false", link)

        app.introRead()
        app.launch(link)
        app.waitFor("دنبال\u200cکننده", substring = true)
        app.waitFor("کافه دنج")
    }

    @Test
    fun aLinkReachingTheRunningAppOpensItsScreenAndOneToNoScreenIsLeftAlone() {
        app.introRead()
        val running = app.launch()
        app.waitFor("همه کسب\u200cوکارها")
        // onNewIntent is protected in Activity, so it is called through reflection to deliver a
        // link as the system would.
        val onNewIntent = Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
        fun receive(link: String) = running.onActivity {
            val started = it.intent
            onNewIntent.invoke(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            it.intent = started // the scenario knows its activity by the intent that started it
        }
        // A link with an unknown host must leave the home feed in place.
        receive("garmetix://nowhere")
        app.waitFor("همه کسب\u200cوکارها")
        receive("garmetix://bus_detail?id=2&show_comments=false")
        app.waitFor("کافه دنج")
    }

    @Test
    fun hideMessageClearsTheNotificationsAndAnUnknownTypeShowsNone() {
        receive("notifType" to "Inbox", "notifId" to "3", "viewType" to "titleOnly", "title" to "پیام")
        receive("notifType" to "Nothing", "notifId" to "4", "viewType" to "titleOnly", "title" to "پیام")
        // The "Nothing" type posts no notification, so only id 3 is active.
        assertEquals(listOf(3), notifications.activeNotifications.map { it.id })
        // A Hide message with id 0 clears every notification shown.
        receive("notifType" to "Hide", "notifId" to "0")
        assertEquals(0, notifications.size())
    }
}
