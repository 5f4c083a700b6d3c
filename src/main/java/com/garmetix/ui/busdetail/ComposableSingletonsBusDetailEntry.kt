/*
 * Holds composable lambdas for the bus detail screen: row contents with a LazyItemScope receiver,
 * which fit a lazy list's item slots, and two icons tinted with the theme's primary color. Each
 * val is built once when the file's class loads. Every caller therefore shares one instance, and
 * since none of them capture anything, passing them on recomposition creates no new lambda.
 */
package com.garmetix.ui.busdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

/**
 * animateItem is only reachable through the LazyItemScope receiver; it animates the row as it
 * appears, moves or disappears.
 */
internal val SimpleLoadingItem: @Composable LazyItemScope.() -> Unit =
    {
        SimpleLoading(
            Modifier
                .fillMaxWidth()
                .animateItem()
        )
    }
internal val HorizontalDividerItem: @Composable LazyItemScope.() -> Unit =
    {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
/**
 * Empty-state row with a fixed message, inset 16dp on each side and animated like the loading row.
 */
internal val EmptyItem: @Composable LazyItemScope.() -> Unit =
    {
        Empty(
            Modifier
                .padding(horizontal = 16.dp)
                .animateItem(),
            "نظری یافت نشد"
        )
    }
/**
 * Same content as SimpleLoadingItem, held as a separate instance.
 */
internal val SimpleLoadingItemB: @Composable LazyItemScope.() -> Unit =
    {
        SimpleLoading(
            Modifier
                .fillMaxWidth()
                .animateItem()
        )
    }
/**
 * Adds 150dp of vertical space and draws nothing.
 */
internal val SpacerItem: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(
            Modifier.height(150.dp)
        )
    }
/**
 * A null content description marks the icon as decorative for screen readers; the tint is read
 * from MaterialTheme during composition, so it follows the active color scheme.
 */
internal val ShareIcon: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.share),
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
/**
 * Same styling as ShareIcon, drawing the back drawable.
 */
internal val BackIcon: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.back),
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
