/*
 * Provides a dialog for choosing a working-hours range as a start and an end time, each set by an
 * hour wheel and a quarter-hour minute wheel, plus helpers that convert between "HH:mm" text and
 * minutes since midnight. The dialog keeps four integer states for the hours and minutes; the
 * wheels write into them through callbacks. On each recomposition the dialog derives the start and
 * end minute-of-day from those states. It then checks them against the clamped limits and either
 * shows an error or enables the confirm button. Confirm hands both times to the caller as
 * zero-padded text, then dismisses.
 */
package com.garmetix.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlin.math.abs

/**
 * Equals 1439, the last minute of a day (23:59), and serves as the upper bound for every clamp in
 * this file.
 */
const val MINUTES_IN_DAY = 23 * 60 + 59
private val QUARTER_HOUR_MINUTES = listOf(0, 15, 30, 45)
/**
 * Parses "H:mm" text into minutes since midnight, turning a missing or non-numeric part into 0 and
 * clamping the result. For example "9:30" gives 570, "abc" gives 0 and "25:00" gives 1500, clamped
 * to 1439.
 */
fun timeToMinutes(time: String): Int {
    val parts = time.split(":")
    val hour = parts.getOrNull(0)?.toIntOrNull() ?: 0
    val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
    return (hour * 60 + minute).coerceIn(0, MINUTES_IN_DAY)
}

/**
 * Inverse of timeToMinutes: clamps first, then pads both fields to two digits, so 570 gives
 * "09:30" and -5 gives "00:00".
 */
fun minutesToTime(totalMinutes: Int): String {
    val clamped = totalMinutes.coerceIn(0, MINUTES_IN_DAY)
    val hour = clamped / 60
    val minute = clamped % 60
    return "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}"
}

