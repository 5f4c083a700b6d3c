/*
 * Sort options for posts. Each one carries its display label in value.
 */
package com.garmetix.ui.business.panel.post

enum class PostSortType(val value: String ) {
    NEWEST("جدیدترین‌"),
    POPULARITY("محبوب‌ترین")
}
