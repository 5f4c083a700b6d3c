package com.garmetix.ui.business.panel.reserve

/**
 * Chooses whether the week shows as a summary or a table.
 */
internal enum class WeeklyDisplayMode {
    SUMMARY,
    TABLE
}
