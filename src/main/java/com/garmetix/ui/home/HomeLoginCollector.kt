/*
 * Suspend block that collects the session's login flow into HomeLoginFlowCollector, without
 * dropping repeated values.
 */
package com.garmetix.ui.home

import kotlinx.coroutines.CoroutineScope

class HomeLoginCollector(
    private val vm: HomeVM
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        vm.userSession.isLoginFlow()
            .collect(HomeLoginFlowCollector(vm))
    }
}
