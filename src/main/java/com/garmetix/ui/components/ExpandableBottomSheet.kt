/*
 * Shows a bottom sheet that slides up over a dimmed backdrop and moves between three vertical
 * anchors: near the top, half height, and fully below the screen. All movement goes through one
 * shared offsetY value, which drags, tween animations and keyboard changes all write to, and which
 * the sheet's offset and the backdrop alpha read. A nested scroll connection lets the sheet take
 * drag deltas before the caller's list, then snaps it to the nearest anchor when a fling ends.
 * Back press, a backdrop tap, the close button and snapping to the bottom anchor all dismiss
 * through the same suspend function.
 */
package com.garmetix.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

@Composable
fun ExpandableBottomSheet(
    visible: Boolean,
    onDismissStarted: () -> Unit,
    onDismiss: () -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Set when the keyboard appears and cleared when it closes; it is also a key for rebuilding
    // the nested scroll connection.
    var imeWasOpened by remember { mutableStateOf(false) }
    // This is read during composition, so a keyboard change recomposes and restarts the effects
    // keyed on it.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {

        // When hidden, nothing below is composed, so the remembered offset and the effects are
        // dropped and the sheet starts again from the bottom the next time it is shown.
        if (!visible) return@BoxWithConstraints

        // Offsets are distances from the container top to the sheet top, so larger is lower; with
        // a 2000px height and a density of 2, the anchors are 100px, 1000px and 2000px.
        val screenHeightPx = constraints.maxHeight.toFloat()
        val expandedTopOffsetPx = with(density) { 50.dp.toPx() } // فاصله از بالای صفحه
        val halfOffsetPx = screenHeightPx / 2f
        val collapsedOffsetPx = screenHeightPx

        // توجه: مقدار اولیه رو پایین صفحه می‌گذاریم تا LaunchedEffect شروع کنه به بالا آوردن
        val offsetY = remember { mutableFloatStateOf(collapsedOffsetPx) }
        // The alpha grows linearly from 0 at the bottom anchor to 0.6 at the top anchor; with the
        // numbers above, half height gives (2000-1000)/1900*0.6 ≈ 0.32.
        val backdropAlpha = remember {
            derivedStateOf {
                val denom = (collapsedOffsetPx - expandedTopOffsetPx)
                val fraction = ((collapsedOffsetPx - offsetY.floatValue) / denom).coerceIn(0f, 1f)
                fraction * 0.6f
            }
        }

        // Helper برای پاپ آرام (RTL-friendly: کاملاً عمودی)
        suspend fun animateTo(target: Float) {
            // A fresh Animatable is created per call, starting from wherever a drag or an earlier
            // animation left the sheet, and each frame is copied into offsetY.
            val anim = Animatable(offsetY.floatValue)
            anim.animateTo(
                targetValue = target,
                animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing)
            ) {
                offsetY.floatValue = value
            }
        }

        // onDismissStarted runs before the slide-out and onDismiss only after it finishes; if the
        // coroutine is cancelled mid-animation, onDismiss is not reached.
        suspend fun dismiss() {
            onDismissStarted()
            animateTo(collapsedOffsetPx)
            onDismiss()
        }

        // Back presses are only intercepted while the sheet is visible, because this is composed
        // only then.
        BackHandler {
            scope.launch { dismiss() }
        }

        // وقتی bottom sheet visible شد (وقتی مقدار visible true شد)، درجا ظاهر کن و بالا بیار
        LaunchedEffect(Unit) {
            // The offset is reset to the bottom first so the entry always slides up from
            // off-screen to half height.
            offsetY.floatValue = collapsedOffsetPx
            animateTo(halfOffsetPx)
        }

        // هنگام باز شدن کیبورد می‌خواهیم با انیمیشن بالا بیاد؛ وقتی ime ظاهر شد اینو انجام بده
        LaunchedEffect(imeVisible, expandedTopOffsetPx) {
            // When the keyboard appears, the sheet rises to the top anchor so the content stays
            // above the keyboard.
            if (imeVisible) {
                imeWasOpened = true
                // هنگام ظهور IME خودمون انیمه می‌کنیم
                animateTo(expandedTopOffsetPx)
            }
        }

        // وقتی IME بسته شد، فقط وضعیت رو ریست کن (خودمون بسته نمی‌کنیم)
        LaunchedEffect(imeVisible) {
            // Closing the keyboard only clears the flag; the sheet keeps its current position.
            if (!imeVisible && imeWasOpened) {
                imeWasOpened = false
            }
        }

        // Moves the sheet itself before the inner list scrolls, then snaps it to an anchor after a fling.
        val nestedScrollConnection = remember(imeWasOpened, imeVisible) {
            // The keys rebuild this object whenever the keyboard flags change, because it captures
            // their values when it is created.
            object : NestedScrollConnection {

                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // The list counts as at its top only when its first item is visible and not
                    // scrolled.
                    val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

                    // dragging up: raise the sheet until it is fully expanded
                    if (available.y < 0 && offsetY.floatValue > expandedTopOffsetPx) {
                        // Example: at offset 120 with the top anchor at 100, a delta of -50 moves
                        // the sheet to 100 and consumes -20, so the list scrolls by the remaining
                        // -30.
                        val old = offsetY.floatValue
                        offsetY.floatValue = (offsetY.floatValue + available.y).coerceAtLeast(expandedTopOffsetPx)
                        val consumedY = offsetY.floatValue - old
                        return Offset(0f, consumedY)
                    }

                    // dragging down with the list at its top (or after the IME was closed): lower the sheet
                    if (available.y > 0 && (atTop || imeWasOpened && !imeVisible) && offsetY.floatValue < screenHeightPx) {
                        // The sheet can be dragged all the way off-screen, but it is only
                        // dismissed when the following fling settles near the bottom.
                        val old = offsetY.floatValue
                        offsetY.floatValue = (offsetY.floatValue + available.y).coerceAtMost(screenHeightPx)
                        val consumedY = offsetY.floatValue - old
                        return Offset(0f, consumedY)
                    }

                    // در سایر مواقع اجازه بده داخلی اسکرول کنه (متابعت می‌کنیم)
                    return Offset.Zero
                }

                /**
                 * This runs after every fling that reaches this connection, even one the list
                 * handled itself, so the sheet always settles on an anchor.
                 */
                override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                    // وقتی fling پایان یافت، تصمیم بگیر: چه وقت sheet کوچک بشه یا بسته بشه یا باز بشه.
                    fun pickTargetByPosition(): Float {
                        // The thresholds are midpoints between neighbouring anchors; with the
                        // numbers above, 550 and 1500, so a sheet at 1200 snaps to half height and
                        // one at 1600 dismisses.
                        val mid1 = (expandedTopOffsetPx + halfOffsetPx) / 2f
                        val mid2 = (halfOffsetPx + screenHeightPx) / 2f
                        return when {
                            offsetY.floatValue <= mid1 -> expandedTopOffsetPx
                            offsetY.floatValue <= mid2 -> halfOffsetPx
                            else -> screenHeightPx
                        }
                    }

                    val target = pickTargetByPosition()

                    // The bottom anchor does not just animate; it goes through dismiss so both
                    // callbacks fire.
                    if (target == screenHeightPx) {
                        dismiss()
                    } else {
                        animateTo(target)
                    }
                    // Returning zero claims none of the leftover velocity, so it still passes to
                    // any parent.
                    return Velocity.Zero
                }
            }
        }

        // The backdrop is drawn under the sheet and fills the screen, so its alpha darkens
        // everything the sheet does not cover.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = backdropAlpha.value))
                .pointerInput(Unit) {
                    // Tapping anywhere outside the sheet dismisses it.
                    detectTapGestures(onTap = { scope.launch { dismiss() } })
                }
        )

        // The offset is applied in a lambda, so changes to offsetY move the sheet during layout
        // without recomposing this Column.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .offset { IntOffset(0, offsetY.floatValue.roundToInt()) }
                .pointerInput(Unit) {
                    // The empty tap handler consumes taps on the sheet so they do not reach the
                    // backdrop's dismiss handler beneath it.
                    detectTapGestures(onTap = { })
                }
                .nestedScroll(nestedScrollConnection)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .border(2.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .navigationBarsPadding()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            // ✅ top bar
            Row(
                modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row is aligned to the Column's End edge, which follows the layout direction,
                // so in RTL the title and close button sit on the left.
                Text(text = "نظرات", style = MaterialTheme.typography.titleSmall)

                // ✅ close button
                IconButton(
                    onClick = {
                        scope.launch { dismiss() }
                    }, content = {
                        Icon(Icons.Outlined.Close, contentDescription = "close comments")
                    },
                )
            }
            Spacer(Modifier.height(8.dp))

            // ✅ Content
            content()
        }
    }
}
