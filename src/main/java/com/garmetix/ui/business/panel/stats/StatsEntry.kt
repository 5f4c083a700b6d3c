/*
 * Business statistics screen: StatsEntry binds a Hilt StatsVM to the stateless StatsScreen.
 * StatsScreen draws everything from one UiState and reports each user action back through
 * callbacks. Under a range selector (a preset dropdown, plus from/to buttons for a custom range)
 * it shows loading, retry or the stats: metric cards, the selected metric's chart, its breakdown
 * and per-post rows. Two dialogs sit on top: the Jalali date picker, opened while UiState holds a
 * picker target, and a metric detail dialog whose open state lives in the screen rather than the
 * view model. Conversion between LocalDate and Jalali year/month goes through the
 * gregorianToJalali and jalaliToGregorian helpers.
 */
package com.garmetix.ui.business.panel.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garmetix.R
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import com.garmetix.utils.jalaliToGregorian
import java.time.LocalDate

/**
 * Statistics of one business over a preset or custom Jalali range, against the period before it.
 */
@Composable
fun StatsEntry(
    id: Int,
    padding: PaddingValues,
    onBack: () -> Unit,
    vm: StatsVM = hiltViewModel(),
) {
    // Keyed on id, so setBusId runs on first composition and again only when id changes, not on
    // every recomposition.
    LaunchedEffect(id) { vm.setBusId(id) }
    // Collection pauses while the lifecycle is below STARTED; uiState is always the latest emitted
    // snapshot.
    val uiState by vm.ui.collectAsStateWithLifecycle()
    // Each callback is a method reference on the view model; Retry's button maps to getStats.
    StatsScreen(
        uiState = uiState,
        padding = padding,
        onBack = onBack,
        onRetry = vm::getStats,
        onSelectMetric = vm::onSelectMetric,
        onShowRangeDropdown = vm::onShowRangeDropdown,
        onSelectPreset = vm::onSelectPreset,
        onShowDatePicker = vm::onShowDatePicker,
        onCustomDateChange = vm::onCustomDateChange,
        onApplyCustomRange = vm::onApplyCustomRange,
    )
}

/**
 * Labels for the dropdown items and the range button. The when is exhaustive over the enum, so a
 * new preset will not compile until it gets a label here.
 */
