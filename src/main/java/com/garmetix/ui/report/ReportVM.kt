/*
 * Runs a dialog for reporting a business or one of its posts. Opening the dialog sets the target
 * and loads the report reasons for its type from the repository. The user then picks a reason, and
 * the report is sent. All progress, selection and error text live in one immutable state that is
 * published through a StateFlow. onShowReportDialog must run before onSendReport, because sending
 * reads the target and the selected reason from that state; dismissing the dialog resets the state
 * to its defaults.
 */
package com.garmetix.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.model.ReportReason
import com.garmetix.domain.repository.ReportRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@HiltViewModel
class ReportVM @Inject constructor(
    private val repo: ReportRepo
) : ViewModel() {

    data class ReportUiState(
        val targetType: Int = TARGET_TYPE_BUSINESS,
        val targetId: String = "",
        val targetTitle: String = "",

        val isLoadingReasons: Boolean = false,
        val loadReasonsFailMessage: String? = null,
        val reasons: List<ReportReason> = emptyList(),

        val expandedReasonId: Int? = null,
        val selectedReasonId: Int? = null,

        val isSending: Boolean = false,
        val sendingFailMessage: String? = null,
        val isSent: Boolean = false
    ) {
        val isPostReport get() = targetType == TARGET_TYPE_POST
    }

    private val _reportUi = MutableStateFlow(ReportUiState())
    val reportUi: StateFlow<ReportUiState> = _reportUi.asStateFlow()

    /**
     * Holds the current reason load so that a new load can cancel it and only the latest response
     * is applied.
     */
    private var loadReasonsJob: Job? = null

    fun onShowReportDialog(postId: Int?, busId: Int, busTitle: String) {
        _reportUi.update {
            // Builds a fresh state instead of copying, which clears the selection, expansion,
            // errors and isSent left from an earlier dialog. For example, postId 7 with busId 3
            // gives a post target with id "7", while a null postId gives a business target with id
            // "3".
            ReportUiState(
                targetType = if (postId == null) TARGET_TYPE_BUSINESS else TARGET_TYPE_POST,
                targetId = postId?.toString() ?: busId.toString(),
                targetTitle = busTitle,
                isLoadingReasons = true
            )
        }
        loadReasons()
    }

    fun loadReasons() {
        _reportUi.update { it.copy(isLoadingReasons = true, loadReasonsFailMessage = null) }

        loadReasonsJob?.cancel()
        loadReasonsJob = viewModelScope.launch {
            val result = getReasonResult(_reportUi.value.targetType)
            // Discards the result if this job was cancelled while the request ran, so an older
            // reason list cannot overwrite a newer one.
            ensureActive()
            result.onSuccess { reasons ->
                _reportUi.update {
                    // A successful response with a null body shows an empty reason list.
                    it.copy(
                        isLoadingReasons = false,
                        reasons = reasons ?: emptyList()
                    )
                }
            }
            result.onFailure { e ->
                _reportUi.update {
                    it.copy(
                        isLoadingReasons = false,
                        loadReasonsFailMessage = e.message
                    )
                }
            }
        }
    }

    fun onDismissReportDialog() {
        _reportUi.update { ReportUiState() }
    }

    fun onReasonClick(reason: ReportReason) {
        // Selectable reasons become the chosen reason, and the other reasons only toggle
        // expansion.
        if (reason.isSelectable)
            _reportUi.update { it.copy(selectedReasonId = reason.id) }
        else {
            // Tapping the expanded reason again collapses it, and tapping a different one expands
            // that one instead, so at most one reason is expanded.
            _reportUi.update {
                it.copy(
                    expandedReasonId =
                        if (it.expandedReasonId == null || it.expandedReasonId != reason.id)
                            reason.id
                        else null
                )
            }
        }
    }

    fun onSendReport() {
        // The request uses this snapshot, so it sends the target and reason as they were at the
        // tap. Nothing happens while no reason is selected.
        val vmState = _reportUi.value
        vmState.selectedReasonId?.let { reasonId ->
            _reportUi.update { it.copy(isSending = true, sendingFailMessage = null) }

            viewModelScope.launch {
                val result = sendReportResult(vmState.targetType, vmState.targetId, reasonId)
                result.onSuccess {
                    _reportUi.update { it.copy(isSending = false, sendingFailMessage = null, isSent = true) }
                }
                result.onFailure { e ->
                    _reportUi.update { it.copy(isSending = false, sendingFailMessage = e.message) }
                }
            }
        }
    }

    /**
     * Turns the repository reply into a Result. A true status gives success with obj. A false
     * status gives a ServerException carrying the server message or a fixed fallback text. Any
     * thrown error is logged and replaced by a fixed connection-failure message, which the state
     * then shows.
     */
    private suspend fun sendReportResult(targetType: Int, targetId: String, reasonId: Int): Result<Unit?> {
        return try {
            val response = repo.sendReport(targetType, targetId, reasonId)
            if (response.status) {
                Result.success(response.obj)
            } else {
                Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }
    }

    /**
     * Maps the reason-list reply the same way sendReportResult maps the send reply.
     */
    private suspend fun getReasonResult(targetType: Int): Result<List<ReportReason>?> {
        return try {
            val response = repo.getReportReasons(targetType)
            if (response.status) {
                Result.success(response.obj)
            } else {
                Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }
    }
}

/**
 * Business => 1
 */
private const val TARGET_TYPE_BUSINESS = 1
/**
 * Post => 2
 */
private const val TARGET_TYPE_POST = 2
