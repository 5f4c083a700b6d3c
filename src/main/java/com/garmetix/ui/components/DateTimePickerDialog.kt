/*
 * Shows a modal dialog where the user picks one of a short run of upcoming days, laid out as a
 * Jalali calendar grid, plus an hour and a minute on two scroll wheels. On confirm, it returns the
 * choice as a Jalali date, an "HH:mm" time and an ISO UTC timestamp. The dialog owns three pieces
 * of state: day index, hour and minute. The grid and the wheels only report changes back through
 * callbacks. The days and the default time both come from the start instant plus one hour,
 * truncated to the hour, so the first grid day and the preset time always agree. The remaining
 * private helpers do the calendar arithmetic and formatting with java.util.Calendar in the
 * device's default time zone.
 */
package com.garmetix.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmetix.R
import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.JalaliDate
import com.garmetix.utils.formatTimeFa
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.abs

@Composable
fun DateTimePickerDialog(
    title: String,
    startFrom: String? = null,
    daysToShow: Int = 7,
    onDismiss: () -> Unit,
    onConfirm: (
        DateAndTimeUi
    ) -> Unit,
) {

    // A negative daysToShow throws IllegalArgumentException during composition; zero is allowed
    // and yields a single selectable day.
    require(daysToShow >= 0)

    // Recomputed only when startFrom changes; a missing, blank or unparsable start string falls
    // back to the current wall-clock time.
    val baseMillis = remember(startFrom) {
        parseIsoUtcToMillisOrNull(startFrom) ?: System.currentTimeMillis()
    }

    // 1 + daysToShow
    val days = remember(baseMillis, daysToShow) {
        // Depends on baseMillis and daysToShow, so a new start or length rebuilds the list; the
        // first entry is the day of base time plus one hour.
        buildNextNDays(baseMillis, n = daysToShow + 1)
    }

    // آستانه زمان حال
    val nowCal = remember(baseMillis) {
        // Uses the same +1 hour, truncate-to-hour rule as buildNextNDays; for example, base 14:37
        // gives 15:00, so the wheels open at 15:00 on days[0].
        Calendar.getInstance().apply {
            timeInMillis = baseMillis
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    // Not keyed on days, so it survives recomposition with the same value; it starts at 0, the
    // earliest day.
    var dayIndex by remember { mutableIntStateOf(0) }
    // Keyed on startFrom so a new start instant resets the preset hour; the wheels write back into
    // this state while scrolling.
    var hour by remember(startFrom) { mutableIntStateOf(nowCal.get(Calendar.HOUR_OF_DAY)) }
    var minute by remember(startFrom) { mutableIntStateOf(nowCal.get(Calendar.MINUTE)) }


    // The summary line is rebuilt on every recomposition from the current day, hour and minute, so
    // it tracks the wheels live.
    val selectedDay = days[dayIndex]
    val selectedJalali = gregorianToJalali(selectedDay.gy, selectedDay.gm, selectedDay.gd)
    val jd = selectedJalali.jd
    val jmFa = selectedJalali.jm
    val dayFa = weekdayFaFullFromCalendar(selectedDay.gy, selectedDay.gm, selectedDay.gd)
    val time = formatTimeFa(hour, minute)
    // Summary text: weekday name, Jalali day number, Jalali month name, a literal word, then the
    // time from formatTimeFa.
    val selectedFa = "$dayFa $jd ${jalaliMonthNameFa(jmFa)} - ${"ساعت"} ${time}"

    // usePlatformDefaultWidth = false lets the column fill the screen width minus its own 16dp
    // outer padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Modifier order matters: outer padding, then shadow, clip and border on the same 32dp
        // shape, then background inside the clip, then inner padding for the content.
        Column(
            modifier = Modifier
                .fillMaxWidth().padding(16.dp)
                .shadow(16.dp, RoundedCornerShape(32.dp))
                .clip(RoundedCornerShape(32.dp))
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = RoundedCornerShape(32.dp)
                )
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(4.dp))
            HorizontalDivider()

            // The grid gets the same days list the dialog indexes into, so the index it reports
            // can be used directly as dayIndex.
            PersianCalendarGrid(
                days = days,
                selectedIndex = dayIndex,
                onSelect = { dayIndex = it },
            )

            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))

            // The current hour and minute are passed back in as the initial values, so each wheel
            // change flows out through the callbacks and returns as a new initialIndex.
            AlarmLikeTimePicker(
                initialHour = hour,
                initialMinute = minute,
                onHourChange = { hour = it },
                onMinuteChange = { minute = it }
            )

            Spacer(Modifier.height(8.dp))
            Text(
                selectedFa,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.secondary
            )

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // onConfirm receives the values first and the dialog is dismissed after, so the
                // caller has the result before any dismiss handling runs. The timestamp treats the
                // chosen day, hour and minute as local time in the device zone.
                RoundButton(
                    text = "تایید",
                    iconRes = R.drawable.check,
                    onClick = {

                        val day = days[dayIndex]
                        val jalali = gregorianToJalali(day.gy, day.gm, day.gd)
                        val date = formatJalaliYmd(jalali)
                        val time = formatTimeEn(hour, minute)
                        val timeStamp = buildIsoUtcFromLocal(day, hour, minute)

                        onConfirm(
                            DateAndTimeUi(date, time, timeStamp)
                        )
                        onDismiss()
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // clip comes before clickable so the click ripple stays inside the rounded shape;
                // the border is drawn after, on the same 16dp shape.
                Text(
                    "لغو",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp)).clickable { onDismiss() }
                        .border(1.dp, disableBrush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

// -------------------- Persian Grid UI --------------------

@Composable
private fun PersianCalendarGrid(
    days: List<NextDay>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no days there is nothing to place, so the composable emits nothing rather than failing
    // on days.first().
    if (days.isEmpty()) return

    // Remembered per days list; the header is one month name, or two joined with a dash when the
    // range crosses into another month.
    val header = remember(days) { buildJalaliMonthRangeText(days) }
// ستون‌ها از چپ به راست: ج پ چ س د ی ش
    val dow = remember { listOf("ش", "ی", "د", "س", "چ", "پ", "ج") }

// خانه‌های خالی پیش از روز اول، با شروع هفته از شنبه
    val leadingEmpty = remember(days) {
        // The offset is the first day's weekday counted from Saturday, so day cells line up under
        // the header columns.
        leadingEmptyCellsFromSaturday(days.first())
    }

// سلول‌های تقویم: null = خانه خالی
    val cells = remember(days, leadingEmpty) {
        buildCalendarCells(days, leadingEmpty)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = header,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        // Header row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The list runs Saturday to Friday, and reversing it emits Friday first. In a
            // left-to-right layout this puts the Saturday column at the right edge.
            dow.asReversed().forEach { label ->
                Box(
                    modifier = Modifier.weight(1f).height(28.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // buildCalendarCells pads the list to a multiple of 7, so every chunk is a full week row.
        val rows = cells.chunked(7)

        rows.forEach { week ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each week is reversed the same way as the header, keeping each cell under its
                // weekday label.
                week.asReversed().forEach { day ->
                    if (day == null) {
                        // خانه خالی
                        Spacer(modifier = Modifier.weight(1f).height(40.dp))
                    } else {
                        // The index is looked up by equality in the same list the dialog uses, so
                        // onSelect reports a position valid for days[dayIndex].
                        val index = days.indexOf(day)
                        // Only the Jalali day number is shown; the month is given once in the
                        // header above.
                        val j = gregorianToJalali(day.gy, day.gm, day.gd)

                        CalendarDayCell(
                            text = j.jd.toString(),
                            selected = (index == selectedIndex),
                            onClick = { onSelect(index) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable day: selection switches container and content colours with an animation, adds
 * 2dp tonal elevation, and bolds the number.
 */
@Composable
private fun CalendarDayCell(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colours animate from their previous values whenever selected flips, instead of jumping.
    val bg by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.surfaceVariant,
        label = "calCellContainer"
    )
    val fg by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
        label = "calCellContent"
    )

    Surface(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = MaterialTheme.shapes.large,
        color = bg,
        contentColor = fg,
        tonalElevation = if (selected) 2.dp else 0.dp
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Converts a Gregorian date to the count of blank cells before it in a Saturday-first week. For
 * example, a Tuesday gives 3 and a Saturday gives 0. The time is pinned to noon so the instance
 * does not keep the current time of day.
 */
private fun leadingEmptyCellsFromSaturday(first: NextDay): Int {
    // Calendar.DAY_OF_WEEK:
    // 1=Sunday ... 7=Saturday
    val cal = Calendar.getInstance().apply {
        set(Calendar.YEAR, first.gy)
        set(Calendar.MONTH, first.gm - 1)
        set(Calendar.DAY_OF_MONTH, first.gd)
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // Read in the device's default time zone, matching how NextDay values are produced in
    // buildNextNDays.
    val dow = cal.get(Calendar.DAY_OF_WEEK)

    // ستون‌ها: شنبه=0, یکشنبه=1, ..., جمعه=6
    return when (dow) {
        Calendar.SATURDAY -> 0
        Calendar.SUNDAY -> 1
        Calendar.MONDAY -> 2
        Calendar.TUESDAY -> 3
        Calendar.WEDNESDAY -> 4
        Calendar.THURSDAY -> 5
        Calendar.FRIDAY -> 6
        else -> 0
    }
}

/**
 * Lays out blanks, then the days, then trailing blanks up to a whole number of weeks. For example,
 * 8 days with 3 leading blanks gives total 11, rounded to 14, so 3 nulls are added at the end.
 */
private fun buildCalendarCells(days: List<NextDay>, leadingEmptyCount: Int): List<NextDay?> {
    val total = days.size + leadingEmptyCount
    val totalCells = ((total + 6) / 7) * 7 // round up
    val out = ArrayList<NextDay?>(totalCells)

    repeat(leadingEmptyCount) { out.add(null) }
    days.forEach { out.add(it) }
    while (out.size < totalCells) out.add(null)

    return out
}

/**
 * Compares only the first and last day; year and month must both match for the single-name form.
 * Calls first() and last(), so an empty list throws.
 */
private fun buildJalaliMonthRangeText(days: List<NextDay>): String {
    val first = days.first()
    val last = days.last()

    val j1 = gregorianToJalali(first.gy, first.gm, first.gd)
    val j2 = gregorianToJalali(last.gy, last.gm, last.gd)

    val name1 = jalaliMonthNameFa(j1.jm)
    val name2 = jalaliMonthNameFa(j2.jm)

    return if (j1.jy == j2.jy && j1.jm == j2.jm) {
        name1
    } else {
        "$name1 - $name2"
    }
}

/**
 * Zero-pads to yyyy/MM/dd; for example, year 1403, month 2, day 9 becomes "1403/02/09".
 */
private fun formatJalaliYmd(j: JalaliDate): String {
    return "${j.jy.toString().padStart(4, '0')}/${j.jm.toString().padStart(2, '0')}/${
        j.jd.toString().padStart(2, '0')
    }"
}

/**
 * Out-of-range values are clamped before padding; for example, (7, 5) gives "07:05" and (25, -1)
 * gives "23:00".
 */
private fun formatTimeEn(h: Int, m: Int): String {
    val hh = h.coerceIn(0, 23).toString().padStart(2, '0')
    val mm = m.coerceIn(0, 59).toString().padStart(2, '0')
    return "$hh:$mm"
}

/**
 * Builds the instant from the chosen local day and time in the device's default zone, then prints
 * it in UTC with a literal Z. At UTC+03:30, for example, 10:00 local prints as 06:30:00Z on the
 * same date.
 */
private fun buildIsoUtcFromLocal(d: NextDay, hour: Int, minute: Int): String {
    val cal = Calendar.getInstance().apply {
        set(Calendar.YEAR, d.gy)
        set(Calendar.MONTH, d.gm - 1)
        set(Calendar.DAY_OF_MONTH, d.gd)
        set(Calendar.HOUR_OF_DAY, hour.coerceIn(0, 23))
        set(Calendar.MINUTE, minute.coerceIn(0, 59))
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // Seconds and milliseconds were zeroed above, so the output always ends in ":00Z".
    val instant = Instant.ofEpochMilli(cal.timeInMillis)
    val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)
    return fmt.format(instant)
}


/**
 * Puts an hour wheel (0–23) and a minute wheel (0–59) side by side; each wheel reports its centred
 * value straight to the matching callback.
 */
@Composable
private fun AlarmLikeTimePicker(
    initialHour: Int,
    initialMinute: Int,
    onHourChange: (Int) -> Unit,
    onMinuteChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val hours = (0..23).toList()
        WheelPicker(
            items = hours,
            initialIndex = initialHour.coerceIn(0, 23),
            itemHeight = 40.dp,
            visibleCount = 3,
            format = { it.toString().padStart(2, '0') },
            onSelected = onHourChange
        )

        Text(
            text = ":",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier.padding(horizontal = 8.dp)
        )

        val minutes = (0..59).toList()
        WheelPicker(
            items = minutes,
            initialIndex = initialMinute.coerceIn(0, 59),
            itemHeight = 40.dp,
            visibleCount = 3,
            format = { it.toString().padStart(2, '0') },
            onSelected = onMinuteChange
        )
    }
}

@Composable
private fun <T> WheelPicker(
    items: List<T>,
    initialIndex: Int,
    itemHeight: Dp,
    visibleCount: Int,
    format: (T) -> String,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    // An odd count gives one middle slot to treat as the selection; an empty list would leave no
    // valid index.
    require(visibleCount % 2 == 1)
    require(items.isNotEmpty())

    // The starting index is clamped so an out-of-range initial value opens at the nearest end
    // instead of failing.
    val listState: LazyListState =
        rememberLazyListState(initialIndex.coerceIn(0, items.lastIndex))
    // Snapping makes a fling come to rest with an item aligned, so the centred item is a whole
    // entry.
    val fling: FlingBehavior = rememberSnapFlingBehavior(
        lazyListState = listState,
    )

    // وقتی initialIndex عوض شد، اسکرول رو هم تنظیم کن
    LaunchedEffect(initialIndex) {
        // Re-centers the wheel whenever the caller's initial index changes after the first
        // composition, unless the wheel is already being scrolled.
        if (listState.isScrollInProgress) return@LaunchedEffect
        // The vertical content padding is half the visible rows, so scrollToItem(i) places item i
        // in the middle slot. Skipping during a scroll avoids fighting the user, because each
        // centred change comes back here as a new initialIndex.
        listState.scrollToItem(initialIndex.coerceIn(0, items.lastIndex))
    }

    // آیتم وسط = انتخاب
    val selectedIndex by remember {
        // Picks the visible item whose centre is closest to the viewport centre, recalculating
        // only when layout info changes. The fallback for an unmeasured list uses the initialIndex
        // captured when this state was first remembered.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isEmpty()) return@derivedStateOf initialIndex.coerceIn(
                0,
                items.lastIndex
            )

            // For example, with 3 rows of 40dp the viewport is 120dp, the centre is 60dp, and the
            // item spanning 40–80dp wins.
            val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
            val center = visibleItems.minBy { item ->
                val itemCenter = item.offset + item.size / 2
                abs(itemCenter - viewportCenter)
            }.index
            center.coerceIn(0, items.lastIndex)
        }
    }
    // Also fires on the first composition, so the caller receives the initial value; during a
    // fling every intermediate centred item is reported.
    LaunchedEffect(selectedIndex) {
        onSelected(items[selectedIndex])
    }

    // visibleCount / 2 uses integer division, so 3 rows give one row of padding above and below
    // the list.
    val wheelHeight = itemHeight * visibleCount
    val centerPadding = PaddingValues(vertical = itemHeight * (visibleCount / 2))

    Box(
        modifier = modifier
            .width(70.dp)
            .height(wheelHeight)
            .clip(MaterialTheme.shapes.large),
        contentAlignment = Alignment.TopStart
    ) {
        // پس‌زمینه آرام
        Box(
            Modifier
                .matchParentSize()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f))
        )

        LazyColumn(
            modifier = Modifier.matchParentSize(),
            state = listState,
            contentPadding = centerPadding,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = fling
        ) {
            // Each row's look depends on its distance from the selection, capped at 2, so all rows
            // two or more away share one style.
            items(items.size) { i ->
                val isSelected = i == selectedIndex

                val dist = kotlin.math.min(kotlin.math.abs(i - selectedIndex), 2)

                val targetScale = when (dist) {
                    0 -> 1.0f
                    1 -> 0.92f
                    else -> 0.86f
                }
                val targetAlpha = when (dist) {
                    0 -> 1.0f
                    1 -> 0.45f
                    else -> 0.18f
                }

                // Each row animates toward its target, so the fade and shrink move smoothly as the
                // selection passes.
                val alphaAnim by animateFloatAsState(targetValue = targetAlpha, label = "alpha")
                val scaleAnim by animateFloatAsState(targetValue = targetScale, label = "scale")

                Text(
                    text = format(items[i]),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .graphicsLayer {
                            // graphicsLayer scales and fades at draw time without changing the
                            // row's measured 40dp height, so the centring math is unaffected.
                            this.alpha = alphaAnim
                            scaleX = scaleAnim
                            scaleY = scaleAnim
                        }
                        .wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    style = if (isSelected)
                        MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                    else
                        MaterialTheme.typography.titleSmall,
                    color = if (isSelected)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * Maps a Gregorian date to its full Persian weekday name in the default zone; the empty-string
 * branch is reached only for a DAY_OF_WEEK value outside the seven constants.
 */
private fun weekdayFaFullFromCalendar(gy: Int, gm: Int, gd: Int): String {
    val cal = Calendar.getInstance().apply {
        set(Calendar.YEAR, gy)
        set(Calendar.MONTH, gm - 1)
        set(Calendar.DAY_OF_MONTH, gd)
    }
    return when (cal.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SATURDAY -> "شنبه"
        Calendar.SUNDAY -> "یکشنبه"
        Calendar.MONDAY -> "دوشنبه"
        Calendar.TUESDAY -> "سه‌شنبه"
        Calendar.WEDNESDAY -> "چهارشنبه"
        Calendar.THURSDAY -> "پنجشنبه"
        Calendar.FRIDAY -> "جمعه"
        else -> ""
    }
}


/**
 * Produces n consecutive dates starting at base plus one hour, truncated to the hour. A base of
 * 23:30 therefore starts the list on the next day.
 */
private fun buildNextNDays(baseMillis: Long, n: Int): List<NextDay> {
    // شروع از "هم‌اکنون + 1 ساعت" => اگر الان 00:21 باشد، از 01:00 شروع می‌کند
    val startCal = Calendar.getInstance().apply {
        timeInMillis = baseMillis
        add(Calendar.HOUR_OF_DAY, 1) // ✅ +60 دقیقه
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // Each entry adds its offset to a fresh clone, so the start is never mutated, and adding
    // DAY_OF_YEAR carries across month and year ends.
    return List(n) { idx ->
        val c = startCal.clone() as Calendar
        c.add(Calendar.DAY_OF_YEAR, idx)
        NextDay(
            gy = c.get(Calendar.YEAR),
            gm = c.get(Calendar.MONTH) + 1,
            gd = c.get(Calendar.DAY_OF_MONTH)
        )
    }
}

/**
 * Any string Instant.parse rejects yields null, as does null or blank input, and the caller then
 * uses the current time.
 */
private fun parseIsoUtcToMillisOrNull(iso: String?): Long? {
    if (iso.isNullOrBlank()) return null
    return runCatching {
        Instant.parse(iso.trim()).toEpochMilli()
    }.getOrNull()
}

/**
 * Renders the dialog in dark theme with seven days (daysToShow 6) and no-op callbacks.
 */
@Preview
@Composable
private fun DateTimePickerDialogPreview() {
    GarmetixTheme(ThemeMode.DARK) {
        DateTimePickerDialog(
            title = "تست",
            startFrom = null,
            daysToShow = 6,
            onDismiss = {},
            onConfirm = { _ -> }
        )
    }
}
