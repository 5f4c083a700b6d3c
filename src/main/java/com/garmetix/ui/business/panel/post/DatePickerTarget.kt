/*
 * Lists the start and end points of discounts and events.
 */
package com.garmetix.ui.business.panel.post

enum class DatePickerTarget {
    DISCOUNT_START,
    DISCOUNT_END,
    EVENT_START,
    EVENT_END
}
