/*
 * Loading and sending each pair a flag with a nullable failure message; every field defaults to
 * idle.
 */
package com.garmetix.ui.business.panel.push

data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailedMsg: String? = null,
    val isSending: Boolean = false,
    val isSendingFailedMsg: String? = null,
    val pushDialogShowing: Boolean = false,
    val pushReg: PushRegUi = PushRegUi()
)
