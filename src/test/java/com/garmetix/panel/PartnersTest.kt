/*
 * Robolectric tests of business 1's partners screen: adding a partner found by phone with the
 * services they give, refusing a number with no active business, editing a partner's services, and
 * deleting a partner. Each test opens the screen from the panel home and waits for the seeded
 * partner. offers lists an employee's services as serviceId, price and duration, read from
 * app.store.
 */
package com.garmetix.panel

import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner of business 1 manages its partners (seed: partner 601, سارا کریمی). */
@RunWith(RobolectricTestRunner::class)
class PartnersTest {
    @get:Rule val app = AppRule()

    private fun openPartners() {
        app.openPanel()
        app.openFromPanel("همکاران")
        app.see("سارا کریمی")
    }

    /**
     * The !! throws if the employee is missing.
     */
    private fun offers(empId: Long) = app.store.employee(empId)!!.services.map { Triple(it.serviceId, it.price, it.duration) }

    @Test fun ownerAddsAPartnerFoundByPhoneWithTheServicesTheyGive() {
        openPartners()
        // The clickable beside the screen title opens the add dialog.
        app.iconBeside("همکاران", 0).click()
        app.see("شماره موبایل همکار")
        app.field(0).performTextInput("09120000002")
        app.tap("جستجو")
        app.see("کافه دنج")
        // Choosing a service shows its fields: field 0 then takes the duration and field 1 the
        // price, matching the triple checked below.
        app.tap("مانیکور")
        app.field(0).performTextInput("30")
        app.advance()
        app.field(1).performTextInput("200000")
        app.advance()
        app.tap("ثبت")
        // The invitation is stored as an employee row for user u2 on business 1.
        app.until("the stand-in holds the invitation") { app.store.employees.any { it.businessId == 1L && it.userId == "u2" } }
        val e = app.store.employees.first { it.businessId == 1L && it.userId == "u2" }
        // The expected offer is service 1004 at price 200000 for a duration of 30.
        assertEquals(listOf(Triple(1004L, 200000, 30)), offers(e.id))
        // the list is read again: the new partner waits for their answer
        app.see("در انتظار تایید")
    }

    @Test fun aPhoneWithNoActiveBusinessIsRefusedInTheDialog() {
        openPartners()
        app.iconBeside("همکاران", 0).click()
        app.see("شماره موبایل همکار")
        app.field(0).performTextInput("09120000004")
        app.tap("جستجو")
        app.see("کاربر فعالی با این شماره یافت نشد.")
        // No register button appears, and business 1 still has only its one employee.
        assertFalse(app.shows("ثبت"))
        assertEquals(1, app.store.employees.count { it.businessId == 1L })
    }

    @Test fun ownerEditsAPartnersServices() {
        openPartners()
        app.iconBeside("سارا کریمی", 1).click()           // [delete, edit]
        app.see("خدمات همکار")
        app.see("رنگ مو")
        // 1001 and 1002 are given; the price of 1002 (the 2nd pair of fields) changes and 1001 is dropped
        app.field(3).performTextClearance()
        app.field(3).performTextInput("990000")
        app.advance()
        app.tap("کوتاهی مو")
        app.tap("ثبت")
        // This waits for the offers to differ from the seed, then the exact result is checked.
        app.until("the stand-in holds the new services") { offers(601) != listOf(Triple(1001L, 300000, 60), Triple(1002L, 950000, 120)) }
        assertEquals(listOf(Triple(1002L, 990000, 120)), offers(601))
        // The dialog closes after the save.
        app.until("the dialog closed") { !app.shows("خدمات همکار") }
    }

    @Test fun aDeletedPartnerLeavesTheList() {
        openPartners()
        // Index 0 beside the partner's name is the delete button.
        app.iconBeside("سارا کریمی", 0).click()
        app.until("the stand-in dropped partner 601") { app.store.employee(601) == null }
        app.until("the partner left the screen") { !app.shows("سارا کریمی") }
        // The empty-list message replaces the list.
        app.see("هنوز همکاری به کسب‌وکار شما اضافه نشده است")
    }
}
