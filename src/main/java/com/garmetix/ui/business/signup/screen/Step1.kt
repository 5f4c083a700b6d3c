/*
 * Renders the first signup step, where the user picks between two business types shown as
 * side-by-side tappable cards. Step1 holds no state of its own: the caller passes the current
 * BusinessType and gets taps through onSelectedChange, so the highlight moves only once the caller
 * feeds the new value back. Each card animates one 0-to-1 fraction toward its selected flag and
 * derives every color and alpha from it, so all visual changes stay in step during the transition.
 * Step1 extends ColumnScope and must be called inside a Column, as the preview does.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import com.garmetix.R
import com.garmetix.ui.business.signup.BusinessType
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun ColumnScope.Step1(
    modifier: Modifier,
    selected: BusinessType,
    onSelectedChange: (BusinessType) -> Unit
) {
    // This outer Column takes weight(1f) from the enclosing ColumnScope so it fills the remaining
    // height. The caller's modifier is applied only to the inner content column, so padding passed
    // in does not change that weight.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .weight(1f),
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            StepHeader(
                R.drawable.verified,
                "نوع کسب‌وکار",
                "کسب‌وکار شما حقیقی است یا حقوقی؟",
            )
            Spacer(Modifier.height(20.dp))
            // Both cards get weight(1f), so they split the row width equally after the 16dp gap.
            // At most one card is highlighted, because each compares selected against a different
            // constant.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                BusinessTypeOption(
                    title = "حقوقی",
                    subtitle = "شرکت یا سازمان",
                    icon = painterResource(R.drawable.store_haghighi),
                    selected = selected == BusinessType.Legal,
                    modifier = Modifier.weight(1f),
                    onClick = { onSelectedChange(BusinessType.Legal) },
                )
                BusinessTypeOption(
                    title = "حقیقی",
                    subtitle = "کسب‌وکار شخصی",
                    icon = painterResource(R.drawable.person),
                    selected = selected == BusinessType.Real,
                    modifier = Modifier.weight(1f),
                    onClick = { onSelectedChange(BusinessType.Real) },
                )
            }
        }
    }
}

@Composable
private fun BusinessTypeOption(
    title: String,
    subtitle: String,
    icon: Painter,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The fraction moves toward 1 when selected and toward 0 otherwise. Because it is a spring, a
    // new tap mid-animation continues from the current value instead of jumping back to an end
    // state.
    val selectionFraction by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
        label = "selectionFraction",
    )

    val primary = MaterialTheme.colorScheme.primary
    val primaryContainer = MaterialTheme.colorScheme.primaryContainer
    val outline = MaterialTheme.colorScheme.outline

    // The gradient runs left to right. At fraction 0 it blends two outline alphas, at 1 it blends
    // primary into primaryContainer, and values in between blend each color stop separately.
    val backgroundBrush =
        Brush.horizontalGradient(
            colors =
                listOf(
                    lerp(outline.copy(alpha = 0.7f), primary, selectionFraction),
                    lerp(outline.copy(alpha = 0.2f), primaryContainer, selectionFraction),
                ),
        )

    // These calls use the Color lerp, while the icon box alpha below uses the Float lerp from
    // ui.util. The argument types pick which overload runs.
    val borderColor = lerp(outline, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f), selectionFraction)
    val contentColor = lerp(MaterialTheme.colorScheme.onSurface, Color.White, selectionFraction)
    val subtitleColor = lerp(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), Color.White.copy(alpha = 0.85f), selectionFraction)
    val iconTint = lerp(primary, Color.White, selectionFraction)

    // Modifier order matters here. Clip comes before background and clickable so the gradient and
    // the ripple stay inside the 22dp corners. Clickable comes before padding so the padded area
    // also responds to taps.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(backgroundBrush)
                .border(1.dp, borderColor, RoundedCornerShape(22.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon tile fades from an opaque surface color to a faint one. For example, halfway
        // through the animation its alpha is lerp(1, 0.15, 0.5) = 0.575.
        Box(
            modifier =
                Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        color = MaterialTheme.colorScheme.surface.copy(alpha = lerp(1f, 0.15f, selectionFraction)),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no description of its own, so the card's title and subtitle texts carry
            // its meaning.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = iconTint,
            )
        }
        Spacer(Modifier.height(8.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = contentColor,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                fontSize = 12.sp,
                color = subtitleColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Preview wraps Step1 in a Column because Step1 needs a ColumnScope receiver. It shows the Real
 * card selected in the light theme, and taps change nothing since the callback is empty.
 */
@Preview
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.LIGHT) {
        Column {
            Step1(
                modifier = Modifier,
                selected = BusinessType.Real,
                onSelectedChange = {},
            )
        }
    }
}
