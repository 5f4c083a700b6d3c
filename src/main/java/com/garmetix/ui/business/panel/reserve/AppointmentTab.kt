/*
 * Pairs each appointment tab with its display label and status id.
 */
package com.garmetix.ui.business.panel.reserve

enum class AppointmentTab(val label: String, val statusId: Int) {
    CANCELLED("لغو شده", 17), CONFIRMED("تأیید شده", 16), PENDING("در انتظار", 5)
}
