/*
 * Holds the business stats screen state: loading and error, the chosen date range and metric,
 * loaded stats, and whether the range dropdown or a date picker is open.
 */
package com.garmetix.ui.business.panel.stats

import java.time.LocalDate

/**
 * Defaults call todayInTehran() at construction, so the custom span runs from six days back
 * through today: seven days, which matches the LAST_7 preset.
 */
data class UiState(
    val isLoading: Boolean = false,
    val loadingFailMessage: String? = null,
    val range: RangeState = rangeFor(RangePreset.LAST_7, todayInTehran(), todayInTehran(), todayInTehran()),
    val customFrom: LocalDate = todayInTehran().minusDays(6),
    val customTo: LocalDate? = todayInTehran(),
    val selectedMetric: StatsMetric = StatsMetric.PROFILE_VIEWS,
    val stats: BusinessStats? = null,
    val showRangeDropdown: Boolean = false,
    val datePickerTarget: DatePickerTarget? = null
)
