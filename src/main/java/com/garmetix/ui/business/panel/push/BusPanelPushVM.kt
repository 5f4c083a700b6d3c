/*
 * Holds the push-notification screen state and a paged push history. Field edits and dialog
 * toggles update one immutable UiState flow, and onSendPush sends the current draft and records
 * the outcome there. Each refresh emission rebuilds the history pager, whose items are mapped to
 * UI models.
 */
package com.garmetix.ui.business.panel.push

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.garmetix.domain.model.business.panel.PushReg
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelPushRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BusPanelPushVM @Inject constructor(
    private val repo: BusPanelPushRepo
) : ViewModel() {

    /**
     * Every change is made through update with copy, so collectors always see whole snapshots.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * replay = 1 keeps the last emission, so the init-time refresh still starts paging when
     * pagingFlow is first collected later.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    init {
        refresh()
    }

    /**
     * flatMapLatest cancels the previous pager on each refresh, and cachedIn shares the paged data
     * across collectors for the ViewModel's lifetime.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<PushHistoryItemUi>> =
        refreshTrigger.flatMapLatest {
            repo.pagerFor().flow.map { pagingData ->
                pagingData.map { item ->
                    item.toUi()
                }
            }
        }.cachedIn(viewModelScope)

    // ---------- UI Events ----------
    fun onShowDialog() = _ui.update { it.copy(pushDialogShowing = true) }
    fun onDismissDialog() = _ui.update { it.copy(pushDialogShowing = false) }

    fun onSendPush() {
        viewModelScope.launch {
            // Clears any earlier error so a retry does not show a stale message while sending.
            _ui.update { it.copy(isSending = true, isSendingFailedMsg = null) }

            val result: Result<Unit?> = try {
                // Sends whatever draft is in state at this moment, so edits made after the tap are
                // not included.
                val pushReg = _ui.value.pushReg.toDomain()
                val response = repo.postPush(pushReg)

                if (response.status) {
                    Result.success(response.obj)
                } else {
                    // A server reply with status false becomes a failure carrying the server's
                    // message, or a fixed fallback when that message is null.
                    Result.failure(ServerException(response.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                // Any thrown error is replaced with a fixed connection message, so the original
                // message never reaches the UI.
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // Only success closes the dialog; failure keeps it open with the error shown.
            result
                .onSuccess {
                    _ui.update {
                        it.copy(
                            isSending = false,
                            isSendingFailedMsg = null,
                            pushDialogShowing = false
                        )
                    }
                }
                .onFailure { e ->
                    _ui.update {
                        it.copy(isSending = false, isSendingFailedMsg = e.message)
                    }
                }
        }
    }

    fun refresh() {
        refreshTrigger.tryEmit(Unit)
    }

    fun onTitleChange(v: String) = _ui.update { it.copy(pushReg = it.pushReg.copy(title = v)) }
    fun onDescChange(v: String) = _ui.update { it.copy(pushReg = it.pushReg.copy(desc = v)) }
    fun onAddCover(uri: Uri) = _ui.update { it.copy(pushReg = it.pushReg.copy(cover = uri)) }
    fun onClearCover() = _ui.update { it.copy(pushReg = it.pushReg.copy(cover = null)) }

}

/**
 * Copies title, desc and cover one-to-one into the domain PushReg.
 */
fun PushRegUi.toDomain(): PushReg = PushReg(
    title = this.title,
    desc = this.desc,
    cover = this.cover
)
