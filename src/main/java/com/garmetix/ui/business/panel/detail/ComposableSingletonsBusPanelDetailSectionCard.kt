package com.garmetix.ui.business.panel.detail

import androidx.compose.runtime.Composable

/**
 * One shared empty body, so the sample renders only the header and error.
 */
val emptySectionCardContent: @Composable () -> Unit = {}

// Sample section card showing an error state, used for previews
val sampleSectionCard: @Composable () -> Unit = {
    BusPanelDetailSectionCard(
        title = "اطلاعات اولیه",
        isEditing = false,
        errorText = "خطا در ارتباط با سرور",
        onEditClick = {},
        content = emptySectionCardContent
    )
}
