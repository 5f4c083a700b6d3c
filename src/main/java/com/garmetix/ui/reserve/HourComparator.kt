/*
 * Orders strings by the whole number before their first colon, so "9:30" comes before "10:00".
 */
package com.garmetix.ui.reserve

import java.util.Comparator

class HourComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {

        // A prefix that is not a number counts as 0, and any non-String argument throws
        // ClassCastException.
        val first = (p0 as String).substringBefore(":").toIntOrNull() ?: 0
        val second = (p1 as String).substringBefore(":").toIntOrNull() ?: 0

        return compareValues(first, second)

    }
}
