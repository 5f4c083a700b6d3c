/*
 * Fetches report reasons for a target type and sends a report for one target with a chosen reason
 * id.
 */
package com.garmetix.domain.repository

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.ReportReason

interface ReportRepo {

    suspend fun getReportReasons(targetType: Int): BaseResponse<List<ReportReason>>

    /**
     * The target id is a String while the type and reason are Ints.
     */
    suspend fun sendReport(targetType: Int, targetId: String, reasonId: Int): BaseResponse<Unit>
}
