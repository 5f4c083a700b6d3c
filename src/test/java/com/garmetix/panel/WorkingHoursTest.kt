package com.garmetix.panel

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The working hours of business 1 (open 05:30-14:30 UTC but on Friday, dayOfWeek 5) and of its partner 601. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WorkingHoursTest {
    @get:Rule val app = AppRule()

    private fun week(hours: List<com.garmetix.stubs.Hours>) =
        hours.sortedBy { it.dayOfWeek }.map { if (it.isClosed) "${it.dayOfWeek} closed" else "${it.dayOfWeek} ${it.open}-${it.close}" }
    private val business get() = app.store.business(1)!!

    private fun save() = app.tap("ذخیره تغییرات")

    /** Closes the first day shown (Saturday) and waits until the screen has drawn the change. */
    private fun closeSaturday() {
        app.compose.onAllNodes(isToggleable())[0].performClick()
        app.until("Saturday shows closed") { app.compose.onAllNodes(isToggleable())[0].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
    }

    private fun openHoursAndEdit() {
        app.openFromPanel("ساعات")
        app.see("شنبه")
        app.iconBeside("ساعات کاری", 0).click()       // [edit, close]
        app.see("افزودن بازه")
    }

    @Test fun ownerCopiesADayToTheWholeWeekAndSaves() {
        app.openPanel()
        openHoursAndEdit()
        app.tap("کپی برای همه روزها")                    // Saturday, the first day
        app.tap("اعمال به همه روزها")
        save()
        app.until("the stand-in holds the new week") { business.hours.none { it.isClosed } }
        assertEquals((0..6).map { "$it 05:30-14:30" }, week(business.hours))
    }

    @Test fun ownerAddsARangeThroughTheRangePicker() {
        app.openPanel()
        val before = business.hours.count { !it.isClosed }
        openHoursAndEdit()
        app.tap("افزودن بازه")                            // Saturday's: the picker offers the gap after its hours
        app.tap("تایید")
        save()
        app.until("the stand-in holds the added range") { business.hours.count { !it.isClosed } == before + 1 }
        // the picker offers four hours in the gap after the day's range
        assertTrue(week(business.hours).toString(), business.hours.any { it.open == "14:45" && it.close == "18:45" })
    }

    @Test fun leavingWithUnsavedEditsAsksFirst() {
        app.openPanel()
        val before = week(business.hours)
        // closing without an edit leaves at once
        app.openFromPanel("ساعات")
        app.see("شنبه")
        app.iconBeside("ساعات کاری", 1).click()
        app.see("آمار ۷ روز گذشته")
        app.until("the hours left") { !app.shows("ساعات کاری") }
        // an edit, then close: the prompt; leave without saving
        openHoursAndEdit()
        closeSaturday()
        app.iconBeside("ساعات کاری", 1).click()
        app.see("خروج بدون ذخیره؟")
        app.tap("خروج بدون ذخیره")
        app.see("آمار ۷ روز گذشته")
        app.until("the hours left") { !app.shows("ساعات کاری") }
        assertEquals(before, week(business.hours))
        // again, and save on the way out
        openHoursAndEdit()
        closeSaturday()
        app.iconBeside("ساعات کاری", 1).click()
        app.tap("ذخیره و خروج")
        app.until("the stand-in holds Saturday closed") { business.hours.any { it.dayOfWeek == 6 && it.isClosed } }
        app.see("آمار ۷ روز گذشته")
    }

    @Test fun ownerSetsAPartnersHoursThenSyncsThemWithTheBusiness() {
        app.openPanel()
        app.openFromPanel("ساعات")
        app.tap("همکاران")
        app.tap("سارا کریمی")
        app.see("همگام‌سازی با ساعات کسب‌وکار")
        app.see("شنبه")
        app.iconBeside("ساعات کاری", 0).click()
        app.see("افزودن بازه")
        closeSaturday()                                   // the partner's Saturday
        save()
        val partner = app.store.employee(601)!!
        app.until("the stand-in holds the partner's own hours") { partner.hours != null }
        assertTrue(week(partner.hours!!).contains("6 closed"))
        app.tap("همگام‌سازی با ساعات کسب‌وکار")
        save()
        app.until("the partner's week follows the business again") { week(partner.hours!!) == week(business.hours) }
    }
}
