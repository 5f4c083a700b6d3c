/*
 * Holds the state for editing weekly working hours, both for a business and for one selected
 * partner, in a single StateFlow of UiState that contains two DayHoursEditorState editors. Screen
 * actions pass an EditorTarget and go through updateEditor, which applies a reducer to that editor
 * only, while the list helpers at the top make each edit on immutable day rows. Loads and saves
 * run in viewModelScope through request, which turns every response or error into a Result. Every
 * repository call passes busId, which stays -1 until setBusId runs. Each editor keeps list, the
 * hours being edited, and savedList, the hours last loaded or posted; saving, discarding and
 * syncing move data between the two.
 */
package com.garmetix.ui.business.panel.hours

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.WorkingHoursItem
import com.garmetix.domain.model.business.panel.toGroupedUi
import com.garmetix.domain.repository.business.BusPanelFeaturesRepo
import com.garmetix.domain.repository.business.BusPanelPartnersRepo
import com.garmetix.domain.repository.business.BusPanelWorkingHoursRepo
import com.garmetix.ui.components.timeToMinutes
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The step, in minutes, that nextQuarterHourAfter rounds up to.
 */
private const val QUARTER_HOUR_STEP = 15

/** Convierte el estado de la pantalla al formato de dominio. */
fun List<WorkingHoursItemUi>.toDomain(): List<WorkingHoursItem> = buildList {
    // An open day with ranges gives one item per range and keeps each range's id; for example, an
    // open day with two ranges gives two items with the same dayIndex.
    this@toDomain.forEach { row ->
        if (row.isOpen && row.ranges.isNotEmpty()) {
            row.ranges.forEach { range ->
                add(
                    WorkingHoursItem(
                        id = range.id,
                        dayIndex = row.dayIndex,
                        dayName = row.dayName,
                        isOpen = true,
                        opening = range.opening,
                        closing = range.closing,
                    )
                )
            }
        } else {
            // A closed day, or an open day with no ranges, is sent as one closed item with id 0
            // and null times, so each row gives at least one item and an open day without ranges
            // goes out as closed.
            add(
                WorkingHoursItem(
                    id = 0,
                    dayIndex = row.dayIndex,
                    dayName = row.dayName,
                    isOpen = false,
                    opening = null,
                    closing = null,
                )
            )
        }
    }
}

// ── Helpers de edición de horarios (estado inmutable) ───────────────────────

private fun nextQuarterHourAfter(minute: Int): Int =
    if (minute < 0) 0 else ((minute / QUARTER_HOUR_STEP) + 1) * QUARTER_HOUR_STEP

/**
 * Límites (minuto mínimo/máximo) válidos para un rango recién añadido al día:
 * arranca justo después del cierre del rango más tardío (saltando al siguiente
 * múltiplo de cuarto de hora) y cierra al final del día. Si no hay rangos, el
 * día entero está disponible.
 */
fun WorkingHoursItemUi.boundsForNewRange(): Pair<Int, Int> {
    // lastClose is null when the day has no ranges, and -1 then becomes minute 0 in
    // nextQuarterHourAfter.
    val lastClose = ranges.maxOfOrNull { timeToMinutes(it.closing) }
    // The start always moves strictly past the latest close: 600 gives (40 + 1) * 15 = 615, and
    // 610 also gives 615, so a new range never starts on the minute another one ends; 1439 matches
    // the 1440 - 1 that boundsForRange uses when there is no next range.
    return nextQuarterHourAfter(lastClose ?: -1) to 1439
}

/**
 * Límites (minuto mínimo/máximo) válidos para editar el rango [rangeIndex]:
 * no puede solaparse con el rango anterior (empieza justo después de su
 * cierre, redondeado al siguiente cuarto) ni con el siguiente (cierra justo
 * antes de su apertura).
 */
fun WorkingHoursItemUi.boundsForRange(rangeIndex: Int): Pair<Int, Int> {
    // Neighbours are found by their position in the list, so the ranges are assumed to be stored
    // in time order; with no previous range, -1 gives a min of 0.
    val prevClose = ranges.getOrNull(rangeIndex - 1)?.let { timeToMinutes(it.closing) } ?: -1
    val min = nextQuarterHourAfter(prevClose)
    // For a range whose next range opens at 780, max is 779; for the last range the fallback of
    // 1440 gives 1439.
    val max = (ranges.getOrNull(rangeIndex + 1)?.let { timeToMinutes(it.opening) } ?: 1440) - 1
    return min to max
}

