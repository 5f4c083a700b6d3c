/*
 * Decides what the splash screen shows by fetching app config once, with a 4-second limit, and
 * reducing the result to a single UiState flow. Two coroutines started in init write to the same
 * state. One mirrors the intro-read flag from LoginStore, and the other runs the config check. The
 * check sets isDone on every exit path. It also adds a maintenance notice, a forced-update message
 * or an optional-update flag when the response calls for one. forceComplete can set isDone early,
 * and the check may still change the state afterward.
 */
package com.garmetix.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.datastore.LoginStore
import com.garmetix.domain.model.Maintenance
import com.garmetix.domain.repository.SplashRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// ═══════════════════════════════════════════════════════
// ViewModel
// ═══════════════════════════════════════════════════════

class SplashVM @Inject constructor(
    baseStore: LoginStore,
    private val repo: SplashRepo
) : ViewModel() {

    /**
     * Every field has a default, so each exit path copies in only what it changes; marketUrl stays
     * empty unless an update is offered.
     */
    data class UiState(
        val isDone: Boolean = false,
        val isIntroRead: Boolean = false,
        val inUpdateAvailable: Boolean = false,
        val maintenance: Maintenance? = null,
        val forceUpdateMessage: String? = null,
        val marketUrl: String = ""
    )

    private val _ui = MutableStateFlow(UiState())
    val ui = _ui.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled, so isIntroRead keeps following
            // the store independently of the config check.
            baseStore.introReadFlow.collect { introRead ->
                _ui.update { it.copy(isIntroRead = introRead) }
            }
        }
        getAppConfig()
    }

    private fun getAppConfig() {
        viewModelScope.launch {
            
            reportSplashEvent("splash_config_check_start")
            
            // A null result means the 4000 ms limit passed before the repo returned, which is
            // handled apart from a failed Result.
            val result = withTimeoutOrNull(4000L) {
                repo.getAppConfig()
            }
            
            if (result == null) {
                reportSplashEvent("splash_config_check_timeout")
                onDone()
                return@launch
            }
            
            if (result.isSuccess) {
                val resp = result.getOrThrow()
                reportSplashEvent("splash_config_check_success")
                
                // 1. Maintenance (highest priority)
                if (resp.maintenance.inMaintenance) {
                    _ui.update {
                        it.copy(isDone = true, maintenance = resp.maintenance)
                    }
                    return@launch
                }

                // 2. App update
                val direct = resp.markets.firstOrNull { it.buildType == "Direct" } ?: run {
                    onDone()
                    return@launch
                }

                val currentVersion = 11
                if (direct.lastVersion > currentVersion) {
                    // Example: lastVersion 12 with forceUpdate on and maxAppVersionToForce 11
                    // gives 11 <= 11, so the forced message is shown; with a maximum of 10 it
                    // falls through to the optional update.
                    if (direct.forceUpdate.isForceUpdate && currentVersion <= direct.forceUpdate.maxAppVersionToForce) {
                        _ui.update {
                            it.copy(
                                isDone = true,
                                forceUpdateMessage = direct.forceUpdate.message,
                                marketUrl = direct.url
                            )
                        }
                        return@launch
                    }

                    _ui.update {
                        it.copy(isDone = true, inUpdateAvailable = true, marketUrl = direct.url)
                    }
                    return@launch
                }

                // This line is reached when the Direct entry is not newer than the current
                // version, so no update is offered.
                onDone()
            } else {
                reportSplashEvent("splash_config_check_failure")
                onDone()
            }
        }
    }

    /**
     * Marks the splash sequence as done.
     * Called after API completes or timeout fires.
     */
    private fun onDone() {
        _ui.update { it.copy(isDone = true) }
    }

    /**
     * Forces completion without waiting for the API result.
     */
    fun forceComplete() {
        onDone()
    }

    // ── Analytics event hook (no-op) ──
    private fun reportSplashEvent(eventName: String) {
    }
}
