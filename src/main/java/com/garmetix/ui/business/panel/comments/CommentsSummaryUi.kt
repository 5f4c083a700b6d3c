/*
 * Holds an average rating and a total comment count; totalCount defaults to -1, not zero.
 */
package com.garmetix.ui.business.panel.comments

data class CommentsSummaryUi(
    val averageRate: Double = 0.0,
    val totalCount: Int = -1,
)
