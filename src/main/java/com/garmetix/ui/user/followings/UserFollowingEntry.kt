/*
 * Shows a paged list of followed businesses with pull-to-refresh, per-row open and remove buttons,
 * and separate loading, error, empty and next-page states. UserFollowingEntry collects the view
 * model's removed-id list and its paging flow, then hands both to UserFollowingScreen along with
 * the callbacks. UserFollowingScreen works out which single state to show from the paging load
 * states. Removed rows are never dropped from the paging data: each stays in its slot and is
 * hidden by AnimatedVisibility while its id is in removedIds. The previews feed a fixed ten-item
 * list through an in-memory PagingData flow instead of the view model.
 */
package com.garmetix.ui.user.followings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.domain.model.FollowingBusItem
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.theme.GoldRate
import com.garmetix.utils.compactRating
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model defaults to a Hilt-provided instance. A remove click passes the row id straight
 * to vm::onUnFollow. removedIds is read through .value while composing, so every new list the view
 * model emits recomposes the screen and re-evaluates row visibility.
 */
@Composable
fun UserFollowingEntry(innerPadding: PaddingValues, vm: UserFollowingsVM = hiltViewModel(), onClose: () -> Unit, onBusClick: (Int) -> Unit) {
    val removedIds = vm.removedIds.collectAsState()
    val items = vm.pagingFlow.collectAsLazyPagingItems()
    UserFollowingScreen(
        innerPadding = innerPadding, onClose = onClose, onBusClick = onBusClick, onRemoveClick = vm::onUnFollow, removedIds = removedIds.value,
        items = items,
    )
}

@Composable
private fun UserFollowingScreen(
    innerPadding: PaddingValues = PaddingValues(), items: LazyPagingItems<FollowingBusItem>,
    onClose: () -> Unit, onBusClick: (Int) -> Unit, onRemoveClick: (Int) -> Unit, removedIds: List<Int>
) {
    val refreshState = items.loadState.refresh
    val appendState = items.loadState.append
    // This flag drives the pull-to-refresh spinner only. It is set in onRefresh and cleared by the
    // LaunchedEffect below, so the first automatic load never shows the pull spinner.
    var isUserRefreshing by remember { mutableStateOf(false) }
    val isEmpty = items.itemCount == 0
    val isFirstLoading = refreshState is LoadState.Loading
    // An error counts only when the refresh failed and nothing is loaded. If a refresh fails while
    // rows are still held, those rows stay on screen and no retry item appears.
    val hasError = refreshState is LoadState.Error && isEmpty
    // Shows the empty state when every loaded row has been unfollowed locally and no further pages
    // remain, or when a finished, error-free refresh returned nothing. Each loaded row's id is
    // checked against removedIds, so ids of rows no longer loaded do not count.
    val removedAll =
        (
                (items.itemCount != 0 && appendState.endOfPaginationReached &&
                        items.itemSnapshotList.all { it != null && it.id in removedIds }) ||
                        (items.itemCount == 0 && !isFirstLoading && !hasError) // local empty
                )
    // Keyed on the refresh state, so it runs again on every change of that state. Once the state
    // is anything other than Loading (finished or failed), the pull spinner is turned off.
    LaunchedEffect(refreshState) { if (refreshState !is LoadState.Loading) isUserRefreshing = false }

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding(),
            )
    ) {
        Row(Modifier
            .fillMaxWidth()
            .padding(8.dp)
        ) {
            Text(
                text = "لیست کسب‌وکارهای دنبال شده",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp),
            )

            IconButton(onClick = onClose) {
                Icon(
                    painterResource(R.drawable.arrow_back),
                    null, modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        // Pulling sets the flag first, so the spinner shows at once. items.refresh() then reloads
        // the paged data from the start, and the refresh load state moves back through Loading.
        PullToRefreshBox(
            isRefreshing = isUserRefreshing,
            onRefresh = { isUserRefreshing = true; items.refresh() },
            modifier = Modifier.weight(1f),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                , verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The branches are checked in order: loading, then error, then empty, then the
                // list. Because isFirstLoading ignores itemCount, a pull refresh with rows already
                // shown still swaps the whole list for the skeleton until the refresh ends.
                when {
                    // Loading Screen
                    isFirstLoading -> item(key = "skeleton") { Skeleton() }
                    // Load Error Screen
                    hasError -> item(key = "refresh_error") {
                        Retry(
                            Modifier
                                .fillMaxWidth()
                                .padding(40.dp),
                            null,
                            { items.retry() }
                        )
                    }

                    removedAll -> item(key = "empty") { Empty() }
                    else -> {
                        // The key joins the peeked id with the index. peek reads the item without
                        // marking it accessed, so building keys does not trigger page loads. The
                        // index keeps keys unique when ids repeat or when slots are still null,
                        // for example "null-3".
                        items(
                            items.itemCount, key = { i ->
                                "${items.peek(i)?.id}-$i"
                            },
                        ) {
                            // Indexed access through items[...] marks the position as accessed,
                            // which is what lets paging fetch the next page as the user scrolls. A
                            // null slot renders nothing.
                            val item = items[it]
                            item?.let {
                                // When an id enters removedIds, the row animates out but its slot
                                // and key stay in the list. This is why removedAll checks the
                                // loaded snapshot rather than itemCount.
                                FollowingItemScreen(
                                    visible = !removedIds.contains(it.id),
                                    item = it, onUnFollow = onRemoveClick, onBusClick = onBusClick
                                )
                            }
                        }
                        // Trailing Page Indicators
                        if (appendState is LoadState.Loading)
                            item(key = "append_loading") { PageLoading() }
                        else if (appendState is LoadState.Error) {
                            item(key = "append_error") {
                                // retry() repeats only the failed load, so rows already shown stay
                                // in place.
                                Retry(Modifier.fillMaxWidth(), null, { items.retry() })
                            }
                        }

                        // Padding at the bottom
                        item(key = "bottomSpacer") { Spacer(Modifier.height(4.dp)) }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the row from start to end: a column with the open and remove buttons, then the title,
 * location and rating, then the logo. Both buttons pass item.id, and the parent decides what to do
 * with it. The visible flag animates the whole card in or out.
 */
@Composable
private fun FollowingItemScreen(
    visible: Boolean, item: FollowingBusItem, onUnFollow: (Int) -> Unit, onBusClick: (Int) -> Unit
) {
    AnimatedVisibility(visible) {
        Row(
            Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(16.dp))
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // clip comes before clickable so the click ripple is bounded by the rounded
                // corners. Padding comes last so the whole padded area responds to taps.
                Row(
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onBusClick(item.id) }
                        .background(MaterialTheme.colorScheme.background)
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.onSurfaceVariant,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 9.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "مشاهده",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onUnFollow(item.id) }
                        .background(MaterialTheme.colorScheme.errorContainer)
                        .border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "حذف",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(2.dp))
                    Icon(
                        painterResource(R.drawable.close), null,
                        Modifier.size(15.dp), MaterialTheme.colorScheme.error
                    )
                }
            }
            Spacer(Modifier.width(4.dp))
            Column(Modifier.weight(1f)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The title is forced to right-to-left direction whatever the content of the
                    // string.
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.titleMedium.copy(
                            textDirection =
                                TextDirection.Rtl
                        ),
                        modifier = Modifier.weight(1f)
                    )
                }
                Spacer(Modifier.height(2.dp))
                // Arrangement.End packs the location and rating to the end edge of the available
                // width.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        item.locName, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painterResource(R.drawable.location), null,
                        Modifier.size(15.dp),
                        MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(Modifier.width(16.dp))
                    // The rating goes through compactRating before display instead of being shown
                    // raw.
                    Text(
                        compactRating(item.rating),
                        fontWeight = FontWeight.Black,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painterResource(R.drawable.star_fill), null,
                        Modifier.size(15.dp), GoldRate
                    )
                }
            }
            Spacer(Modifier.width(4.dp))
            // The request asks for a 120-pixel decode for a 60dp frame and crops to fill it. The
            // same placeholder is used while loading and when loading fails, so a missing logo
            // still shows a square.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(item.logo)
                    .size(120)
                    .build(),

                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier =
                    Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(16.dp)),
                placeholder = painterResource(R.drawable.pl_square),
                error = painterResource(R.drawable.pl_square)
            )
        }
    }
}

