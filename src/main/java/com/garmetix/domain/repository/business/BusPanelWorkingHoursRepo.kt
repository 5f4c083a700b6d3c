/*
 * Declares reading and saving working hours for a whole business and for one of its employees,
 * using the same WorkingHoursItem list in both directions.
 */
package com.garmetix.domain.repository.business

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.WorkingHoursItem

interface BusPanelWorkingHoursRepo {
    suspend fun getWorkingHours(busId: Int): BaseResponse<List<WorkingHoursItem>>
    suspend fun postWorkingHours(busId: Int, hours: List<WorkingHoursItem>): BaseResponse<Unit>

    suspend fun getEmployeeWorkingHours(busId: Int, employeeId: Int): BaseResponse<List<WorkingHoursItem>>
    suspend fun postEmployeeWorkingHours(busId: Int, employeeId: Int, hours: List<WorkingHoursItem>): BaseResponse<Unit>

}
