/*
 * Converts report reasons into a two-level ReportReason tree: each top-level reason maps its
 * children, which are built without children of their own.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.domain.model.ReportReason
import com.garmetix.graphql.GetReportReasonsQuery

fun GetReportReasonsQuery.Obj.toDomain(): ReportReason =
    ReportReason(
        id = id,
        title = title,
        isSelectable = isSelectable,
        children = children.map { it.toDomain() }
    )

fun GetReportReasonsQuery.Child.toDomain(): ReportReason =
    ReportReason(
        id = id,
        title = title,
        isSelectable = isSelectable
    )
