/*
 * Pairs the two event kinds, Click and View, with ids 1 and 2.
 */
package com.garmetix.analytics.model

enum class EventType(val id: Int) {
    Click(1),
    View(2),
}
