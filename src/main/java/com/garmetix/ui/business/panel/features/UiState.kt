/*
 * Holds the features screen's load and save flags, the last saved feature list and the edited one.
 */
package com.garmetix.ui.business.panel.features

data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailMessage: String? = null,
    val isSaving: Boolean = false,
    val isSavingFailMessage: String? = null,
    val savedList: List<FeatureItemUi> = emptyList(),
    val features: List<FeatureItemUi> = emptyList()) {
    /**
     * Uses list equality, so editing features back to the saved content makes the state clean
     * again.
     */
    val isDirty: Boolean
        get() = savedList != features
    val enabledCount: Int
        get() = features.count { it.isEnabled }
}
