/*
 * Draws the sticky header and the body of a business post-management list in Jetpack Compose.
 * postListItems is a LazyListScope extension. It adds a pinned header that holds a filter pill
 * (FilterMenuAction), a toggle that opens a sort menu (FilterOptionsContent) and an add button.
 * Below the header it adds exactly one body state: a loading skeleton, a refresh error, an empty
 * view, or the list of posts. The expanded flag is created inside the header and passed down to
 * the sort menu, so picking an option both reports the title and collapses the menu. Every list
 * row applies the same edited-copy override and deleted flag from UiState before it picks a card
 * type.
 */
package com.garmetix.ui.business.panel.post

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.garmetix.R
import com.garmetix.ui.components.BusDiscountItemScreen
import com.garmetix.ui.components.BusEventItemScreen
import com.garmetix.ui.components.BusPostItemScreen
import com.garmetix.ui.components.Retry

/**
 * Passing indication = null removes the visual press feedback while the tap still reaches onClick.
 */
internal fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    clickable(
        indication = null,
        interactionSource = MutableInteractionSource(),
        onClick = onClick
    )

/**
 * Shows a single full-width capsule with the icon and label for the given type. A tap hands that
 * same type back through onSelect, so this composable never changes the type itself and the caller
 * decides what the selection does.
 */
@Composable
internal fun FilterMenuAction(
    type: PostType,
    onSelect: (PostType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The colors are read from MaterialTheme on each composition, so the capsule follows theme
    // changes, such as light and dark, without extra state.
    val primary = MaterialTheme.colorScheme.primary
    val bg = MaterialTheme.colorScheme.surface
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape)
            .background(bg)
            .padding(horizontal = 16.dp)
            .clickableNoRipple { onSelect(type) }
    ) {
        // Each shown branch pairs its own drawable with its own string resource and uses the same
        // 20dp icon, 10dp gap and 14sp text.
        when (type) {
            PostType.POST -> {
                Icon(painterResource(R.drawable.post), null, tint = primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(10.dp))
                Text(stringResource(R.string.categorypost), color = primary, fontSize = 14.sp)
            }
            PostType.DISCOUNT -> {
                Icon(painterResource(R.drawable.discount), null, tint = primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(10.dp))
                Text(stringResource(R.string.categoryre), color = primary, fontSize = 14.sp)
            }
            PostType.EVENT -> {
                Icon(painterResource(R.drawable.event), null, tint = primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(10.dp))
                Text(stringResource(R.string.categorye), color = primary, fontSize = 14.sp)
            }

            PostType.MOST_RATED  -> {
                Icon(painterResource(R.drawable.ic_star), null, tint = primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(10.dp))
                Text(stringResource(R.string.high_voted_posts), color = primary, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Lists four sort options as pills in a column. It must be called from inside an
 * AnimatedVisibility content block, because every pill uses animatedScope for its own enter and
 * exit animation. expandedState is the same state object the header toggles, so writing false here
 * closes the menu.
 */
@Composable
private fun FilterOptionsContent(
    onSelect: (String) -> Unit,
    selectedTitle: String,
    expandedState: MutableState<Boolean>,
    animatedScope: AnimatedVisibilityScope,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // PillOption is a local composable. It captures selectedTitle, onSelect and expandedState
        // from the enclosing function, so callers only supply the title, icon and modifier.
        @Composable
        fun PillOption(
            title: String,
            icon: Int,
            modifier: Modifier = Modifier,
        ) {
            // Selection is matched by comparing the resolved localized title strings, not ids.
            // selectedTitle must therefore be the exact text from the same string resource. For
            // example, passing the text of R.string.high_voted_posts highlights the second pill,
            // and a string that matches no title leaves all four pills unselected.
            val isSelected = title == selectedTitle
            val bg = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondaryContainer
            val fg = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSecondaryContainer
            // The click handler calls onSelect(title) first and then sets expandedState to false.
            // The selection is reported even while the menu starts to collapse, and this
            // composable gets no later call once its content leaves. The interaction source is
            // remembered per pill.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = modifier
                    .height(48.dp)
                    .width(260.dp)
                    .clip(CircleShape)
                    .background(bg)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            onSelect(title)
                            expandedState.value = false
                        }
                    )
            ) {
                // The icon and text share the fg color, so a selected pill turns both to onPrimary
                // on a primary background.
                Icon(painterResource(id = icon), null, tint = fg, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = title, color = fg, fontSize = 14.sp)
            }
        }

        // with(animatedScope) is needed because animateEnterExit is only available inside
        // AnimatedVisibilityScope. Each pill's fade plus expand-from-top spring runs alongside the
        // parent's own expand and fade.
        with(animatedScope) {
            PillOption(stringResource(R.string.detail_post_by_date), R.drawable.calendar,
                Modifier.animateEnterExit(
                    enter = fadeIn(spring()) + expandVertically(expandFrom = Alignment.Top, animationSpec = spring()),
                    exit = fadeOut(spring()) + shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = spring())
                )
            )
        }
        with(animatedScope) {
            PillOption(stringResource(R.string.high_voted_posts), R.drawable.ic_up,
                Modifier.animateEnterExit(
                    enter = fadeIn(spring()) + expandVertically(expandFrom = Alignment.Top, animationSpec = spring()),
                    exit = fadeOut(spring()) + shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = spring())
                )
            )
        }
        with(animatedScope) {
            PillOption(stringResource(R.string.lower_voted_posts), R.drawable.ic_down,
                Modifier.animateEnterExit(
                    enter = fadeIn(spring()) + expandVertically(expandFrom = Alignment.Top, animationSpec = spring()),
                    exit = fadeOut(spring()) + shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = spring())
                )
            )
        }
        with(animatedScope) {
            PillOption(stringResource(R.string.my_order), R.drawable.profile,
                Modifier.animateEnterExit(
                    enter = fadeIn(spring()) + expandVertically(expandFrom = Alignment.Top, animationSpec = spring()),
                    exit = fadeOut(spring()) + shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = spring())
                )
            )
        }
    }
}

