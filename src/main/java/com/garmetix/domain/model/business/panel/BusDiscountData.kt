package com.garmetix.domain.model.business.panel

/**
 * Dates stay unparsed strings, and isActive is stored rather than computed from them.
 */
data class BusDiscountData(
    val percent: Int, // درصد تخفیف
    val code: String, // کد تخفیف
    val startDateUtc: String, // تاریخ شروع تخفیف
    val endDateUtc: String, // تاریخ پایان تخفیف
    val isActive: Boolean // تخفیف فعال است؟
)
