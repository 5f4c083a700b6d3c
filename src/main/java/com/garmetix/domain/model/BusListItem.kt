package com.garmetix.domain.model

/*
 * فایل: BusListItem.kt
 *
 * مدل دامنه‌ای برای لیست اماکن (لایه domain).
 */
data class BusListItem(
    val id: Int,
    val title: String,
    val desc: String,
    val logo: String,
    val rate: Double,
    val distance: String,
    val catId: Int,
    val catIconUrl: String?, // ✅ آیکون دسته‌بندی (اختیاری)
    val isOpen: Boolean?,
    val lat: Double,
    val lng: Double
)
