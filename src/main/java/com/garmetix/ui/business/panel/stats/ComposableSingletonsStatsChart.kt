/*
 * Defines a composable preview that feeds StatsLineChart seven daily values dated back from today,
 * plus a comparison series.
 */
package com.garmetix.ui.business.panel.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/**
 * Preview del gráfico lineal con los últimos siete días.
 */
@Suppress("LambdaParameterEventTrailing")
internal val `lambda-933991467` = @Composable {
    val today = LocalDate.now()
    val map = listOf(0, 0, 0, 0, 3, 49, 11)
    // Offsets run 6 down to 0, so dates go oldest first: offset 6 pairs today minus six days with
    // map[0] = 0, and offset 0 pairs today with map[6] = 11.
    val previous = (6 downTo 0).map { offset -> today.minusDays(offset.toLong()) to map[6 - offset] }
    StatsLineChart(
        points = previous,
        color = StatsMetric.PROFILE_VIEWS.color,
        modifier = Modifier.padding(16.dp),
        previousValues = listOf(2, 5, 8, 4, 1, 0, 0),
    )
}
