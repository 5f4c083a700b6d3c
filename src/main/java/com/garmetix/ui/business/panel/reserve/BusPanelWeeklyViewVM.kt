/*
 * Drives a business panel's weekly reservation screen. After start sets the bus and the week that
 * contains today, employees are fetched and the first one is selected. The schedule for each
 * employee and week pair is then fetched once into scheduleCache and reused. All screen state
 * lives in one immutable UiState held in a MutableStateFlow and is changed only through update and
 * copy, so the UI observes a single stream. The pending, confirmed and cancelled dialogs fetch
 * appointment groups for the whole bus and filter them to the selected employee on the client.
 * Appointment actions mark their id in processingAppointmentIds while running; a successful
 * confirm or reject reloads the pending list and forces the week to refetch, while a cancel
 * removes the item from the summary list after a short delay.
 */
package com.garmetix.ui.business.panel.reserve

import com.garmetix.domain.model.BaseResponse
import com.garmetix.utils.ServerException
import com.garmetix.utils.SnackbarManager
import com.garmetix.utils.logger
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val ITEM_REMOVE_ANIM_DURATION_MS = 260L

/**
 * Hilt supplies both repositories: repo serves employees and week schedules, and appointmentsRepo
 * serves appointment lists and the confirm, reject and cancel calls.
 */
