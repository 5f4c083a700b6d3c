/*
 * Tests of business 1's booking wizard. Tests seed the store's hours, held appointments or
 * comments first, and openWizard then logs in, opens the business by deep link and taps the
 * booking button. pickSlot picks a service and goes to free times. pickTime switches to the second
 * week, taps a day chip and a time chip by index, confirms, and returns their labels. Chips are
 * found by regex over their text. Stored appointments are compared with those labels by passing
 * their UTC start through dayOf and tehran, which give the wizard's Tehran-time format.
 */
package com.garmetix.browse

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import com.garmetix.AppRule
import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex
import com.garmetix.panel.click
import com.garmetix.panel.iconBeside
import com.garmetix.panel.see
import com.garmetix.panel.tap
import com.garmetix.stubs.Appointment
import com.garmetix.stubs.Comment
import com.garmetix.stubs.Hours
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The customer's booking wizard of business 1 (salon; partner 601 "سارا کریمی - آرایشگر" works Sat–Thu 05:30–14:30 UTC). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class ReserveTest {
    @get:Rule val app = AppRule()

    private val partner = "سارا کریمی - آرایشگر"
    /**
     * dayChip: non-digits, a space, ASCII or Persian digits, a space, non-digits (weekday, day,
     * month). timeChip: two digits, a colon, two digits.
     */
    private val dayChip = textMatches(Regex("\\D+ [0-9۰-۹]+ \\D+"))
    private val timeChip = textMatches(Regex("\\d\\d:\\d\\d"))

    private fun openBusiness() {
        app.loginAs("09120000004")
        app.launch("garmetix://bus_detail?id=1&show_comments=false")
        app.see("سالن زیبایی آوا")
    }

    private fun openWizard() {
        openBusiness()
        app.tap("دریافت نوبت")
        app.see("دریافت نوبت - سالن زیبایی آوا")
    }

    /** Second week (wholly ahead), its [day]th day, its [time]th free time; returns the day and the time picked. */
    private fun pickTime(time: Int, day: Int = 0): Pair<String, String> {
        app.tap("هفته 2")
        // Waits until the chip at index [day] exists before reading it.
        app.until("days") { app.compose.onAllNodes(dayChip and hasClickAction()).fetchSemanticsNodes().size > day }
        val dayLabel = app.compose.onAllNodes(dayChip and hasClickAction())[day].fetchText()
        app.compose.onAllNodes(dayChip and hasClickAction())[day].click()
        app.until("times") { app.compose.onAllNodes(timeChip and hasClickAction()).fetchSemanticsNodes().size > time }
        val picked = app.compose.onAllNodes(timeChip and hasClickAction())[time].fetchText()
        // Taps the time through its own text, which was just read from the chip.
        app.tap(picked)
        app.tap("تایید زمان")
        return dayLabel to picked
    }

    private fun pickSlot(service: String, time: Int, day: Int = 0): Pair<String, String> {
        app.tap(service)
        app.tap("زمان\u200cهای خالی")
        return pickTime(time, day)
    }

    /**
     * u4's appointments in store order. Tests compare counts from before and after booking.
     */
    private fun myAppointments() = app.store.appointments.filter { it.customerId == "u4" }

    /**
     * Parses an ISO instant, moves it to Asia/Tehran and formats it as HH:mm.
     */
    private fun tehran(instant: String) =
        Instant.parse(instant).atZone(ZoneId.of("Asia/Tehran")).toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))

    /** The wizard's label of a day, as "weekday day month". */
    private fun dayOf(d: LocalDate) = gregorianToJalali(d.year, d.monthValue, d.dayOfMonth).let { j ->
        "${getDayNameByIndex(d.dayOfWeek.value % 7)} ${j.jd} ${jalaliMonthNameFa(j.jm)}"
    }

    /**
     * Uses the Tehran local date, so a UTC start late in the evening can fall on the next Tehran
     * day.
     */
    private fun dayOf(instant: String) = dayOf(Instant.parse(instant).atZone(ZoneId.of("Asia/Tehran")).toLocalDate())

    @Test fun bookSeveralSlotsRemoveOneAndSubmit() {
        val before = myAppointments().size
        openWizard()
        val (day1, first) = pickSlot("کوتاهی مو", 0)
        app.tap("افزودن نوبت دیگر")
        val (_, second) = pickSlot("کوتاهی مو", 2)
        app.tap("افزودن نوبت دیگر")
        val (day3, third) = pickSlot("کوتاهی مو", 4, day = 1)
        // A slot on day index 1 after slots on day 0 brings up the new-day prompt.
        app.see("روز جدید")                            // a slot on another day asks first
        app.tap("تایید")
        // the second slot's row: its edit and delete buttons sit beside its date text
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("($second)", substring = true)), useUnmergedTree = true)[1].click()
        app.tap("حذف")
        app.until("the second slot removed") { !app.shows("($second)", substring = true) }
        app.see("($third)", substring = true)
        app.tap("ثبت نهایی")
        // Three slots were picked and one was removed, so exactly two are booked.
        app.until("two appointments booked") { myAppointments().size == before + 2 }
        app.see("نوبت شما ثبت شد")
        app.see("کوتاهی مو - $partner - $day1 $first")
        app.see("کوتاهی مو - $partner - $day3 $third")
        val booked = myAppointments().drop(before)
        // drop(before) assumes the new appointments come after the older ones in the store.
        assertEquals(listOf("$day1 $first", "$day3 $third"), booked.map { "${dayOf(it.from)} ${tehran(it.from)}" })
        booked.forEach {
            // Each booking is for partner 601 and service 1001, with a status id of 5, and lasts
            // 60 minutes.
            assertEquals(601L, it.employeeId); assertEquals(1001L, it.serviceId); assertEquals(5, it.statusId)
            assertEquals(Duration.ofMinutes(60), Duration.between(Instant.parse(it.from), Instant.parse(it.to)))
        }
    }

    @Test fun aTimePastTehranMidnightIsBookedOnTheDayItIsOfferedOn() {
        // 21:00–22:00 UTC every day: one hour's time, shown as 00:30 in Tehran
        app.store.employees.first { it.id == 601L }.hours = (0..6).map { Hours(dayOfWeek = it, open = "21:00", close = "22:00") }.toMutableList()
        val before = myAppointments().size
        openWizard()
        val (day, time) = pickSlot("کوتاهی مو", 0)
        assertEquals("00:30", time)
        app.tap("ثبت نهایی")
        app.until("the appointment booked") { myAppointments().size == before + 1 }
        val from = Instant.parse(myAppointments().last().from).atZone(ZoneOffset.UTC)
        // The stored start is 21:00 UTC on the date whose label the wizard offered, not on the
        // following Tehran date.
        assertEquals(day to "21:00", dayOf(from.toLocalDate()) to from.toLocalTime().toString())
    }

    @Test fun takenTimesAreNotOfferedNorBookable() {
        // another customer holds one hour a day over the next 60 days: 06, 07 or 08 UTC, changing from day to day
        val days = (1L..60L).map { LocalDate.now(ZoneOffset.UTC).plusDays(it) }
        // The held hour cycles 6, 7, 8 by epoch day mod 3. For example, epoch day 19000 gives
        // 19000 % 3 = 1, so 07 UTC.
        fun held(d: LocalDate) = 6 + (d.toEpochDay() % 3).toInt()
        fun at(d: LocalDate, h: Int, m: Int = 0) = d.atTime(h, m).toInstant(ZoneOffset.UTC)
        val stamp = Instant.now().toString()
        // Ids are 90 000 plus the epoch day, so they differ per day. Each hold belongs to user u2.
        days.forEach { d -> app.store.appointments += Appointment(90_000 + d.toEpochDay(), 1, 601, 1001, "u2", at(d, held(d)).toString(), at(d, held(d) + 1).toString(), 16, stamp) }
        openWizard()
        app.tap("کوتاهی مو")
        app.tap("زمان\u200cهای خالی")
        app.tap("هفته 2")
        app.until("days") { app.compose.onAllNodes(dayChip and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val label = app.compose.onAllNodes(dayChip and hasClickAction())[0].fetchText()
        app.compose.onAllNodes(dayChip and hasClickAction())[0].click()
        // Maps the chip's label back to its UTC date. first throws if none of the 60 days matches.
        val day = days.first { dayOf(it) == label }
        fun time(h: Int, m: Int = 0) = tehran(at(day, h, m).toString())
        // Three consecutive days hold three different hours, so the hours held the day before and
        // the day after are both free on this day.
        val free = held(day.plusDays(1))                 // the hours held on the days before and after are free on this one
        app.see(time(free))
        assertTrue(app.shows(time(held(day.minusDays(1)))))
        assertFalse(app.shows(time(held(day))))          // the taken hour
        // A 60-minute slot starting at a quarter past the hour before would end at a quarter past
        // the held hour, inside it.
        assertFalse(app.shows(time(held(day) - 1, 15)))  // an hour from a quarter past would run into it
        app.tap(time(free))
        app.tap("تایید زمان")
        app.see("ثبت نهایی")
        // meanwhile someone takes that time too: the stand-in refuses the booking and the wizard says so
        val now = Instant.now()
        // This appointment runs from now to 70 days ahead, so it covers the chosen time and the
        // booking is refused.
        app.store.appointments += Appointment(99_999, 1, 601, 1001, "u2", now.toString(), now.plus(Duration.ofDays(70)).toString(), 16, now.toString())
        val mine = myAppointments().size
        app.tap("ثبت نهایی")
        app.see("این زمان قبلا رزرو شده است")
        // Nothing was stored, and the wizard stays on its submit step.
        assertEquals(mine, myAppointments().size)
        assertTrue(app.shows("ثبت نهایی"))
    }

    @Test fun aGuestIsAskedToLogInInsteadOfBooking() {
        val before = app.store.appointments.size
        // No login, so the booking must stop at the login prompt.
        app.introRead()
        app.launch("garmetix://bus_detail?id=1&show_comments=false")
        app.tap("دریافت نوبت")
        pickSlot("کوتاهی مو", 0)
        app.tap("ثبت نهایی")
        app.see("لطفا ابتدا وارد حساب کاربری خود شوید")
        app.tap("ورود")
        app.see("ورود یا ثبت\u200cنام")
        // The whole store's count, not only u4's, stays unchanged.
        assertEquals(before, app.store.appointments.size)
    }

    @Test fun bookStraightWithOnePartnerFromThePartnerDialog() {
        val before = myAppointments().size
        openBusiness()
        app.tap(partner)
        app.see("نمونه کارها")
        // Index 1 picks the dialog's button. Index 0 is the page's own button.
        app.tap("دریافت نوبت", index = 1)       // the dialog's button (the page's own is the first)
        app.see("رنگ مو")
        assertFalse(app.shows("مانیکور"))        // only the partner's own services
        app.tap("رنگ مو")                        // single-partner mode opens the partner's times at once
        app.see(partner)
        val (day, time) = pickTime(0)
        app.tap("ثبت نهایی")
        app.until("appointment booked") { myAppointments().size == before + 1 }
        val booked = myAppointments().last()
        assertEquals("$day $time", "${dayOf(booked.from)} ${tehran(booked.from)}")
        assertEquals(601L, booked.employeeId); assertEquals(1002L, booked.serviceId)
        // the partner's own duration for this service (120 minutes)
        assertEquals(Duration.ofMinutes(120), Duration.between(Instant.parse(booked.from), Instant.parse(booked.to)))
        app.see("نوبت شما ثبت شد")
    }

    @Test fun partnerDetailDialogInTheWizardShowsItsReviews() {
        // Seeded before the wizard opens, so the partner dialog's reviews tab can list it.
        app.store.comments += Comment(98_001, 1, 5, "u2", null, "کار رنگ عالی بود، ممنون", 5, createdAt = Instant.now().toString())
        openWizard()
        app.tap("کوتاهی مو")
        // Index 0 picks the first icon beside the partner's name, which is the picture that opens
        // the dialog.
        app.iconBeside(partner, 0).click()      // the partner's picture opens the dialog
        app.see("نمونه کارها")
        app.tap("نظرات")
        app.see("کار رنگ عالی بود، ممنون")
    }
}