private fun RangePreset.title(): String = when (this) {
    RangePreset.TODAY -> "امروز"
    RangePreset.YESTERDAY -> "دیروز"
    RangePreset.LAST_7 -> "۷ روز گذشته"
    RangePreset.LAST_28 -> "۲۸ روز گذشته"
    RangePreset.CUSTOM -> "بازه دلخواه"
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatsScreen(
    uiState: UiState,
    padding: PaddingValues = PaddingValues(),
    onBack: () -> Unit = {},
    onRetry: () -> Unit = {},
    onSelectMetric: (StatsMetric) -> Unit = {},
    onShowRangeDropdown: (Boolean) -> Unit = {},
    onSelectPreset: (RangePreset) -> Unit = {},
    onShowDatePicker: (DatePickerTarget?) -> Unit = {},
    onCustomDateChange: (DatePickerTarget, LocalDate) -> Unit = { _, _ -> },
    onApplyCustomRange: () -> Unit = {},
) {
    // The open detail dialog is local remembered state, so the view model never sees it. null
    // means closed.
    var detailMetric by remember { mutableStateOf<StatsMetric?>(null) }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "آمار کسب‌وکار",
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.close), null, tint = Color.White)
            }
        }

        // --- Range ---
        val range = uiState.range
        // The range label shows range.from and range.to of the applied range, not the unapplied
        // custom picks.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box anchors the DropdownMenu to the button that opens it.
            Box {
                TextButton(onClick = { onShowRangeDropdown(true) }) { Text(range.preset.title()) }
                // Visibility comes only from uiState.showRangeDropdown; dismissing reports false.
                // Picking an item calls onSelectPreset alone, so closing the menu after a pick is
                // up to the view model.
                DropdownMenu(expanded = uiState.showRangeDropdown, onDismissRequest = { onShowRangeDropdown(false) }) {
                    // CUSTOM is listed too, so choosing it here is what makes the custom row below
                    // appear.
                    RangePreset.entries.forEach { preset ->
                        DropdownMenuItem(text = { Text(preset.title()) }, onClick = { onSelectPreset(preset) })
                    }
                }
            }
            Text(
                "${range.from.toJalaliShort()} تا ${range.to.toJalaliShort()}",
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The custom row depends on the applied range's preset, not on whether custom dates have
        // been picked.
        if (range.preset == RangePreset.CUSTOM) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Apply stays disabled until customTo is set; customFrom is always non-null. With
                // Arrangement.End, the buttons run Apply, To, From toward the row's end.
                TextButton(onClick = onApplyCustomRange, enabled = uiState.customTo != null) { Text("اعمال") }
                TextButton(onClick = { onShowDatePicker(DatePickerTarget.TO) }) {
                    // Shows "-" until an end date has been picked.
                    Text("تا: ${uiState.customTo?.toJalaliShort() ?: "-"}")
                }
                TextButton(onClick = { onShowDatePicker(DatePickerTarget.FROM) }) {
                    Text("از: ${uiState.customFrom.toJalaliShort()}")
                }
            }
        }

        // Copied to a local so that the stats != null branch below smart-casts it to non-null.
        val stats = uiState.stats
        // Order matters: loading wins over an error message, and an error wins over stats. When
        // none holds (not loading, no error, no stats), nothing is drawn under the range rows.
        when {
            uiState.isLoading -> SimpleLoading(Modifier.fillMaxSize())
            uiState.loadingFailMessage != null -> Retry(
                modifier = Modifier.fillMaxSize(),
                error = uiState.loadingFailMessage,
                onRetry = onRetry,
                goBack = onBack
            )
            stats != null -> Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                // --- Metric cards ---
                FlowRow(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 2
                ) {
                    // maxItemsInEachRow = 2 with weight(1f) on every card splits each row's width
                    // among the cards on it.
                    StatsMetric.entries.forEach { metric ->
                        MetricCard(
                            modifier = Modifier.weight(1f),
                            metric = metric,
                            stats = stats,
                            isSelected = metric == uiState.selectedMetric,
                            onClick = { onSelectMetric(metric) }
                        )
                    }
                }

                // --- Chart of the selected metric ---
                val metric = uiState.selectedMetric
                Spacer(Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Copies the metric selected at tap time, so changing the selection later does
                    // not change an open detail dialog.
                    TextButton(onClick = { detailMetric = metric }) { Text("جزئیات") }
                    Text(
                        metric.title,
                        Modifier.weight(1f),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // Current days are passed as (date, value) pairs, while the previous period's days
                // are passed as bare values without their dates.
                StatsLineChart(
                    points = stats.days.map { it.day to metric.valueOf(it) },
                    color = metric.color,
                    previousValues = stats.previous.days.map { metric.valueOf(it) },
                )

                // --- Breakdown ---
                val rows = metric.breakdown(stats)
                // A metric whose breakdown is empty shows no section heading either.
                if (rows.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text("تفکیک", style = MaterialTheme.typography.titleMedium)
                    rows.forEach { BreakdownRow(it.title, it.events, it.uniqueSessions) }
                }

                // --- Posts ---
                if (stats.posts.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text("آمار پست‌ها", style = MaterialTheme.typography.titleMedium)
                    stats.posts.forEach { PostRow(it) }
                }
            }
        }
    }

    // The picker shows while datePickerTarget is non-null. For FROM it opens on customFrom and
    // marks customTo. For TO it opens on customTo, or on customFrom when no end is set yet, and
    // marks customFrom. Example: target TO with customTo null opens on customFrom, already picked,
    // with nothing else marked because the marked date equals the pick. Confirming only reports
    // the date; closing is left to the target changing.
    uiState.datePickerTarget?.let { target ->
        StatsDatePickerDialog(
            fromDate = if (target == DatePickerTarget.FROM) uiState.customFrom else uiState.customTo ?: uiState.customFrom,
            toDate = if (target == DatePickerTarget.FROM) uiState.customTo else uiState.customFrom,
            onDismiss = { onShowDatePicker(null) },
            onConfirm = { onCustomDateChange(target, it) },
        )
    }
    // Read again because the earlier local is scoped inside the Column. If stats turns null while
    // the dialog is open, the dialog goes away but detailMetric stays set, so it reappears when
    // stats returns.
    val stats = uiState.stats
    if (detailMetric != null && stats != null) {
        Dialog(onDismissRequest = { detailMetric = null }) {
            // detailMetric is a delegated var and cannot be smart-cast, hence !!; the check just
            // above keeps it non-null in this composition.
            DetailDialogContent(metric = detailMetric!!, stats = stats, onDismiss = { detailMetric = null })
        }
    }
}