@HiltViewModel
class BusPanelWeeklyViewVM @Inject constructor(
    private val repo: BusPanelWeeklyViewRepo,
    private val appointmentsRepo: BusPanelAppointmentsRepo
) : ViewModel() {

    /**
     * Snapshot of everything the screen shows; the derived properties below are recomputed from
     * the stored fields on every read, so they cannot drift from the current selection.
     */
    data class UiState(
        val busId: Int = -1,

        val isLoadingEmployees: Boolean = false,
        val employeesError: String? = null,
        val employees: List<WeeklyEmployee> = emptyList(),
        val selectedEmployeeId: Int? = null,

        val weekTemplates: List<WeeklyWeek> = emptyList(),
        val selectedWeekIndex: Int = 0,

        /**
         * Cache per employee to avoid refetch when switching employees.
         * Key: "employeeId:weekId"
         */
        val scheduleCache: Map<String, WeeklyWeek> = emptyMap(),

        /** Null = no day selected yet */
        val selectedDayOfWeek: Int? = null,

        val displayMode: WeeklyDisplayMode = WeeklyDisplayMode.SUMMARY,

        val isPendingDialogOpen: Boolean = false,
        val isLoadingPendingList: Boolean = false,
        val pendingListError: String? = null,
        val pendingGroups: List<AppointmentGroupUi> = emptyList(),
        val summaryDialog: WeeklySummaryDialogType? = null,
        val isLoadingSummaryList: Boolean = false,
        val summaryListError: String? = null,
        val summaryGroups: List<AppointmentGroupUi> = emptyList(),
        val tableSegmentDetail: WeeklySegment? = null,
        val pendingAction: PendingAppointmentAction? = null,
        val processingAppointmentIds: Set<Long> = emptySet(),
        val removingAppointmentIds: Set<Long> = emptySet(),
        val expandedGroupKeys: Set<String> = emptySet(),
    ) {
        /**
         * Null when no employee is selected or when the selected id is not in the current list.
         */
        val selectedEmployee: WeeklyEmployee?
            get() = employees.firstOrNull { it.id == selectedEmployeeId }

        val selectedTemplate: WeeklyWeek?
            get() = weekTemplates.getOrNull(selectedWeekIndex)

        /**
         * Prefers this employee's cache entry for the week and falls back to the bare template
         * when there is no entry yet, so the week's dates can be shown before any fetch starts.
         */
        val selectedWeek: WeeklyWeek?
            get() {
                val tpl = selectedTemplate ?: return null
                return scheduleCache[cacheKey(tpl.id)] ?: tpl
            }

        /**
         * Null unless a week and a day are both selected and that week's days contain the chosen
         * dayOfWeek; a template with no matching day also gives null.
         */
        val selectedDay: WeeklyDay?
            get() {
                val week = selectedWeek ?: return null
                val dow = selectedDayOfWeek ?: return null
                return week.days.firstOrNull { it.dayOfWeek == dow }
            }

        val canGoPrevWeek: Boolean
            get() = selectedWeekIndex > 0

        /**
         * With a single template lastIndex is 0, so neither direction is allowed; with no
         * templates lastIndex is -1 and next is blocked too.
         */
        val canGoNextWeek: Boolean
            get() = selectedWeekIndex < weekTemplates.lastIndex

        /**
         * Built from the current selectedEmployeeId, so the same week id maps to a separate entry
         * per employee; it must match the key built in ensureWeekLoaded.
         */
        private fun cacheKey(weekId: String) = "$selectedEmployeeId:$weekId"
    }

    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * Taken once in the Tehran zone when the ViewModel is created, so today does not roll over
     * while this instance lives.
     */
    val today: LocalDate = ZonedDateTime.now(RESERVE_TEHRAN_ZONE).toLocalDate()
    /**
     * Built once from today; start copies them into UiState.
     */
    private val weekTemplates = buildWeeklyViewWeeks(today)

    fun start(busId: Int) {
        // A repeat call with the same bus does nothing and keeps the cached schedules; busId
        // starts at -1, so the first call with any other id goes ahead.
        if (_ui.value.busId == busId) return

        // Index of the template whose start-to-end range includes today; indexOfFirst gives -1
        // when none does, and coerceAtLeast turns that into 0, the first week.
        val startIndex =
            weekTemplates.indexOfFirst { !today.isBefore(it.startDate) && !today.isAfter(it.endDate) }
                .coerceAtLeast(0)

        _ui.update { it.copy(busId = busId, weekTemplates = weekTemplates, selectedWeekIndex = startIndex) }
        // Runs only after the state holds busId, because loadEmployees reads busId from _ui.
        loadEmployees()
    }

    // -------------------- Employees --------------------

    private fun loadEmployees() {
        // Clearing the old error lets a retry show the loading state instead of the previous
        // message.
        _ui.update { it.copy(isLoadingEmployees = true, employeesError = null) }

        viewModelScope.launch {
            val result = try {
                val response = repo.getEmployees(_ui.value.busId)
                // A response with status false becomes a failure that carries the server message,
                // or a fixed fallback text when the message is null.
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                // Any thrown error is reported with one fixed connection text instead of its own
                // message.
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result.onSuccess { obj ->
                val list = obj ?: emptyList()
                // With a null or empty list no employee is selected, so no schedule fetch starts.
                _ui.update { it.copy(isLoadingEmployees = false, employees = list) }
                // auto select first
                list.firstOrNull()?.let { onSelectEmployee(it.id) }
            }.onFailure { t ->
                _ui.update { it.copy(isLoadingEmployees = false, employeesError = t.message) }
            }
        }
    }

    fun onRetryEmployees() = loadEmployees()

    fun onSelectEmployee(employeeId: Int) {
        // Selecting the employee who is already selected is a no-op, so a retry that reselects the
        // same first employee does not refetch the week.
        if (_ui.value.selectedEmployeeId == employeeId) return

        // Clearing the day lets autoSelectDayIfNeeded choose a default for this employee's week.
        _ui.update { it.copy(selectedEmployeeId = employeeId, selectedDayOfWeek = null) }
        // ensure current week loaded for this employee
        ensureWeekLoaded(_ui.value.selectedWeekIndex)
    }

    // -------------------- Week navigation --------------------

    fun onPrevWeek() {
        val state = _ui.value
        if (!state.canGoPrevWeek) return

        val newIndex = state.selectedWeekIndex - 1
        // The day is reset so the new week can pick its own default, either immediately from the
        // cache or once its fetch succeeds.
        _ui.update { it.copy(selectedWeekIndex = newIndex, selectedDayOfWeek = null) }
        ensureWeekLoaded(newIndex)
    }

    /**
     * Mirror of onPrevWeek, bounded by the last template index.
     */
    fun onNextWeek() {
        val state = _ui.value
        if (!state.canGoNextWeek) return

        val newIndex = state.selectedWeekIndex + 1
        _ui.update { it.copy(selectedWeekIndex = newIndex, selectedDayOfWeek = null) }
        ensureWeekLoaded(newIndex)
    }

    fun onSelectDay(dayOfWeek: Int) {
        // Stores the raw value without checking it against the week's days; selectedDay returns
        // null when there is no match.
        _ui.update { it.copy(selectedDayOfWeek = dayOfWeek) }
    }

    fun onSetDisplayMode(mode: WeeklyDisplayMode) {
        _ui.update { it.copy(displayMode = mode) }
    }

    // -------------------- Schedule fetching --------------------

    /**
     * Ensures selected week schedule is loaded for selected employee.
     * Called when employee changes or week changes.
     */
    private fun ensureWeekLoaded(weekIndex: Int, forceReload: Boolean = false) {
        // This snapshot also supplies busId and employeeId for the request, so the fetch uses the
        // values current at call time.
        val st = _ui.value
        // Nothing is fetched while no employee is selected or when the index is out of range.
        val employeeId = st.selectedEmployeeId ?: return
        val tpl = st.weekTemplates.getOrNull(weekIndex) ?: return

        val key = "$employeeId:${tpl.id}"
        val cached = st.scheduleCache[key]
        // Only an entry with isLoaded true is reused, and only when forceReload is off.
        if (!forceReload && cached?.isLoaded == true) {
            // default day selection if user hasn't picked one yet
            autoSelectDayIfNeeded(cached)
            return
        }

        // mark loading
        _ui.update { it.copy(scheduleCache = it.scheduleCache + (key to tpl.copy(isLoading = true, error = null))) }

        // The loading placeholder written just before is a fresh template copy, so during a forced
        // reload the previously fetched days are replaced by the template's days until the
        // response arrives.
        viewModelScope.launch {
            val result = try {
                val response = repo.getWeekSchedule(
                    busId = st.busId,
                    employeeId = employeeId,
                    year = tpl.year,
                    weekOfYear = tpl.weekOfYear
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result.onSuccess { days ->
                val loaded = tpl.copy(days = days ?: emptyList(), isLoading = false, isLoaded = true)
                // Writes under the key captured before the request, so a response that arrives
                // after the user has switched employee or week still fills its own entry.
                _ui.update { it.copy(scheduleCache = it.scheduleCache + (key to loaded)) }
                val cur = _ui.value
                // A day is auto-selected only if the user is still on the same employee and week;
                // otherwise a late response could set the day for a view that is no longer shown.
                if (cur.selectedEmployeeId == employeeId && cur.selectedTemplate?.id == tpl.id) {
                    autoSelectDayIfNeeded(loaded)
                }
            }.onFailure { t ->
                val failed = tpl.copy(isLoading = false, error = t.message)
                // The error is kept on this employee's entry for the week, where selectedWeek
                // exposes it; onRetryWeek forces a new fetch.
                _ui.update { it.copy(scheduleCache = it.scheduleCache + (key to failed)) }
            }
        }
    }

    fun onRetryWeek() {
        // forceReload bypasses the isLoaded check, so a loaded or failed week is fetched again.
        ensureWeekLoaded(_ui.value.selectedWeekIndex, forceReload = true)
    }

    private fun autoSelectDayIfNeeded(week: WeeklyWeek) {
        val st = _ui.value
        // A day that the user or an earlier auto-select has already chosen is kept.
        if (st.selectedDayOfWeek != null) return

        // if current week is today's week -> select today
        val isCurrentWeek = !today.isBefore(week.startDate) && !today.isAfter(week.endDate)
        // Example: if the week's range contains today and its days include today's date, that
        // day's dayOfWeek is chosen; for any other week, or when today is missing, the first
        // listed day is used, and an empty days list selects nothing.
        val preferred = if (isCurrentWeek) week.days.firstOrNull { it.date == today } else null
        val chosen = preferred ?: week.days.firstOrNull()

        if (chosen != null) {
            _ui.update { it.copy(selectedDayOfWeek = chosen.dayOfWeek) }
        }
    }

    // -------------------- UI toggles --------------------


    fun onToggleGroupExpanded(key: String) {
        // Adds the key if it is absent and removes it if present, so each call flips one group
        // between expanded and collapsed.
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

    fun onOpenPendingDialog() {
        _ui.update { it.copy(isPendingDialogOpen = true) }
        // The list is fetched again on every opening, for the employee and week selected at that
        // moment.
        loadPendingList()
    }

    fun onDismissPendingDialog() {
        // Only hides the dialog; the loaded groups and any error stay in state until the next load
        // replaces them.
        _ui.update { it.copy(isPendingDialogOpen = false) }
    }

    /**
     * Applies an edit made elsewhere to the matching item in pendingGroups without refetching;
     * summaryGroups and the week schedule are left unchanged.
     */
    fun onReturnedAfterAppointmentEdited(patch: AppointmentEditPatch) {

        _ui.update { state ->

            fun AppointmentItemUi.applyPatch(): AppointmentItemUi =
                if (id != patch.appointmentId) this else copy(
                    employeeName = patch.employeeName,
                    businessEmployeeId = patch.businessEmployeeId,
                    dateLabel = formatAppointmentRange(patch.fromUtc, patch.toUtc),
                    fromUtc = patch.fromUtc,
                    toUtc = patch.toUtc
                )

            // Groups that do not contain the appointment are kept as the same instance; inside a
            // matching group only the item whose id equals patch.appointmentId is changed, and its
            // dateLabel is rebuilt from the new times.
            val updatedPending =
                state.pendingGroups.map { g ->
                    if (g.items.none { it.id == patch.appointmentId }) g
                    else g.copy(items = g.items.map { it.applyPatch() })
                }

            state.copy(
                pendingGroups = updatedPending
            )
        }
    }

    private fun loadPendingList() {
        val st = _ui.value
        // Returns without setting the loading flag when no week or employee is selected, so the
        // dialog keeps its previous contents.
        val week = st.selectedWeek ?: return
        val employeeId = st.selectedEmployeeId ?: return

        _ui.update { it.copy(isLoadingPendingList = true, pendingListError = null) }

        viewModelScope.launch {
            // Covers the whole selected week, from midnight UTC on startDate to midnight UTC on
            // the day after endDate, so the last day is inside the range.
            val fromUtc = week.startDate.toUtcDayStart()
            val toUtc = week.endDate.plusDays(1).toUtcDayStart()
            // Requests status code 5 for the pending list, unlike the 16 and 17 used by
            // loadSummaryList.
            val result = fetchGroupsForEmployee(5, fromUtc, toUtc, employeeId)

            // The response replaces pendingGroups as a whole; expandedGroupKeys is not cleared.
            result.onSuccess { groups ->
                _ui.update { it.copy(isLoadingPendingList = false, pendingGroups = groups) }
            }.onFailure { error ->
                _ui.update {
                    it.copy(
                        isLoadingPendingList = false,
                        pendingListError = error.message
                    )
                }
            }
        }
    }

    fun onOpenSummaryDialog(type: WeeklySummaryDialogType) {
        _ui.update { it.copy(summaryDialog = type) }
        // Only the two list types trigger a fetch; any other dialog type just opens with the state
        // already present.
        if (type == WeeklySummaryDialogType.CONFIRMED_LIST || type == WeeklySummaryDialogType.CANCELLED_LIST) {
            loadSummaryList(type)
        }
    }

    fun onDismissSummaryDialog() {
        // Clearing the groups on dismiss means the next opening starts with an empty list while
        // its fetch runs.
        _ui.update {
            it.copy(
                summaryDialog = null,
                summaryListError = null,
                summaryGroups = emptyList()
            )
        }
    }

    private fun loadSummaryList(type: WeeklySummaryDialogType) {
        val st = _ui.value
        // These lists are per selected day, so nothing is fetched when no day is chosen.
        val day = st.selectedDay ?: return
        val employeeId = st.selectedEmployeeId ?: return
        // Example: CONFIRMED_LIST requests status 16, and CANCELLED_LIST, the only other type that
        // reaches this point, requests 17.
        val status = if (type == WeeklySummaryDialogType.CONFIRMED_LIST) 16 else 17

        _ui.update { it.copy(isLoadingSummaryList = true, summaryListError = null) }

        viewModelScope.launch {
            // Covers one calendar day, from midnight UTC on the selected date up to midnight UTC
            // on the next date.
            val fromUtc = day.date.toUtcDayStart()
            val toUtc = day.date.plusDays(1).toUtcDayStart()
            val result = fetchGroupsForEmployee(status, fromUtc, toUtc, employeeId)

            result.onSuccess { groups ->
                _ui.update { it.copy(isLoadingSummaryList = false, summaryGroups = groups) }
            }.onFailure { error ->
                _ui.update {
                    it.copy(
                        isLoadingSummaryList = false,
                        summaryListError = error.message
                    )
                }
            }
        }
    }

    /**
     * Shared by the pending and summary loaders; it runs in the caller's coroutine and returns
     * repository failures as a Result instead of throwing them.
     */
    private suspend fun fetchGroupsForEmployee(
        status: Int,
        fromUtc: String,
        toUtc: String,
        selectedEmployeeId: Int
    ): Result<List<AppointmentGroupUi>> {
        val result = try {
            // The query carries no employee id, so the response covers the whole bus and is
            // narrowed afterwards. Example: with employee 7 selected, a customer group holding
            // appointments for employees 3 and 7 keeps only employee 7's, and a group holding only
            // employee 3's is dropped.
            val response = appointmentsRepo.getAppointments(
                busId = _ui.value.busId,
                status = status,
                fromUtc = fromUtc,
                toUtc = toUtc
            )
            if (response.status) Result.success(response.obj)
            else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }

        // keep only the selected employee's appointments, dropping groups left empty
        return result.map { groups ->
            (groups ?: emptyList())
                .map { group ->
                    group.copy(
                        appointments = group.appointments.filter { it.businessEmployeeId == selectedEmployeeId }
                    )
                }
                .filter { it.appointments.isNotEmpty() }
                .map { it.toUi() }
        }
    }

    fun onOpenTableSegmentDetail(segment: WeeklySegment) {
        // Tapping a free segment does nothing; only segments that are not free open the detail.
        if (!segment.isFree) {
            _ui.update { it.copy(tableSegmentDetail = segment) }
        }
    }

    fun onDismissTableSegmentDetail() {
        _ui.update { it.copy(tableSegmentDetail = null) }
    }

    fun onRequestAppointmentAction(item: AppointmentItemUi, type: AppointmentActionType) {
        // Only records the item and the action type; no request is sent until
        // onConfirmPendingAction.
        _ui.update { it.copy(pendingAction = PendingAppointmentAction(item, type)) }
    }

    fun onDismissPendingAction() {
        _ui.update { it.copy(pendingAction = null) }
    }

    fun onConfirmPendingAction() {
        val action = _ui.value.pendingAction ?: return
        // The pending action is cleared before any request starts, so a second confirm tap finds
        // nothing to run.
        _ui.update { it.copy(pendingAction = null) }

        when (action.type) {
            // CONFIRM and CONFIRM_AND_FILL call the same repository method and differ only in its
            // final boolean argument.
            AppointmentActionType.CONFIRM -> runAppointmentAction(action.item.id) {
                appointmentsRepo.confirmAppointment(
                    _ui.value.busId,
                    action.item.id,
                    false
                )
            }

            AppointmentActionType.CONFIRM_AND_FILL -> runAppointmentAction(action.item.id) {
                appointmentsRepo.confirmAppointment(
                    _ui.value.busId,
                    action.item.id,
                    true
                )
            }

            AppointmentActionType.REJECT -> runAppointmentAction(action.item.id) {
                appointmentsRepo.rejectAppointment(_ui.value.busId, action.item.id)
            }

            // Cancel takes its own path, which removes the item from the summary list locally
            // instead of reloading the pending list and the week.
            AppointmentActionType.CANCEL -> cancelSummaryItem(action.item)
        }
    }

    private fun runAppointmentAction(
        appointmentId: Long,
        block: suspend () -> BaseResponse<Unit>
    ) {
        // A second request for an id that is already in processingAppointmentIds is dropped.
        if (appointmentId in _ui.value.processingAppointmentIds) return
        _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds + appointmentId) }

        viewModelScope.launch {
            // runCatching turns a thrown call into a failure; its message is shown as it is, or
            // the fallback text when the message is blank.
            runCatching { block() }
                .onSuccess { response ->
                    _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds - appointmentId) }
                    // On success both the pending list and the current week are fetched again, the
                    // week through onRetryWeek with forceReload, so the shown data reflects the
                    // change.
                    if (response.status) {
                        loadPendingList()
                        onRetryWeek()
                    } else {
                        // A response with status false leaves the lists as they are and shows the
                        // server message, or the fallback when the message is null or blank.
                        SnackbarManager.showMessage(response.message.orEmpty().ifBlank { "خطای سیستمی" })
                    }
                }
                .onFailure { error ->
                    _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds - appointmentId) }
                    SnackbarManager.showMessage(error.message.orEmpty().ifBlank { "خطای سیستمی" })
                }
        }
    }

    private fun cancelSummaryItem(item: AppointmentItemUi) {
        // Uses the same in-progress guard as runAppointmentAction, sharing
        // processingAppointmentIds with it.
        if (item.id in _ui.value.processingAppointmentIds) return
        _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds + item.id) }

        viewModelScope.launch {
            val result = try {
                val response = appointmentsRepo.cancelAppointment(_ui.value.busId, item.id)
                // Only the status matters here; the success branch ignores the returned obj.
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result
                .onSuccess { _ ->
                    _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds - item.id) }
                    // A successful cancel does not refetch anything; the item is removed locally
                    // from summaryGroups.
                    beginSummaryRemovalAnimation(item.id)
                }
                .onFailure { error ->
                    _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds - item.id) }
                    SnackbarManager.showMessage(error.message ?: "خطای سیستمی")
                }
        }
    }

    private fun beginSummaryRemovalAnimation(appointmentId: Long) {
        // The id is marked as removing first, so the UI can style the item while it is still
        // listed.
        _ui.update { it.copy(removingAppointmentIds = it.removingAppointmentIds + appointmentId) }

        viewModelScope.launch {
            // After 260 ms the item is dropped from its group, a group left with no items is
            // dropped too, and the id leaves removingAppointmentIds in the same update, so the two
            // never disagree.
            delay(260)
            _ui.update { state ->
                val updatedGroups = state.summaryGroups.mapNotNull { group ->
                    if (group.items.none { it.id == appointmentId }) {
                        group
                    } else {
                        val remaining = group.items.filterNot { it.id == appointmentId }
                        if (remaining.isEmpty()) null else group.copy(items = remaining)
                    }
                }
                state.copy(
                    summaryGroups = updatedGroups,
                    removingAppointmentIds = state.removingAppointmentIds - appointmentId
                )
            }
        }
    }

    /**
     * Suspending counterpart that runs in the caller's coroutine. Unlike the launching version, it
     * does not add the id to processingAppointmentIds; it only removes the id once the call ends.
     * On success it reloads the pending list and forces the current week to refetch; on failure it
     * shows a snackbar.
     */
    private suspend fun runAppointmentAction(
        block: suspend () -> BaseResponse<Unit>,
        appointmentId: Long
    ) {
        val errorTitle = "خطای سیستمی"
        // A thrown call becomes a connection error; an unsuccessful response carries the server message
        val result: Result<Unit?> = try {
            val response = block()
            if (response.status) {
                Result.success(response.obj)
            } else {
                Result.failure(ServerException(response.message ?: errorTitle))
            }
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }
        result
            .fold(
                onSuccess = {
                    _ui.update { it.copy(processingAppointmentIds = it.processingAppointmentIds - appointmentId) }
                    loadPendingList()
                    ensureWeekLoaded(_ui.value.selectedWeekIndex, true)
                },
                onFailure = {
                    _ui.update { state -> state.copy(processingAppointmentIds = state.processingAppointmentIds - appointmentId) }
                    SnackbarManager.showMessage(it.message ?: errorTitle)
                }
            )
    }
}
