/*
 * Mirrors each emitted Boolean into the view model's isLoading flag and leaves every other UI
 * state field unchanged.
 */
package com.garmetix.ui.busdetail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class IsLoadingCollector<T>(private val vm: BusDetailVM) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        vm._uiState.update { state -> state.copy(isLoading = value) }
    }
}
