/*
 * Holds the profile screen's state in two state flows: one for the user details, theme and open
 * dialogs, and one for the saved-location list with its load, edit and delete progress. Init
 * starts collectors that copy the stored theme and the current user location into that state, then
 * fetches the user details. Each network action sets a busy flag, calls the repository inside
 * viewModelScope, folds the outcome into a Result, and clears the flag with either the data or the
 * error message. Location editing moves from the list dialog to the edit dialog and back, and a
 * changed selection is written through the repository together with a setNeedResendFcm call.
 */
package com.garmetix.ui.user.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.datastore.ThemeStore
import com.garmetix.data.datastore.UserSession
import com.garmetix.data.remote.model.toUi
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.toUi
import com.garmetix.domain.repository.ProfileRepo
import com.garmetix.ui.home.HomeVM
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.ui.home.toDomain
import com.garmetix.ui.home.toDto
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Built by Hilt; repo serves every network and location call, themeStore reads and stores the
 * theme, and userSession supplies the current location.
 */
@HiltViewModel
class ProfileVM @Inject constructor(
    private val repo: ProfileRepo,
    private val themeStore: ThemeStore,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * Only this class writes the screen state; the UI reads it through ui.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui = _ui.asStateFlow()

    /**
     * The location-list state reuses HomeVM's LocsUiState type; selectedId holds the current
     * location's id, or -1 when that id is null.
     */
    private val _locsUi = MutableStateFlow(HomeVM.LocsUiState())
    val locsUi = _locsUi.asStateFlow()

    init {
        // Both collectors run as children of one launch, so they stay active until the ViewModel
        // is cleared.
        viewModelScope.launch {
            launch {
                themeStore.themeMode.collect { t ->
                    _ui.update { it.copy(theme = t) }
                }
            }

            launch {
                // distinctUntilChanged skips repeated equal locations, and a null location is
                // ignored, so the previous location stays in state.
                userSession.userLocationFlow
                    .distinctUntilChanged()
                    .collect { loc ->
                        if (loc != null) {
                            _ui.update { it.copy(locationUi = loc.toUi()) }
                            _locsUi.update { it.copy(selectedId = loc.id ?: -1) }
                        }
                    }
            }
        }

        // This runs right after the collectors are launched and does not wait for their first
        // values.
        getUserDetail()
    }

    /**
     * Public so the UI can retry after loadingFailMessage is shown.
     */
    fun getUserDetail() {
        // Clears any previous error before the request, so a retry shows only the loading state.
        _ui.update { it.copy(loading = true, loadingFailMessage = null) }

        viewModelScope.launch {
            // Any thrown error is reported as a generic connection failure
            val result = try {
                val res = repo.getUserDetail()
                // A false status means the server answered but refused; its message, or a fallback
                // literal, becomes the error text.
                if (res.status) {
                    Result.success(res.obj)
                } else {
                    Result.failure(ServerException(res.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // A successful response whose obj is null is still shown as a failure, with its own
            // message.
            result.onSuccess { res ->
                if (res == null) {
                    _ui.update {
                        it.copy(
                            loading = false,
                            loadingFailMessage = "خطا در ارتباط با سرور"
                        )
                    }
                } else {
                    _ui.update {
                        it.copy(
                            loading = false,
                            loadingFailMessage = null,
                            userDataModelUi = res.toUi(),
                        )
                    }
                }
            }.onFailure { e ->
                _ui.update {
                    it.copy(
                        loading = false,
                        loadingFailMessage = e.message
                    )
                }
            }
        }
    }

    /**
     * Entering edit mode resets any earlier save state and error.
     */
    fun onEditClick() {
        _ui.update { it.copy(isEditing = true, isSaving = false, isEditingFailMessage = null) }
    }

    fun onSaveClick() {
        // isEditing goes false at once; on failure it is set back to true, so the user can retry
        // with the same edits.
        _ui.update { it.copy(isEditing = false, isSaving = true, isEditingFailMessage = null) }

        viewModelScope.launch {
            val result = try {
                // Sends the edited name, a gender of 1 when it equals the literal and 2 for any
                // other value (empty included), and the avatar part, which may be null.
                val res = repo.editUserDetail(
                    _ui.value.userDataModelUi.name,
                    if (ui.value.userDataModelUi.gender == "مرد") 1 else 2,
                    _ui.value.userDataModelUi.avatarPart
                )

                if (res.status) {
                    Result.success(res.obj)
                } else {
                    Result.failure(ServerException(res.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // The returned obj is ignored, and the locally edited values remain the shown details.
            result.onSuccess {
                _ui.update { it.copy(isEditing = false, isSaving = false, isEditingFailMessage = null) }
            }.onFailure { e ->
                _ui.update { it.copy(isEditing = true, isSaving = false, isEditingFailMessage = e.message) }
            }
        }
    }

    fun onNameChange(s: String) {
        _ui.update { it.copy(userDataModelUi = it.userDataModelUi.copy(name = s)) }
    }

    /**
     * Keeps the Uri for display and the multipart part for upload at the next save.
     */
    fun onAvatarChange(uri: Uri, part: MultipartBody.Part?) {
        _ui.update {
            it.copy(
                userDataModelUi = it.userDataModelUi.copy(
                    avatarUri = uri,
                    avatarPart = part
                )
            )
        }
    }

    /**
     * Only opens the confirmation; onLogout makes the call.
     */
    fun onLogoutClick() {
        _ui.update { it.copy(isConfirmingLogout = true) }
    }

    fun onCancelLogout() {
        _ui.update { it.copy(isConfirmingLogout = false) }
    }

    /**
     * Launches the logout call without changing any ui state.
     */
    fun onLogout() {
        viewModelScope.launch {
            repo.logout()
        }
    }

    /**
     * An equal theme skips the write. A new theme reaches ui only through the themeStore collector
     * in init, not from here.
     */
    fun onThemeChange(theme: ThemeMode) {
        if (theme == _ui.value.theme) return

        viewModelScope.launch {
            themeStore.setThemeMode(theme)
        }
    }

    fun onShowThemeDialog(show: Boolean) {
        _ui.update { it.copy(isThemeDialogShowing = show) }
    }

    /**
     * The list is fetched whenever it is still empty, for example on first open or after a failed
     * or empty load. This also happens when show is false.
     */
    fun onShowLocsDialog(show: Boolean) {
        _ui.update { it.copy(showLocsDialog = show) }

        if (_locsUi.value.locs.isEmpty()) getUserLocs()
    }

    fun getUserLocs() {
        _locsUi.update { it.copy(isLoading = true, isLoadingFailedMsg = null) }

        viewModelScope.launch {
            val result = try {
                val res = repo.getUserLocs()
                if (res.status) {
                    Result.success(res.obj)
                } else {
                    Result.failure(ServerException(res.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // A null obj becomes an empty list, so the next onShowLocsDialog fetches again.
            result.onSuccess { res ->
                _locsUi.update {
                    it.copy(
                        locs = res?.map { loc -> loc.toUi() } ?: listOf(),
                        isLoading = false,
                        isLoadingFailedMsg = null
                    )
                }
            }.onFailure { e ->
                _locsUi.update {
                    it.copy(
                        isLoading = false,
                        isLoadingFailedMsg = e.message
                    )
                }
            }
        }
    }

    /**
     * Stores the location being edited and swaps the list dialog for the edit dialog;
     * onCloseEditLocDialog swaps them back without saving.
     */
    fun onEditLocClick(loc: UserLocationUi) {
        _locsUi.update { it.copy(modifyingLoc = loc) }
        _ui.update {
            it.copy(
                showLocsDialog = false,
                showEditLocDialog = true
            )
        }
    }

    fun onCloseEditLocDialog() {
        _ui.update {
            it.copy(
                showLocsDialog = true,
                showEditLocDialog = false
            )
        }
    }

    fun onShowContactUsDialog(show: Boolean) {
        _ui.update { it.copy(isContactUsDialogShowing = show) }
    }

    fun onSelectLoc(loc: UserLocationUi) {
        // Does nothing when the location equals the current one. Otherwise two separate coroutines
        // write the location and call setNeedResendFcm, with no order between them. In this class,
        // locationUi and selectedId are set only by the userLocationFlow collector in init.
        if (_ui.value.locationUi != loc) {
            viewModelScope.launch {
                repo.writeUserLocation(loc.toDomain())
            }

            viewModelScope.launch {
                repo.setNeedResendFcm()
            }
        }
    }

    /**
     * isDeletingIds marks the row as busy. On success the id moves to isDeletedIds, and locs
     * itself is left unchanged.
     */
    fun onDeleteUserLoc(locId: Int) {
        _locsUi.update { it.copy(isDeletingIds = it.isDeletingIds + locId) }

        viewModelScope.launch {
            val result = try {
                val res = repo.removeUserLoc(locId)
                if (res.status) {
                    Result.success(res.obj)
                } else {
                    Result.failure(ServerException(res.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result.onSuccess {
                _locsUi.update {
                    it.copy(
                        isDeletingIds = it.isDeletingIds - locId,
                        isDeletedIds = it.isDeletedIds + locId
                    )
                }

                // When the deleted location was the selected one, the first location that is
                // neither deleting nor deleted is selected. For example, with ids [3,5,7],
                // selected 3, deleted {3} and deleting {7}, location 5 is picked. If none remain,
                // the selection is left as it was.
                if (_locsUi.value.selectedId == locId) {
                    val newLocation = _locsUi.value.locs
                        .filter { loc -> !_locsUi.value.isDeletingIds.contains(loc.id) && !_locsUi.value.isDeletedIds.contains(loc.id) }
                    if (newLocation.isNotEmpty()) onSelectLoc(newLocation[0])
                }
            }.onFailure {
                _locsUi.update { it.copy(isDeletingIds = it.isDeletingIds - locId) }
            }
        }
    }

    /**
     * Saves modifyingLoc, and returns with no state change when nothing is being edited.
     */
    fun modifyUserLoc() {
        val modLoc = _locsUi.value.modifyingLoc ?: return
        _locsUi.update { it.copy(isModifying = true, modifyingFailMsg = null) }

        // An id of 0 marks a location the server doesn't have yet, so it is created rather than
        // edited.
        val isNew = modLoc.id == 0

        viewModelScope.launch {
            val result = try {
                val res =
                    if (isNew) repo.createUserLoc(modLoc.toDto()) else repo.editUserLoc(modLoc.toDto())

                if (res.status) {
                    Result.success(res.obj)
                } else {
                    Result.failure(ServerException(res.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // For a create, the server must return the new id as an Int; anything else, null
            // included, fails the save and keeps the edit dialog open.
            result.onSuccess { newId ->
                if (isNew && newId !is Int) {
                    _locsUi.update {
                        it.copy(
                            isModifying = false,
                            modifyingFailMsg = "خطا در اضافه کردن آدرس"
                        )
                    }
                    return@onSuccess
                }

                // A new location becomes the selection. An edited one is selected again only if it
                // is the current location, so its new values are written.
                if (isNew) {
                    onSelectLoc(modLoc.copy(id = newId as Int))
                } else if (modLoc.id == _ui.value.locationUi.id) {
                    onSelectLoc(modLoc)
                }

                // Updates the local list without refetching: it appends the new location with its
                // server id, or replaces the entry with the matching id.
                _locsUi.update {
                    it.copy(
                        isModifying = false,
                        modifyingFailMsg = null,
                        locs = if (isNew) {
                            it.locs + modLoc.copy(id = newId as Int)
                        } else {
                            it.locs.map { loc -> if (loc.id == modLoc.id) modLoc else loc }
                        }
                    )
                }

                // Returns to the list dialog after a successful save.
                _ui.update { it.copy(showLocsDialog = true, showEditLocDialog = false) }
            }.onFailure { e ->
                _locsUi.update { it.copy(isModifying = false, modifyingFailMsg = e.message) }
            }
        }
    }

    fun onModifyingLocNameChange(s: String) {
        // Input over 20 characters is dropped whole, not trimmed, so the name keeps its last
        // accepted value. A null modifyingLoc stays null.
        if (s.length <= 20) _locsUi.update { it.copy(modifyingLoc = it.modifyingLoc?.copy(savedName = s)) }
    }

    fun onModifyingLocNotifActiveChange(active: Boolean) {
        _locsUi.update { it.copy(modifyingLoc = it.modifyingLoc?.copy(notifActive = active)) }
    }

    /**
     * Converts the given location and writes it only when it differs, so equal repeated updates
     * leave the state object unchanged.
     */
    fun onModifyingLocChange(loc: UserLocation) {
        _locsUi.update {
            val domain = loc.toUi()
            if (it.modifyingLoc != domain) it.copy(modifyingLoc = domain) else it
        }
    }
}
