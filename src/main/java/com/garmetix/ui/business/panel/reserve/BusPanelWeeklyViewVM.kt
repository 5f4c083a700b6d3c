package com.garmetix.ui.business.panel.reserve

import com.garmetix.domain.model.BaseResponse
import com.garmetix.utils.ServerException
import com.garmetix.utils.SnackbarManager
import com.garmetix.utils.logger
import kotlinx.coroutines.flow.update

private const val ITEM_REMOVE_ANIM_DURATION_MS = 260L

/**
 * Always clears appointmentId from processingAppointmentIds, whatever the outcome. Only on success
 * does it reload the pending list and force a reload of the selected week.
 */
private suspend fun BusPanelWeeklyViewVM.runAppointmentAction(
    block: suspend () -> BaseResponse<Unit>,
    appointmentId: Long
) {
    val errorTitle = "خطای سیستمی"
    // A thrown call becomes a connection error; an unsuccessful response carries the server message
    val result: Result<Unit?> = try {
        val response = block()
        // Result holds Unit? because response.obj may be null even when status is true.
        if (response.status) {
            Result.success(response.obj)
        } else {
            Result.failure(ServerException(response.message ?: errorTitle))
        }
    } catch (e: Throwable) {
        logger("e111")
        e.printStackTrace()
        Result.failure(Exception("عدم ارتباط با سرور"))
    }
    result
        .fold(
            onSuccess = {
                _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds - appointmentId) }
                loadPendingList()
                ensureWeekLoaded(_ui.value.selectedWeekIndex, true)
            },
            onFailure = {
                _ui.update { state -> state.copy(processingAppointmentIds = state.processingAppointmentIds - appointmentId) }
                SnackbarManager.showMessage(it.message ?: errorTitle)
            }
        )
}
