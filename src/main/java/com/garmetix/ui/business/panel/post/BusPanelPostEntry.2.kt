package com.garmetix.ui.business.panel.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

// Post list with pull-to-refresh; the refresh indicator stays on until the refresh load is no longer loading.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BusPanelPostScreen(
    innerPadding: PaddingValues = PaddingValues(),
    ui: UiState,
    isActive: Boolean,
    items: LazyPagingItems<BusPostUi>,
    postType: PostType,
    term: String,
    onTermChange: (String) -> Unit,
    onClose: () -> Unit,
    onFilterClick: (PostType?) -> Unit,
    onNewPost: () -> Unit,
    onNewDiscount: () -> Unit,
    onNewEvent: () -> Unit,
    onEdit: (PublishKind, BusPostUi) -> Unit,
    onDelete: (BusPostUi) -> Unit,
    onEventUsersClick: (BusPostUi) -> Unit,
    onRefresh: () -> Unit,
    onViewPost: (postId: Int) -> Unit
) {
    val newAddedItems = ui.newAddedItems

    // Set only by the pull gesture, so first loads and retries show the shimmer instead of the
    // pull indicator.
    var isUserRefreshing by remember {
        mutableStateOf(false)
    }

    val refresh = items.loadState.refresh
    val append = items.loadState.append

    val isLoading = refresh is LoadState.Loading

    // An error counts only when nothing is loaded; a failed refresh over cached posts keeps the
    // list visible.
    val isError = refresh is LoadState.Error &&
            items.itemCount == 0

    // Posts added in this session count too, so the screen is not empty while only those exist.
    val isEmpty =
        newAddedItems.isEmpty() && items.itemCount == 0 && !isLoading && !isError

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // PostListItem takes the width in pixels, e.g. 360dp at density 3.0 gives 1080px.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.roundToPx() }

    // Keyed on the refresh state, so it runs only when that state changes; any non-loading outcome
    // (success or error) clears the pull indicator.
    LaunchedEffect(refresh) {
        if (refresh !is LoadState.Loading) isUserRefreshing = false
    }

    PullToRefreshBox(
        isRefreshing = isUserRefreshing,
        onRefresh = {
            onRefresh()
            isUserRefreshing = true
        }, modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            // Bottom inset goes into contentPadding so the last post can scroll clear of the
            // bottom bar; the top inset is plain padding, keeping the header below the top bar.
            LazyColumn(
                contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding()),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // The header is the first list item, so it scrolls away with the posts.
                item {
                    PanelPostHeader(
                        term = term,
                        onTermChange = onTermChange,
                        onClose = onClose,
                        type = postType,
                        onTypeChange = onFilterClick
                    )
                }

                if (newAddedItems.isNotEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {

                            Text(
                                text = "Se añadieron",
                                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                                color = MaterialTheme.colorScheme.onBackground,
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )

                            // All new posts sit in one lazy item, so they are composed together,
                            // not row by row. Their actions show regardless of isActive, and
                            // tapping one does nothing.
                            ui.newAddedItems.forEachIndexed { _, it ->
                                PostListItem(
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    expand = false,
                                    couponsEnabled = false,
                                    height = 400,
                                    screenWidth = screenWidthPx,
                                    post = it,
                                    showActions = true,
                                    onView = {},
                                    onEdit = {
                                        onEdit(PublishKind.EDIT, it)
                                    },
                                    onDelete = { id ->
                                        onDelete(it)
                                    },
                                )
                            }

                        }
                    }
                }

                when {
                    // The branches are checked in order: the shimmer wins only while nothing is
                    // loaded, so a reload over existing posts keeps them on screen.
                    isLoading && items.itemCount == 0 -> {
                        item { ListShimmerLoading(Modifier.padding(horizontal = 16.dp)) }
                    }

                    isError -> {
                        item {
                            ListErrorScreen(
                                message = "Network error",
                                onRetry = {
                                    items.retry()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 64.dp),
                            )
                        }
                    }

                    // Only the header is shown in this case.
                    isEmpty -> {
                        // Nothing is listed when there are no posts.
                    }

                    else -> {

                        val onView: (postId: Int) -> Unit = {
                            onViewPost(it)
                        }

                        // Reading items[index] is what makes paging fetch further pages; a null
                        // placeholder draws nothing for that row.
                        items(items.itemCount) { index ->

                            val post = items[index] ?: return@items

                            PostListItem(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                expand = false,
                                couponsEnabled = false,
                                height = 400,
                                screenWidth = screenWidthPx,
                                post = post,
                                onReload = {},
                                showActions = !isActive,
                                onView = onView,
                                onEventUsersClick = { onEventUsersClick(post) },
                                onEdit = { onEdit(PublishKind.EDIT, post) },
                                onDelete = { id ->
                                    onDelete(post)
                                },
                            )

                        }

                        when {
                            // The append spinner is shown only in the list branch, after the
                            // loaded posts.
                            append is LoadState.Loading -> {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp),
                                        contentAlignment = Alignment.Center
                                    ) {

                                        CircularProgressIndicator(
                                            strokeWidth = 3.dp
                                        )

                                    }
                                }
                            }
                        }
                    }
                }


            }

            // Placed after the list inside the Box so it is drawn over it.
            AddNew(innerPadding, onNewPost, onNewDiscount, onNewEvent, isActive)
        }

    }

}
