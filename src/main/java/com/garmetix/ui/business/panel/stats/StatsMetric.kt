/*
 * Lists six chart metrics, each pairing a display title with a Compose color.
 */
package com.garmetix.ui.business.panel.stats

import androidx.compose.ui.graphics.Color

enum class StatsMetric(
    val title: String,
    val color: Color
) {
    /**
     * Colors are written as 0xAARRGGBB, and the leading FF alpha makes each one fully opaque.
     */
    PROFILE_VIEWS("بازدید صفحه کسب‌وکار", Color(0xFF6B5B95)),
    LIST_IMPRESSIONS("نمایش در لیست‌ها", Color(0xFFE8734A)),
    CARD_CLICKS("باز کردن کسب‌وکار از فهرست‌ها", Color(0xFF8B5CF6)),
    CONTACT_CLICKS("کلیک تماس و شبکه‌های اجتماعی", Color(0xFF22A06B)),
    POST_VIEWS("بازدید پست‌ها", Color(0xFFD4A24C)),
    SHARES("اشتراک‌گذاری", Color(0xFF4C7CD4))
}
