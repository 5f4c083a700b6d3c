/*
 * An owner edits business 1's details one section at a time and saves its feature toggles; each
 * save is checked in the server's store. The `bus` getter reads the store again on each access, so
 * the polling in `until` sees updated values. Each section opens through `edit(i)`, which taps the
 * i-th edit button and waits for edit mode. After each save the test waits for the edit buttons to
 * return before opening the next section. Checking an earlier field after a later save shows that
 * each call sends only its own section and does not undo the other.
 */
package com.garmetix.panel

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextReplacement
import com.garmetix.AppRule
import com.garmetix.user.chooseOnMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The business's details in four sections, and its feature toggles. */
@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class BusDetailsTest {
    @get:Rule val app = AppRule()

    /**
     * Re-queried on every access; throws NoSuchElementException if business 1 is gone from the
     * store.
     */
    private val bus get() = app.store.businesses.first { it.id == 1L }

    private fun openDetails() {
        app.openPanel()
        app.tap("اطلاعات")
        app.see("شبکه‌های اجتماعی")
    }

    /** Opens section [i]'s editing (0 primary, 1 phones, 2 location, 3 socials). */
    private fun edit(i: Int) {
        app.tap("ویرایش", index = i)
        app.see("در حال ویرایش")
        app.advance(600)
    }

    private fun save() = app.tap("ذخیره تغییرات")

    @Test fun primaryDataAndPhonesAreSavedEachByItsOwnCall() {
        openDetails()
        edit(0)
        app.field(0).performTextReplacement("سالن آوا نو")
        save()
        app.until("the name never reached the stand-in") { bus.name == "سالن آوا نو" }
        // Waits for view mode to return, so the next `edit(1)` finds the edit buttons again.
        app.see("ویرایش")
        edit(1)
        app.field(1).performTextReplacement("09351112233")
        save()
        app.until("the phones never reached the stand-in") { bus.phones.any { it.number == "09351112233" } }
        // Only the second phone is replaced; the first keeps its number and position.
        assertEquals(listOf("02188000001", "09351112233"), bus.phones.map { it.number })
        assertEquals("سالن آوا نو", bus.name)
    }

    @Test fun locationAndSocialLinksAreSavedEachByItsOwnCall() {
        openDetails()
        edit(2)
        app.chooseOnMap(app.store.neighborhoods.first { it.id == 2L })
        app.field(0).performTextReplacement("تجریش، کوچه دوم")
        save()
        app.until("the address never reached the stand-in") { bus.addresses.single().address == "تجریش، کوچه دوم" }
        // The neighborhood comes from the map choice, 2, saved in the same call as the address
        // text.
        assertEquals(2L, bus.addresses.single().neighborhoodId)
        app.see("ویرایش")
        edit(3)
        app.field(0).performTextReplacement("ava_tg")
        save()
        app.until("the socials never reached the stand-in") { bus.socials.any { it.value == "ava_tg" } }
        // The social link that was not edited is kept.
        assertTrue(bus.socials.any { it.value == "ava.salon" })
    }

    @Test fun featureTogglesAreSaved() {
        app.openPanel()
        app.tap("امکانات")
        app.see("2 از 2 امکان فعال است")
        // the partners feature (the second) is turned off
        app.compose.onAllNodes(isToggleable(), useUnmergedTree = true)[1].click()
        app.see("1 از 2 امکان فعال است")
        app.tap("ذخیره تغییرات")
        // Exactly feature 1 stays enabled once the second is turned off.
        app.until("the features never reached the stand-in") { bus.enabledFeatures == listOf(1L) }
    }
}
