/*
 * Holds the home screen's state and the saved-locations dialog state as two StateFlows, fed by
 * repository and session flows that start in init. HomeLocationCollector, HomeLoginCollector and
 * ModifyUserLocAction receive this view model and write into its internal flows. Screen events
 * call the public methods, which update state at once and run repository calls in viewModelScope.
 * Each call maps a false status or a thrown exception to a failure whose message lands in the
 * state. Startup also decides, per launch, whether to show the business signup dialog or the
 * notification permission prompt.
 */
package com.garmetix.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.PermissionManager
import com.garmetix.data.datastore.UserSession
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.toUi
import com.garmetix.domain.repository.HomeRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.doIfLogin
import com.garmetix.utils.logger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeVM @Inject constructor(
    internal val repo: HomeRepo,
    internal val userSession: UserSession,
    private val permissionManager: PermissionManager,
) : ViewModel() {
    /**
     * Screen state for the home page. A busId of -1 means no business id has arrived, which the
     * startup dialog check relies on. isCatsExpandable is set only by getHomeData.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val isLoadingFailedMessage: String? = null,
        val locationUi: UserLocationUi = UserLocationUi(),
        val showNotifPermissionDialog: Boolean = false,
        val showBusinessDialog: Boolean = false,
        val showLocsDialog: Boolean = false,
        val showEditLocDialog: Boolean = false,
        val busId: Int = -1,
        val isCatsExpanded: Boolean = false,
        val isCatsExpandable: Boolean = false,
        val isLogin: Boolean = false,
        val dataUi: HomeDataUi = HomeDataUi(),
    )

    /**
     * Internal so the collector and action classes given this view model can update it; the UI
     * reads only the read-only uiState.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * State of the saved-locations list and the edit dialog. isDeletingIds marks deletions in
     * flight and isDeletedIds keeps ids already removed on the server, because locs itself is not
     * refetched after a delete.
     */
    data class LocsUiState(
        val locs: List<UserLocationUi> = emptyList(),
        val isLoading: Boolean = false,
        val isLoadingFailedMsg: String? = null,
        val selectedId: Int = -1,
        val isDeletingIds: List<Int> = emptyList(),
        val isDeletedIds: List<Int> = emptyList(),
        val modifyingLoc: UserLocationUi? = null,
        val isModifying: Boolean = false,
        val modifyingFailMsg: String? = null,
    )

    internal val _locsUi = MutableStateFlow(LocsUiState())
    val locsUi = _locsUi.asStateFlow()


    init {
        viewModelScope.launch {
            launch {
                repo.locationFlow.collect { locDomain ->
                    _uiState.update { it.copy(locationUi = locDomain.toUi()) }
                }
            }
            launch {
                repo.busIdFlow.collect { busId ->
                    _uiState.update { it.copy(busId = busId) }
                }
            }
        }

        // bind busId; isLogin follows the session's login flow (HomeLoginCollector)
        viewModelScope.launch {
            // Both this collector and repo.busIdFlow write busId, so the latest emission from
            // either wins.
            userSession.busIdFlow.collect {
                _uiState.update { state ->
                    state.copy(busId = it)
                }
            }
        }

        // The selected location drives the home data: each new location is shown, selected in
        // the list, sent with the FCM token, and the home data is loaded for it.
        viewModelScope.launch(block = HomeLocationCollector(this))
        viewModelScope.launch(block = HomeLoginCollector(this))

        // check business/notification dialogs
        viewModelScope.launch {
            // Increased each time this view model is created; the returned count decides below
            // whether the notification prompt may show.
            val sessionCount = repo.increaseSessionCount()

            // Waits a second so the busId collectors have had time to replace the initial -1
            // before the check reads it.
            delay(1000)
            // The business dialog wins when its promotion has not been read and no business id is
            // set. Only otherwise is the notification prompt considered, so at most one of the two
            // opens here.
            if (!repo.signupReadFlow.first() && _uiState.value.busId == -1) {
                _uiState.update { it.copy(showBusinessDialog = true) }

                repo.setBusSignupPromoted()
            } else if (!permissionManager.hasNotificationPermission()) {
                // The notification dialog opens on the launches whose session count is one of
                // these numbers; showing it stores that count as the last promoted session.
                if (sessionCount in listOf(0, 1, 4, 10, 20, 40)) {
                    _uiState.update { it.copy(showNotifPermissionDialog = true) }
                    repo.setNotifPermissionLastPromotedSession(sessionCount)
                }
            }
        }
    }

    /**
     * Reads locationUi when the request is made, so data is loaded for whatever location is in
     * state at that moment.
     */
    fun getHomeData() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isLoadingFailedMessage = null
                )
            }

            // The block returns a Result itself: a false status becomes a ServerException with the
            // server message or a fixed fallback. A thrown exception is replaced in getOrElse by a
            // generic connection-error failure, so onSuccess and onFailure see one flat Result.
            runCatching {
                val response = repo.getHomeData(_uiState.value.locationUi)

                if (response.status) {
                    Result.success(response.obj)
                } else {
                    Result.failure(
                        ServerException(
                            response.message ?: "خطای سیستمی"
                        )
                    )
                }
            }.getOrElse {
                logger("e111")
                it.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { data ->
                // موفقیت: فقط نقشه‌سازی داده‌ها
                _uiState.update { state ->
                    if (data == null) return@update state
                    // With more than 12 categories an extra entry is inserted at index 11, so the
                    // first twelve items are eleven categories and that entry. For 15 categories
                    // the list holds 16 items, the extra one at index 11; 12 or fewer are kept
                    // unchanged.
                    val catList = data.cats.map { it.toUi() }.toMutableList()
                    val isCatsExpandable = catList.size > 12
                    if (catList.size > 12)
                        catList.add(
                            11, CatItemUi("همه دسته\u200cها") //-1
                        )
                    state.copy(
                        isLoading = false,
                        isLoadingFailedMessage = null, isCatsExpandable = isCatsExpandable,
                        dataUi = HomeDataUi(
                            cats = catList,
                            events = data.events.map { it.toUi() },
                            topRatedBuses = data.topRatedBuses.map { it.toUi() },
                            discounts = data.discounts.map { it.toUi() }
                        )
                    )
                }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(isLoading = false, isLoadingFailedMessage = error.message)
                }
            }
        }
    }

    /**
     * Expanding removes every entry whose id is -1, which leaves only the categories from the
     * response.
     */
    fun onExpandCats() {
        _uiState.update { st ->
            st.copy(
                isCatsExpanded = true,
                dataUi = st.dataUi.copy(cats = st.dataUi.cats.filter { it.id != -1 })
            )
        }
    }

    fun onNotifPermissionDismissed() {
        _uiState.update { it.copy(showNotifPermissionDialog = false) }
    }

    /**
     * Passing true gives the notification prompt a chance in the same launch the business dialog
     * used. It reads the session count without increasing it and checks the same counts as
     * startup.
     */
    fun onBusinessDialogDismissed(checkNotifPermission: Boolean) {
        _uiState.update { it.copy(showBusinessDialog = false) }

        if (!checkNotifPermission) return
        if (!permissionManager.hasNotificationPermission()) {
            viewModelScope.launch {
                val currentSessionCount = repo.getSessionCount()

                if (currentSessionCount in listOf(0, 1, 4, 10, 20, 40)) {
                    repo.setNotifPermissionLastPromotedSession(currentSessionCount)
                    _uiState.update { it.copy(showNotifPermissionDialog = true) }
                }
            }
        }
    }

    /**
     * The loading flag is set before the coroutine starts, so progress shows at once; a null list
     * in a successful response is shown as empty.
     */
    fun getUserLocs() {
        _locsUi.update { it.copy(isLoading = true, isLoadingFailedMsg = null) }
        viewModelScope.launch {
            runCatching {
                val res = repo.getUserLocs()
                if (!res.status) return@runCatching Result.failure(
                    ServerException(res.message ?: "خطای سیستمی")
                )
                return@runCatching Result.success(res.obj)
            }.getOrElse {
                logger("e111")
                it.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { data ->
                _locsUi.update {
                    it.copy(
                        locs = data?.map { it.toUi() } ?: emptyList(),
                        isLoading = false,
                        isLoadingFailedMsg = null
                    )
                }
            }.onFailure { err ->
                _locsUi.update {
                    it.copy(
                        isLoading = false,
                        isLoadingFailedMsg = err.message
                    )
                }
            }
        }

    }

    fun onShowLocsClick() {
        // The dialog is opened inside doIfLogin with the current login flag. Locations are fetched
        // only while the cached list is empty, so reopening reuses the last result.
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update {
                it.copy(
                    showLocsDialog = true,
                    showEditLocDialog = false
                )
            }
            if (_locsUi.value.locs.isEmpty()) getUserLocs()
        }
    }

    fun onCloseLocsDialog() {
        _uiState.update { it.copy(showLocsDialog = false) }
    }

    /**
     * Copies the chosen location into modifyingLoc for editing and swaps the list dialog for the
     * edit dialog; onCloseEditLocDialog swaps them back.
     */
    fun onEditLocClick(loc: UserLocationUi) {
        _locsUi.update { it.copy(modifyingLoc = loc) }
        _uiState.update {
            it.copy(
                showLocsDialog = false,
                showEditLocDialog = true
            )
        }
    }

    fun onSelectLoc(loc: UserLocationUi) {
        // Equality is data-class equality, so selecting the current location writes nothing. The
        // FCM resend flag is set before the location is written, so the location collector finds
        // it set and sends the token with the new location.
        _uiState.value.locationUi.let { currentLoc ->
            if (currentLoc != loc) {
                viewModelScope.launch {
                    repo.setNeedResendFcm()
                    repo.writeUserLocation(loc.toDomain())
                }
            }
        }
    }

    fun onDeleteUserLoc(locId: Int) {
        // The id is marked as deleting before the request. On failure it is only unmarked; on
        // success it moves to isDeletedIds.
        _locsUi.update { it.copy(isDeletingIds = it.isDeletingIds + locId) }

        viewModelScope.launch {
            runCatching {
                val res = repo.removeUserLoc(locId)
                if (!res.status) return@runCatching Result.failure(
                    ServerException(res.message ?: "خطای سیستمی")
                )
                return@runCatching Result.success(res.obj)
            }.getOrElse {
                logger("e111")
                it.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { _ ->
                _locsUi.update {
                    it.copy(
                        isDeletingIds = it.isDeletingIds - locId,
                        isDeletedIds = it.isDeletedIds + locId
                    )
                }

                // if deleted is selected loc
                if (_locsUi.value.selectedId == locId) {
                    // When the removed location was the selected one, the first location that is
                    // neither deleting nor deleted is picked through onSelectLoc, which saves it
                    // via the repository. If none remain, the selection is left as it is.
                    _locsUi.value.locs
                        .filter { !_locsUi.value.isDeletingIds.contains(it.id) && !_locsUi.value.isDeletedIds.contains(it.id) }
                        .let {
                            if (it.isNotEmpty()) {
                                // select first remaining loc
                                onSelectLoc(it.first())
                            }
                        }
                }
            }.onFailure {
                _locsUi.update { it.copy(isDeletingIds = it.isDeletingIds - locId) }
            }

        }
    }

    fun modifyUserLoc() {
        val modifyingLoc = _locsUi.value.modifyingLoc ?: return
        _locsUi.update {
            it.copy(
                isModifying = true,
                modifyingFailMsg = null
            )
        }


        // An id of 0 marks a location not yet saved, so the action runs as an add; any other id
        // runs it as an edit of that location.
        val isAddFlow = modifyingLoc.id == 0
        viewModelScope.launch(block = ModifyUserLocAction(isAddFlow, this, modifyingLoc))
    }

    fun onModifyingLocNameChange(s: String) {
        // Input longer than 20 characters is ignored whole, so the stored name keeps its previous
        // value.
        if (s.length <= 20) {
            _locsUi.update {
                it.copy(
                    modifyingLoc = it.modifyingLoc?.copy(
                        savedName = s
                    )
                )
            }
        }
    }

    fun onModifyingLocNotifActiveChange(active: Boolean) {
        _locsUi.update {
            it.copy(
                modifyingLoc = it.modifyingLoc?.copy(
                    notifActive = active
                )
            )
        }
    }

    fun onModifyingLocChange(loc: UserLocation) {
        _locsUi.update {
            val upd = loc.toUi()
            // The state is left untouched when the converted location equals the one being edited,
            // so identical repeated updates change nothing.
            if (it.modifyingLoc != upd) it.copy(modifyingLoc = upd) else it
        }
    }

    /**
     * Closing the editor returns to the locations list rather than straight to the home screen.
     */
    fun onCloseEditLocDialog() {
        _uiState.update {
            it.copy(
                showLocsDialog = true,
                showEditLocDialog = false
            )
        }
    }
}
