/*
 * Shares snackbar messages app-wide through a flow, where null means no text.
 */
package com.garmetix.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SnackbarManager {
    /**
     * replay = 1 keeps the latest message for collectors that start later.
     */
    private val _events = MutableSharedFlow<String?>(replay = 1)
    val events = _events.asSharedFlow()
    fun showMessage(text:String?=null) {
        _events.tryEmit(text)
    }
}
