/*
 * Copies each emitted login flag into the home UI state's isLogin field, replacing the previous
 * value.
 */
package com.garmetix.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HomeLoginFlowCollector(
    private val vm: HomeVM
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        vm._uiState.update {
            it.copy(isLogin = value)
        }

    }

}
