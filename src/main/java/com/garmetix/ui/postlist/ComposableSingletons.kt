/*
 * Holds fixed composable lambdas for the post list: a tinted close icon, a full-width search
 * label, an untinted back icon and a sample BusPanelPostScreen with fixed filters and no-op
 * callbacks. None of them takes parameters or reads outside state except the theme and resources.
 */
package com.garmetix.ui.postlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetix.R
import com.garmetix.ui.business.panel.post.PostSortType
import com.garmetix.ui.business.panel.post.PostType

/**
 * Each lambda is a val on an object, so one instance exists and every caller shares it.
 */
object `ComposableSingletons$PostListEntryKt` {

    /**
     * A null contentDescription makes accessibility services skip the icon.
     */
    internal val `lambda$1777027109`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * fillMaxWidth makes the label span the whole slot it is placed in.
     */
    internal val `lambda$509227365`: @Composable () -> Unit = {
        Text(
            text = "جستجوی محتوا",
            modifier = Modifier.fillMaxWidth()
        )

    }

    /**
     * No tint is given, so Icon falls back to the current content color.
     */
    internal val `lambda$1380902752`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back),
            contentDescription = null
        )
    }

    // Sample screen content with fixed filters and no-op callbacks
    internal val `lambda$493530376`: @Composable () -> Unit = {
        BusPanelPostScreen(
            postType = PostType.DISCOUNT,
            selectSort = PostSortType.POPULARITY,
            term = "",
            onChooseSort = {},
            onChoosePostType = {},
            onShowPostDialogChange = {},
            onSearchChange = {},
            openProfile = {},
            onAddClick = false,
            isLoadingRefresh = false
        )
    }
}
