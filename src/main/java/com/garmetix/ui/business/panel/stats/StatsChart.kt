/*
 * Draws statistics charts on a Compose Canvas: a full line chart with a y-axis scale and date
 * labels, and a compact sparkline without labels. Both charts place points at evenly spaced x
 * positions and scale y against the larger of the current maximum and the previous-period maximum.
 * They smooth the series with monotonePath, shade the area under it, and can overlay a dashed
 * previous series on the same scale. Layout direction is forced to left-to-right, so index 0 is
 * drawn at the left even under a right-to-left locale.
 */
package com.garmetix.ui.business.panel.stats

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import java.time.LocalDate
import kotlin.math.max

/**
 * Formats the date as the jd day number, a space, then the month name that jalaliMonthNameFa gives
 * for jm, all from the gregorianToJalali result.
 */
fun LocalDate.toJalaliShort(): String = gregorianToJalali(year, monthValue, dayOfMonth).let { "${it.jd} ${jalaliMonthNameFa(it.jm)}" }

/**
 * Line chart with a dashed previous-period overlay for comparison.
 */
@Composable
fun StatsLineChart(
    points: List<Pair<LocalDate, Int>>,
    color: Color,
    modifier: Modifier = Modifier,
    chartHeight: Dp = 180.dp,
    previousValues: List<Int>? = null,
) {
    // With no points nothing is drawn; the first() and last() calls further down depend on this
    // early return.
    if (points.isEmpty()) return

    val max = points.maxOf { it.second }
    val prevMax = previousValues?.maxOrNull() ?: 0
    // coerceAtLeast(1) keeps the later division by step from using zero when every value is 0.
    val rawMax = max(max, prevMax).coerceAtLeast(1)
    // step is the top of the axis, not a spacing: rawMax is rounded up to a multiple of 4 so the
    // five gridlines fall on integers, for example rawMax 10 gives 12 and an axis of 12, 9, 6, 3,
    // 0.
    val step = ((rawMax + 3) / 4) * 4
    // Reversed so the largest value comes first, matching the top-to-bottom order of both the
    // gridlines and the label column.
    val yAxisValues = (0..4).map { step * it / 4 }.reversed()
    val onSurface = MaterialTheme.colorScheme.onSurfaceVariant
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Canvas(
                    modifier = Modifier
                        .weight(1f)
                        .height(chartHeight)
                        .padding(end = 8.dp),
                ) {
                    val chartW = size.width
                    val chartH = size.height
                    val n = points.size
                    // A single point gets stepX 0, so it is drawn at x = 0.
                    val stepX = if (n > 1) chartW / (n - 1) else 0f

                    // Each axis value maps to y = chartH * (1 - value / step), so 0 sits on the
                    // bottom edge and step sits on the top edge.
                    yAxisValues.forEach { value ->
                        val y = chartH - value.toFloat() / step * chartH
                        drawLine(
                            color = gridColor,
                            start = Offset(0f, y),
                            end = Offset(chartW, y),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }

                    // The previous series needs at least two values and reuses stepX, so its i-th
                    // value lines up with the i-th current point.
                    previousValues?.takeIf { it.size > 1 }?.let { prev ->
                        val prevOffsets = prev.mapIndexed { index, v ->
                            Offset(index * stepX, chartH - v.toFloat() / step * chartH)
                        }
                        val prevPath = monotonePath(prevOffsets)
                        drawPath(
                            path = prevPath,
                            color = color.copy(alpha = 0.45f),
                            style = Stroke(
                                width = 2.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f)),
                            ),
                        )
                    }

                    val offsets = points.mapIndexed { index, point ->
                        Offset(index * stepX, chartH - point.second.toFloat() / step * chartH)
                    }
                    val linePath = monotonePath(offsets)
                    // The fill copies the curve, drops to the baseline at the last and first x,
                    // and closes back to the start, which shades the area under the line.
                    val fillPath = Path().apply {
                        addPath(linePath)
                        lineTo(offsets.last().x, chartH)
                        lineTo(offsets.first().x, chartH)
                        close()
                    }
                    // The drawing order is fill, then line, then dots, so the point markers sit on
                    // top of the stroke.
                    drawPath(fillPath, color.copy(alpha = 0.15f))
                    drawPath(linePath, color, style = Stroke(width = 2.5.dp.toPx()))
                    offsets.forEach { offset ->
                        drawCircle(color, radius = 3.dp.toPx(), center = offset)
                    }
                }
                // SpaceBetween spreads the five labels over the full chart height, from the top
                // value down to 0.
                Column(
                    modifier = Modifier.height(chartHeight),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End,
                ) {
                    yAxisValues.forEach { axisValue ->
                        Text(
                            text = axisValue.toString(),
                            style = MaterialTheme.typography.labelSmall,
                            color = onSurface,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = points.first().first.toJalaliShort(),
                    style = MaterialTheme.typography.labelSmall,
                    color = onSurface,
                    fontSize = 10.sp,
                )
                // The end date appears only when there is more than one point, so a single date is
                // never shown twice.
                if (points.size > 1) {
                    Text(
                        text = points.last().first.toJalaliShort(),
                        style = MaterialTheme.typography.labelSmall,
                        color = onSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

@Composable
fun StatsSparkline(
    points: List<Pair<LocalDate, Int>>,
    color: Color,
    modifier: Modifier = Modifier,
    previousValues: List<Int>? = null,
) {
    // At least two points are required because stepX divides by size - 1.
    if (points.size < 2) return
    val max = points.maxOf { it.second }
    val yMax = max(max, previousValues?.maxOrNull() ?: 0).coerceAtLeast(1)
    // Maps a value into the middle 90% of the height with a 5% margin above and below; with chartH
    // 100 px, yMax gives y = 100 - 90 - 5 = 5 and 0 gives y = 95.
    fun y(chartH: Float, value: Int): Float = chartH - value.toFloat() / yMax * chartH * 0.9f - chartH * 0.05f

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Canvas(modifier = modifier.fillMaxWidth().height(48.dp)) {
            val chartW = size.width
            val chartH = size.height
            val stepX = chartW / (points.size - 1)

            previousValues?.takeIf { it.size > 1 }?.let { prev ->
                val prevOffsets = prev.mapIndexed { index, v -> Offset(index * stepX, y(chartH, v)) }
                drawPath(
                    path = monotonePath(prevOffsets),
                    color = color.copy(alpha = 0.4f),
                    style = Stroke(
                        width = 1.5.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 5f)),
                    ),
                )
            }

            val offsets = points.mapIndexed { index, point -> Offset(index * stepX, y(chartH, point.second)) }
            val linePath = monotonePath(offsets)
            val fillPath = Path().apply {
                addPath(linePath)
                lineTo(offsets.last().x, chartH)
                lineTo(offsets.first().x, chartH)
                close()
            }
            drawPath(fillPath, color.copy(alpha = 0.12f))
            drawPath(linePath, color, style = Stroke(width = 2.dp.toPx()))
        }
    }
}

/**
 * Joins consecutive points with cubic segments whose control points lie one third and two thirds
 * along x and take the y of the nearer endpoint. This gives flat tangents at every point and keeps
 * each segment inside its endpoints' y-range; for example, (0,10) to (30,40) uses controls (10,10)
 * and (20,40).
 */
private fun monotonePath(points: List<Offset>): Path = Path().apply {
    // An empty list yields an empty path, and a single point yields only a moveTo with no visible
    // stroke.
    if (points.isEmpty()) return@apply
    moveTo(points[0].x, points[0].y)
    if (points.size == 1) return@apply
    for (i in 0 until points.size - 1) {
        val p0 = points[i]
        val p1 = points[i + 1]
        val cx1 = p0.x + (p1.x - p0.x) / 3f
        val cy1 = p0.y
        val cx2 = p1.x - (p1.x - p0.x) / 3f
        val cy2 = p1.y
        cubicTo(cx1, cy1, cx2, cy2, p1.x, p1.y)
    }
}

/**
 * With an empty points list StatsLineChart returns before drawing, so this preview shows only the
 * themed background.
 */
@Preview(showBackground = true, locale = "fa")
@Composable
private fun StatsLineChartPreview() {
    GarmetixTheme {
        StatsLineChart(points = emptyList(), color = MaterialTheme.colorScheme.primary)
    }
}
