package com.garmetix.domain.model

/*
 * فایل: EventItem.kt
 *
 * مدل دامنه‌ای EVENT ها(لایه domain/model).
 */
data class EventItem(
    val title: String,
    val startDateUtc: String, // تاریخ شروع رویداد
    val endDateUtc: String, // تاریخ پایان رویداد
    val duration: String, // زمان - مدت
    val locName: String, // مکان
    val isActive: Boolean,
    val users: Int, // تعداد شرکت کنندگان
    val capacity: Int?,
    val price: Int?, // مبلغ هر نفر
    val isFree: Boolean
)