/**
 * Applies transform to every row whose dayIndex matches and returns all other rows as they are; if
 * no row matches, the result equals the input.
 */
private fun List<WorkingHoursItemUi>.mapDay(
    dayIndex: Int,
    transform: WorkingHoursItemUi.() -> WorkingHoursItemUi
): List<WorkingHoursItemUi> = map { if (it.dayIndex == dayIndex) it.transform() else it }

internal fun List<WorkingHoursItemUi>.withOpenChanged(
    dayIndex: Int,
    isOpen: Boolean
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    // Reopening keeps whatever ranges the row still has, which is none after an earlier close,
    // while closing drops every range, so a closed row never carries ranges.
    if (isOpen) copy(isOpen = true) else copy(isOpen = false, ranges = emptyList())
}

internal fun List<WorkingHoursItemUi>.withRangeAdded(
    dayIndex: Int,
    opening: String,
    closing: String
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    // The new range is appended at the end rather than sorted into place and gets id 0; it also
    // opens the day, so adding to a closed day both opens it and gives it its first range.
    copy(isOpen = true, ranges = ranges + WorkingHoursRangeUi(id = 0, opening = opening, closing = closing))
}

internal fun List<WorkingHoursItemUi>.withRangeUpdated(
    dayIndex: Int,
    rangeIndex: Int,
    opening: String,
    closing: String
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    // Only the range at rangeIndex changes, and it keeps its id; an index outside the list leaves
    // the day unchanged, and isOpen is not touched.
    copy(
        ranges = ranges.mapIndexed { i, r ->
            if (i == rangeIndex) r.copy(opening = opening, closing = closing) else r
        }
    )
}

internal fun List<WorkingHoursItemUi>.withRangeDeleted(
    dayIndex: Int,
    rangeIndex: Int
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    val remaining = ranges.filterIndexed { i, _ -> i != rangeIndex }
    // isOpen follows what remains, so deleting the only range closes the day; an index past the
    // end removes nothing but still closes an open day that had no ranges.
    copy(isOpen = remaining.isNotEmpty(), ranges = remaining)
}

internal fun List<WorkingHoursItemUi>.withDaySyncedToAll(
    sourceDayIndex: Int
): List<WorkingHoursItemUi> {
    // If no row has sourceDayIndex, the list is returned as it is.
    val source = firstOrNull { it.dayIndex == sourceDayIndex } ?: return this
    return map { day ->
        if (day.dayIndex == sourceDayIndex) {
            day
        } else {
            // Each other day takes the source's open flag and copies of its ranges with ids reset
            // to 0, the same id that withRangeAdded gives new ranges, so no id is shared between
            // days; the source row stays untouched.
            day.copy(isOpen = source.isOpen, ranges = source.ranges.map { it.copy(id = 0) })
        }
    }
}

