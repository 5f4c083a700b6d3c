package com.garmetix.panel

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import com.garmetix.stubs.Appointment
import com.garmetix.stubs.Hours
import com.garmetix.stubs.inst
import com.garmetix.ui.business.panel.reserve.toJalaliLabel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.LocalTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens the booking screen for the customer with [phone], found from the appointments list. */
fun AppRule.startBookingFor(phone: String) {
    openAppointments()
    compose.onAllNodes(hasContentDescription("نوبت جدید"))[0].click()
    see("شماره موبایل مشتری")
    field(0).performTextInput(phone)
    advance()
    tap("جستجو")
    tap("ثبت نوبت")
}

/** The Saturday that starts the booking screen's second week. */
private fun nextSaturday() = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY)).plusDays(7)

/** In the partner card of سارا کریمی: the next week, its Monday and the time [time] (Tehran). */
fun AppRule.pickNextMondayAt(time: String) {
    val saturday = nextSaturday()
    val week = "${saturday.toJalaliLabel()} تا ${saturday.plusDays(6).toJalaliLabel()}"
    see("سارا کریمی")
    if (!shows(week)) tap("سارا کریمی")
    tap(week)
    tap("دوشنبه ${saturday.plusDays(2).toJalaliLabel()}")
    tap(time)
}

private fun Appointment.startsMondayAtUtc(hour: Int, minute: Int) =
    inst(from)!!.atZone(ZoneOffset.UTC).let { it.dayOfWeek == DayOfWeek.MONDAY && it.toLocalTime() == LocalTime.of(hour, minute) }

/** A booking for a customer, and moving an appointment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class BookingForCustomerTest {
    @get:Rule val app = AppRule()

    /** For customer 09120000004: a haircut with سارا کریمی next Monday at [time], put in the cart. */
    private fun cartNextMondayAt(time: String) {
        app.startBookingFor("09120000004")
        app.tap("کوتاهی مو")
        app.tap("سارا کریمی")
        app.pickNextMondayAt(time)
        app.tap("افزودن به نوبت\u200cها")
    }

    @Test fun ownerBooksForACustomerAndTheListOpensOnTheBookedDay() {
        cartNextMondayAt("10:00")
        app.tap("ثبت نهایی")
        app.until("the booking reached the stand-in") { app.store.appointments.size == 4 }
        val booked = app.store.appointments.last()
        assertEquals(listOf("u4", 1001L, 601L, 16), listOf(booked.customerId, booked.serviceId, booked.employeeId, booked.statusId))
        assertTrue(booked.from, booked.startsMondayAtUtc(6, 30))      // 10:00 Tehran
        // back on the confirmed list of the booked Monday
        app.until("back on the list") { !app.shows("ثبت نهایی") }
        app.tap("رضا محمدی")
        app.see("دوشنبه ${nextSaturday().plusDays(2).toJalaliLabel()} از 10:00 تا 11:00")
    }

    @Test fun aTimePastTehranMidnightIsBookedOnTheDayItIsOfferedOn() {
        // 21:00–22:00 UTC every day: one hour's time, shown as 00:30 under that UTC day
        app.store.employees.first { it.id == 601L }.hours = (0..6).map { Hours(dayOfWeek = it, open = "21:00", close = "22:00") }.toMutableList()
        cartNextMondayAt("00:30")
        app.tap("ثبت نهایی")
        app.until("the booking reached the stand-in") { app.store.appointments.size == 4 }
        val booked = app.store.appointments.last()
        assertTrue(booked.from, booked.startsMondayAtUtc(21, 0))
    }

    @Test fun aSlotTakenMeanwhileIsRefusedAndNothingIsBooked() {
        cartNextMondayAt("10:00")
        app.see("ثبت نهایی")
        // another customer takes that hour before the owner submits
        val from = nextSaturday().plusDays(2).atTime(6, 30).toInstant(ZoneOffset.UTC)
        app.store.appointments += Appointment(900, 1, 601, 1001, "u2", "$from", "${from.plusSeconds(3600)}", 16, "$from")
        app.tap("ثبت نهایی")
        app.see("این زمان قبلا رزرو شده است")
        assertEquals(listOf(701L, 703L), app.store.appointments.filter { it.customerId == "u4" }.map { it.id })
    }

    @Test fun ownerMovesAConfirmedAppointmentToAnotherTime() {
        app.openAppointments()
        app.tap("تأیید شده")
        app.tapDayChip(app.dayOf(702))
        app.tap("علی رضایی")
        app.tap("ویرایش")
        app.see("ویرایش نوبت")
        app.pickNextMondayAt("15:00")
        app.tap("ثبت تغییر زمان")
        app.until("702 moved") { app.appointment(702).startsMondayAtUtc(11, 30) }
        app.until("back on the list") { !app.shows("ویرایش نوبت") }
        app.see("از 15:00 تا 17:00", substring = true)
    }
}
