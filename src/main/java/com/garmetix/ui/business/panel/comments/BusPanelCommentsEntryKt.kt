/*
 * Shows a paged list of customer comments for one business, with a summary header,
 * pull-to-refresh, and reply controls on each comment. BusPanelCommentsEntry collects the paging
 * items and the UiState from the view model and passes both, with the reply callbacks, to
 * BusPanelCommentsScreen. That screen picks skeleton, retry, empty or list content from the Paging
 * load states. Each CommentItemScreen reads the shared UiState to choose between a loaded reply
 * (ReplyScreen), the reply editor, a show-reply button or a send-reply button. Apart from the
 * local pull-to-refresh flag, the UI keeps no state: it raises callbacks, and changes come back
 * through UiState and the paging items.
 */
package com.garmetix.ui.business.panel.comments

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.RatingStars
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wires the view model into the stateless screen. The Hilt view model is the default argument, so
 * previews and tests can call the screen directly instead.
 */
@Composable
fun BusPanelCommentsEntry(
    innerPadding: PaddingValues,
    busId: Int,
    commentCount: Int,
    rate: Double,
    vm: BusPanelCommentsVM = hiltViewModel(),
    onClose: () -> Unit,
) {
    // Keyed on Unit, so setBusId runs once when this entry enters composition. A different busId
    // passed to the same composition later is not forwarded.
    LaunchedEffect(Unit) {
        vm.setBusId(busId)
    }
    // The resulting LazyPagingItems is the single handle the list reads from and calls refresh()
    // and retry() on.
    val items = vm.pagingFlow.collectAsLazyPagingItems()
    // Every new UiState value recomposes the screen, including every comment card, since all cards
    // read the same state.
    val state by vm.ui.collectAsState()
    // Arguments are positional, so their order must follow BusPanelCommentsScreen's parameter
    // list. onReplyStart and onShowReply share the type (Int) -> Unit, and onReplyCancel and
    // onReplySend share () -> Unit, so swapping either pair would still compile.
    BusPanelCommentsScreen(
        innerPadding,
        onClose,
        commentCount,
        rate,
        state,
        items,
        vm::onReplyChange,
        vm::onReplyStart,
        vm::onReplyCancel,
        vm::onReplySend,
        vm::onShowReply,
        vm::onDeleteReply
    )
}