@Composable
private fun MetricCard(
    modifier: Modifier,
    metric: StatsMetric,
    stats: BusinessStats,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val current = metric.currentTotal(stats)
    val previous = metric.previousTotal(stats)
    // Selection is shown by a 2.dp border in the metric's colour instead of the 1.dp outline. The
    // clip precedes clickable so the ripple keeps the rounded corners.
    Column(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(
                if (isSelected) 2.dp else 1.dp,
                if (isSelected) metric.color else MaterialTheme.colorScheme.outline,
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick)
            .padding(10.dp),
        horizontalAlignment = Alignment.End
    ) {
        Text(metric.title, maxLines = 1, style = MaterialTheme.typography.labelMedium)
        Text(current.toString(), color = metric.color, style = MaterialTheme.typography.titleLarge)
        // The change is against the previous period; with nothing before, no percentage is shown.
        val change = if (previous == 0) null else (current - previous) * 100 / previous
        // Integer arithmetic truncates toward zero: current 15 against previous 10 gives 50, 7
        // against 10 gives -30, and 10 against 3 gives 233. Only a negative change takes the error
        // colour; zero or no percentage uses the muted colour.
        Text(
            if (change == null) "دوره قبل: $previous" else "$change٪ نسبت به دوره قبل",
            color = if ((change ?: 0) < 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        // The sparkline gets the same series as the main chart: dated current values plus the
        // previous period's bare values.
        StatsSparkline(
            points = stats.days.map { it.day to metric.valueOf(it) },
            color = metric.color,
            previousValues = stats.previous.days.map { metric.valueOf(it) },
        )
    }
}

@Composable
private fun BreakdownRow(title: String, events: Int, sessions: Int) {
    // Event count with the unique-session count in parentheses at the start; the weighted title
    // takes the rest and ends at the row's end.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("$events ($sessions نفر)", style = MaterialTheme.typography.labelMedium)
        Text(title, Modifier.weight(1f), textAlign = TextAlign.End, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun PostRow(post: StatPost) {
    // The first padding sits outside the background, making the gap between post cards; the second
    // insets the text inside the card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            .padding(10.dp),
        horizontalAlignment = Alignment.End
    ) {
        Text(post.title, style = MaterialTheme.typography.titleSmall)
        // All four counters of a post on one line, joined by middle dots.
        Text(
            "بازدید ${post.views} · کلیک ${post.clicks} · ورود به کسب‌وکار ${post.businessClicks} · اشتراک ${post.shares}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * One metric in full: totals against the previous period, the chart, and its breakdown (or the
 * posts, for post views and shares).
 */
@Composable
fun DetailDialogContent(metric: StatsMetric, stats: BusinessStats, onDismiss: () -> Unit) {
    // This column has no Dialog of its own; the caller wraps it. verticalScroll follows the
    // padding, so the content scrolls inside the padded box.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.End
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss) { Icon(painterResource(R.drawable.close), null) }
            Text(metric.title, Modifier.weight(1f), textAlign = TextAlign.End, style = MaterialTheme.typography.titleMedium)
        }
        Text("این دوره: ${metric.currentTotal(stats)}", color = metric.color)
        Text("دوره قبل: ${metric.previousTotal(stats)}", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(8.dp))
        // An explicit chartHeight of 140.dp, while the screen's chart uses StatsLineChart's
        // default.
        StatsLineChart(
            points = stats.days.map { it.day to metric.valueOf(it) },
            color = metric.color,
            chartHeight = 140.dp,
            previousValues = stats.previous.days.map { metric.valueOf(it) },
        )
        // Breakdown rows are listed without a heading; an empty breakdown simply draws nothing.
        metric.breakdown(stats).forEach { BreakdownRow(it.title, it.events, it.uniqueSessions) }
        // Post rows are added only for the two post-related metrics.
        if (metric == StatsMetric.POST_VIEWS || metric == StatsMetric.SHARES) {
            stats.posts.forEach { PostRow(it) }
        }
    }
}

/**
 * A Jalali month to pick one day from; it opens on the month of fromDate. toDate marks the other
 * end of the range.
 */
@Composable
fun StatsDatePickerDialog(
    fromDate: LocalDate,
    toDate: LocalDate?,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
) {
    // Every remember here is keyed on fromDate, so opening the picker on another date resets the
    // shown month, year and pick. Otherwise month navigation and the pick survive recomposition.
    val start = remember(fromDate) { gregorianToJalali(fromDate.year, fromDate.monthValue, fromDate.dayOfMonth) }
    var year by remember(fromDate) { mutableStateOf(start.jy) }
    var month by remember(fromDate) { mutableStateOf(start.jm) }
    // Starts on fromDate, so confirming without tapping a day returns fromDate unchanged.
    var picked by remember(fromDate) { mutableStateOf(fromDate) }
    // Read on each composition and used only to fade and disable days after it; today itself stays
    // selectable.
    val today = todayInTehran()
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // arrow_left steps one month forward, wrapping from month 12 of year Y to month 1
                // of Y+1. There is no upper bound, so months made only of disabled future days can
                // be reached.
                IconButton(onClick = {
                    if (month == 12) { month = 1; year += 1 } else month += 1
                }) { Icon(painterResource(R.drawable.arrow_left), null) }
                Text(
                    "${jalaliMonthNameFa(month)} $year",
                    Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // arrow_right steps one month back, wrapping from month 1 to month 12 of the
                // previous year.
                IconButton(onClick = {
                    if (month == 1) { month = 12; year -= 1 } else month -= 1
                }) { Icon(painterResource(R.drawable.arrow_right), null) }
            }
            // The month length comes from the gap between this month's first day and the next
            // month's first day, so it follows the converter rather than a table. If the two
            // firsts are 30 days apart, days = 30 and cells 1 to 30 are drawn.
            val first = jalaliToGregorian(year, month, 1)
            val next = if (month == 12) jalaliToGregorian(year + 1, 1, 1) else jalaliToGregorian(year, month + 1, 1)
            val days = java.time.temporal.ChronoUnit.DAYS.between(first, next).toInt()
            // Day 1 goes in the first cell with no leading blanks, so the seven columns are not
            // tied to weekdays.
            FlowRowDays(days = days) { d ->
                val date = first.plusDays((d - 1).toLong())
                val isPicked = date == picked
                // The other range end is tinted only when it differs from the current pick, which
                // wins.
                val isOther = date == toDate && date != picked
                Text(
                    d.toString(),
                    Modifier
                        .clip(CircleShape)
                        .background(
                            when {
                                isPicked -> MaterialTheme.colorScheme.primary
                                isOther -> MaterialTheme.colorScheme.primary.copy(0.2f)
                                else -> Color.Transparent
                            }
                        )
                        .clickable(enabled = !date.isAfter(today)) { picked = date }
                        .padding(8.dp),
                    color = when {
                        // Picked text is white on the primary fill; future days are faded; all
                        // other days use the normal surface colour.
                        isPicked -> Color.White
                        date.isAfter(today) -> MaterialTheme.colorScheme.onSurfaceVariant.copy(0.4f)
                        else -> MaterialTheme.colorScheme.onSurface
                    },
                    textAlign = TextAlign.Center
                )
            }
            Row {
                TextButton(onClick = onDismiss) { Text("لغو") }
                // Confirm passes the pick but does not close the dialog; it stays open until the
                // caller removes it.
                TextButton(onClick = { onConfirm(picked) }) { Text("تایید") }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowDays(days: Int, day: @Composable (Int) -> Unit) {
    // Seven square, equally weighted cells per row, so a 30-day month fills four full rows and two
    // cells of a fifth.
    FlowRow(Modifier.fillMaxWidth(), maxItemsInEachRow = 7) {
        (1..days).forEach { d ->
            Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) { day(d) }
        }
    }
}

/**
 * Seven days of made-up counts, for previews.
 */
internal fun sampleStats(): BusinessStats {
    // Uses the device's clock and zone, unlike the picker's todayInTehran, so the dates depend on
    // the day the preview runs.
    val today = LocalDate.now()
    // Offsets run from 6 down to 0, so days go oldest first and end today. v = 10 + 3 × offset,
    // giving 28 for the oldest day and 10 for today. v / 2 and v / 3 use integer division, so v =
    // 10 gives 5 and 3.
    val days = (6 downTo 0).map { offset ->
        val v = 10 + offset * 3
        StatDay(today.minusDays(offset.toLong()), v, v * 4, v / 2, v, v * 2, v / 3)
    }
    // The previous week is the same list shifted back seven days, with only profileViews halved,
    // so every other metric is equal across the two periods.
    val previousDays = days.map { it.copy(day = it.day.minusDays(7), profileViews = it.profileViews / 2) }
    // Most totals are sums over the seven days; businessShares, postShares and postViewDurationMs
    // are fixed constants instead. The previous period's first total is the halved profile-view
    // sum and the others are zero.
    return BusinessStats(
        profileViews = days.sumOf { it.profileViews },
        listImpressions = days.sumOf { it.listImpressions },
        contactClicks = days.sumOf { it.contactClicks },
        cardClicks = days.sumOf { it.cardClicks },
        postViews = days.sumOf { it.postViews },
        businessShares = 3,
        postShares = 4,
        shares = days.sumOf { it.shares },
        postViewDurationMs = 12_000,
        posts = listOf(StatPost(1, "پست نمونه", 40, 8, 3, 2)),
        postPositions = emptyList(),
        days = days,
        previous = StatsPrevious(
            previousDays.sumOf { it.profileViews }, 0, 0, 0, 0, 0, previousDays
        ),
        elements = listOf(StatPosition(1, "تماس", 12, 9)),
        positions = listOf(StatPosition(2, "جستجو", 80, 50), StatPosition(1, "جستجو", 20, 15)),
    )
}
