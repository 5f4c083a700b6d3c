/*
 * Defines two top-level composable lambdas. loadingBusCardContent draws a rounded, slightly
 * translucent pill holding a small spinner beside a loading label. Its AnimatedVisibilityScope
 * receiver lets it be passed directly as the content of an AnimatedVisibility call. busCardPreview
 * renders BusCard with fixed sample data and callbacks that do nothing.
 */
package com.garmetix.ui.buslist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Modifier order matters here. The top padding comes before the clip, so that 12 dp gap stays
 * transparent. Clipping before background makes the surface fill follow the 20 dp corners. The
 * last padding sits inside the background, so the spinner and label get 16 dp and 8 dp of inner
 * space. The 0.92 alpha lets what lies beneath show through faintly.
 */
internal val loadingBusCardContent: @Composable (AnimatedVisibilityScope.() -> Unit) =
    {
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    MaterialTheme.colorScheme.surface.copy(alpha = .92f),
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Kept at 16 dp with a 2 dp stroke so the spinner sits in line with the
                // labelMedium text.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
                Text(
                    text = "در حال بارگذاری...",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }

/**
 * Distance is passed as preformatted text while rate is a number, matching the BusListItemUi
 * fields. The empty onDismiss and onBusClick make taps do nothing.
 */
internal val busCardPreview: @Composable (() -> Unit) =
    {
        BusCard(
            navPadding = 8.dp,
            onDismiss = {},
            bus = BusListItemUi(
                title = "سالن زیبایی صدف",
                desc = "بهترین سالن زیبایی غرب تهران",
                rate = 5.0,
                distance = "۱۰۰ متر"
            ),
            onBusClick = {},
        )
    }