@HiltViewModel
class BusPanelWorkingHoursVM @Inject constructor(
    private val repo: BusPanelWorkingHoursRepo,
    private val featuresRepo: com.garmetix.domain.repository.business.BusPanelFeaturesRepo,
    private val partnersRepo: com.garmetix.domain.repository.business.BusPanelPartnersRepo
) : ViewModel() {

    /**
     * All changes go through update, so writes from separate coroutines replace the whole state
     * atomically.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui = _ui.asStateFlow()

    private var busId: Int = -1

    fun setBusId(id: Int) {
        // busId is set before the two loads are launched, because both read it when their
        // coroutines run.
        busId = id
        checkPartnersFeature()
        getWorkingHours()
    }

    /*
     * Runs a repository call: a response with a false status becomes a ServerException,
     * anything thrown is logged and reported as a connection error.
     */
    private inline fun <T> request(call: () -> BaseResponse<T>): Result<T?> =
        try {
            // Any Throwable from the call but a cancellation is logged and turned into a generic
            // failure, so callers only ever see a Result, never an exception.
            val resp = call()
            // obj may be null even on success, which is why the result is Result<T?>; callers fall
            // back to an empty list.
            if (resp.status) {
                Result.success(resp.obj)
            } else {
                // Keeps the server's message, or a fixed fallback text when it is null; callers
                // store ex.message in the UI state.
                Result.failure(ServerException(resp.message ?: "خطای سیستمی"))
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }

    private fun checkPartnersFeature() {
        // isCheckingFeature is set before the call and cleared on both outcomes, unless the
        // coroutine is cancelled.
        viewModelScope.launch {
            _ui.update { it.copy(isCheckingFeature = true) }
            request { featuresRepo.getFeatures(busId) }
                .onSuccess { features ->
                    val has = (features.orEmpty()).any { it.featureTypeId == 1 }
                    _ui.update { it.copy(isCheckingFeature = false, hasPartnersFeature = has) }
                }
                .onFailure { _ui.update { it.copy(isCheckingFeature = false, hasPartnersFeature = false) } }
        }
    }

    fun onTabSelected(tab: WorkingHoursTab) {
        _ui.update { it.copy(selectedTab = tab) }
        // Partners load on the first visit to this tab; an empty or failed result is retried on
        // later visits, a loaded list is not, and a load already running is not started twice.
        if (tab == WorkingHoursTab.PARTNERS &&
            _ui.value.partners.isEmpty() &&
            !_ui.value.isLoadingPartners
        ) {
            getPartners()
        }
    }

    fun getWorkingHours() {
        viewModelScope.launch {
            // The current list is kept while loading, so a failed reload leaves the previous hours
            // on screen.
            updateEditor(EditorTarget.BUSINESS) { it.copy(isLoading = true, isLoadingFailedMsg = null) }
            request { repo.getWorkingHours(busId) }
                .onSuccess { hours ->
                    val ui = (hours ?: emptyList()).toGroupedUi()
                    updateEditor(EditorTarget.BUSINESS) {
                        // list and savedList start as the same value, so savedList is the baseline
                        // that a discard restores; unsaved edits are overwritten by a reload.
                        it.copy(isLoading = false, isLoadingFailedMsg = null, list = ui, savedList = ui)
                    }
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.BUSINESS) {
                        it.copy(isLoading = false, isLoadingFailedMsg = ex.message)
                    }
                }
        }
    }

    fun getPartners() {
        viewModelScope.launch {
            _ui.update { it.copy(isLoadingPartners = true, isLoadingPartnersFailedMsg = null) }
            request { partnersRepo.getBusinessEmployees(busId) }
                .onSuccess { employees ->
                    _ui.update {
                        // A null employee list is stored as empty, which lets onTabSelected try
                        // again later.
                        it.copy(
                            isLoadingPartners = false,
                            isLoadingPartnersFailedMsg = null,
                            partners = employees.orEmpty()
                        )
                    }
                }
                .onFailure { ex ->
                    _ui.update {
                        it.copy(isLoadingPartners = false, isLoadingPartnersFailedMsg = ex.message)
                    }
                }
        }
    }

    fun onPartnerSelected(partner: PartnerItem) {
        _ui.update {
            // The partner editor is replaced with a fresh state before loading, so the previous
            // partner's hours, flags and confirmations do not carry over.
            it.copy(
                selectedPartner = partner,
                partnerHours = DayHoursEditorState()
            )
        }
        getPartnerWorkingHours(partner.employeeId)
        // Business hours are also fetched when none are saved and none are loading, because
        // onSyncPartnerWithBusinessHours copies business.savedList and does nothing while it is
        // empty.
        if (_ui.value.business.savedList.isEmpty() && !_ui.value.business.isLoading) {
            getWorkingHours()
        }
    }

    fun retryLoad(target: EditorTarget) {
        when (target) {
            EditorTarget.BUSINESS -> getWorkingHours()
            // With no partner selected, a partner retry does nothing.
            EditorTarget.PARTNER -> _ui.value.selectedPartner?.let {
                getPartnerWorkingHours(it.employeeId)
            }
        }
    }

    private fun getPartnerWorkingHours(employeeId: Int) {
        viewModelScope.launch {
            // employeeId is fixed at launch; quick partner switches can leave several of these
            // requests running, and the checks below let only the one for the current selection
            // write state.
            updateEditor(EditorTarget.PARTNER) { it.copy(isLoading = true, isLoadingFailedMsg = null) }
            request { repo.getEmployeeWorkingHours(busId, employeeId) }
                .onSuccess { hours ->
                    // A response for a partner that is no longer selected is dropped.
                    if (_ui.value.selectedPartner?.employeeId != employeeId) return@onSuccess
                    val ui = (hours ?: emptyList()).toGroupedUi()
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isLoading = false, isLoadingFailedMsg = null, list = ui, savedList = ui)
                    }
                }
                .onFailure { ex ->
                    if (_ui.value.selectedPartner?.employeeId != employeeId) return@onFailure
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isLoading = false, isLoadingFailedMsg = ex.message)
                    }
                }
        }
    }

    fun onSyncPartnerWithBusinessHours() {
        // Copies the last loaded or saved business hours, not unsaved business edits.
        val source = _ui.value.business.savedList
        if (source.isEmpty()) return
        // Puts the partner editor into editing mode with the copied days and their ids reset to 0;
        // the partner's savedList is left alone, so the copy persists only after savePartner
        // succeeds, and a discard undoes it.
        updateEditor(EditorTarget.PARTNER) { st ->
            st.copy(
                isOrdering = true,
                list = source.map { d ->
                    d.copy(ranges = d.ranges.map { r ->
                        r.copy(id = 0)
                    })
                }
            )
        }
    }

    /* ---------- routing helpers ---------- */

    private fun updateEditor(
        target: EditorTarget,
        reducer: (DayHoursEditorState) -> DayHoursEditorState
    ) {
        // Either target changes inside one update call; MutableStateFlow.update may run its lambda
        // more than once under contention, so reducers must have no side effects.
        _ui.update { st ->
            when (target) {
                EditorTarget.BUSINESS -> st.copy(business = reducer(st.business))
                EditorTarget.PARTNER -> st.copy(partnerHours = reducer(st.partnerHours))
            }
        }
    }

    /**
     * Read-only counterpart of updateEditor, used where a decision depends on one editor's current
     * state.
     */
    private fun UiState.editorOf(target: EditorTarget): DayHoursEditorState =
        when (target) {
            EditorTarget.BUSINESS -> business
            EditorTarget.PARTNER -> partnerHours
        }

    /* ---------- shared editor actions ---------- */

    fun onEditStart(target: EditorTarget) {
        // Editing mode is what onCloseRequest checks before asking the user to confirm the exit.
        updateEditor(target) { it.copy(isOrdering = true) }
    }

    fun onOpenDayChange(target: EditorTarget, dayIndex: Int, isOpen: Boolean) {
        updateEditor(target) { it.copy(list = it.list.withOpenChanged(dayIndex, isOpen)) }
    }

    fun onAddRangeClick(target: EditorTarget, day: WorkingHoursItemUi) {
        // A null rangeIndex tells onTimeDialogConfirm to add a range; the dialog lives on UiState,
        // so at most one time dialog exists across both editors.
        _ui.update { it.copy(activeTimeDialog = TimeDialogTarget(target, day, null)) }
    }

    fun onEditRangeClick(target: EditorTarget, day: WorkingHoursItemUi, rangeIndex: Int) {
        // The row is stored as it is now, but confirming reads only its dayIndex, so the edit is
        // applied to the row as it currently stands in list.
        _ui.update {
            it.copy(
                activeTimeDialog = TimeDialogTarget(
                    target = target,
                    day = day,
                    rangeIndex = rangeIndex
                )
            )
        }
    }

    fun onDeleteRange(target: EditorTarget, dayIndex: Int, rangeIndex: Int) {
        updateEditor(target) { it.copy(list = it.list.withRangeDeleted(dayIndex, rangeIndex)) }
    }

    fun dismissTimeDialog() {
        _ui.update { it.copy(activeTimeDialog = null) }
    }

    fun onTimeDialogConfirm(start: String, end: String) {
        // The call is ignored when no dialog is open.
        val dialog = _ui.value.activeTimeDialog ?: return
        val target = dialog.target
        // The editor is picked by the target stored in the dialog.
        updateEditor(target) { st ->
            st.copy(
                list = if (dialog.rangeIndex == null) {
                    st.list.withRangeAdded(dialog.day.dayIndex, start, end)
                } else {
                    st.list.withRangeUpdated(dialog.day.dayIndex, dialog.rangeIndex, start, end)
                }
            )
        }
        // The dialog closes in a separate update, after the list has changed.
        dismissTimeDialog()
    }

    fun onSyncDayClick(target: EditorTarget, day: WorkingHoursItemUi) {
        // Only records which day is waiting for confirmation; the copy happens in onSyncConfirm.
        updateEditor(target) { it.copy(syncConfirmDay = day) }
    }

    fun dismissSyncConfirm(target: EditorTarget) {
        updateEditor(target) { it.copy(syncConfirmDay = null) }
    }

    fun onSyncConfirm(target: EditorTarget) {
        // Returns early when nothing is waiting. Only dayIndex is used, so withDaySyncedToAll
        // copies that day as it is in list now, not the stored snapshot.
        val day = _ui.value.editorOf(target).syncConfirmDay ?: return
        val dayIndex = day.dayIndex
        // The confirmation is cleared in the same update as the copy.
        updateEditor(target) { it.copy(list = it.list.withDaySyncedToAll(dayIndex), syncConfirmDay = null) }
    }

    /* ---------- save ---------- */

    fun onSave(target: EditorTarget) {
        when (target) {
            EditorTarget.BUSINESS -> saveBusiness()
            EditorTarget.PARTNER -> savePartner()
        }
    }

    /**
     * onDone runs only after a successful post; the call from onSave passes no callback.
     */
    private fun saveBusiness(onDone: () -> Unit = {}) {
        viewModelScope.launch {
            // Editing mode is switched off while sending; a failure switches it back on so the
            // user can edit again and retry.
            updateEditor(EditorTarget.BUSINESS) { it.copy(isOrdering = false, isSending = true, isSendingFailedMsg = null) }
            // Read after isSending is set. This snapshot is what gets posted, and it becomes
            // savedList on success.
            val toSave = _ui.value.business.list
            request { repo.postWorkingHours(busId, toSave.toDomain()) }
                .onSuccess {
                    updateEditor(EditorTarget.BUSINESS) {
                        // savedList takes the posted snapshot rather than the current list, so
                        // anything edited while the request ran stays only in list.
                        it.copy(isOrdering = false, isSending = false, isSendingFailedMsg = null, savedList = toSave)
                    }
                    onDone()
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.BUSINESS) {
                        // On failure the unsaved list is kept, editing mode returns, the message
                        // is shown and onDone is not called.
                        it.copy(isOrdering = true, isSending = false, isSendingFailedMsg = ex.message)
                    }
                }
        }
    }

    private fun savePartner(onDone: () -> Unit = {}) {
        // The employee id is fixed before launch; with no selected partner, nothing is sent and
        // onDone never runs.
        val id = _ui.value.selectedPartner?.employeeId ?: return
        viewModelScope.launch {
            updateEditor(EditorTarget.PARTNER) { it.copy(isOrdering = false, isSending = true, isSendingFailedMsg = null) }
            val toSave = _ui.value.partnerHours.list
            // Posts for the captured id even if the selection changes while the request runs.
            request { repo.postEmployeeWorkingHours(busId, id, toSave.toDomain()) }
                .onSuccess {
                    updateEditor(EditorTarget.PARTNER) {
                        // As for the business editor, savedList becomes the snapshot that was
                        // posted.
                        it.copy(isOrdering = false, isSending = false, isSendingFailedMsg = null, savedList = toSave)
                    }
                    onDone()
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isOrdering = true, isSending = false, isSendingFailedMsg = ex.message)
                    }
                }
        }
    }

    /* ---------- exit protection ---------- */

    fun onCloseRequest(target: EditorTarget, onClose: () -> Unit) {
        val st = _ui.value.editorOf(target)
        // A confirmation is needed only when the editor is in editing mode and reports isDirty;
        // otherwise onClose runs at once.
        if (st.isOrdering && st.isDirty) {
            updateEditor(target) { it.copy(showExitConfirm = true) }
        } else {
            onClose()
        }
    }

    fun dismissExitConfirm(target: EditorTarget) {
        updateEditor(target) { it.copy(showExitConfirm = false) }
    }

    fun onExitConfirmDiscard(target: EditorTarget, onClose: () -> Unit) {
        // Restores list from savedList and leaves editing mode before closing, so the editor next
        // shows the last saved hours.
        updateEditor(target) { it.copy(isOrdering = false, list = it.savedList, showExitConfirm = false) }
        onClose()
    }

    fun onExitConfirmSave(target: EditorTarget, onClose: () -> Unit) {
        // The dialog is hidden first; onClose is passed as onDone, so the screen closes only after
        // the post succeeds and stays open with the error otherwise.
        updateEditor(target) { it.copy(showExitConfirm = false) }
        when (target) {
            EditorTarget.BUSINESS -> saveBusiness(onDone = onClose)
            EditorTarget.PARTNER -> savePartner(onDone = onClose)
        }
    }
}
