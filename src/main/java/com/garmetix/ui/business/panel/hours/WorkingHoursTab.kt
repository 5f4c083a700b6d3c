/*
 * Lists the two working-hours tabs: business and partners.
 */
package com.garmetix.ui.business.panel.hours

enum class WorkingHoursTab {
    BUSINESS,
    PARTNERS
}
