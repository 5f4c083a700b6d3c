/*
 * Supplies shared Compose building blocks for the app's screens: a dashed-border modifier,
 * gradient buttons and icon buttons, a start/end date cell, rating stars, two text fields, a pager
 * dot indicator and an error snackbar, plus previews of several of them. Colors are read from
 * MaterialTheme during composition, so each piece follows whichever GarmetixTheme wraps it.
 * brush() and disableBrush() are the shared gradients that RoundButton and the gradient icons
 * paint with. Apart from the infinite color animation in BusSignupButton, nothing here keeps
 * state: values and callbacks come from the caller, and both text fields are controlled through
 * value and onValueChange.
 */
package com.garmetix.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.garmetix.R
import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.theme.Gray
import kotlin.math.abs

/**
 * Draws a dashed rounded rectangle around the element's bounds without changing its layout size.
 * With the defaults, each 6dp dash is followed by a 6dp gap, a 12dp repeating period, drawn with a
 * 2dp stroke and 16dp corners.
 */
fun Modifier.dashedBorder(
    color: Color = Gray,
    strokeWidth: Dp = 2.dp,
    cornerRadius: Dp = 16.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 6.dp
): Modifier {
    // then() appends to the caller's chain, so modifiers applied before this one still shape the
    // area it draws in.
    return this.then(
        Modifier.drawBehind {
            // Dp values are turned into pixels inside the draw scope, so dash, gap and stroke
            // scale with the device density. The float array is read as alternating on and off
            // lengths.
            val stroke = Stroke(
                width = strokeWidth.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(dashLength.toPx(), gapLength.toPx())
                )
            )
            // The stroke is centred on the bounds edge, so half its width falls outside the
            // element; with the 2dp default, 1dp is drawn past each side.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                style = stroke
            )
        }
    )
}

/**
 * A full-width tappable banner whose two-stop gradient keeps swapping its colors back and forth,
 * with a fixed Persian label and a store icon in white.
 */
