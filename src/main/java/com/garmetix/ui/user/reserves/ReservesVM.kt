/*
 * Holds the reserves screen state in a state flow and loads the list from the repository on
 * creation and on each later getReserves call. Each load becomes a Result, so a server rejection,
 * a thrown error or a null payload all clear loading and set a message. Selecting a tab only
 * changes the tab, and filtering happens in UiState.
 */
package com.garmetix.ui.user.reserves

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
class ReservesVM @Inject constructor(private val repo: ReservesRepo) : ViewModel() {
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    init {
        getReserves()
    }

    fun getReserves() {
        // Clears the old error before the request so a retry shows loading; the current list is
        // kept until new data arrives.
        _ui.update { it.copy(isLoading = true, loadingFailMessage = null) }
        viewModelScope.launch {
            // A false status becomes a ServerException with the server message or a fixed
            // fallback. Any thrown error is replaced by a generic connection message, and its
            // cause is only printed.
            val result = try {
                val response = repo.getReserves()
                if (response.status) {
                    Result.success(response.obj)
                } else {
                    Result.failure(ServerException(response.message ?: "خطای سیستمی"))
                }
            } catch (t: Throwable) {
                logger("e111")
                t.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result.onSuccess {
                // A successful response with a null obj still ends as a failure message, and the
                // previous list stays shown.
                if (it != null) {
                    _ui.update { ui -> ui.copy(isLoading = false, loadingFailMessage = null, list = it) }
                } else {
                    _ui.update { ui -> ui.copy(isLoading = false, loadingFailMessage = "خطا در دریافت نوبت‌ها") }
                }
            }

            result.onFailure {
                _ui.update { ui -> ui.copy(isLoading = false, loadingFailMessage = it.message) }
            }
        }
    }

    fun onTabSelect(tab: ReservesTab) {
        _ui.update { it.copy(tab = tab) }
    }
}
