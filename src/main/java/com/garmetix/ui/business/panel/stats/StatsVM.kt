package com.garmetix.ui.business.panel.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StatsVM @Inject constructor(
    private val repo: StatsRepo,
) : ViewModel() {

    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * -1 means no business has been chosen yet; getStats does nothing until setBusId supplies a
     * real id.
     */
    private var busId: Int = -1

    fun setBusId(id: Int) {
        // Repeating the same id skips a refetch, so an unchanged id keeps the current stats.
        if (busId == id) return
        busId = id
        getStats()
    }

    fun getStats() {
        if (busId == -1) return
        // The range is read once here, so later range edits need another getStats call.
        val range = _ui.value.range
        _ui.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val result = try {
                val res = repo.getBusinessStats(
                    busId = busId,
                    from = range.from.format(ISO_DATE),
                    to = range.to.format(ISO_DATE),
                    previousFrom = range.compareFrom.format(ISO_DATE),
                    previousTo = range.compareTo.format(ISO_DATE),
                )
                // A false status becomes a failure carrying the server message, or a fixed
                // fallback when none is sent.
                if (res.status) Result.success(res.obj)
                else Result.failure(ServerException(res.message ?: "خطای سیستمی"))
            } catch (t: Throwable) {
                logger("e111")
                t.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // A successful response without a body still ends loading and shows an error.
            result.onSuccess { stats ->
                if (stats != null) {
                    _ui.update { it.copy(loading = false, error = null, stats = stats) }
                } else {
                    _ui.update { it.copy(loading = false, error = "خطا در دریافت آمار") }
                }
            }
            result.onFailure { err ->
                _ui.update { it.copy(loading = false, error = err.message) }
            }
        }
    }

    fun onSelectMetric(metric: StatsMetric) {
        _ui.update { it.copy(selectedMetric = metric) }
    }

    fun onShowRangeDropdown(show: Boolean) {
        _ui.update { it.copy(rangeDropdownVisible = show) }
    }

    fun onSelectPreset(preset: RangePreset) {
        if (preset == RangePreset.CUSTOM) {
            // Don't auto-fetch; wait for the user to pick dates and Apply.
            _ui.update { it.copy(rangeDropdownVisible = false, range = it.range.copy(preset = RangePreset.CUSTOM)) }
            return
        }
        // Built inside update so the custom dates it reads are the current ones; a missing end
        // date falls back to the start date.
        _ui.update {
            val range = rangeFor(
                preset = preset,
                today = todayInTehran(),
                customFrom = it.customFrom,
                customTo = it.customTo ?: it.customFrom,
            )
            it.copy(rangeDropdownVisible = false, range = range)
        }
        getStats()
    }

    fun onShowDatePicker(target: DatePickerTarget?) {
        _ui.update { it.copy(datePickerTarget = target) }
    }

    fun onCustomDateChange(target: DatePickerTarget, date: LocalDate) {
        _ui.update {
            when (target) {
                DatePickerTarget.FROM -> it.copy(customFrom = date)
                else -> it.copy(customTo = date)
            }
        }
        // Each pick closes the picker.
        onShowDatePicker(null)
    }

    fun onApplyCustomRange() {
        // Apply is ignored until an end date has been picked.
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
