/*
 * Exercises the profile screen, which openProfile reaches from the home. The tests cover name and
 * avatar edits, logout, theme mode, contact links, the business row and addresses. Each test acts
 * on the UI, then waits with app.until for app.store or the DataStore preferences to reflect the
 * change, because saves land after the UI updates. Many buttons have no text. They are found as
 * clickable siblings of a known text and picked by index, sometimes in the unmerged tree and
 * clicked through the OnClick semantics action. Intents sent to other apps are read one by one
 * with nextStarted, in the order they were started.
 */
package com.garmetix.user

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.AppRule
import com.garmetix.panel.pickAndCrop
import com.garmetix.panel.pickable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1500dp") // a tall screen: every row shows without scrolling (scroll animations wait on the paused clock)
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val app = AppRule()

    /**
     * Waits for the row's text and returns its node so it can be clicked.
     */
    private fun row(text: String) = app.waitFor(text)

    /**
     * Reads the status bar appearance on the main thread through onActivity. The theme test
     * expects false after dark mode and true after light mode.
     */
    private fun lightBars(scenario: androidx.test.core.app.ActivityScenario<com.garmetix.main.MainActivity>): Boolean {
        var light = false
        scenario.onActivity { a -> light = WindowCompat.getInsetsController(a.window, a.window.decorView).isAppearanceLightStatusBars }
        return light
    }

    @Test
    fun profileShowsTheUserAndEditsTheName() {
        app.openProfile()
        app.waitFor("رضا محمدی")
        app.waitFor("09120000004", substring = true)
        // The clickable beside the name is taken as its edit button.
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("رضا محمدی")))[0].performClick()
        app.field().performTextClearance()
        app.field().performTextInput("رضا نوری")
        // The clickable beside the text field is the save button.
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction()))[0].performClick()
        app.waitFor("رضا نوری")
        // Polls for up to 10 seconds of wall-clock time, advancing the test clock each round,
        // because the name reaches the store after the screen shows it. A timeout then fails the
        // assertion below.
        val end = System.currentTimeMillis() + 10_000
        while (app.store.users.first { it.id == "u4" }.name != "رضا نوری" && System.currentTimeMillis() < end) app.advance()
        assertEquals("رضا نوری", app.store.users.first { it.id == "u4" }.name)
    }

    @Test
    fun avatarOpensTheViewerAndIsReplacedByAPickedCroppedImage() {
        val scenario = app.openProfile()
        val beside = { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("09120000004")), useUnmergedTree = true) }
        app.waitFor("09120000004")
        // Among the clickables beside the phone, index 1 is the avatar and index 0 is the edit
        // button, which is used below.
        beside()[1].performClick() // the avatar
        // The viewer counts as open once the profile title is no longer shown.
        app.until("the viewer never opened") { !app.shows("پروفایل من") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitFor("پروفایل من")

        beside()[0].performSemanticsAction(SemanticsActions.OnClick) // edit
        // Called only to wait until the edit field has appeared.
        app.field()
        // beside the name's field: save, the avatar and its edit badge
        val editing = { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction()), useUnmergedTree = true) }
        // Index 2 is the avatar's edit badge, which starts the pick-and-crop flow.
        editing()[2].performSemanticsAction(SemanticsActions.OnClick)
        app.pickAndCrop(pickable("me.png"))
        // The avatar node becoming Disabled is taken as the sign that the cropped image has
        // replaced it.
        app.until("the cropped image never took the avatar's place") {
            androidx.compose.ui.semantics.SemanticsProperties.Disabled in editing()[1].fetchSemanticsNode().config
        }
        editing()[0].performSemanticsAction(SemanticsActions.OnClick)
        // After save, waits until the user's avatarId is no longer 32.
        app.until("the new avatar never reached the stand-in") { app.store.users.first { it.id == "u4" }.avatarId != 32L }
    }

    @Test
    fun logOutClearsTheTokenAndTheBusinessId() {
        // This account is expected to have business_id 1 stored, so logout must clear it as well
        // as the token.
        app.openProfile("09120000001")
        assertEquals(1, app.pref(intPreferencesKey("business_id")))
        row("خروج از حساب کاربری").performClick()
        // Logout asks first and warns that the business panel is left too.
        app.waitFor("همزمان از پنل کسب\u200cوکار خود خارج خواهید شد.", substring = true)
        app.waitFor("خروج").performClick()
        app.waitFor("همه کسب\u200cوکارها")
        assertNull(app.pref(stringPreferencesKey("auth_token")))
        assertNull(app.pref(intPreferencesKey("business_id")))
        app.topBarButton("انتخاب محله", 2).performClick()
        app.waitFor("ورود یا ثبت\u200cنام") // a guest now: the profile icon leads to login
    }

    @Test
    fun themeDialogStoresTheModeAndTheAppFollowsIt() {
        val scenario = app.openProfile()
        row("تم برنامه").performClick()
        app.waitFor("تاریک").performClick()
        app.until("DARK never stored") { app.pref(stringPreferencesKey("theme_mode")) == "DARK" }
        assertEquals("DARK", app.pref(stringPreferencesKey("theme_mode")))
        // The window bars follow the stored mode, so the test waits for them after each choice.
        app.until("the bars never turned dark") { lightBars(scenario) == false }
        app.waitFor("روشن").performClick()
        app.until("LIGHT never stored") { app.pref(stringPreferencesKey("theme_mode")) == "LIGHT" }
        assertEquals("LIGHT", app.pref(stringPreferencesKey("theme_mode")))
        app.until("the bars never turned light") { lightBars(scenario) == true }
        app.waitFor("پیشفرض سیستم").performClick()
        app.until("SYSTEM never stored") { app.pref(stringPreferencesKey("theme_mode")) == "SYSTEM" }
        assertEquals("SYSTEM", app.pref(stringPreferencesKey("theme_mode")))
    }

    @Test
    fun contactUsOpensMailBrowserDialerAndMap() {
        app.openProfile()
        row("ارتباط با ما").performClick()
        app.waitFor("راه\u200cهای ارتباطی")
        // Each contact row starts one intent: SENDTO for mail, VIEW for the site, DIAL for the
        // phone, and VIEW with coordinates for the map.
        app.waitFor("info@company.example").performClick()
        nextStarted().let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto:info@company.example", it.dataString) }
        app.waitFor("www.company.example").performClick()
        nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://company.example/", it.dataString) }
        app.waitFor("۰۲۱-۰۰۰۰۰۰۰۲").performClick()
        nextStarted().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:02100000002", it.dataString) }
        app.waitFor("خیابان نمونه، پلاک ۱").performClick()
        nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.contains("35.756723645206336")) }
    }

    @Test
    fun privacyPolicyOpensFromTheProfile() {
        app.openProfile()
        row("سیاست حفظ حریم خصوصی").performClick()
        nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.contains("privacy", ignoreCase = true)) }
    }

    @Test
    fun businessOwnerOpensThePanelFromTheProfile() {
        app.openProfile("09120000001")
        row("حساب کسب\u200cوکار").performClick()
        // The panel shows business 1's name, and the profile title is gone.
        app.waitFor(app.store.businesses.first { it.id == 1L }.name, substring = true)
        assertFalse(app.shows("پروفایل من"))
    }

    @Test
    fun aCustomerHasNoBusinessRow() {
        app.openProfile()
        app.waitFor("پیام\u200cها")
        // The messages row is awaited first, so the list is drawn before the business row is
        // checked as absent.
        assertFalse(app.shows("حساب کسب\u200cوکار"))
    }

    @Test
    fun addressesAddSelectEditAndDelete() {
        app.openProfile()
        row("مدیریت آدرس\u200cها").performClick()
        app.waitFor("خانه")
        app.waitFor("افزودن آدرس").performClick()
        app.waitFor("انتخاب محله از روی نقشه")
        // Pans to neighbourhood 2, which the new address is expected to store.
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 2L })
        app.field().performTextInput("دفتر")
        app.waitFor("افزودن آدرس").performClick()
        app.until("the stand-in never held the new address") { app.store.userLocations.any { it.userId == "u4" && it.name == "دفتر" } }
        val added = app.store.userLocations.single { it.userId == "u4" && it.name == "دفتر" }
        assertEquals(2L, added.neighborhoodId)
        // A newly added address also becomes the selected location in the preferences.
        app.until("the new address was never selected") { app.pref(stringPreferencesKey("user_location"))?.contains("دفتر") == true }

        // the card not chosen ("خانه") holds the choose pill; beside it its delete and edit buttons
        val home = app.store.userLocations.single { it.userId == "u4" && it.name == "خانه" }
        // The choose pill shows only on the card not selected. Its clickable siblings are that
        // card's buttons: index 1 edits and index 0 deletes.
        val beside = { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasClickAction() and androidx.compose.ui.test.hasAnyChild(hasText("انتخاب"))), useUnmergedTree = true) }
        beside()[1].performSemanticsAction(SemanticsActions.OnClick)
        app.until("no edit dialog") { app.shows("ذخیره تغییرات") }
        app.field().performTextClearance()
        app.field().performTextInput("خانه پدری")
        app.waitFor("ذخیره تغییرات").performClick()
        // home is the store's own record, so its renamed name can be read directly.
        app.until("the edit never reached the stand-in") { home.name == "خانه پدری" }
        app.until("the dialog stayed or the edited card with its buttons never showed") {
            // Requiring at least two buttons makes sure the edited card is drawn again before its
            // delete button is clicked.
            !app.shows("ذخیره تغییرات") && app.shows("خانه پدری") && beside().fetchSemanticsNodes().size >= 2
        }
        beside()[0].performSemanticsAction(SemanticsActions.OnClick)
        // The address is gone from the store once no record has home's id.
        app.until("the delete never reached the stand-in") { app.store.userLocations.none { it.id == home.id } }
        app.until("the deleted address still shows") { !app.shows("خانه پدری") }
    }
}
