package com.garmetix.ui.business.panel.post

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

// Preview body: the post screen with default state and no-op callbacks.
@Composable
private fun PreviewContent(items: LazyPagingItems<BusPostUi>) {
    // The paging items are passed straight through, so what the preview lists depends on the
    // caller; every other argument stays fixed.
    BusPanelPostScreen(
        state = UiState(),
        registeredState = false,
        items = items,
        postType = PostType.ALL,
        title = "",
        onSearch = {},
        onOpenPostType = {},
        onPostTypeChange = {},
        onBack = {},
        onOpenNotifications = {},
        onAddPost = {},
        onStartEditPost = { _, _ -> },
        onDeletePost = {},
        onLikeChange = {},
        onDismissDelete = {},
        onStartPublishDate = {}
    )
}
