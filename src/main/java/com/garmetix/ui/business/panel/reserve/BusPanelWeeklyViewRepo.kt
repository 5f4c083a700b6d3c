/*
 * Suspend data source for the weekly view: one employee's days for a given week, and the
 * business's employee list.
 */
package com.garmetix.ui.business.panel.reserve

import com.garmetix.domain.model.BaseResponse

interface BusPanelWeeklyViewRepo {

    suspend fun getWeekSchedule(
        busId: Int,
        employeeId: Int,
        year: Int,
        weekOfYear: Int,
    ): BaseResponse<List<WeeklyDay>>

    suspend fun getEmployees(
        busId: Int,
    ): BaseResponse<List<WeeklyEmployee>>
}
