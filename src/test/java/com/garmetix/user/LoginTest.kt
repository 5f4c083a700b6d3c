/*
 * Covers the first-start login flow: skipping the intro, sending a phone number and entering the
 * OTP that app.server recorded. After that the user either fills in details and a location or goes
 * straight home. openLogin, sendPhone and enterCode must run in that order, because each waits for
 * the next screen's text before returning. Results are checked in DataStore through pref, using
 * the auth token and the saved location, and in app.store's users and user locations.
 */
package com.garmetix.user

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Config(qualifiers = "w400dp-h1500dp") // a tall screen: every row shows without scrolling (scroll animations wait on the paused clock)
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val app = AppRule()

    /**
     * Present only for a logged-in user. The guest test expects it to be null.
     */
    private val token = stringPreferencesKey("auth_token")
    /**
     * Holds text that includes the chosen place's name, so the tests check it with contains.
     */
    private val location = stringPreferencesKey("user_location")

    /** From the first start's intro to the login screen's phone step. */
    private fun openLogin() {
        app.launch()
        app.waitFor("رد کردن").performClick()
        app.waitFor("ورود یا ثبت\u200cنام")
    }

    private fun sendPhone(phone: String) {
        // field() waits until exactly one text field exists, which is after the step's slide has
        // ended.
        app.field().performTextInput(phone)
        app.waitFor("دریافت کد تایید").performClick()
        app.waitFor("کد ۶ رقمی ارسال شده به شماره")
    }

    private fun enterCode(code: String) {
        // The field is cleared first so that a retry after a wrong code replaces the text instead
        // of appending to it.
        app.field().performTextClearance()
        app.field().performTextInput(code)
        app.waitFor("تایید و ادامه").performClick()
    }

    @Test
    fun newUserSignsUpByOtpThenDetailsAndLocation() {
        openLogin()
        sendPhone("09121112233")
        val code = app.server.lastOtp("09121112233")!!
        // Builds a code that always differs from the real one: 111111, unless the real code is
        // exactly that, in which case 222222.
        enterCode(if (code == "111111") "222222" else "111111")
        app.waitFor("کد تایید اشتباه است")
        enterCode(code)

        app.waitFor("بیشتر درباره شما بدانیم")
        app.field().performTextInput("کاربر تازه")
        app.waitFor("زن").performClick()
        // The first top-level category is tapped, and later its id is expected to be the user's
        // only favourite.
        val cat = app.store.categories.first { it.parentId == null }.title
        app.waitFor(cat).performClick()
        app.waitFor("ادامه").performClick()

        app.waitFor("دسترسی به موقعیت مکانی")
        val hood = app.store.neighborhoods.first { it.id == 3L }.name
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 3L })
        app.waitFor("تایید").performClick()

        app.waitFor("همه کسب\u200cوکارها")
        assertNotNull(app.pref(token))
        // The saved location must name the neighbourhood chosen on the map.
        assertTrue(app.pref(location)!!.contains(hood))
        val user = app.store.users.first { it.phone == "09121112233" }
        assertEquals("کاربر تازه", user.name)
        // The gender tapped earlier is expected to be stored as genderId 2.
        assertEquals(2, user.genderId)
        assertEquals(listOf(app.store.categories.first { it.parentId == null }.id), user.favCategoryIds)
        assertTrue(app.store.userLocations.any { it.userId == user.id && it.neighborhoodId == 3L })
    }

    @Test
    fun aCompleteProfileSkipsTheDetailsAndKeepsTheServersLocation() {
        openLogin()
        sendPhone("09120000004")
        // For this seeded number the assertions expect no details step and a saved location named
        // after the server's address.
        enterCode(app.server.lastOtp("09120000004")!!)
        app.waitFor("همه کسب\u200cوکارها")
        assertNotNull(app.pref(token))
        assertTrue(app.pref(location)!!.contains("خانه"))
    }

    @Test
    fun editingThePhoneGoesBackAndResendWaitsForTheCountdown() {
        openLogin()
        sendPhone("09120000004")
        // The resend countdown shows after sending. Going back to change the phone must leave it
        // running.
        app.waitFor("ارسال مجدد کد تا  ")
        app.waitFor("تغییر شماره موبایل").performClick()
        app.waitFor("برای ادامه شماره موبایل خود را وارد کنید")
        assertTrue(app.shows("ارسال مجدد کد تا  ")) // the countdown still holds the resend back
    }

    @Test
    fun guestKeepsOnlyTheLocation() {
        openLogin()
        app.waitFor("ورود به عنوان کاربر مهمان").performClick()
        app.waitFor("دسترسی به موقعیت مکانی")
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 3L })
        app.waitFor("تایید").performClick()
        app.waitFor("همه کسب\u200cوکارها")
        // A guest gets a location but no token.
        assertNull(app.pref(token))
        assertNotNull(app.pref(location))
    }

    @Test
    fun privacyPolicyOpensInTheBrowser() {
        openLogin()
        app.waitFor("سیاست حفظ حریم خصوصی").performClick()
        app.advance()
        // The link leaves the app as a started activity. The test reads it from Robolectric's
        // record of started activities.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.contains("privacy"))
    }
}
