package com.garmetix.panel

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import com.garmetix.stubs.inst
import com.garmetix.ui.business.panel.reserve.RESERVE_TEHRAN_ZONE
import com.garmetix.ui.business.panel.reserve.toJalaliLabel
import com.garmetix.utils.gregorianToJalali
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/** Business 1's owner opens the appointments from the panel home. */
fun AppRule.openAppointments() {
    openPanel()
    tap("نوبت‌ها")
    see("مدیریت نوبت\u200cها")
}

fun AppRule.appointment(id: Long) = store.appointments.first { it.id == id }

/** The UTC day of appointment [id], the day the list asks the stand-in for. */
fun AppRule.dayOf(id: Long): LocalDate = inst(appointment(id).from)!!.atZone(ZoneOffset.UTC).toLocalDate()

/** Taps the quick date chip of [date] (yesterday to the day after tomorrow, counted from Tehran's today). */
fun AppRule.tapDayChip(date: LocalDate) {
    val today = ZonedDateTime.now(RESERVE_TEHRAN_ZONE).toLocalDate()
    val name = listOf("دیروز", "امروز", "فردا", "پس\u200cفردا")[(date.toEpochDay() - today.toEpochDay() + 1).toInt()]
    tap("$name ${date.toJalaliLabel()}")
}

/** Runs the action [chip] on the open group's appointment and agrees in the dialog titled [title]. */
fun AppRule.actOnAppointment(chip: String, title: String) {
    tap(chip)
    see("آیا از", substring = true)
    val buttons = compose.onAllNodes(hasText(title) and hasClickAction())
    buttons[buttons.fetchSemanticsNodes().size - 1].click()
    advance()
}

/** The appointments list, its tabs, dates and actions (a booking for a customer and a moved time in BookingForCustomerTest, the weekly view in WeeklyViewTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class AppointmentsTest {
    @get:Rule val app = AppRule()

    @Test fun ownerConfirmsAPendingAppointmentAndItMovesToConfirmed() {
        app.openAppointments()
        app.tap("رضا محمدی")                       // the customer's group opens
        app.actOnAppointment("تایید", "تایید نوبت")
        app.until("701 confirmed") { app.appointment(701).statusId == 16 }
        app.see("نوبتی برای نمایش وجود ندارد")
        app.tap("تأیید شده")
        app.tapDayChip(app.dayOf(701))
        app.see("رضا محمدی")
    }

    @Test fun ownerRejectsAPendingAppointment() {
        app.openAppointments()
        shadowOf(app.app).checkActivities(true)     // a device with no dialer: the call button tells it
        app.iconBeside("رضا محمدی").click()
        assertEquals("اپلیکیشنی برای برقراری تماس یافت نشد.", ShadowToast.getTextOfLatestToast())
        app.tap("رضا محمدی")
        app.actOnAppointment("رد", "رد نوبت")
        app.until("701 rejected") { app.appointment(701).statusId == 18 }
        app.see("نوبتی برای نمایش وجود ندارد")
    }

    @Test fun ownerPicksADayInTheJalaliMonthAndCancelsItsAppointment() {
        app.openAppointments()
        app.tap("تأیید شده")
        val day = app.dayOf(702)
        app.tap("تقویم")
        val today = ZonedDateTime.now(RESERVE_TEHRAN_ZONE).toLocalDate()
        val j = gregorianToJalali(day.year, day.monthValue, day.dayOfMonth)
        if (j.jm != gregorianToJalali(today.year, today.monthValue, today.dayOfMonth).jm) {
            app.compose.onAllNodes(hasContentDescription("ماه بعد"))[0].click()
            app.advance(1000)
        }
        app.tap("${j.jd}")
        app.tap("علی رضایی")
        app.actOnAppointment("لغو نوبت", "لغو نوبت")
        app.until("702 cancelled") { app.appointment(702).statusId == 17 }
        app.tap("لغو شده")
        app.see("علی رضایی")
    }

    @Test fun anActionTheStandInRefusesLeavesTheAppointmentListed() {
        app.openAppointments()
        app.tap("رضا محمدی")
        app.appointment(701).statusId = 17          // the customer cancelled meanwhile
        app.actOnAppointment("تایید", "تایید نوبت")
        app.see("فقط نوبت در انتظار تایید می‌شود")
        app.advance(1000)
        app.see("رضا محمدی")
        assertEquals(17, app.appointment(701).statusId)
    }

    @Test fun aPhoneOfNoUserFindsNoCustomerToBookFor() {
        app.openAppointments()
        app.compose.onAllNodes(hasContentDescription("نوبت جدید"))[0].click()
        app.see("شماره موبایل مشتری")
        app.field(0).performTextInput("09129999999")
        app.advance()
        app.tap("جستجو")
        app.see("کاربری با این شماره", substring = true)
        assertFalse(app.shows("ثبت نوبت"))
    }
}
