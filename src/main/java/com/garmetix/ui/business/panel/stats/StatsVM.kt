/*
 * Drives the business stats screen through one `UiState` flow that handlers change through
 * `update`. `setBusId` and the range handlers both end in `getStats`, which cancels any running
 * request. It then asks `StatsRepo` for the selected range and its comparison window as ISO date
 * strings, and writes the outcome back into the state. `rangeFor` turns a preset or custom pick
 * into a `RangeState` anchored to Tehran's current date. The `StatsMetric` extensions pick one
 * metric's whole-period total, comparison total, per-day value or breakdown rows out of the loaded
 * stats.
 */
package com.garmetix.ui.business.panel.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StatsVM @Inject constructor(
    private val repo: StatsRepo,
) : ViewModel() {

    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * -1 means no business is set yet; `getStats` does nothing until `setBusId` supplies another
     * id.
     */
    private var busId: Int = -1

    /**
     * Holds the running fetch so the next `getStats` call can cancel it.
     */
    private var statsJob: Job? = null

    fun setBusId(id: Int) {
        // Setting the same id again does not trigger a refetch.
        if (busId == id) return
        busId = id
        getStats()
    }

    fun getStats() {
        if (busId == -1) return
        // The range is read before launching, so the request uses the range current at call time.
        val range = _ui.value.range
        _ui.update { it.copy(isLoading = true, loadingFailMessage = null) }
        // Cancelling the earlier job keeps a slower, older response from overwriting state from a
        // newer request.
        statsJob?.cancel()
        statsJob = viewModelScope.launch {
            val result = try {
                val res = repo.getBusinessStats(
                    businessId = busId,
                    from = range.from.format(ISO_DATE),
                    to = range.to.format(ISO_DATE),
                    compareFrom = range.compareFrom.format(ISO_DATE),
                    compareTo = range.compareTo.format(ISO_DATE),
                )
                // When the server reports a failed status, its message is used, or a fixed
                // fallback text if it sent none.
                if (res.status) Result.success(res.obj)
                else Result.failure(ServerException(res.message ?: "خطای سیستمی"))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled job stops here instead of writing a
                // failure message into the state.
                throw e
            } catch (t: Throwable) {
                logger("e111")
                t.printStackTrace()
                // Any other error becomes one fixed connection-error message; the original is only
                // printed.
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // A successful status with a null body still ends loading, but with a fixed error
            // message.
            result.onSuccess { stats ->
                if (stats != null) {
                    _ui.update { it.copy(isLoading = false, loadingFailMessage = null, stats = stats) }
                } else {
                    _ui.update { it.copy(isLoading = false, loadingFailMessage = "خطا در دریافت آمار") }
                }
            }
            result.onFailure { err ->
                _ui.update { it.copy(isLoading = false, loadingFailMessage = err.message) }
            }
        }
    }

    fun onSelectMetric(metric: StatsMetric) {
        _ui.update { it.copy(selectedMetric = metric) }
    }

    fun onShowRangeDropdown(show: Boolean) {
        _ui.update { it.copy(showRangeDropdown = show) }
    }

    fun onSelectPreset(preset: RangePreset) {
        // Choosing CUSTOM only closes the dropdown and marks the preset; the previous from/to
        // dates stay until Apply.
        if (preset == RangePreset.CUSTOM) {
            // Don't auto-fetch; wait for the user to pick dates and Apply.
            _ui.update { it.copy(showRangeDropdown = false, range = it.range.copy(preset = RangePreset.CUSTOM)) }
            return
        }
        _ui.update {
            // If no end date has been picked, the start date is used, giving a one-day custom
            // range.
            val range = rangeFor(
                preset = preset,
                today = todayInTehran(),
                customFrom = it.customFrom,
                customTo = it.customTo ?: it.customFrom,
            )
            it.copy(showRangeDropdown = false, range = range)
        }
        // The fetch runs after the state update, so `getStats` reads the new range.
        getStats()
    }

    fun onShowDatePicker(target: DatePickerTarget?) {
        _ui.update { it.copy(datePickerTarget = target) }
    }

    fun onCustomDateChange(target: DatePickerTarget, date: LocalDate) {
        _ui.update {
            when (target) {
                // Any target other than FROM sets the end date.
                DatePickerTarget.FROM -> it.copy(customFrom = date)
                else -> it.copy(customTo = date)
            }
        }
        // The picker closes after every pick.
        onShowDatePicker(null)
    }

    fun onApplyCustomRange() {
        // Apply does nothing until an end date has been chosen.
        val to = _ui.value.customTo ?: return
        _ui.update {
            val range = rangeFor(
                preset = RangePreset.CUSTOM,
                today = todayInTehran(),
                customFrom = it.customFrom,
                customTo = to,
            )
            it.copy(range = range)
        }
        getStats()
    }
}

// The view model works with plain ISO dates anchored to Tehran.
val TEHRAN_ZONE: ZoneId = ZoneId.of("Asia/Tehran")
val ISO_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
/**
 * Uses the calendar date in Tehran, whatever the device's time zone.
 */
fun todayInTehran(): LocalDate = ZonedDateTime.now(TEHRAN_ZONE).toLocalDate()

/** Total of [this] metric over the selected range. */
fun StatsMetric.currentTotal(stats: BusinessStats): Int = when (this) {
    StatsMetric.PROFILE_VIEWS -> stats.profileViews
    StatsMetric.LIST_IMPRESSIONS -> stats.listImpressions
    StatsMetric.CARD_CLICKS -> stats.cardClicks
    StatsMetric.CONTACT_CLICKS -> stats.contactClicks
    StatsMetric.POST_VIEWS -> stats.postViews
    StatsMetric.SHARES -> stats.shares
}

/** Total of [this] metric over the comparison range. */
fun StatsMetric.previousTotal(stats: BusinessStats): Int = when (this) {
    StatsMetric.PROFILE_VIEWS -> stats.previous.profileViews
    StatsMetric.LIST_IMPRESSIONS -> stats.previous.listImpressions
    StatsMetric.CARD_CLICKS -> stats.previous.cardClicks
    StatsMetric.CONTACT_CLICKS -> stats.previous.contactClicks
    StatsMetric.POST_VIEWS -> stats.previous.postViews
    StatsMetric.SHARES -> stats.previous.shares
}

/**
 * The rows behind the breakdown panel for [this] metric. Only list impressions,
 * card clicks and contact clicks have a breakdown.
 */
fun StatsMetric.breakdown(stats: BusinessStats): List<StatPosition> = when (this) {
    // List impressions are position rows with event type 2, minus one fixed title; card clicks
    // below use type 1 with the same exclusion.
    StatsMetric.LIST_IMPRESSIONS -> stats.positions
        .filter { it.eventType == 2 }
        .filter { it.title != "صفحه\u200cی کسب\u200cوکار" }
    StatsMetric.CARD_CLICKS -> stats.positions
        .filter { it.eventType == 1 }
        .filter { it.title != "صفحه\u200cی کسب\u200cوکار" }
    // Contact clicks come from `elements` rather than `positions`, and drop three fixed titles.
    StatsMetric.CONTACT_CLICKS -> stats.elements
        .filter { it.eventType == 1 }
        .filter { it.title !in setOf("کسب\u200cوکار", "اشتراک\u200cگذاری", "نامشخص") }
    else -> emptyList()
}

/** Build the range + comparison window for a preset, anchored to Tehran `today`. */
fun rangeFor(preset: RangePreset, today: LocalDate, customFrom: LocalDate, customTo: LocalDate): RangeState {
    val (from, to) = when (preset) {
        RangePreset.TODAY -> today to today
        RangePreset.YESTERDAY -> today.minusDays(1) to today.minusDays(1)
        RangePreset.LAST_7 -> today.minusDays(6) to today
        RangePreset.LAST_28 -> today.minusDays(27) to today
        // min/max keeps the range ordered even when the end date was picked before the start date.
        RangePreset.CUSTOM -> minOf(customFrom, customTo) to maxOf(customFrom, customTo)
    }
    // `days` is the gap between the ends, one less than the range length. For LAST_7, from =
    // today-6 and `days` = 6, so the comparison runs from today-13 to today-7. That is the seven
    // days just before. TODAY gives a one-day comparison of yesterday.
    val days = java.time.temporal.ChronoUnit.DAYS.between(from, to)
    val compareTo = from.minusDays(1)
    val compareFrom = compareTo.minusDays(days)
    return RangeState(preset, from, to, compareFrom, compareTo)
}

/** Project a single metric out of a day's counts. */
fun StatsMetric.valueOf(day: StatDay): Int = when (this) {
    StatsMetric.PROFILE_VIEWS -> day.profileViews
    StatsMetric.LIST_IMPRESSIONS -> day.listImpressions
    StatsMetric.CARD_CLICKS -> day.cardClicks
    StatsMetric.CONTACT_CLICKS -> day.contactClicks
    StatsMetric.POST_VIEWS -> day.postViews
    StatsMetric.SHARES -> day.shares
}
