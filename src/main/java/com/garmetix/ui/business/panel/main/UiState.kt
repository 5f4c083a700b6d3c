package com.garmetix.ui.business.panel.main

import com.garmetix.ui.business.panel.stats.BusinessStats

/**
 * busId is -1 until setBusId runs. showFirstTimeDialog starts true and is only cleared by
 * dismissFirstTimeDialog; the entry shows the welcome dialog only for a first business.
 */
data class UiState(
    val busId: Int = -1,
    val isLoading: Boolean = false,
    val error: String? = null,
    val detail: BusOverviewUi = BusOverviewUi(),
    val miniStatsLoading: Boolean = false,
    val stats: BusinessStats? = null,
    val showFirstTimeDialog: Boolean = true,
)
