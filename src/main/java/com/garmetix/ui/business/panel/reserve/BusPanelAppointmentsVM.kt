/*
 * Drives the business panel's appointment list: it loads appointment groups for one business, tab
 * and day, and applies confirm, reject and cancel actions to single appointments. All state lives
 * in one UiState flow that each handler updates by copying, while screens read ui and call the
 * handlers. Nothing loads until start supplies a business id, and each later tab or date change
 * starts a fresh load whose stale results a generation counter drops. Actions go through a
 * request-then-confirm step, and a successful action marks the item as removing and drops it from
 * its group after a short delay, with no reload.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.AppointmentCustomer
import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.SnackbarManager
import com.garmetix.utils.logger
import java.time.LocalDate
import java.time.ZonedDateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

private const val ITEM_REMOVE_ANIM_DURATION_MS = 260L

@HiltViewModel
class BusPanelAppointmentsVM @Inject constructor(
    private val repo: BusPanelAppointmentsRepo
) : ViewModel() {
    /**
     * Today's date in RESERVE_TEHRAN_ZONE, fixed when the view model is created; it seeds
     * selectedDate and the month pages and does not advance if the screen stays open past
     * midnight.
     */
    val today: LocalDate = ZonedDateTime.now(RESERVE_TEHRAN_ZONE).toLocalDate()
    val allowedMonthPages: List<JalaliMonthPage> = buildAllowedMonthPages(today)
    /**
     * Whole screen state. busId -1 means start has not run yet, and load does nothing until it
     * has. The id sets track appointments with a request in flight and appointments playing their
     * removal animation; expandedGroupKeys holds group keys and survives reloads because load
     * never clears it.
     */
    data class UiState(
        val busId: Int = -1,
        val tab: AppointmentTab = AppointmentTab.PENDING,
        val selectedDate: LocalDate? = null,
        val isDatePickerOpen: Boolean = false,
        val isLoading: Boolean = false,
        val error: String? = null,
        val groups: List<AppointmentGroupUi> = emptyList(),
        val processingAppointmentIds: Set<Long> = emptySet(),
        val removingAppointmentIds: Set<Long> = emptySet(),
        val expandedGroupKeys: Set<String> = emptySet(),
        val pendingAction: PendingAppointmentAction? = null,
        val isNewAppointmentDialogOpen: Boolean = false,
        val newAppointmentPhone: String = "",
        val isSearchingCustomer: Boolean = false,
        val searchCustomerError: String? = null,
        val foundCustomer: AppointmentCustomer? = null
    )

    private val _ui = MutableStateFlow(
        UiState(selectedDate = today)
    )
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * The running list request, cancelled when a newer load begins.
     */
    private var loadJob: Job? = null
    /**
     * Counts load calls; a request writes its result only if no later load has started since.
     */
    private var loadGeneration = 0

    /**
     * Repeated calls with the same id do nothing, so only the first call, or a switch to another
     * business, loads.
     */
    fun start(busId: Int) {
        if (_ui.value.busId == busId) return

        _ui.update { it.copy(busId = busId) }
        load()
    }

    /**
     * Reselecting the current tab does nothing; a new tab reloads with the current selectedDate.
     */
    fun onTabSelect(tab: AppointmentTab) {
        if (_ui.value.tab == tab) return

        _ui.update { it.copy(tab = tab) }
        load()
    }

    /**
     * Always reloads, even if date equals the current selection.
     */
    fun onQuickDateSelect(date: LocalDate) {
        _ui.update { it.copy(selectedDate = date) }
        load()
    }

    fun onOpenDatePicker() = _ui.update { it.copy(isDatePickerOpen = true) }

    fun onDismissDatePicker() = _ui.update { it.copy(isDatePickerOpen = false) }

    /**
     * Sets the date and closes the picker in one update, then reloads.
     */
    fun onCustomDateSelect(date: LocalDate) {
        _ui.update { it.copy(selectedDate = date, isDatePickerOpen = false) }
        load()
    }

    /**
     * The request is built from this one snapshot, so state changes made while it runs do not
     * alter what is asked for.
     */
    fun load() {
        val state = _ui.value

        // Before start there is no business, so there is no request and the loading flag stays
        // off.
        if (state.busId == -1) return
        _ui.update { it.copy(isLoading = true, error = null) }

        // The PENDING tab loads all pending appointments regardless of date. Other tabs load one
        // day, from the start of selectedDate up to the start of the next day, both through
        // toUtcDayStart.
        val date = if (state.tab == AppointmentTab.PENDING) {
            null
        } else {
            state.selectedDate
        }

        // The counter is incremented before cancelling, so a superseded job that still resumes
        // sees a newer generation and discards its result.
        val generation = ++loadGeneration
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A non-success response becomes a ServerException carrying the server message or a
            // fixed fallback. Any thrown error, including the CancellationException of a cancelled
            // job, becomes a failure with a generic message.
            val result = try {
                val response = repo.getAppointments(
                    busId = state.busId,
                    status = state.tab.statusId,
                    fromUtc = date?.toUtcDayStart(),
                    toUtc = date?.plusDays(1)?.toUtcDayStart()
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

            // A later load has started, so this result is stale; the failure produced by a
            // cancelled job is dropped here too and never reaches error.
            if (generation != loadGeneration) return@launch

            result.onSuccess { list ->
                _ui.update {
                    // A null list is treated as empty, and each group is mapped with toUi.
                    it.copy(
                        isLoading = false,
                        groups = (list ?: emptyList()).map { group -> group.toUi() }
                    )
                }
            }.onFailure { e ->
                _ui.update {
                    // Failure keeps the previous groups on screen and only sets the error text.
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }

    /**
     * Adds the key if it is absent and removes it if it is present.
     */
    fun onToggleGroupExpanded(key: String) {
        _ui.update { state ->
            state.copy(
                expandedGroupKeys = if (key in state.expandedGroupKeys) {
                    state.expandedGroupKeys - key
                } else {
                    state.expandedGroupKeys + key
                }
            )
        }
    }

    /**
     * Stores the action awaiting confirmation; a new request replaces any earlier one, so at most
     * one is pending at a time.
     */
    fun onRequestAppointmentAction(
        item: AppointmentItemUi,
        type: AppointmentActionType
    ) {
        _ui.update {
            it.copy(
                pendingAction = PendingAppointmentAction(
                    item = item,
                    type = type
                )
            )
        }
    }

    fun onDismissPendingAction() {
        _ui.update { it.copy(pendingAction = null) }
    }

    /**
     * Does nothing if no action is pending. The pending action is cleared before dispatch, so the
     * state shows none while the request runs, whatever its outcome.
     */
    fun onConfirmPendingAction() {
        val pendingAction = _ui.value.pendingAction ?: return
        _ui.update { it.copy(pendingAction = null) }

        when (pendingAction.type) {
            AppointmentActionType.CONFIRM -> confirmItem(pendingAction.item)
            AppointmentActionType.CONFIRM_AND_FILL -> confirmAndFillItem(pendingAction.item)
            AppointmentActionType.REJECT -> rejectItem(pendingAction.item)
            AppointmentActionType.CANCEL -> cancelItem(pendingAction.item)
        }
    }

    /**
     * Confirms with isBooked = false; confirmAndFillItem differs only in sending true. busId is
     * read when the block runs inside the coroutine, not when the action was requested.
     */
    private fun confirmItem(item: AppointmentItemUi) {
        runAppointmentAction(item.id) {
            repo.confirmAppointment(
                busId = _ui.value.busId,
                appointmentId = item.id,
                isBooked = false
            )
        }
    }

    private fun confirmAndFillItem(item: AppointmentItemUi) {
        runAppointmentAction(item.id) {
            repo.confirmAppointment(
                busId = _ui.value.busId,
                appointmentId = item.id,
                isBooked = true
            )
        }
    }

    private fun rejectItem(item: AppointmentItemUi) {
        runAppointmentAction(item.id) {
            repo.rejectAppointment(
                busId = _ui.value.busId,
                appointmentId = item.id
            )
        }
    }

    private fun cancelItem(item: AppointmentItemUi) {
        runAppointmentAction(item.id) {
            repo.cancelAppointment(
                busId = _ui.value.busId,
                appointmentId = item.id
            )
        }
    }

    /**
     * Runs one appointment request behind a per-id guard: an id already in
     * processingAppointmentIds is ignored, so a double tap sends one request. The id stays in that
     * set until the request finishes either way.
     */
    private fun runAppointmentAction(
        appointmentId: Long,
        block: suspend () -> BaseResponse<Unit>
    ) {
        val state = _ui.value
        if (appointmentId in state.processingAppointmentIds) return

        _ui.update {
            it.copy(
                processingAppointmentIds = it.processingAppointmentIds + appointmentId
            )
        }

        // Errors are mapped as in load, but there is no generation check, so every action's result
        // is applied.
        viewModelScope.launch {
            val result = try {
                val response = block()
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

            // On success the item leaves the processing set and starts its removal; the list is
            // not reloaded.
            result.onSuccess {
                _ui.update {
                    it.copy(
                        processingAppointmentIds = it.processingAppointmentIds - appointmentId
                    )
                }
                beginRemovalAnimation(appointmentId)
            }.onFailure { e ->
                _ui.update {
                    it.copy(
                        processingAppointmentIds = it.processingAppointmentIds - appointmentId
                    )
                }
                // Failure is reported through the global snackbar rather than the screen's error
                // field, and the item stays in the list.
                SnackbarManager.showMessage(
                    text = e.message ?:"خطای سیستمی"
                )
            }
        }
    }

    /**
     * Removal happens in two phases. The id first joins removingAppointmentIds so the card can
     * animate out, and after the delay the item is removed from its group.
     */
    private fun beginRemovalAnimation(appointmentId: Long) {
        _ui.update {
            it.copy(
                removingAppointmentIds = it.removingAppointmentIds + appointmentId
            )
        }

        viewModelScope.launch {
            // Let the removal animation play before dropping the item from the list.
            delay(260)

            // Example: a group holding ids 5 and 7 loses 5 and keeps 7; if 7 is then removed, the
            // group is empty and mapNotNull drops it. Groups without the id come back unchanged,
            // and if a reload already removed the item, only the removing flag is cleared.
            _ui.update { state ->
                val updatedGroups = state.groups.mapNotNull { group ->
                    val containsItem = group.items.any { item -> item.id == appointmentId }
                    if (!containsItem) return@mapNotNull group

                    val remainingItems = group.items.filter { item ->
                        item.id != appointmentId
                    }

                    if (remainingItems.isEmpty()) {
                        null
                    } else {
                        group.copy(items = remainingItems)
                    }
                }

                state.copy(
                    groups = updatedGroups,
                    removingAppointmentIds = state.removingAppointmentIds - appointmentId
                )
            }
        }
    }

    /**
     * Patches the edited item in place without a reload. dateLabel is rebuilt from the patch's UTC
     * bounds so it matches fromUtc and toUtc. An id not found in any group leaves the state
     * unchanged.
     */
    fun onReturnedAfterAppointmentEdited(patch: AppointmentEditPatch) {
        _ui.update { state ->
            val updatedGroups = state.groups.map { group ->
                val containsItem = group.items.any { item ->
                    item.id == patch.appointmentId
                }

                // Only the group holding the edited id is rebuilt; other groups are kept as the
                // same objects.
                if (!containsItem) return@map group

                val updatedItems = group.items.map { item ->
                    if (item.id != patch.appointmentId) return@map item

                    item.copy(
                        employeeName = patch.employeeName,
                        businessEmployeeId = patch.businessEmployeeId,
                        dateLabel = formatAppointmentRange(
                            fromUtc = patch.fromUtc,
                            toUtc = patch.toUtc
                        ),
                        fromUtc = patch.fromUtc,
                        toUtc = patch.toUtc
                    )
                }

                group.copy(items = updatedItems)
            }

            state.copy(groups = updatedGroups)
        }
    }

    /**
     * Switches to the CONFIRMED tab on the new appointment's date and always reloads, unlike
     * onTabSelect, which skips the reload when the tab is unchanged.
     */
    fun onReturnedAfterNewAppointmentCreated(
        date: LocalDate
    ) {
        _ui.update {
            it.copy(
                tab = AppointmentTab.CONFIRMED,
                selectedDate = date
            )
        }

        load()
    }

    /**
     * Opens with an empty phone and no previous result or error; isSearchingCustomer is left as it
     * is.
     */
    fun onOpenNewAppointmentDialog() {
        _ui.update {
            it.copy(
                isNewAppointmentDialogOpen = true,
                newAppointmentPhone = "",
                searchCustomerError = null,
                foundCustomer = null
            )
        }
    }

    /**
     * Also clears isSearchingCustomer. A search still in flight will find the phone changed to
     * empty and discard its result.
     */
    fun onDismissNewAppointmentDialog() {
        _ui.update {
            it.copy(
                isNewAppointmentDialogOpen = false,
                newAppointmentPhone = "",
                isSearchingCustomer = false,
                searchCustomerError = null,
                foundCustomer = null
            )
        }
    }

    /**
     * Any edit invalidates the previous result. A running search is not stopped, but its result is
     * discarded on return because the phone no longer matches.
     */
    fun onNewAppointmentPhoneChange(phone: String) {
        _ui.update {
            it.copy(
                newAppointmentPhone = phone,
                searchCustomerError = null,
                foundCustomer = null
            )
        }
    }

    fun onSearchCustomer() {
        val state = _ui.value

        // Phones shorter than 10 characters are not searched, and only one search runs at a time;
        // while one runs, later calls return at once.
        if (state.newAppointmentPhone.length < 10) return
        if (state.isSearchingCustomer) return

        _ui.update {
            it.copy(
                isSearchingCustomer = true,
                searchCustomerError = null,
                foundCustomer = null
            )
        }

        // The request uses the snapshot's busId and phone, and that phone is what the result is
        // checked against afterwards.
        viewModelScope.launch {
            val result = try {
                val response = repo.searchCustomerByPhone(
                    busId = state.busId,
                    phone = state.newAppointmentPhone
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

            // The phone changed while the request was waiting, so the result belongs to an old
            // number and is dropped; only the busy flag is reset.
            if (_ui.value.newAppointmentPhone != state.newAppointmentPhone) {
                _ui.update { it.copy(isSearchingCustomer = false) }
                return@launch
            }

            // A successful response with no customer puts a fixed message into searchCustomerError
            // and leaves foundCustomer null.
            result.onSuccess { customer ->
                if (customer == null) {
                    _ui.update {
                        it.copy(
                            isSearchingCustomer = false,
                            searchCustomerError = "کاربری با این شماره در نمونه یافت نشد."
                        )
                    }
                } else {
                    _ui.update {
                        it.copy(
                            isSearchingCustomer = false,
                            foundCustomer = customer
                        )
                    }
                }
            }.onFailure { e ->
                _ui.update {
                    it.copy(
                        isSearchingCustomer = false,
                        searchCustomerError = e.message
                    )
                }
            }
        }
    }
}
