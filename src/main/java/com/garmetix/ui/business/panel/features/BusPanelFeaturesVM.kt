/*
 * Loads a bus's feature toggles from the repository, lets the user flip them locally, and saves
 * the edited list back, publishing progress and errors through one UiState StateFlow. setBusId
 * should run first, because it stores the id that both network calls send. features holds the
 * current edits and savedList the last loaded or saved copy. Both calls turn the repository
 * response into a Result: a false status becomes a ServerException carrying the server message or
 * a fixed fallback, and a thrown exception becomes a generic connection-error message.
 */
package com.garmetix.ui.business.panel.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.remote.model.BusFeatureRequestDto
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelFeaturesRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BusPanelFeaturesVM @Inject constructor(private val repo: BusPanelFeaturesRepo) : ViewModel() {
    private val _ui = MutableStateFlow(UiState())
    val ui = _ui.asStateFlow()
    /**
     * Stays -1 until setBusId runs, and getFeatures and onSave send whatever value is here.
     */
    private var busId = -1

    fun setBusId(id: Int) {
        busId = id
        getFeatures()
    }

    fun getFeatures() {
        // Clears the previous load error, so a retry does not keep showing the old failure while
        // it runs.
        _ui.update { it.copy(isLoading = true, isLoadingFailMessage = null) }
        viewModelScope.launch {
            val response = runCatching {
                val response = repo.getFeatures(busId)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }.getOrElse {
                logger("e111")
                it.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            response.onSuccess {
                // A null obj counts as an empty list, so the load still succeeds with no features.
                val uiList = (it ?: listOf()).map { it.toUi() }
                // features and savedList start equal, so no edits are pending after a load.
                _ui.update { it.copy(isLoading = false, isLoadingFailMessage = null, savedList = uiList, features = uiList) }
            }
            response.onFailure { exception ->
                _ui.update { it.copy(isLoading = false, isLoadingFailMessage = exception.message) }
            }
        }
    }

    /**
     * Only features changes; savedList keeps the last loaded or saved state. An unknown id
     * leaves the list unchanged.
     */
    fun onFeatureEnabledChange(featureId: Int, isEnabled: Boolean) {
        _ui.update { state ->
            val updatedList = state.features.map { f ->
                if (f.id == featureId) f.copy(isEnabled = isEnabled) else f
            }
            state.copy(features = updatedList)
        }
    }

    fun onSave() {
        _ui.update { it.copy(isSaving = true, isSavingFailMessage = null) }
        viewModelScope.launch {
            // The list is read once here; if the user toggles items during the request, savedList
            // still becomes this earlier copy.
            val features = _ui.value.features
            val requestList = features.map { BusFeatureRequestDto(it.id, it.isEnabled) }
            val response = runCatching {
                val response = repo.updateFeatures(busId, requestList)
                if (response.status)  Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }.getOrElse {
                logger("e111")
                it.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            response.onSuccess {
                // The response's obj is ignored; the sent list is taken as what the server now
                // holds.
                _ui.update { uiState -> uiState.copy(isSaving = false, isSavingFailMessage = null, savedList = features) }
            }
            response.onFailure { exception ->
                _ui.update { it.copy(isSaving = false, isSavingFailMessage = exception.message) }
            }
        }
    }
}
