/*
 * Shows a partner detail dialog as one lazy list: a header built from the UI state, then a paged
 * reviews section whose shape follows the paging load states. User actions become remembered
 * lambdas that send PartnerDialogIntent values to onIntent, while video, map and gallery clicks go
 * straight to caller callbacks. Nothing at all is drawn while state.reviewsPaging is null. Below
 * the header, one of a skeleton, refresh retry, empty placeholder or review rows is shown, and
 * rows may be followed by an append loading or append retry item.
 */
package com.garmetix.ui.busdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.image.ImagesVM

@Composable
fun PartnerDialog(
    state: PartnerDialogUiState,
    onIntent: (PartnerDialogIntent) -> Unit,
    onVideoClick: (url: String, title: String, meta: String) -> Unit = { _, _, _ -> },
    onMapClick: () -> Unit = {},
    onGalleryClick: (covers: Array<String>, videos: Array<String>, index: Int) -> Unit = { _, _, _ -> }
) {


    // Keyed on the gallery list, so a new list gives a new lambda that reads the current items.
    val onGalleryItemClick: (ImagesVM.MediaItemUi) -> Unit = remember(state.data.gallery) {
        { ui ->
            val all = state.data.gallery
            val covers = all.map { it.coverUrl }.toTypedArray()
            // Items without a video get an empty string so both arrays keep the same length and
            // indices match the covers, e.g. three items with a video only on the second give ["",
            // url, ""].
            val videos = all.map { it.videoUrl ?: "" }.toTypedArray()
            // indexOf compares by equality; an item not in the list gives -1, which is passed on
            // unchanged.
            val index = all.indexOf(ui)
            onGalleryClick(covers, videos, index)
        }
    }

    val onOrganizationClick = remember(state.data.id) {
        {
            // With a blank id the click does nothing.
            if (state.data.id.isNotBlank()) {
                onIntent(PartnerDialogIntent.OnVisitProfileClicked)
            }
        }
    }

    val onCreateReviewClick = remember { { onIntent(PartnerDialogIntent.OnCreateReviewClicked) } }

    // Review and Reply are both reduced to their id, so the intent looks the same for either kind
    // of comment.
    val onMoreTextReviewClick: (CommentItemUi) -> Unit = remember {
        { ui ->
            val id = when (ui) {
                is com.garmetix.ui.business.panel.comments.CommentItemUi.Review -> ui.id
                is com.garmetix.ui.business.panel.comments.CommentItemUi.Reply -> ui.id
            }
            onIntent(PartnerDialogIntent.OnMoreTextReviewClicked(id))
        }
    }

    val onSeeAllReviewsClick = remember { { onIntent(PartnerDialogIntent.OnSeeAllReviews) } }

    val onFilterReviews = remember { { onIntent(PartnerDialogIntent.OnFilterClicked) } }
    val onSortReviews = remember { { onIntent(PartnerDialogIntent.OnSortClicked) } }
    val onMoreClick = remember { { onIntent(PartnerDialogIntent.OnMoreClicked) } }

    val isHeaderEnabled = state.isSuccess

    // Returns from the composable before any layout, so the header is hidden too while paging is
    // absent.
    val items   = state.reviewsPaging ?: return

    Column {
        LazyColumn {
            // ── HEADER zawsze ──
            item(key = "header") {
                this@Column.headerItem(
                    isHeaderEnabled = isHeaderEnabled,
                    uiState = state,
                    onMapClick = onMapClick,
                    onGalleryItemClick = onGalleryItemClick,
                    onOrganizationClick = onOrganizationClick,
                    onCreateReviewClick = onCreateReviewClick,
                    onMoreTextReviewClick = onMoreTextReviewClick,
                    onSeeAllReviewsClick = onSeeAllReviewsClick,
                    onFilterReviews = onFilterReviews,
                    onSortReviews = onSortReviews,
                    onMoreClick = onMoreClick,
                    onVideoClick = onVideoClick,
                    onReloadInfo = { onIntent(PartnerDialogIntent.OnReloadInfo) },
                    onReloadReviews = { onIntent(PartnerDialogIntent.OnReloadReviews) }

                )
            }

            val refreshError     = items.loadState.refresh as? LoadState.Error
            val appendState      = items.loadState.append

            val itemCount        = items.itemCount
            // The skeleton covers a first refresh with no rows yet, or a loading state with a
            // blank id; e.g. refresh Loading with 5 rows already present shows the rows instead.
            val initialProgress =
                (items.loadState.refresh is LoadState.Loading && items.itemCount == 0) ||
                        (state.isLoading && state.data.id.isBlank())

            // Branch order matters: a refresh error replaces the list only when no rows exist, so
            // rows already loaded stay visible after a failed refresh.
            when {
                initialProgress -> {
                    item(key = "skeleton") { skeletonItem() }
                }

                refreshError != null && items.itemCount == 0 -> item(key = "refresh_error") {
                    // retry re-runs the failed paging load; the lambda is rebuilt when the paging
                    // items object changes.
                    val onReviewsRetry = remember(items) {
                        { items.retry() }
                    }
                    Retry(
                        modifier = Modifier.fillMaxWidth(),
                        errorMessage = null,
                        onClick = onReviewsRetry
                    )
                }

                items.itemCount == 0 -> {
                    item(key = "empty") { emptyItem() }
                }

                else -> {
                    // peek reads a row without triggering a page load, and a null placeholder gets
                    // a key from its index; items[index] below does trigger loading.
                    items(
                        count = itemCount,
                        key = { index -> items.peek(index)?.id ?: "item-$index" }
                    ) { index ->
                        items[index]?.let { ui ->
                            PartnerCommentItemScreen(ui = ui)
                        }
                    }

                    // append loading (doczytywanie kolejnych stron)
                    if (appendState is LoadState.Loading) {
                        // Append states are only checked once rows exist, so they show at the end
                        // of the list.
                        item(key = "append_loading") { appendLoadingItem() }
                    } else if (appendState is LoadState.Error) {
                        item(key = "append_error") {
                            val onReviewsRetry = remember(items) {
                                { items.retry() }
                            }
                            Retry(
                                modifier = Modifier.fillMaxWidth(),
                                errorMessage = null,
                                onClick = onReviewsRetry
                            )
                        }
                    }
                }
            }
        }
    }

}
