/*
 * Names the four lists or tables a weekly summary dialog can open.
 */
package com.garmetix.ui.business.panel.reserve

enum class WeeklySummaryDialogType {
    CONFIRMED_LIST,
    CANCELLED_LIST,
    BOOKED_TABLE,
    EMPTY_TABLE
}
