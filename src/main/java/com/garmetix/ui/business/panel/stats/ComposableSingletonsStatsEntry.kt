/*
 * Supplies composable lambdas for two close icons and previews of StatsScreen and
 * DetailDialogContent, both built from sampleStats() and given callbacks that do nothing.
 */
package com.garmetix.ui.business.panel.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetix.R

/**
 * The explicit white tint replaces Icon's default, which follows LocalContentColor; the next
 * lambda keeps that default.
 */
internal val `lambda838140850` = @Composable {
    Icon(
        painterResource(R.drawable.close),
        null,
        tint = androidx.compose.ui.graphics.Color.White,
    )
}

internal val `lambda1830611445` = @Composable {
    Icon(painterResource(R.drawable.close), null)
}

@Suppress("LambdaParameterEventTrailing")
internal val `lambda-656097729` = @Composable {
    StatsScreen(
        uiState = UiState(
            isLoading = false,
            stats = sampleStats(),
        ),
    )
}

@Suppress("LambdaParameterEventTrailing")
internal val `lambda2090107663` = @Composable {
    // Fills the available space and anchors the dialog content at the top start corner.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        DetailDialogContent(
            metric = StatsMetric.POST_VIEWS,
            stats = sampleStats(),
            onDismiss = {},
        )
    }
}
