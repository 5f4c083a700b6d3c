/*
 * Runs as a suspend block that collects the session location flow, dropping consecutive equal
 * values, into HomeLocationFlowCollector.
 */
package com.garmetix.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeLocationCollector(
    private val vm: HomeVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        vm.userSession.userLocationFlow
            .distinctUntilChanged()
            .collect(HomeLocationFlowCollector(vm))

    }

}