/**
 * The opt-in is needed for PullToRefreshBox, an experimental Material 3 API. Content is chosen
 * from items.loadState, and the reply UI is driven by state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BusPanelCommentsScreen(
    innerPadding: PaddingValues = PaddingValues(),
    onClose: () -> Unit,
    commentCount: Int,
    rate: Double,
    state: UiState,
    items: LazyPagingItems<CommentItemUi>,
    onReplyChange: (String) -> Unit,
    onReplyStart: (Int) -> Unit,
    onReplyCancel: () -> Unit,
    onReplySend: () -> Unit,
    onShowReply: (Int) -> Unit,
    onDeleteReply: (Int, Int) -> Unit,
) {
    // This flag is kept apart from isRefreshing, so the pull indicator appears only for refreshes
    // the user started. The first load and other refreshes show the skeleton row instead.
    val isUserRefreshing = remember { mutableStateOf(false) }
    val refresh = items.loadState.refresh
    val append = items.loadState.append

    // These three flags split the refresh state. isRefreshError holds only when nothing is loaded,
    // so a failed refresh with 3 cached items falls through to the normal list. isEmpty needs a
    // settled, non-error refresh with 0 items.
    val isRefreshing = refresh is LoadState.Loading
    val isRefreshError =
        refresh is LoadState.Error && items.itemCount == 0
    val isEmpty =
        items.itemCount == 0 &&
                !isRefreshing &&
                refresh !is LoadState.Error

    // sync pull-to-refresh flag with actual loading state
    LaunchedEffect(refresh) {
        // The effect restarts on each new refresh state. Once refresh is NotLoading or Error, the
        // pull indicator is cleared, so it cannot stay spinning after a failed pull.
        if (refresh !is LoadState.Loading) {
            isUserRefreshing.value = false
        }
    }

    // onRefresh sets the local flag before calling items.refresh(), so the indicator shows at
    // once, before Paging reports Loading.
    PullToRefreshBox(
        isRefreshing = isUserRefreshing.value,
        onRefresh = {
            isUserRefreshing.value = true
            items.refresh()
        },
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = innerPadding.calculateTopPadding())
        ) {

            // The summary is rebuilt on every recomposition from the values passed in, not from
            // the paging data. The header count therefore does not follow pages as they load.
            TopBar(CommentsSummaryUi(rate, commentCount), onClose)

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Branch order matters. isRefreshing is tested first, so during any refresh,
                // including a pull, the whole list is swapped for the skeleton even when items
                // exist. An error with cached items falls through to the list.
                when {
                    isRefreshing -> {
                        item(key = "skeleton") { CommentsSkeletonList() }
                    }

                    isRefreshError -> {
                        item(key = "refresh_error") {
                            // retry() re-runs the failed refresh load. The row replaces the list
                            // because nothing is loaded to show.
                            Retry(
                                Modifier.fillMaxWidth(),
                                null,
                                onRetry = { items.retry() }
                            )
                        }
                    }

                    isEmpty -> {
                        item(key = "empty") { CommentsEmptyState() }
                    }

                    else -> {
                        // peek reads an item without triggering a page load, so building keys does
                        // not fetch data. LazyColumn needs unique keys, so comment ids must be
                        // unique across all loaded pages. A not-yet-loaded slot gets a string key
                        // such as "item-7".
                        items(
                            items.itemCount,
                            key = { index -> items.peek(index)?.id ?: "item-$index" }
                        ) { index ->
                            items[index]?.let {
                                // Reached only for a non-null item. Reading through items[index],
                                // unlike peek, is what tells Paging an item was accessed and can
                                // start loading the next page. Null placeholders draw nothing.
                                CommentItemScreen(
                                    ui = it,
                                    state = state,
                                    onReplyChange = onReplyChange,
                                    onReplyStart = onReplyStart,
                                    onShowReply = onShowReply,
                                    onReplyCancel = onReplyCancel,
                                    onReplySend = onReplySend,
                                    onDeleteReply = onDeleteReply
                                )
                            }
                        }

                        // The footer is added only in the list branch, after the comments. Append
                        // state is ignored while the list is refreshing, failed or empty.
                        if (append is LoadState.Loading) {
                            item(key = "append_loading") { CommentsRetrySkeleton() }
                        } else if (append is LoadState.Error) {
                            // retry() re-runs the failed append, and the list stays above this
                            // row.
                            item(key = "append_error") {
                                Retry(
                                    Modifier.fillMaxWidth(),
                                    null,
                                    onRetry = { items.retry() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one comment card: date, truncated star rating, author name, message and avatar. Below them
 * comes exactly one of the reply view, the reply editor, a show-reply button or a start-reply
 * button, depending on UiState.
 */
