/*
 * Names the two ways the weekly schedule can be displayed.
 */
package com.garmetix.ui.business.panel.reserve

enum class WeeklyDisplayMode {
    SUMMARY,
    TABLE
}
