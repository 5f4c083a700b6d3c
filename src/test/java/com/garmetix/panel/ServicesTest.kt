/*
 * Drives business 1's services screen in the panel and then checks the services that app.store
 * holds. Each test opens the screen and acts on it through the UI: it edits a service, adds one,
 * or searches and discards an edit. It then uses app.until to wait for the store to change and
 * compares the (serviceId, price, duration) triples that offers() builds.
 */
package com.garmetix.panel

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The services of business 1 (seed: 1001 کوتاهی مو 300000/60, 1002 رنگ مو 900000/120, 1004 مانیکور 250000/45). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ServicesTest {
    @get:Rule val app = AppRule()

    /**
     * Reads business 1 as triples in the store's list order. The assertions depend on that order,
     * and the !! makes the test fail at once if business 1 is missing.
     */
    private fun offers() = app.store.business(1)!!.services.map { Triple(it.serviceId, it.price, it.duration) }

    /**
     * Waits for both the title and the first seeded service name, so index-based lookups
     * afterwards find a drawn list.
     */
    private fun openServices() {
        app.openPanel()
        app.openFromPanel("خدمات")
        app.see("مدیریت خدمات")
        app.see("کوتاهی مو")
    }

    @Test fun ownerEditsPriceAndDurationTurnsOneOffAndSaves() {
        openServices()
        // Icon 0 beside the title toggles edit mode. Here it starts editing, and the same icon
        // saves at the end of the test.
        app.iconBeside("مدیریت خدمات", 0).click()     // edit
        app.see("تومان")
        app.field(1).performTextClearance()            // field 0 is the search
        app.field(1).performTextInput("350000")
        // Lets the typed price be drawn before the duration choice is tapped.
        app.advance()
        app.tap("60")
        app.tap("۴۵ دقیقه")
        // Toggles follow list order, so index 2 is the third service. Switching it off drops it
        // from the saved list, which is why the test waits for size 2.
        app.compose.onAllNodes(isToggleable())[2].performClick()     // مانیکور off
        app.iconBeside("مدیریت خدمات", 0).click()     // save
        app.until("the stand-in holds the new services") { offers().size == 2 }
        assertEquals(listOf(Triple(1001L, 350000, 45), Triple(1002L, 900000, 120)), offers())
    }

    @Test fun ownerActivatesAServiceWithItsPrice() {
        app.openPanel()
        // The service is removed under the store's lock before the screen opens. That leaves 1004
        // as the only service the add screen can offer, so its toggle is at index 0.
        synchronized(app.store) { app.store.business(1)!!.services.removeIf { it.serviceId == 1004L } }
        app.openFromPanel("خدمات")
        app.tap("اضافه کردن خدمت")
        app.see("مانیکور")
        app.compose.onAllNodes(isToggleable())[0].performClick()     // مانیکور, the only one not given
        app.see("تومان")
        app.field(1).performTextInput("260000")
        app.advance()
        app.tap("_")
        app.tap("۳۰ دقیقه")
        app.iconBeside("مدیریت خدمات", 0).click()
        app.until("the stand-in holds the activated service") { offers().size == 3 }
        // An activated service is expected to be appended last, with the typed price and the
        // chosen 30 minutes.
        assertEquals(Triple(1004L, 260000, 30), offers().last())
    }

    @Test fun searchFiltersAndClosingAnEditAsksBeforeDiscarding() {
        openServices()
        app.field(0).performTextInput("رنگ")
        app.advance()
        // The search filters after input, so the test waits until the non-matching service has
        // disappeared.
        app.until("only the matching service shows") { !app.shows("کوتاهی مو") }
        app.see("رنگ مو")
        app.iconBeside("مدیریت خدمات", 0).click()
        app.see("تومان")
        app.field(1).performTextClearance()
        app.field(1).performTextInput("1")
        // Icon 1 closes the edit. With the unsaved price change, a prompt appears. The test first
        // chooses to keep editing, then closes again and discards.
        app.iconBeside("مدیریت خدمات", 1).click()     // close
        app.tap("ادامه\u200cی ویرایش")
        app.iconBeside("مدیریت خدمات", 1).click()
        app.tap("نادیده گرفتن و بستن")
        app.see("آمار ۷ روز گذشته")
        // After the discard, the second service still holds its seeded price rather than the typed
        // 1.
        assertEquals(Triple(1002L, 900000, 120), offers()[1])
    }
}
