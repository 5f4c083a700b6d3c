/*
 * Post type filter options with display labels. ALL maps to null in toDto.
 */
package com.garmetix.ui.business.panel.post

enum class PostType(val value: String) {
    ALL("همه"),
    POSTS("پست‌ها"),
    DISCOUNT("تخفیف‌ها"),
    EVENT("رویدادها")
}
