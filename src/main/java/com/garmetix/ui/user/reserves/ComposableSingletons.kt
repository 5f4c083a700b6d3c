/*
 * Holds two composable lambdas. One renders the reserves screen with four fixed sample reserves,
 * the ALL tab and no-op callbacks. The other draws a white close icon with no content description.
 */
package com.garmetix.ui.user.reserves

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garmetix.R

/**
 * Composable lambdas used by the reserves screen and its preview.
 */
object ComposableSingletons {
    /**
     * Builds items with ids 0 to 3. Each status is picked by i modulo the enum size, so with three
     * statuses the items get CONFIRMED, REJECTED, CANCELED, then CONFIRMED again.
     */
    internal val lambda1140415757: @Composable () -> Unit = {
        val reserves = mutableListOf<ReserveItem>()
        repeat(4) { i ->
            reserves.add(
                ReserveItem(i, "آرایشگاه نمونه", "2026-08-18T08:45:00Z", ReserveStatus.entries[i % ReserveStatus.entries.size])
            )
        }

        ReservesScreen(
            uiState = UiState(false, null, ReservesTab.ALL, reserves),
            onTabSelected = {},
            onRetry = {},
            onClose = {}
        )
    }

    /* Close icon */
    internal val lambda95406842: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            tint = Color.White,
            contentDescription = null
        )
    }
}