@Composable
fun BusSignupButton(
    onClick: () -> Unit
) {
    val color1 = MaterialTheme.colorScheme.primaryContainer
    val color2 = MaterialTheme.colorScheme.secondaryContainer
    // The transition runs for as long as the banner is in composition.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Goes from 0 to 1 in 1600ms at a constant rate, then back from 1 to 0, with no end.
    val animatedFraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1600, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Because animatedFraction is one of the keys, the colors are recomputed on every animation
    // frame. At 0 the gradient is primaryContainer to secondaryContainer, at 1 it is the reverse,
    // and at 0.5 both stops hold the same mixed color, so the banner is briefly flat.
    val animatedColor1 = remember(color1, color2, animatedFraction) {
        lerp(color1, color2, animatedFraction)
    }
    val animatedColor2 = remember(color1, color2, animatedFraction) {
        lerp(color2, color1, animatedFraction)
    }

    // The outer 16dp padding comes before clickable, so that margin does not react to taps; the
    // gradient and the inner 12dp padding lie inside the tappable area.
    Row(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .background(
                Brush.horizontalGradient(
                    listOf(
                        animatedColor1,
                        animatedColor2
                    )
                ),
                RoundedCornerShape(16.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "ثبت کسب\u200cوکار در دانرو",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
        )
        Icon(
            painter = painterResource(R.drawable.store),
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * Shows when something starts and ends, either as one time range on a single date or as two
 * separate date-and-time chips, followed by a calendar icon. isEvent only picks the label wording,
 * while isActive dims everything except the status label.
 */
@Composable
fun StartEndTimeCell(
    modifier: Modifier,
    isEvent: Boolean,
    isActive: Boolean,
    start: DateAndTimeUi,
    end: DateAndTimeUi
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The status label is kept at full opacity and in the error color, so it stands out
        // against the dimmed dates; its wording depends on isEvent.
        if (!isActive) {
            Text(
                if (isEvent) "(تمام شده است)" else "(منقضی شده است)",
                modifier = Modifier,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.error,
            )
            Spacer(Modifier.width(4.dp))
        }
        // The dates are compared as plain strings, so the single-date layout is used only when
        // both strings match exactly, whatever calendar they are written in.
        if (start.date == end.date) {
            // One chip shows both times, start then end; it uses the same outline-to-surface
            // gradient and border as the chips in the two-date layout.
            Text(
                "از ${start.time} تا ${end.time}",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .alpha(if (isActive) 1f else .4f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.outline,
                                MaterialTheme.colorScheme.surface
                            )
                        )
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                start.date,
                modifier = Modifier.alpha(if (isActive) 1f else .4f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
            // The children appear in this order: time chip, date, then the label.
            Text(
                if (isEvent) "در تاریخ: " else "معتبر در تاریخ:",
                modifier = Modifier.alpha(if (isActive) 1f else .4f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            // Chip for the end; it comes before the start chip in this Row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .alpha(if (isActive) 1f else .4f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.outline,
                                MaterialTheme.colorScheme.surface
                            )
                        )
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            ) {
                Text(
                    end.date,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Bold,
                )
                // No color is given here, so this time takes the surrounding content color instead
                // of onSurface.
                Text(
                    end.time,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Text(
                "تا",
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .alpha(if (isActive) 1f else .4f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
            // Start chip; its padding is a uniform 4dp, unlike the 6dp horizontal padding on the
            // end chip.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .alpha(if (isActive) 1f else .4f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.outline,
                                MaterialTheme.colorScheme.surface
                            )
                        )
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(4.dp)
            ) {
                Text(
                    start.date,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    start.time,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The label comes after both chips and the separator, so the children run end date,
            // separator, start date, label.
            Text(
                if (isEvent) "شروع از:" else "معتبر از:",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .alpha(if (isActive) 1f else .4f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Spacer(Modifier.width(4.dp))
        // The icon is dimmed together with the dates when inactive.
        Icon(
            painter = painterResource(R.drawable.calendar_today),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .alpha(if (isActive) 1f else .4f),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * A circular icon button with a drop shadow. The icon is tinted black only when backgroundColor is
 * exactly Color.White; any other color, even one close to white, gets a white icon.
 */
@Composable
fun ElevatedIcon(
    @DrawableRes resId: Int,
    size: Dp,
    backgroundColor: Color = Color.White,
    onClick: () -> Unit,
) {
    // shadow comes before clip, so the 8dp shadow is drawn outside the circle instead of being cut
    // off by it.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(size)
            .shadow(8.dp, CircleShape)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable {},
        content = {
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                tint = if (backgroundColor == Color.White) Color.Black else Color.White,
            )
        },
    )
}

/**
 * A rounded-square icon button filled with brush(isPrimary): the primary gradient by default, the
 * secondary one when isPrimary is false, with a white icon. The caller's modifier comes first in
 * the chain, ahead of the size and shape set here.
 */
@Composable
fun GradientRoundIcon(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    size: Dp,
    isPrimary: Boolean = true
) {
    IconButton(
        onClick = {},
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(16.dp))
            .background(brush(isPrimary))
            .clickable {},
        content = {
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                tint = Color.White,
            )
        },
    )
}

/**
 * Circular version of the gradient icon, with an 8dp shadow and a gradient chosen by isPrimary
 * through brush().
 */
@Composable
fun GradientCircleIcon(
    @DrawableRes resId: Int,
    size: Dp,
    isPrimary: Boolean
) {
    IconButton(
        onClick = {},
        modifier = Modifier
            .size(size)
            .shadow(8.dp, CircleShape)
            .clip(CircleShape)
            .background(brush(isPrimary))
            .clickable {},
        content = {
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                tint = Color.White,
            )
        },
    )
}

/**
 * Overload that takes any Brush for the fill and a click callback passed on to IconButton; it is
 * drawn the same way as the isPrimary variant.
 */
@Composable
fun GradientCircleIcon(
    @DrawableRes resId: Int,
    size: Dp,
    background: Brush,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(size)
            .shadow(8.dp, CircleShape)
            .clip(CircleShape)
            .background(background)
            .clickable {},
        content = {
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                tint = Color.White,
            )
        },
    )
}

/**
 * Preview of ElevatedIcon on the default white background and on inverseSurface, which shows the
 * black and white tint cases side by side.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ElevatedIconPreview() = GarmetixTheme {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        ElevatedIcon(resId = R.drawable.favorite, size = 56.dp, onClick = {})
        ElevatedIcon(
            resId = R.drawable.favorite,
            size = 56.dp,
            onClick = {},
            backgroundColor = MaterialTheme.colorScheme.inverseSurface
        )
    }
}

/**
 * Preview of CustomTextField with no placeholder, with a text placeholder, and with a numeric
 * keyboard.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun TextFieldPreview() = GarmetixTheme {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomTextField(
            value = "",
            onValueChange = {},
        )
        Spacer(modifier = Modifier.padding(8.dp))
        CustomTextField(
            value = "",
            onValueChange = {},
            placeholderText = "دنروستانی"
        )
        Spacer(modifier = Modifier.padding(8.dp))
        // Passing keyboardOptions replaces the default as a whole, so this field has no Done
        // action, only the number keyboard.
        CustomTextField(
            value = "",
            onValueChange = {},
            placeholderText = "09000000000",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
    }
}

/**
 * Preview of both brush choices on the circular gradient icon.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun GradientCircleIconPreview() = GarmetixTheme {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        GradientCircleIcon(R.drawable.favorite, 56.dp, true)
        GradientCircleIcon(R.drawable.favorite, 56.dp, false)
    }
}

/**
 * Preview of RoundButton in its enabled, disabled and disabled-large forms.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun RoundButtonPreview() = GarmetixTheme {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        RoundButton(
            text = "صبت دربارهٔ دانرو",
            iconRes = R.drawable.edit,
        )
        RoundButton(
            text = "دنروستانی",
            iconRes = R.drawable.map,
            enabled = false
        )
        RoundButton(
            text = "ثبت کسب‌و‌کار در دانرو",
            iconRes = R.drawable.store,
            enabled = false,
            largeStyle = true
        )
    }
}

/**
 * The shared horizontal gradient: primary to primaryContainer by default, or secondary to
 * secondaryContainer when isPrimary is false. It must be called from a composable because it reads
 * MaterialTheme.
 */
@Composable
fun brush(
    isPrimary: Boolean = true,
) = Brush.horizontalGradient(
    if (isPrimary) listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primaryContainer
    ) else listOf(
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.secondaryContainer
    )
)

/**
 * Gradient used for disabled buttons: onSurfaceVariant fading from 60% to 30% opacity across the
 * width.
 */
@Composable
fun disableBrush() = Brush.horizontalGradient(
    listOf(
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
    )
)

/**
 * Draws five star icons in a row and colors as many of them as rating asks for. A rating of 0 or
 * less leaves every star inactive, and 5 or more fills them all.
 */
@Composable
fun RatingStars(
    modifier: Modifier = Modifier,
    rating: Int,
    size: Dp = 15.dp,
    spacing: Dp = 2.dp,
    activeColor: Color = Color(0xFFFFB92E),
    inactiveColor: Color = Color(0xFFD7D7D7)
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Star index it is active when 5 - it <= rating. For rating 3: index 0 gives 5, index 1
        // gives 4, index 2 gives 3, so indices 2, 3 and 4 are active and 0 and 1 are not.
        repeat(5) {
            // Stars are filled from the last index backwards
            Icon(
                painter = painterResource(R.drawable.star_fill),
                contentDescription = null,
                modifier = Modifier.size(size),
                tint = if ((5 - it) <= rating) activeColor else inactiveColor
            )
        }
    }
}

/**
 * A rounded gradient button with an icon and optional text, or a spinner while loading. enabled
 * controls whether taps run onClick, and enableView, when not null, overrides only the look: with
 * enabled false and enableView true the button looks active but ignores taps.
 */
@Composable
fun RoundButton(
    modifier: Modifier = Modifier,
    text: String = "",
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
    largeStyle: Boolean = false,
    enableView: Boolean? = null
) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                brush = if (enableView ?: enabled) brush() else disableBrush(),
                shape = shape
            )
            .clickable { if (enabled) onClick() }
            .padding(
                horizontal = 12.dp,
                vertical = if (largeStyle) 12.dp else 8.dp
            )
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // While loading, the spinner takes the icon's place at the same 25dp and the text is
        // hidden; taps still reach onClick if enabled is true.
        if (isLoading)
            CircularProgressIndicator(
                modifier = Modifier.size(25.dp),
                color = Color.White,
                strokeWidth = 3.dp
            )
        else {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = Color.White
            )
            // With empty text, the spacer is skipped as well, so an icon-only button has no extra
            // gap.
            if (text.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Text(
                    text = text,
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * A single-line numeric field with centred left-to-right text on a rounded outline background,
 * showing a hint while it is empty. It only shows value and reports edits through onValueChange;
 * the caller holds the text.
 */
@Composable
fun CompactTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
    hint: String = ""
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.outline,
                RoundedCornerShape(16.dp)
            )
            .border(
                1.dp,
                borderColor,
                RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        textStyle = MaterialTheme.typography.titleSmall.copy(
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Ltr,
        ),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The hint and the inner text field sit in the same Box, so the hint shows
                // underneath the cursor and disappears with the first character.
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                innerTextField()
            }
        },
    )
}

