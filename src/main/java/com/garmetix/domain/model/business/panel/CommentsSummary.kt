/*
 * Holds the average rating and total comment count, which toUi copies unchanged.
 */
package com.garmetix.domain.model.business.panel

data class CommentsSummary(
    val averageRate: Double,
    val totalCount: Int,
)
