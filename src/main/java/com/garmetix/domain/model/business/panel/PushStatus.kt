/*
 * Lists the push review states, each with an id, title and color.
 */
package com.garmetix.domain.model.business.panel

import androidx.compose.ui.graphics.Color

enum class PushStatus(val id: Int, val title: String, val color: Color) {
    IN_REVIEW(0, "در انتظار تایید", Color(0xFF887B00)),
    CONFIRMED(1, "تایید شده", Color(0xFF005231)),
    REJECTED(2, "رد شده", Color(0xFF520000)),
    SENT(3, "ارسال شده", Color(0xFF005231));

    companion object {
        /**
         * Built once, so lookups by id need no scan of the entries.
         */
        private val map = entries.associateBy { it.id }
        /**
         * An id outside 0..3, such as 7, returns IN_REVIEW.
         */
        fun from(id: Int): PushStatus = map[id] ?: IN_REVIEW
    }
}
