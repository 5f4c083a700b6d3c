/*
 * Tests the weekly appointments view. Each test first moves a seeded appointment onto next week's
 * Monday, then steps the view forward to that week. monday is derived from today in
 * RESERVE_TEHRAN_ZONE, with weeks starting on Saturday. weekLabel formats a Saturday-to-Friday
 * range with toJalaliLabel so the header can be matched. Each test then confirms, cancels, edits
 * or reads the appointment and waits for app.appointment's record to change.
 */
package com.garmetix.panel

import androidx.compose.ui.test.hasContentDescription
import com.garmetix.AppRule
import com.garmetix.ui.business.panel.reserve.RESERVE_TEHRAN_ZONE
import com.garmetix.ui.business.panel.reserve.toJalaliLabel
import com.garmetix.stubs.inst
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The weekly view of a partner's appointments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class WeeklyViewTest {
    @get:Rule val app = AppRule()

    /** The Monday of next week (weeks start on Saturday). */
    private val monday: LocalDate = ZonedDateTime.now(RESERVE_TEHRAN_ZONE).toLocalDate()
        .with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY)).plusDays(9)

    /**
     * Covers the six days after [saturday], so the label runs from Saturday to Friday.
     */
    private fun weekLabel(saturday: LocalDate) = "${saturday.toJalaliLabel()} تا ${saturday.plusDays(6).toJalaliLabel()}"

    /** Moves appointment [id] to next Monday at [hour]:00 UTC, then opens next week of the weekly view. */
    private fun openNextWeekWith(id: Long, hour: Int) {
        // The hour is taken in UTC, not in the Tehran zone. For example, hour 7 gives next Monday
        // at 07:00Z.
        val from = monday.atTime(hour, 0).toInstant(ZoneOffset.UTC)
        // to is assigned first because its length is measured against the old from. Assigning from
        // first would measure against the new start and change the appointment's duration.
        app.appointment(id).apply { to = "${from.plus(Duration.between(inst(this.from), inst(to)))}"; this.from = "$from" }
        app.openAppointments()
        app.compose.onAllNodes(hasContentDescription("نمای هفتگی"))[0].click()
        app.see("نمای هفتگی نوبت\u200cها")
        app.see("سارا کریمی", substring = true)
        // The view opens on this week, whose Saturday is 9 days before monday. After the next-week
        // button, the header shows the Saturday 2 days before monday.
        app.see(weekLabel(monday.minusDays(9)))
        app.compose.onAllNodes(hasContentDescription("هفته بعد"))[0].click()
        app.see(weekLabel(monday.minusDays(2)))
    }

    @Test fun ownerConfirmsAWeeksPendingAppointment() {
        openNextWeekWith(701, 7)
        app.tap("در انتظار (1)")
        app.see("نوبت\u200cهای در انتظار")
        app.tap("رضا محمدی")
        app.actOnAppointment("تایید", "تایید نوبت")
        // Waits for the store record's status to change, then for the empty pending-list message.
        app.until("701 confirmed") { app.appointment(701).statusId == 16 }
        app.see("نوبت در انتظاری یافت نشد")
    }

    @Test fun ownerGoesBackAWeekAndReadsADaysTableAndTheCustomersOfASegment() {
        openNextWeekWith(702, 6)
        // Goes back a week to check the earlier header, then forward again to reach the
        // appointment's week.
        app.compose.onAllNodes(hasContentDescription("هفته قبل"))[0].click()
        app.see(weekLabel(monday.minusDays(9)))
        app.compose.onAllNodes(hasContentDescription("هفته بعد"))[0].click()
        // Day tabs are labelled with the weekday name and the Jalali date of monday.
        app.tap("دوشنبه ${monday.toJalaliLabel()}")
        app.tap("جدول")
        app.tap("تکمیل ظرفیت")
        app.see("علی رضایی")
        app.see("09120000002")
    }

    @Test fun ownerCancelsADaysConfirmedAppointmentFromTheSummary() {
        openNextWeekWith(702, 6)
        app.tap("دوشنبه ${monday.toJalaliLabel()}")
        app.tap("نوبت\u200cهای تایید شده")
        app.actOnAppointment("لغو نوبت", "لغو نوبت")
        app.until("702 cancelled") { app.appointment(702).statusId == 17 }
        app.see("نوبت تایید شده\u200cای یافت نشد")
    }

    @Test fun ownerEditsADaysConfirmedAppointmentFromTheSummary() {
        openNextWeekWith(702, 6)
        app.tap("دوشنبه ${monday.toJalaliLabel()}")
        app.tap("خلاصه")
        app.see("1 نوبت - 1 مشتری")
        app.tap("نوبت\u200cهای تایید شده")
        app.tap("ویرایش")
        app.see("ویرایش نوبت")
        app.pickNextMondayAt("15:00")
        app.tap("ثبت تغییر زمان")
        // The picked 15:00 is expected to be stored as 11:30 UTC, so the picker works in local
        // time rather than UTC.
        app.until("702 moved") { app.appointment(702).from.endsWith("T11:30:00Z") }
        app.until("back on the weekly view") { !app.shows("ویرایش نوبت") }
        app.see("نمای هفتگی نوبت\u200cها")
    }
}
