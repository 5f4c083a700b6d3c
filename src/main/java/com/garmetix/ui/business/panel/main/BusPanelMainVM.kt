/*
 * Drives the business panel's main screen by keeping one UiState in a StateFlow and filling it
 * from two repositories. setBusId must be called first: it stores the id in state, then starts the
 * detail and mini-stats requests, which read that id back from uiState. Every network call follows
 * one pattern. A false status becomes a ServerException carrying the server message or a fixed
 * fallback, and any thrown error becomes a generic connection message. The Result then updates the
 * loading flags and data. A logo change updates state at once, then resends the whole form with
 * the new image.
 */
package com.garmetix.ui.business.panel.main

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelMainRepo
import com.garmetix.ui.business.panel.stats.RangePreset
import com.garmetix.ui.business.panel.stats.StatsRepo
import com.garmetix.ui.business.panel.stats.ISO_DATE
import com.garmetix.ui.business.panel.stats.rangeFor
import com.garmetix.ui.business.panel.stats.todayInTehran
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@HiltViewModel
class BusPanelMainVM @Inject constructor(private val repo: BusPanelMainRepo, private val statsRepo: StatsRepo) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Last id handed to setBusId, so repeating the same id starts no new requests.
     */
    private var loadedBusId: Int? = null

    /**
     * Only a changed id reloads, so calling setBusId(5) twice loads once. The id goes into state
     * before both loads start because they read it from uiState.
     */
    fun setBusId(id: Int) {
        if (loadedBusId != id) {
            loadedBusId = id
            _uiState.update { it.copy(busId = id) }
            getDetail()
            getMiniStats()
        }
    }

    fun getMiniStats() {
        viewModelScope.launch {
            _uiState.update { it.copy(miniStatsLoading = true) }
            // Builds the current and comparison date pairs for the last-seven preset; the custom
            // dates are simply today. All four dates are sent formatted with ISO_DATE.
            val ranges = rangeFor(
                preset = RangePreset.LAST_7,
                today = todayInTehran(),
                customFrom = todayInTehran(),
                customTo = todayInTehran()
            )

            val result = try {
                val response = statsRepo.getBusinessStats(
                    businessId = _uiState.value.busId,
                    from = ranges.from.format(ISO_DATE),
                    to = ranges.to.format(ISO_DATE),
                    compareFrom = ranges.compareFrom.format(ISO_DATE),
                    compareTo = ranges.compareTo.format(ISO_DATE)
                )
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

            result.onSuccess { stats ->
                _uiState.update { it.copy(miniStatsLoading = false, stats = stats) }
            }.onFailure {
                // On failure only the loading flag is cleared, so stats from an earlier success
                // stay and this section sets no error.
                _uiState.update { it.copy(miniStatsLoading = false) }
            }
        }
    }

    fun dismissFirstTimeDialog() {
        _uiState.update {
            it.copy(
                showFirstTimeDialog = false
            )
        }
    }

    fun getDetail() {
        viewModelScope.launch {
            // Clearing error at the start keeps a stale message from showing while a retry runs.
            _uiState.update { it.copy(isLoading = true, error = null) }

            val result = try {
                val response = repo.getDetail(_uiState.value.busId)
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

            // A successful call with a null body counts as not found and gets its own message,
            // separate from server and connection failures.
            result.onSuccess { model ->
                if (model == null) {
                    _uiState.update { it.copy(isLoading = false, error = "اطلاعات شما یافت نشد") }
                } else {
                    _uiState.update { state ->
                        state.copy(isLoading = false, error = null, detail = model.toUi())
                    }
                }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun onAvatarChange(uri: Uri, part: MultipartBody.Part) {
        // The picked image and the uploading flag go into state before the request, so the screen
        // shows them immediately.
        _uiState.update {
            it.copy(
                detail = it.detail.copy(
                    isUploadingLogo = true, avatarUri = uri, avatarPart = part
                )
            )
        }
        // Read after the update above, so the snapshot already holds the new part alongside the
        // current title, description and categories.
        val ui = _uiState.value
        // The whole business form is resent together with the new logo
        val multipart = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("Name", ui.detail.title)
            addFormDataPart("Description", ui.detail.desc)
            addPart(part)
            // Each category id becomes an indexed field; ids [4, 9] are sent as
            // BusinessCategories[0].CategoryId=4 and BusinessCategories[1].CategoryId=9.
            ui.detail.subCatIds.forEachIndexed { index, i ->
                addFormDataPart("BusinessCategories[$index].CategoryId", i.toString())
            }
        }
        viewModelScope.launch {
            val result = try {
                val response = repo.updateLogo(_uiState.value.busId, multipart.build())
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

            result.onSuccess {
                // On success the chosen uri and part are kept; only the uploading flag is turned
                // off.
                _uiState.update {
                    it.copy(
                        detail = it.detail.copy(
                            isUploadingLogo = false
                        )
                    )
                }
            }.onFailure {
                // A failed upload clears the uri and part along with the flag, so state no longer
                // holds the unsent image.
                _uiState.update { state ->
                    state.copy(
                        detail = state.detail.copy(
                            isUploadingLogo = false, avatarUri = null, avatarPart = null
                        )
                    )
                }
            }
        }
    }

    /**
     * One navigation entry in the panel: a route string, its title and a drawable icon resource
     * id.
     */
    data class InnerBusRoute(
        val route: String, val title: String, @DrawableRes val iconRes: Int
    )
}