@Composable
fun WorkingHoursPickerDialog(
    title: String,
    minMinuteOfDay: Int = 0,
    maxMinuteOfDay: Int = MINUTES_IN_DAY,
    initialStartMinuteOfDay: Int? = null,
    initialEndMinuteOfDay: Int? = null,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit
) {
    // Limits are clamped so an out-of-range argument cannot push the wheels or the messages past a
    // real time of day.
    val minLimit = minMinuteOfDay.coerceIn(0, MINUTES_IN_DAY)
    val maxLimit = maxMinuteOfDay.coerceIn(0, MINUTES_IN_DAY)
    val fallbackStartMinute = minLimit
    // With no initial end given, the range defaults to four hours after the lower limit, capped at
    // the upper limit; min 480 (08:00) and max 1439 give 720 (12:00).
    val fallbackEndMinute = maxLimit.coerceAtMost(minLimit + 240)
    val initialStart = initialStartMinuteOfDay ?: fallbackStartMinute
    val initialEnd = initialEndMinuteOfDay ?: fallbackEndMinute

    // remember has no keys, so these states take the initial values only on first composition;
    // later changes to the initial arguments are ignored while the dialog stays composed.
    val from24hHour = remember { mutableIntStateOf(initialStart / 60) }
    val from24hMinute = remember { mutableIntStateOf(initialStart % 60) }
    val to24hHour = remember { mutableIntStateOf(initialEnd / 60) }
    val to24hMinute = remember { mutableIntStateOf(initialEnd % 60) }

    // Reading the states here makes every wheel change recompose the dialog and re-run the
    // validation below.
    val start24hMinuteOfDay = from24hHour.intValue * 60 + from24hMinute.intValue
    val end24hMinuteOfDay = to24hHour.intValue * 60 + to24hMinute.intValue
    val hasAvailableRange = minLimit < maxLimit
    // The start must leave room for at least one minute before the upper limit, and the end must
    // be after the start and no later than the limit. With limits 480..600, start 540 and end 600
    // pass, while end 540 fails.
    val isRangeValid = hasAvailableRange &&
            start24hMinuteOfDay in minLimit until maxLimit &&
            end24hMinuteOfDay in (start24hMinuteOfDay + 1)..maxLimit
    // Only the first failing case is reported, in this order: no free range, start before the
    // lower limit, end not after start, end past the upper limit.
    val errorMessage = when {
        !hasAvailableRange -> "فضای خالی برای بازه جدید در این روز وجود ندارد"
        start24hMinuteOfDay < minLimit -> "ساعت شروع باید بعد از ${minutesToTime(minLimit)} باشد"
        end24hMinuteOfDay <= start24hMinuteOfDay -> "ساعت پایان باید بعد از ساعت شروع باشد"
        end24hMinuteOfDay > maxLimit -> "ساعت پایان باید قبل از ${minutesToTime(maxLimit)} باشد"
        else -> null
    }

    // usePlatformDefaultWidth = false lets the column below fill the window width apart from its
    // own padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The shadow is drawn with clip = false before clipping, so it stays visible outside the
        // rounded corners while the content is clipped to them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .shadow(
                    shape = RoundedCornerShape(32.dp),
                    elevation = 16.dp,
                    clip = false,
                )
                .clip(RoundedCornerShape(32.dp))
                .border(1.dp, color = MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(32.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(text = title, style = MaterialTheme.typography.titleMedium)


            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))

            Text("از ساعت :", color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleLarge)
            // The wheel reports its snapped value on first composition, so an off-quarter initial
            // minute is overwritten at once; an initial 10:07 becomes 10:00.
            AlarmLikeTimePicker(
                initialHour = from24hHour.intValue,
                initialMinute = from24hMinute.intValue,
                onHourChange = { from24hHour.intValue = it },
                onMinuteChange = { from24hMinute.intValue = it }
            )
            Spacer(modifier = Modifier.height(8.dp))

            Text("تا ساعت :", color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleLarge)
            AlarmLikeTimePicker(
                initialHour = to24hHour.intValue,
                initialMinute = to24hMinute.intValue,
                onHourChange = { to24hHour.intValue = it },
                onMinuteChange = { to24hMinute.intValue = it }
            )

            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Enabled only while the range validates; the values sent are the same states that
                // were validated, formatted as "HH:mm".
                RoundButton(
                    text = "تایید",
                    iconRes = R.drawable.check,
                    enabled = isRangeValid,
                    onClick = {
                        onConfirm(
                            formatTimeEn(from24hHour.intValue, from24hMinute.intValue),
                            formatTimeEn(to24hHour.intValue, to24hMinute.intValue)
                        )
                        onDismiss()
                    },
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Clipping before clickable keeps the press ripple inside the rounded shape.
                Text(
                    text = "لغو",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onDismiss() }
                        .border(1.dp, disableBrush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}

/**
 * Lays an hour wheel (0 to 23) and a quarter-hour minute wheel side by side, passing each wheel's
 * selection straight to the caller's callbacks.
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

        WheelPicker(
            items = (0..23).toList(),
            initialIndex = initialHour.coerceIn(0, 23),
            itemHeight = 40.dp,
            visibleCount = 3,
            format = { it.toString().padStart(2, '0') },
            onSelected = onHourChange
        )

        Text(":", modifier = Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold))

        WheelPicker(
            items = QUARTER_HOUR_MINUTES,
            initialIndex = nearestIndexTo(QUARTER_HOUR_MINUTES, initialMinute),
            itemHeight = 40.dp,
            visibleCount = 3,
            format = { it.toString().padStart(2, '0') },
            onSelected = onMinuteChange
        )
    }
}

/**
 * A vertically scrolling, snapping wheel whose selection is whichever visible item lies nearest
 * the viewport center. It reports that item through onSelected on first composition and on every
 * change of selection. Items fade and shrink with their distance from the selection.
 */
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
    // An odd count means exactly one row sits centered, with equal rows above and below.
    require(visibleCount % 2 == 1)
    require(items.isNotEmpty())

    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex.coerceIn(0, items.lastIndex))
    val fling = rememberSnapFlingBehavior(lazyListState = listState)

    // Runs on first composition and whenever initialIndex changes, jumping without animation
    // unless the list is already being scrolled.
    LaunchedEffect(initialIndex) {
        // The caller feeds the selected value back as initialIndex, so this effect re-runs during
        // user scrolling; skipping scrollToItem while a scroll is in progress keeps it from
        // fighting the user's gesture.
        if (!listState.isScrollInProgress) {
            listState.scrollToItem(initialIndex.coerceIn(0, items.lastIndex))
        }
    }

    // Index of the visible item closest to the viewport center
    val selectedIndex by remember {
        // derivedStateOf recomputes on every layout change, but readers are notified only when the
        // chosen index actually changes, so onSelected is not called once per scrolled pixel.
        derivedStateOf {
            val info = listState.layoutInfo
            val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
            val visible = info.visibleItemsInfo
            if (visible.isEmpty()) {
                // Before the first layout, no items are visible, so the initial index stands in
                // for the selection.
                initialIndex.coerceIn(0, items.lastIndex)
            } else {
                visible.minBy { itInfo ->
                    val itemCenter = itInfo.offset + itInfo.size / 2
                    abs(itemCenter - center)
                }.index
            }.coerceIn(0, items.lastIndex)
        }
    }


    // Keyed on the index, so the callback fires once per distinct selection, including the first.
    LaunchedEffect(selectedIndex) {
        onSelected(items[selectedIndex])
    }

    Box(
        modifier = modifier
            .width(70.dp)
            .height(itemHeight * visibleCount)
            .clip(MaterialTheme.shapes.large),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f))
        )

        LazyColumn(
            state = listState,
            flingBehavior = fling,
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(vertical = (visibleCount / 2) * itemHeight),
            modifier = Modifier.matchParentSize()
        ) {
            items(items.size) { idx ->
                val isSelected = idx == selectedIndex
                // Capping the distance at 2 gives three visual tiers: the selection, its
                // neighbors, and everything farther away.
                val distance = abs(idx - selectedIndex).coerceAtMost(2)

                val alpha by animateFloatAsState(
                    targetValue = when (distance) {
                        0 -> 1f
                        1 -> 0.45f
                        else -> 0.18f
                    },
                    label = "alpha"
                )

                val scale by animateFloatAsState(
                    targetValue = when (distance) {
                        0 -> 1f
                        1 -> 0.92f
                        else -> 0.86f
                    },
                    label = "scale"
                )

                Text(
                    text = format(items[idx]),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .graphicsLayer {
                            this.alpha = alpha
                            scaleX = scale
                            scaleY = scale
                        }
                        .wrapContentHeight(Alignment.CenterVertically),
                    style = if (isSelected)
                        MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                    else
                        MaterialTheme.typography.titleSmall,
                    color = if (isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * With defaults the preview spans 00:00 to 23:59 and starts at 00:00 to 04:00.
 */
@Preview
@Composable
private fun DateTimePickerDialogPreview() {
    GarmetixTheme(ThemeMode.DARK) {
        WorkingHoursPickerDialog(
            title = "انتخاب ساعت کاری",
            onDismiss = {},
            onConfirm = { _, _ -> }
        )
    }
}

/**
 * Clamps each field before padding, so (9, 5) gives "09:05" and (24, 70) gives "23:59".
 */
private fun formatTimeEn(h: Int, m: Int): String =
    h.coerceIn(0, 23).toString().padStart(2, '0') + ":" + m.coerceIn(0, 59).toString().padStart(2, '0')

/**
 * Returns the index of the element closest to value, taking the earlier one on a tie and throwing
 * on an empty list. For the quarters, 7 maps to index 0 (distance 7 against 8) and 8 maps to index
 * 1.
 */
private fun nearestIndexTo(list: List<Int>, value: Int): Int {
    return list.indices.minBy { i -> abs(list[i] - value) }
}