@Composable
private fun CommentItemScreen(
    ui: CommentItemUi,
    state: UiState,
    onReplyChange: (String) -> Unit,
    onReplyStart: (Int) -> Unit,
    onShowReply: (Int) -> Unit,
    onReplyCancel: () -> Unit,
    onReplySend: () -> Unit,
    onDeleteReply: (Int, Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        ui.date,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.weight(1f))
                    // toInt truncates, so a rate of 3.7 shows 3 stars.
                    RatingStars(
                        rating = ui.rate.toInt(),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        ui.author.name,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Spacer(Modifier.height(12.dp))

                Text(ui.message, modifier = Modifier.fillMaxWidth())
            }
            Spacer(Modifier.width(12.dp))
            val context = LocalContext.current
            // The request decodes at 100 pixels while the image is drawn at 50dp. The person
            // drawable is shown both while loading and on failure.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(ui.author.avatar)
                    .size(100)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(50.dp)
                    .background(MaterialTheme.colorScheme.outline),
                placeholder = painterResource(id = R.drawable.person),
                error = painterResource(id = R.drawable.person),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(Modifier.height(8.dp))

        // The presence of the key, not a non-null value, selects this branch. If the mapped value
        // is null, an empty message is shown, and delete reports reply id 0.
        if (state.replies.containsKey(ui.id)) {
            val reply = state.replies[ui.id]
            ReplyScreen(
                Modifier.padding(end = 30.dp),
                state.busAvatar,
                reply?.message ?: "",
                state.deletingReplies.contains(ui.id),
            ) {
                // Passes both the comment id and the reply id, so the callback can find the reply
                // and the comment it belongs to.
                onDeleteReply(ui.id, reply?.id ?: 0)
            }
        } else {
            // replyingCommentId is a single id, so at most one card shows the editor at a time.
            // reply, sendingReply and sendReplyFailedMessage are shared values that belong to that
            // card.
            if (state.replyingCommentId == ui.id) {
                state.sendReplyFailedMessage?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    Arrangement.Start,
                    Alignment.CenterVertically
                ) {
                    // While sending, a spinner replaces the send button, so it cannot be tapped
                    // again until sendingReply turns false.
                    if (state.sendingReply) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .size(35.dp),
                            color = MaterialTheme.colorScheme.primaryContainer,
                        )
                    } else {
                        // Empty reply text only lowers the background alpha to 0.4. The button
                        // stays clickable and still calls onReplySend.
                        IconButton(
                            onClick = onReplySend,
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = if (state.reply.isEmpty()) 0.4f else 1f),
                                    RoundedCornerShape(16.dp)
                                )
                        ) {
                            Icon(
                                Icons.AutoMirrored.Default.Send,
                                null,
                                tint = Color.White
                            )
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    // The field shows state.reply. Each keystroke goes to onReplyChange and
                    // appears only once the updated UiState comes back.
                    OutlinedTextField(
                        state.reply,
                        onReplyChange,
                        Modifier.weight(1f),
                        placeholder = {
                            Text("پاسخ شما")
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                            focusedContainerColor = MaterialTheme.colorScheme.outline
                        )
                    )
                    IconButton(
                        onClick = onReplyCancel
                    ) {
                        Icon(
                            Icons.Default.Close,
                            null,
                        )
                    }
                }
            } else {
                // deletedReplies overrides the paged hasReply flag. After a reply is deleted in
                // this session, the card offers to start a new reply instead of showing the old
                // one, without reloading the page.
                if (ui.hasReply && !state.deletedReplies.contains(ui.id)) {
                    // While this comment's id is in loadingReplies, the row shows a spinner and
                    // ignores clicks, so onShowReply is not raised twice for the same comment.
                    val isProgressVisible =
                        state.loadingReplies.contains(ui.id)
                    // Here padding comes before clickable, so only the area inside the 8dp padding
                    // responds to taps.
                    Row(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primaryContainer,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp)
                            .clickable(enabled = !isProgressVisible) {
                                onShowReply(ui.id)
                            }
                        ,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (isProgressVisible) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(4.dp),
                                color = Color.White,
                                strokeWidth = 1.dp,
                            )
                        } else {
                            Icon(
                                painterResource(id = R.drawable.arrow_down),
                                null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                        }
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "نمایش پاسخ شما",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                } else {
                    // Here clickable comes before padding, so the 8dp padding is part of the touch
                    // area. Any comment with no reply, or whose reply was deleted, lands here.
                    Row(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primaryContainer,
                                RoundedCornerShape(8.dp)
                            )
                            .clickable { onReplyStart(ui.id) }
                            .padding(8.dp)
                    ) {
                        Text(
                            "ارسال پاسخ",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painterResource(id = R.drawable.reply),
                            null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a loaded reply under its comment: a delete control, a label, the business avatar and the
 * message. The caller decides isDeleting and what onDelete reports.
 */
@Composable
private fun ReplyScreen(
    modifier: Modifier,
    busAvatar: String,
    message: String,
    isDeleting: Boolean,
    onDelete: () -> Unit
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
            .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While deleting, the spinner takes the delete button's place at the same 48dp size.
            // The row does not jump, and delete cannot be tapped again.
            if (isDeleting) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .padding(10.dp),
                    color = MaterialTheme.colorScheme.error,
                    strokeWidth = 2.dp
                )
            } else {
                IconButton(onClick = onDelete) {
                    Icon(
                        painterResource(id = R.drawable.trash),
                        null,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            Text(
                "پاسخ شما:",
                color = MaterialTheme.colorScheme.primaryContainer,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.width(4.dp))
            // Decodes at 60 pixels for a 30dp image. The logo drawable covers both loading and
            // failure.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(busAvatar)
                    .size(60)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .size(30.dp)
                    .background(
                        Color.White,
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(16.dp)
                    ),
                placeholder = painterResource(id = R.drawable.logo),
                error = painterResource(id = R.drawable.logo),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            message,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Header row. When totalCount is -1, the count chip, average rate and star are left out, and only
 * the title and close button remain.
 */
@Composable
private fun TopBar(ui: CommentsSummaryUi, onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (ui.totalCount != -1)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // With totalCount 9, this chip shows the number 9 followed by the label text.
                    Text(
                        "${ui.totalCount} نظر",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Spacer(Modifier.width(8.dp))
                // The rate is printed with plain toString. No rounding or number formatting is
                // applied here.
                Text(ui.averageRate.toString(), style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painterResource(id = R.drawable.star_fill),
                    contentDescription = null,
                    tint = Color(0xFFFFB92E)
                )
            }
        Text(
            "نظرات مشتریان",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        IconButton(onClose) {
            Icon(Icons.Default.Close, null)
        }
    }
}

/**
 * Loading row while the first page or a refresh loads.
 */
@Composable
private fun CommentsSkeletonList() {
    SimpleLoading(Modifier.fillMaxWidth())
}

/**
 * Loading row under the list while the next page loads.
 */
@Composable
private fun CommentsRetrySkeleton() {
    // Renders the same content as CommentsSkeletonList. Only its list key and its place below the
    // comments differ.
    SimpleLoading(Modifier.fillMaxWidth())
}

/**
 * Used only when the refresh has settled without error and no comments exist.
 */
@Composable
private fun CommentsEmptyState() {
    Empty(text = "هنوز نظری برای کسب‌وکار شما ثبت نشده است")
}

/**
 * The replies map has key 1, matching the comment id 1, so this preview renders the ReplyScreen
 * branch rather than the reply buttons.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewItem() {
    GarmetixTheme(
        themeMode = ThemeMode.DARK,
    ) {
        CommentItemScreen(
            ui = CommentItemUi(
                id = 1,
                author = CommentAuthorUi("کاربر نمونه", ""),
                message = "تست واقعی کامنت شماره 1",
                date = "12/10/1400",
                rate = 3.0
            ),
            UiState(
                busAvatar = "",
                sendingReply = false,
                deletingReplies = emptyList(),
                reply = "",
                replyingCommentId = -1,
                sendReplyFailedMessage = null,
                replies = mapOf(
                    1 to CommentReplyUi(
                        date = "",
                        message = "Sample",
                        id = 1
                    )
                ),
                loadingReplies = emptyList()
            ),
            onReplyChange = {},
            onReplyStart = {},
            onShowReply = {},
            onReplyCancel = {},
            onReplySend = {},
            onDeleteReply = { a, b -> },
        )

    }
}

/**
 * Five fake comments with ids 0 to 4 and rates 1.0 to 5.0 show each star count. The header shows 9
 * and 1.5, because the summary does not come from the items.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    GarmetixTheme(
        themeMode = ThemeMode.DARK,
    ) {

        BusPanelCommentsScreen(
            commentCount = 9,
            state = UiState(
                busAvatar = "",
                sendingReply = false,
                deletingReplies = listOf(),
                reply = "",
                replyingCommentId = -1,
                sendReplyFailedMessage = null,
                replies = mapOf(),
                loadingReplies = listOf()
            ),
            rate = 1.5,
            onClose = {},
            items = rememberFakePagingItems(
                list = List(5) { i ->
                    CommentItemUi(
                        id = i,
                        author = CommentAuthorUi("One", ""),
                        message = "Sample",
                        date = "now",
                        rate = (i + 1).toDouble(),
                    )
                }
            ),
            onReplyCancel = {},
            onReplyStart = {},
            onReplySend = {},
            onReplyChange = {},
            onShowReply = {},
            onDeleteReply = { a, b -> }
        )

    }
}

/**
 * Wraps a plain list as LazyPagingItems for previews. The flow starts with empty PagingData and
 * switches to PagingData.from(list) once the effect runs. The effect is keyed on list, so passing
 * a different list replaces the data.
 */
@Composable
private fun rememberFakePagingItems(
    list: List<CommentItemUi>
): LazyPagingItems<CommentItemUi> {
    // Remembered so recomposition keeps the same flow. A new flow on every pass would restart
    // collection and drop the list set by the effect.
    val flow = remember { MutableStateFlow(PagingData.empty<CommentItemUi>()) }
    LaunchedEffect(list) {
        flow.value = PagingData.from(list)
    }
    return flow.collectAsLazyPagingItems()
}
