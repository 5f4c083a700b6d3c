/*
 * Robolectric tests of the panel home opened through its deep link. A normal open shows the
 * business and its screen buttons with no welcome dialog; an open flagged as the first business
 * shows the dialog, and one tap dismisses it.
 */
package com.garmetix.panel

import com.garmetix.AppRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The panel home. */
@RunWith(RobolectricTestRunner::class)
class BusPanelHomeTest {
    @get:Rule val app = AppRule()

    @Test fun panelHomeShowsTheBusinessAndItsScreens() {
        app.openPanel()
        app.see("سالن زیبایی آوا")
        app.see("فعالیت‌ها")
        // business 1 may have partners, so its eighth button is there
        app.see("همکاران")
        assertFalse(app.shows("کسب‌وکار شما ثبت شد"))
    }

    @Test fun firstBusinessGetsTheWelcomeDialogOnce() {
        app.openPanel(first = true)
        app.tap("متوجه شدم")
        // Half a second lets the dialog finish closing before the check.
        app.advance(500)
        assertFalse(app.shows("کسب‌وکار شما ثبت شد"))
    }

}
