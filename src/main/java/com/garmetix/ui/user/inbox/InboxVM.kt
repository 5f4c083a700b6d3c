/*
 * Loads the inbox from InboxRepo and runs actions on single messages, and the screen observes the
 * results through one StateFlow of UiState. Each operation first marks a pending state at once. It
 * then launches a coroutine in viewModelScope that turns the repository response, or any thrown
 * error, into a Result and writes the outcome back into the same state. The inbox is requested
 * once at construction and can be requested again by calling getInbox. actionApi edits the list
 * that is already loaded, so getInbox must have filled it first.
 */
package com.garmetix.ui.user.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.repository.InboxRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class InboxVM @Inject constructor(
    private val repo : InboxRepo
) : ViewModel() {

    /**
     * Only this class writes the state. update is atomic, so coroutines that finish in any order
     * each apply their change to the latest value and do not overwrite one another.
     */
    private val _ui: MutableStateFlow<UiState> =
        MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    init {
        getInbox()
    }


    fun getInbox() {

        // Clearing the previous error here lets a retry replace the failure screen with the
        // loading state before the request runs.
        _ui.update { it.copy(isLoading = true, isLoadingFailMessage = null) }

        viewModelScope.launch {
            try {
                val response = repo.getInbox()
                // The try/catch is an expression. A response with status false becomes a
                // ServerException with the server message or a fixed fallback, and any thrown
                // error becomes a generic connection failure, so both cases end in onFailure.
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { newItem ->
                if (newItem!=null) _ui.update { state ->
                    state.copy(
                        isLoading = false,
                        isLoadingFailMessage = null,
                        list = newItem
                    )
                } else {
                    // A successful response with a null obj is treated as a load error with its
                    // own message, and the previous list is kept.
                    _ui.update { state ->
                        state.copy(
                            isLoading = false,
                            isLoadingFailMessage = "خطا در دریافت پیام\u200cها"
                        )
                    }
                }
            }.onFailure { e ->
                _ui.update {it.copy(isLoading = false, isLoadingFailMessage = e.message) }
            }
        }
    }
  

    /**
     * Tracks one action on one message. For example, actionApi(5, 2) marks action 2 of message 5
     * as running and clears its error, then marks it done or stores the error once the call
     * returns. Every action that matches both ids is changed, and all others are copied unchanged.
     * The list must be non-null when this runs.
     */
    fun actionApi(inboxId: Int, actionId: Int) {
        // Optimistic update: Show loading immediately
        _ui.update {
            it.copy(
                list = it.list!!.map { item ->
                    if (item.id == inboxId) {
                        item.copy(
                            actions = item.actions.map { action ->
                                if (action.action.id == actionId) action.copy(
                                    isActioning = true,
                                    actionError = null
                                )
                                else action
                            }
                        )
                    } else item
                }
            )
        }

        viewModelScope.launch {
            try {
                val response = repo.inboxAction(inboxId, actionId)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
                .onSuccess {
                    // Update completed successfully
                    _ui.update {
                        // On success the running flag is cleared and isActioned is set, and the
                        // response body is not used.
                        it.copy(
                            list = it.list!!.map { item ->
                                if (item.id == inboxId) {
                                    item.copy(
                                        actions = item.actions.map { action ->
                                            if (action.action.id == actionId) action.copy(
                                                isActioning = false,
                                                isActioned = true,
                                                actionError = null
                                            )
                                            else action
                                        }
                                    )
                                } else item
                            }
                        )
                    }
                }
                .onFailure { e ->
                    // Update failed - Show error
                    _ui.update {
                        // isActioned is left unchanged, so the action can be retried.
                        it.copy(
                            list = it.list!!.map { item ->
                                if (item.id == inboxId) {
                                    // The exception message, either the server text or the fixed
                                    // connection text, is shown on this action only.
                                    item.copy(
                                        actions = item.actions.map { action ->
                                            if (action.action.id == actionId) action.copy(
                                                isActioning = false,
                                                actionError = e.message
                                            )
                                            else action
                                        }
                                    )
                                } else item
                            }
                        )
                    }
                }
        }
    }

}
