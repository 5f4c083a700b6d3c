package com.garmetix.ui.user.favcats

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetix.R
import com.garmetix.domain.model.FavCatItem

/**
 * The preview's UiState is built from positional arguments, so their order must follow the
 * constructor's parameters. With i % 3 == 0, ids 0, 3, …, 21 are followed, which is eight of the 23
 * items.
 */
internal object `ComposableSingletons$FavCatsEntryKt` {
    // Preview content: 23 sample categories, every third one followed
    internal val `lambda$_454635999`: @Composable () -> Unit = {
        val _preview_state = FavCatsVM.UiState(
            false,
            null,
            false,
            null,
            emptyList(),
            List(23) { i ->
                FavCatItem(
                    id = i,
                    title = "\u0639\u0646\u0648\u0627\u0646 \u06a9\u0633\u0628\u200c\u0648\u06a9\u0627\u0631",
                    icon = "",
                    isFollowed = i % 3 == 0
                )
            }
        )

        FavCatsScreen(
            ui = _preview_state,
            onRetry = { },
            onClose = { },
            onSave = { },
            onToggleFollow = { },
        )
    }

    // Close icon
    internal val `lambda$_408315605`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null,
        )
    }
}
