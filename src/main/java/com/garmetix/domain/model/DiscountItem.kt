package com.garmetix.domain.model

/*
 * فایل: DiscountItem.kt
 *
 * مدل دامنه‌ای تخفیف‌ها (لایه domain/model).
 */
data class DiscountItem(
    val title: String,
    val startDateUtc: String, // تاریخ شروع‌تخفیف
    val endDateUtc: String, // تاریخ پایان‌تخفیف
    val remains: String, // مانده‌تا اتمام‌تخفیف
    val percent: Int, // درصدتخفیف
    val code: String, // کدتخفیف
    val isActive: Boolean, // وضعیت‌فعال
)