// First-load indicator, padded 40dp on every side.
@Composable
private fun Skeleton() {
    SimpleLoading(Modifier.fillMaxWidth().padding(40.dp))
}

// Trailing indicator while the next page loads.
@Composable
private fun PageLoading() {
    SimpleLoading(Modifier.fillMaxWidth())
}

/**
 * Ten preview rows, ids 0 to 9, each built from its index.
 */
private val fakeList = List(10) { FollowingBusItem(it, "عنوان کسب‌وکار شماره $it", "", 4.5, "تجریش", null) }

/**
 * Previews the full screen in dark mode with no ids removed, so all ten fake rows are visible.
 */
@Preview(showSystemUi = true) @Composable
private fun Preview() = GarmetixTheme(ThemeMode.DARK) {
    UserFollowingScreen(items = fakeList.rememberFakePagingItems(), onRemoveClick = {},
        onClose = {}, removedIds = emptyList(), onBusClick = {})
}

/**
 * Previews one visible row in dark mode using the first fake item.
 */
@Preview(showBackground = true) @Composable
private fun PrevItem() = GarmetixTheme(ThemeMode.DARK) {
    FollowingItemScreen(true, fakeList.first(), {}, {})
}

/**
 * The flow starts with empty PagingData and is held across recompositions by remember. The effect,
 * keyed on the receiver list, then replaces it with PagingData.from of that list. Until the effect
 * runs, the collected items hold no rows.
 */
@Composable
private fun List<FollowingBusItem>.rememberFakePagingItems(): LazyPagingItems<FollowingBusItem> {
    val data = remember { MutableStateFlow(PagingData.empty<FollowingBusItem>()) }

    LaunchedEffect(this) {
        data.value = PagingData.from(this@rememberFakePagingItems)
    }
    return data.collectAsLazyPagingItems()
}
