package com.garmetix.ui.business.panel.hours

data class DayHoursEditorState(
    val isLoading: Boolean = false,
    val isLoadingFailedMsg: String? = null,
    val isOrdering: Boolean = false,
    val isSending: Boolean = false,
    val isSendingFailedMsg: String? = null,

    // Donde se editan; nunca null
    val list: List<WorkingHoursItemUi> = emptyList(),
    // Última lista guardada; se compara con list en isDirty
    val savedList: List<WorkingHoursItemUi> = emptyList(),
    val showExitConfirm: Boolean = false,

    val syncConfirmDay: WorkingHoursItemUi? = null,
) {
    /**
     * Uses list equality, so reordering the same items also counts as unsaved changes; with both
     * lists empty this is false.
     */
    val isDirty: Boolean
        get() = list != savedList
}
