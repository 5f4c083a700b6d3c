/*
 * Keeps two composable lambdas in a singleton object: one shows BookmarksEntry with zero padding
 * and no-op callbacks, the other draws the close drawable as an Icon with no content description.
 */
package com.garmetix.ui.user.bookmarks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetix.R

/**
 * Because this is an object, each lambda is built once, on first access, and shared by every
 * caller.
 */
internal object `ComposableSingletons$BookmarksEntryKt` {
    // Preview content: the bookmarks screen with no-op callbacks
    internal val `lambda$_969242911`: @Composable () -> Unit = {
        BookmarksEntry(
            innerPadding = PaddingValues(),
            onClose = { },
            onBusClick = { },
        )
    }

    // Close icon
    internal val `lambda$_748488060`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null
        )
    }
}
