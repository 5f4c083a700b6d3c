package com.garmetix.ui.business.panel.hours

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.toGroupedUi
import com.garmetix.domain.repository.business.BusPanelFeaturesRepo
import com.garmetix.domain.repository.business.BusPanelPartnersRepo
import com.garmetix.domain.repository.business.BusPanelWorkingHoursRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger

import jakarta.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BusPanelWorkingHoursVM @Inject constructor(
    private val repo: BusPanelWorkingHoursRepo,
    private val featuresRepo: com.garmetix.domain.repository.business.BusPanelFeaturesRepo,
    private val partnersRepo: com.garmetix.domain.repository.business.BusPanelPartnersRepo
) : ViewModel() {

    private val _ui = MutableStateFlow(UiState())
    val ui = _ui.asStateFlow()

    /**
     * Stays -1 until setBusId runs, so every request made before that uses -1.
     */
    private var busId: Int = -1

    fun setBusId(id: Int) {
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
            // Any Throwable from the call is logged and turned into a generic failure, so callers
            // only ever see a Result, never an exception.
            val resp = call()
            if (resp.status) {
                Result.success(resp.obj)
            } else {
                // A false status keeps the server's message and falls back to a fixed text when it
                // is null.
                Result.failure(ServerException(resp.message ?: "خطای سیستمی"))
            }
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }

    private fun checkPartnersFeature() {
        viewModelScope.launch {
            _ui.update { it.copy(isLoadingFeatures = true) }
            request { featuresRepo.getFeatures(busId) }
                .onSuccess { features ->
                    val has = (features.orEmpty()).any { it.featureTypeId == 1 }
                    _ui.update { it.copy(isLoadingFeatures = false, hasPartnersFeature = has) }
                }
                .onFailure { _ui.update { it.copy(isLoadingFeatures = false, hasPartnersFeature = false) } }
        }
    }

    fun onTabSelected(tab: WorkingHoursTab) {
        _ui.update { it.copy(selectedTab = tab) }
        // Partners load lazily, on the first visit to the tab. An empty result is not cached, so
        // reselecting the tab fetches again.
        if (tab == WorkingHoursTab.PARTNERS &&
            _ui.value.partners.isEmpty() &&
            !_ui.value.isLoadingPartners
        ) {
            getPartners()
        }
    }

    fun getWorkingHours() {
        viewModelScope.launch {
            updateEditor(EditorTarget.BUSINESS) { it.copy(isLoading = true, errorMessage = null) }
            request { repo.getWorkingHours(busId) }
                .onSuccess { hours ->
                    val ui = (hours ?: emptyList()).toGroupedUi()
                    updateEditor(EditorTarget.BUSINESS) {
                        // list and savedList start equal. savedList is the baseline that a discard
                        // restores and that partner sync copies from.
                        it.copy(isLoading = false, errorMessage = null, list = ui, savedList = ui)
                    }
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.BUSINESS) {
                        it.copy(isLoading = false, errorMessage = ex.message)
                    }
                }
        }
    }

    fun getPartners() {
        viewModelScope.launch {
            _ui.update { it.copy(isLoadingPartners = true, partnersError = null) }
            request { partnersRepo.getBusinessEmployees(busId) }
                .onSuccess { employees ->
                    _ui.update {
                        it.copy(
                            isLoadingPartners = false,
                            partnersError = null,
                            partners = employees.orEmpty()
                        )
                    }
                }
                .onFailure { ex ->
                    _ui.update {
                        it.copy(isLoadingPartners = false, partnersError = ex.message)
                    }
                }
        }
    }

    fun onPartnerSelected(partner: PartnerItem) {
        _ui.update {
            // The partner editor is reset before loading, so the previous partner's hours and
            // edits never show under the new selection.
            it.copy(
                selectedPartner = partner,
                partnerHours = DayHoursEditorState()
            )
        }
        getPartnerWorkingHours(partner.employeeId)
        // Partner sync reads business.savedList, so business hours are fetched here if they are
        // not loaded and no load is running.
        if (_ui.value.business.savedList.isEmpty() && !_ui.value.business.isLoading) {
            getWorkingHours()
        }
    }

    fun retryLoad(target: EditorTarget) {
        when (target) {
            EditorTarget.BUSINESS -> getWorkingHours()
            // Does nothing when no partner is selected.
            EditorTarget.PARTNER -> _ui.value.selectedPartner?.let {
                getPartnerWorkingHours(it.employeeId)
            }
        }
    }

    private fun getPartnerWorkingHours(employeeId: Int) {
        viewModelScope.launch {
            updateEditor(EditorTarget.PARTNER) { it.copy(isLoading = true, errorMessage = null) }
            request { repo.getEmployeeWorkingHours(busId, employeeId) }
                .onSuccess { hours ->
                    val ui = (hours ?: emptyList()).toGroupedUi()
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isLoading = false, errorMessage = null, list = ui, savedList = ui)
                    }
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isLoading = false, errorMessage = ex.message)
                    }
                }
        }
    }

    fun onSyncPartnerWithBusinessHours() {
        // Copies the last saved business hours, not unsaved business edits. With nothing saved,
        // the partner editor is left unchanged.
        val source = _ui.value.business.savedList
        if (source.isEmpty()) return
        updateEditor(EditorTarget.PARTNER) { st ->
            st.copy(
                isEditing = true,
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
        // One atomic update of the whole UiState. MutableStateFlow.update may re-run the reducer
        // when updates race, so reducers must have no side effects.
        _ui.update { st ->
            when (target) {
                EditorTarget.BUSINESS -> st.copy(business = reducer(st.business))
                EditorTarget.PARTNER -> st.copy(partnerHours = reducer(st.partnerHours))
            }
        }
    }

    private fun UiState.editorOf(target: EditorTarget): DayHoursEditorState =
        when (target) {
            EditorTarget.BUSINESS -> business
            EditorTarget.PARTNER -> partnerHours
        }

    /* ---------- shared editor actions ---------- */

    fun onEditStart(target: EditorTarget) {
        updateEditor(target) { it.copy(isEditing = true) }
    }

    fun onOpenDayChange(target: EditorTarget, dayIndex: Int, isOpen: Boolean) {
        updateEditor(target) { it.copy(list = it.list.withOpenChanged(dayIndex, isOpen)) }
    }

    fun onAddRangeClick(target: EditorTarget, day: WorkingHoursItemUi) {
        // A null rangeIndex marks the dialog as adding a range. onTimeDialogConfirm branches on
        // it.
        _ui.update { it.copy(activeTimeDialog = TimeDialogTarget(target, day, null)) }
    }

    fun onEditRangeClick(target: EditorTarget, day: WorkingHoursItemUi, rangeIndex: Int) {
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
        // Ignored when no dialog is open.
        val dialog = _ui.value.activeTimeDialog ?: return
        val target = dialog.target
        updateEditor(target) { st ->
            st.copy(
                list = if (dialog.rangeIndex == null) {
                    st.list.withRangeAdded(dialog.day.dayIndex, start, end)
                } else {
                    st.list.withRangeUpdated(dialog.day.dayIndex, dialog.rangeIndex, start, end)
                }
            )
        }
        dismissTimeDialog()
    }

    fun onSyncDayClick(target: EditorTarget, day: WorkingHoursItemUi) {
        updateEditor(target) { it.copy(syncConfirmDay = day) }
    }

    fun dismissSyncConfirm(target: EditorTarget) {
        updateEditor(target) { it.copy(syncConfirmDay = null) }
    }

    fun onSyncConfirm(target: EditorTarget) {
        val day = _ui.value.editorOf(target).syncConfirmDay ?: return
        val dayIndex = day.dayIndex
        // The chosen day is copied to every day, and the prompt is cleared in the same update.
        updateEditor(target) { it.copy(list = it.list.withDaySyncedToAll(dayIndex), syncConfirmDay = null) }
    }

    /* ---------- save ---------- */

    fun onSave(target: EditorTarget) {
        when (target) {
            EditorTarget.BUSINESS -> saveBusiness()
            EditorTarget.PARTNER -> savePartner()
        }
    }

    private fun saveBusiness(onDone: () -> Unit = {}) {
        viewModelScope.launch {
            updateEditor(EditorTarget.BUSINESS) { it.copy(isEditing = false, isSaving = true, saveError = null) }
            // Read after isSaving is set. This snapshot is what gets posted, and it becomes
            // savedList on success.
            val toSave = _ui.value.business.list
            request { repo.postWorkingHours(busId, toSave.toDomain()) }
                .onSuccess {
                    updateEditor(EditorTarget.BUSINESS) {
                        it.copy(isEditing = false, isSaving = false, saveError = null, savedList = toSave)
                    }
                    // onDone runs only after a successful save, so a failed save keeps the screen
                    // open.
                    onDone()
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.BUSINESS) {
                        // On failure, editing is re-enabled with the unsaved list kept and the
                        // error shown.
                        it.copy(isEditing = true, isSaving = false, saveError = ex.message)
                    }
                }
        }
    }

    private fun savePartner(onDone: () -> Unit = {}) {
        // With no selected partner nothing is posted and onDone is never called, so
        // onExitConfirmSave does not close.
        val id = _ui.value.selectedPartner?.employeeId ?: return
        viewModelScope.launch {
            updateEditor(EditorTarget.PARTNER) { it.copy(isEditing = false, isSaving = true, saveError = null) }
            val toSave = _ui.value.partnerHours.list
            request { repo.postEmployeeWorkingHours(busId, id, toSave.toDomain()) }
                .onSuccess {
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isEditing = false, isSaving = false, saveError = null, savedList = toSave)
                    }
                    onDone()
                }
                .onFailure { ex ->
                    updateEditor(EditorTarget.PARTNER) {
                        it.copy(isEditing = true, isSaving = false, saveError = ex.message)
                    }
                }
        }
    }

    /* ---------- exit protection ---------- */

    fun onCloseRequest(target: EditorTarget, onClose: () -> Unit) {
        val st = _ui.value.editorOf(target)
        // The exit prompt appears only when both isOrdering and isDirty hold for that editor.
        // Otherwise onClose runs at once and edits are dropped.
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
        // Reverts the list to savedList before closing.
        updateEditor(target) { it.copy(isEditing = false, list = it.savedList, showExitConfirm = false) }
        onClose()
    }

    fun onExitConfirmSave(target: EditorTarget, onClose: () -> Unit) {
        // The prompt is hidden at once. Closing waits for the save to succeed.
        updateEditor(target) { it.copy(showExitConfirm = false) }
        when (target) {
            EditorTarget.BUSINESS -> saveBusiness(onDone = onClose)
            EditorTarget.PARTNER -> savePartner(onDone = onClose)
        }
    }
}
