/*
 * Lists the business sort options, each with a key string and a display title.
 */
package com.garmetix.domain.repository

enum class BusSort(val key: String, val title: String) {
    NEWEST("newest", "جدیدترین"),
    CLOSEST("nearest", "نزدیکترین"),
    DEFAULT("default", "پیشفرض"),
    FOR_YOU("for_you", "منتخب")
}