/**
 * A full-width single-line text field with a rounded outline box and an optional placeholder.
 * isRTL switches both the text direction and its alignment, so right-to-left input starts at the
 * end edge.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String? = null,
    isRTL: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
) {
    // One style serves both the typed text and the placeholder, so they line up; only the
    // placeholder's color is changed below.
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = if (isRTL) TextAlign.End else TextAlign.Start,
        textDirection = if (isRTL) TextDirection.Rtl else TextDirection.Ltr
    )
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = { inner ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outline,
                        RoundedCornerShape(8.dp)
                    )
                    .background(
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                contentAlignment = if (isRTL) Alignment.CenterEnd else Alignment.CenterStart
            ) {
                // The placeholder needs both an empty value and a non-null placeholderText; an
                // empty string still renders as an empty Text.
                if (value.isEmpty() && placeholderText != null) {
                    Text(
                        text = placeholderText,
                        modifier = Modifier.fillMaxWidth(),
                        style = textStyle.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
                    )
                }
                inner()
            }
        }
    )
}

/**
 * Draws one dot per pager page and stretches the current dot and its neighbour in step with the
 * swipe offset. Dots are 12dp squares with rounded ends, 8dp apart.
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    brush: Brush? = null,
    indicatorColor: Color = Color.Black
) {
    // With zero or one page nothing is drawn.
    if (pagerState.pageCount < 2) return
    // Rotated so the dots run right-to-left; the current and neighbouring dots stretch with the scroll offset
    Row(modifier = modifier.rotate(180f), verticalAlignment = Alignment.Top) {
        val size = 12.dp
        // toInt truncates toward zero, so mainOffset is the whole-page part of the offset and
        // subOffset the remaining fraction with the same sign.
        val mainOffset = pagerState.currentPageOffsetFraction.toInt()
        val subOffset = pagerState.currentPageOffsetFraction - mainOffset
        val indexToHighlight = pagerState.currentPage + mainOffset
        val animateIndexToHighlight =
            if (pagerState.currentPageOffsetFraction < 0) indexToHighlight - 1 else indexToHighlight + 1
        // Worked example with an offset of 0.3: the selected dot is (0.7 × 4 + 1) × 12 = 45.6dp
        // wide and the neighbour is (1 + 1.2) × 12 = 26.4dp. At offset 0 the selected dot is 60dp
        // and the neighbour stays at 12dp.
        val animateSelectedSize = ((1f - abs(subOffset)) * 4f + 1f) * size
        val animateSize = (1f + abs(subOffset) * 4f) * size
        repeat(pagerState.pageCount) {
            Box(
                modifier = Modifier
                    .width(if (it == indexToHighlight) animateSelectedSize else if (it == animateIndexToHighlight) animateSize else size)
                    .height(size)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        brush
                            ?: Brush.horizontalGradient(listOf(indicatorColor, indicatorColor))
                    )
            )
            // Spacers go only between dots, so the row has no trailing gap.
            if (it != pagerState.pageCount - 1) Spacer(Modifier.width(8.dp))
        }
    }
}

/**
 * Dark-theme preview of StartEndTimeCell: a multi-day range and a same-day range, each shown
 * active and inactive, with isEvent changing the wording.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun StartEndTimePrev() = GarmetixTheme(ThemeMode.DARK) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        Column(
            modifier = Modifier
                .width(400.dp)
                .align(Alignment.Center)
                .background(
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                    RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StartEndTimeCell(
                modifier = Modifier,
                isEvent = false,
                isActive = true,
                start = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۰۱",
                    time = "۱۲:۰۰"
                ),
                end = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۱۳",
                    time = "۲۳:۰۰"
                )
            )
            StartEndTimeCell(
                modifier = Modifier,
                isEvent = true,
                isActive = true,
                start = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۰۱",
                    time = "۱۲:۰۰"
                ),
                end = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۰۱",
                    time = "۲۳:۰۰"
                )
            )
            StartEndTimeCell(
                modifier = Modifier,
                isEvent = false,
                isActive = false,
                start = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۰۱",
                    time = "۱۲:۰۰"
                ),
                end = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۱۳",
                    time = "۲۳:۰۰"
                )
            )
            StartEndTimeCell(
                modifier = Modifier,
                isEvent = true,
                isActive = false,
                start = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۰۱",
                    time = "۱۲:۰۰"
                ),
                end = DateAndTimeUi(
                    date = "۱۴۰۴/۰۲/۰۱",
                    time = "۲۳:۰۰"
                )
            )
        }
    }
}

/**
 * Shows snackbars from state as an error-colored bar, either with a login prompt and action or
 * with the given text, plus a close icon. The bar shows the text parameter, not the message
 * carried by the snackbar data, so the caller must keep the two in sync.
 */
@Composable
fun CustomSnackbar(
    state: SnackbarHostState,
    forLogin: Boolean,
    text: String,
    onLogin: (() -> Unit)?
) {
    // SnackbarHost calls this block only while state holds a snackbar; data is used here only to
    // dismiss it.
    SnackbarHost(hostState = state) { data ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.errorContainer)
                .border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(16.dp))
                .padding(start = 16.dp)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (forLogin)
                Text(
                    text = "ورود",
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            // The snackbar is dismissed before onLogin runs, so the host is
                            // already clearing it when the login flow starts; onLogin may be null,
                            // in which case the tap only dismisses.
                            data.dismiss()
                            onLogin?.invoke()
                        }
                        .background(MaterialTheme.colorScheme.secondary)
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                )
            // The weight makes the message take the remaining width, which pushes the close icon
            // to the end edge.
            Text(
                text = if (forLogin) "لطفا ابتدا وارد حساب کاربری خود شوید" else text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall,
            )
            // The 50dp size gives a large tap target, and the 13dp inner padding leaves a 24dp
            // glyph.
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .clickable { data.dismiss() }
                    .padding(13.dp),
            )
        }
    }
}