/**
 * Adds the sticky header and then exactly one body state to the lazy list. The states are checked
 * in a fixed order: isLoading first, then isRefreshError, then isEmpty, then the normal content.
 * If isLoading and isEmpty are both true, only the skeleton shows. In the normal state the plain
 * posts list is added first and the paged items after it, so both sources appear one after the
 * other in a single list.
 */
private fun LazyListScope.postListItems(
    isLoading: Boolean,
    isRefreshError: Boolean,
    isEmpty: Boolean,
    posts: List<BusPostUi>,
    pagingItems: LazyPagingItems<BusPostUi>,
    appendState: LoadState,
    filterType: PostType,
    onFilterSelected: (PostType) -> Unit,
    onAddClick: () -> Unit,
    onMenuItemSelected: (String) -> Unit,
    selectedTitle: String,
    uiState: UiState,
    onPublish: (PublishKind, BusPostUi) -> Unit,
    onEdit: (BusPostUi) -> Unit,
    showDeleteControls: Boolean,
    limit: Int,
    onItemClick: (BusPostUi) -> Unit,
    onEventClick: (BusPostUi) -> Unit,
) {
    // stickyHeader keeps this block pinned at the top while the rows scroll under it.
    // expandedState is remembered inside the header's composition, so the open or closed state
    // lives only as long as this header stays composed.
    stickyHeader(key = "sticky_sort_header") {
        val expandedState = remember { mutableStateOf(false) }
        // The delegate expanded and expandedState refer to one state object. The toggle writes
        // through the delegate, and FilterOptionsContent writes through the object.
        var expanded by expandedState

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Lays out, left to right, the menu toggle, the filter pill, the title and the add
            // button. The two icon buttons keep their own size, and the pill and the title split
            // the remaining width equally because both have weight 1f.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // منوی فیلتر
                IconButton(
                    onClick = { expanded = !expanded },
                ) {
                    // This button only flips expanded. The sort choice itself is reported later
                    // through onMenuItemSelected when a pill is tapped.
                    Icon(
                        painter = painterResource(R.drawable.filter),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(24.dp)
                    )
                }

                FilterMenuAction(filterType, onFilterSelected, Modifier.weight(1f))

                Text(
                    text = "مدیریت محتوا",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                )

                IconButton(onClick = onAddClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // clipToBounds keeps the pills from drawing outside the header while it grows or
            // shrinks. Passing this as animatedScope lets each pill attach its own
            // animateEnterExit to this visibility transition.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds(),
                enter = expandVertically(expandFrom = Alignment.Top, animationSpec = spring()) + fadeIn(spring()),
                exit = shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = spring()) + fadeOut(spring())
            ) {
                FilterOptionsContent(
                    onSelect = onMenuItemSelected,
                    selectedTitle = selectedTitle,
                    expandedState = expandedState,
                    animatedScope = this
                )
            }
        }
    }
    when {
        // اسکلتِ لودِ اوّلیه
        isLoading -> {
            // Fixed string keys such as skeleton, refresh_error and empty stay apart from the
            // per-row id-index keys used below.
            item(key = "skeleton") { BusProfileSkeleton() }
        }
        // خطای رفرشِ اوّلیه — دکمهٔ تلاش مجدد
        isRefreshError -> {
            // The retry button calls pagingItems.retry(), so it only acts on the paged source; the
            // plain posts list is not reloaded by it.
            item(key = "refresh_error") {
                Retry(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(40.dp),
                    null,
                    onRetry = { pagingItems.retry() }
                )
            }
        }
        // حالت خالی
        isEmpty -> {
            item(key = "empty") { EmptyPostsScreen() }
        }

        // حالت عادی: آیتم‌ها + لودینگ/خطای انتهایی
        else -> {
            // Each key joins the item id and its index. A repeated id stays unique: id 7 at index
            // 0 and at index 3 gives 7-0 and 7-3. The key still changes whenever an item moves to
            // a new index.
            items(
                count = posts.size,
                key = { index -> "${posts[index].id}-$index" }
            ) { index ->
                val post = posts[index]
                // A locally edited copy in uiState.editedItems, looked up by id, takes the place
                // of the incoming item. The containsKey check comes first, so the not-null
                // assertion only runs for ids that are present in the map.
                val ui = if (uiState.editedItems.containsKey(post.id)) uiState.editedItems[post.id]!! else post

                // The card type is chosen by which fields are filled. discount is tested before
                // event, so an item with both renders as a discount card, and an item with neither
                // renders as a plain post card.
                when {
                    ui.discount != null -> {
                        // The card is still rendered when its id is in deletedItems. The flag is
                        // only passed on, and each item screen decides how a deleted item looks.
                        val isDeleted = uiState.deletedItems.contains(ui.id)
                        BusDiscountItemScreen(
                            item = ui,
                            onPublish = { onPublish(PublishKind.DISCOUNT, ui) },
                            onEdit = { onEdit(ui) },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            isDeleted = isDeleted,
                            showDeleteControls = showDeleteControls,
                            limit = limit,
                            onClick = onItemClick
                        )
                    }

                    ui.event != null -> {
                        val isDeleted = uiState.deletedItems.contains(ui.id)
                        BusEventItemScreen(
                            item = ui,
                            onPublish = { onPublish(PublishKind.EVENT, ui) },
                            onEdit = { onEdit(ui) },
                            onEvent = { onEventClick(ui) },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            isDeleted = isDeleted,
                            showDeleteControls = showDeleteControls,
                            limit = limit,
                            onClick = onItemClick
                        )
                    }

                    else -> {
                        val isDeleted = uiState.deletedItems.contains(ui.id)
                        BusPostItemScreen(
                            item = ui,
                            onPublish = { onPublish(PublishKind.POST, ui) },
                            onEdit = { onEdit(ui) },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            onClick = onItemClick,
                            isDeleted = isDeleted,
                            showDeleteControls = showDeleteControls,
                            limit = limit
                        )
                    }
                }
            }
            // The key uses peek, which reads the loaded value without asking the pager to load
            // more. An unloaded placeholder gives a key such as null-5, which stays unique because
            // of the index.
            items(
                count = pagingItems.itemCount,
                key = { index -> "${pagingItems.peek(index)?.id}-$index" }
            ) { index ->
                val ui = pagingItems[index] ?: return@items
                // The same edited-copy override and the same discount-before-event order apply
                // here as in the plain posts list above.
                val displayItem =
                    if (uiState.editedItems.containsKey(ui.id)) uiState.editedItems[ui.id]!! else ui
                when {
                    displayItem.discount != null -> {
                        val isDeleted = uiState.deletedItems.contains(displayItem.id)
                        BusDiscountItemScreen(
                            item = displayItem,
                            onPublish = { onPublish(PublishKind.DISCOUNT, displayItem) },
                            onEdit = { onEdit(displayItem) },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            isDeleted = isDeleted,
                            showDeleteControls = showDeleteControls,
                            limit = limit,
                            onClick = onItemClick
                        )
                    }

                    // The event card is the only card that gets onEvent, which is wired to
                    // onEventClick with the displayed copy.
                    displayItem.event != null -> {
                        val isDeleted = uiState.deletedItems.contains(displayItem.id)
                        BusEventItemScreen(
                            item = displayItem,
                            onPublish = { onPublish(PublishKind.EVENT, displayItem) },
                            onEdit = { onEdit(displayItem) },
                            onEvent = { onEventClick(displayItem) },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            isDeleted = isDeleted,
                            showDeleteControls = showDeleteControls,
                            limit = limit,
                            onClick = onItemClick
                        )
                    }

                    else -> {
                        val isDeleted = uiState.deletedItems.contains(displayItem.id)
                        BusPostItemScreen(
                            item = displayItem,
                            onPublish = { onPublish(PublishKind.POST, displayItem) },
                            onEdit = { onEdit(displayItem) },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            onClick = onItemClick,
                            isDeleted = isDeleted,
                            showDeleteControls = showDeleteControls,
                            limit = limit
                        )
                    }
                }
            }

            // The trailing row follows the paged source's append state. Loading shows a spinner,
            // Error shows a retry row that calls pagingItems.retry(), and NotLoading adds nothing.
            when (appendState) {
                is LoadState.Loading -> item(key = "append_loading") { LazyLoading() }
                is LoadState.Error ->   item(key = "append_error") {
                    Retry(
                        modifier = Modifier.fillMaxWidth(),
                        null,
                        onRetry = { pagingItems.retry() }
                    )
                }
                else -> Unit
            }

            // Adds 88dp of blank space after the final row in the normal state. The loading, error
            // and empty states do not get this spacer.
            item(key = "bottomSpacer") { Spacer(Modifier.height(88.dp)) }
        }
    }
}
