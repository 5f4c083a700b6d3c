package com.garmetix.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HomeSelectedIdCollector(
    private val vm: HomeVM
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        vm._locsUi.update {
            // Null is stored as -1 so the selected id is never null in the locations state.
            it.copy(selectedId = value ?: -1)
        }

    }

}
