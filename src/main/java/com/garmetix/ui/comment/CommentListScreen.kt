/*
 * Shows the comment sheet for a post. CommentsScreen reads UI state and a paged flat list from
 * CommentsViewModel, then passes them, along with bound view-model actions, into the stateless
 * CommentsList. CommentsList places an expandable sheet for the list and a bottom composer for
 * writing, replying and sending in one Box. The file also defines the composables for a comment
 * row, a reply row and the reply toggle. These rows report taps only through callbacks (like,
 * reply, delete, show replies) and keep no state of their own apart from the like animation in
 * CommentItemScreen.
 */
package com.garmetix.ui.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.ui.business.panel.comments.CommentAuthorUi
import com.garmetix.ui.business.panel.comments.CommentItemUi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.components.ExpandableBottomSheet
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.disableBrush
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.garmetix.ui.components.adjustedLikeCount
import com.garmetix.ui.theme.Pink
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import com.garmetix.ui.business.panel.comments.CommentReplyUi

// Wires the view model's state and actions into CommentsList.
@Composable
fun CommentsScreen(  postId: Int,
                     isVisible: Boolean,
                     isSendCommentVisible: Boolean,
                     onDismiss: () -> Unit,
                     onDismissStarted: () -> Unit,
                     model: CommentsViewModel = hiltViewModel(),) {
    // The effect runs on the first composition and again whenever postId changes. This way the
    // view model is pointed at the current post without calling setPostId on every recomposition.
    LaunchedEffect(postId) {
        model.setPostId(postId)
    }

    // The state is collected as Compose state, so any change to the view model's ui flow
    // recomposes this screen and passes the new field values down.
    val state by model.ui.collectAsState()
    // The paging flow is turned into LazyPagingItems here. CommentsList reads its load states,
    // item count and snapshot from this object.
    val comments = model.flatListFlow.collectAsLazyPagingItems()
    val replyingTo = state.replyingComment
    // A bound reference such as model::toggleLike creates a new function object each time it is
    // evaluated. Wrapping each one in remember(model) keeps the same instance across
    // recompositions for as long as the model stays the same, so the lambdas passed to
    // CommentsList do not change identity on every state update.
    val toggleLike = remember(model) { model::toggleLike }
    val loadReplies = remember(model) { model::loadReplies }
    val onReplyClick = remember(model) { model::onReplyClick }
    val onReplyCancel = remember(model) { model::onReplyCancel }
    val onDelete = remember(model) { model::onDelete }
    val userCommentChange = remember(model) { model::onUserCommentChange }
    val sendComment = remember(model) { model::onSendComment }
    // These values are unpacked from the same state snapshot, so every argument passed to
    // CommentsList in one composition comes from a single emission of ui.
    val changedLikedIds = state.changedLikeIds
    val userComment = state.userComment
    val userAvatar = state.userAvatar
    val sendingComment = state.isSendingComment
    val sendingFailMessage = state.isSendingCommentFailMessage
    val deletedCommentsId = state.deletedIds


    CommentsList(
        onDismiss = onDismiss,
        onDismissStarted = onDismissStarted,
        isVisible = isVisible,
        isSendCommentVisible = isSendCommentVisible,
        isSendingComment = sendingComment,
        sendingCommentFailMessage = sendingFailMessage,
        items = comments,
        replyingComment = replyingTo,
        onLike = toggleLike,
        onLoadReplies = loadReplies,
        onReply = onReplyClick,
        onDelete = onDelete,
        onReplyCancel = onReplyCancel,
        changedLikeIds = changedLikedIds,
        deletedIds = deletedCommentsId,
        userAvatar = userAvatar,
        userComment = userComment,
        onUserCommentChange = userCommentChange,
        onSendComment = sendComment,
    )
}
/**
 * This is sample data: one Comment with a given author name, date and message that is marked
 * liked. Every CommentItemUi field not passed here, such as id, likeCount and isPending, falls
 * back to the defaults of its constructor.
 */
internal val fakeList = listOf(
    CommentListItem.Comment(
        ui = CommentItemUi(
            author = CommentAuthorUi(
                name = "سارا کریمی"
            ),
            date = "۱ روز پیش",
            message = "نظر مفیدی بود ممنونم از شما ادمین عزیز",
            isAuthor = false,
        ), isLiked = true
    )

)


/**
 * This is a stateless composable: it holds only a LazyListState and turns the paging load states
 * into loading, error and empty flags. It draws the list inside ExpandableBottomSheet and, when
 * isSendCommentVisible is true, draws the composer pinned to the bottom over it. All actions go
 * out through the callbacks; the current text, avatar, reply target and sending flags all come in
 * as parameters.
 */
@Composable
fun CommentsList(
    onDismiss: () -> Unit,
    onDismissStarted: () -> Unit,
    isVisible: Boolean,
    isSendCommentVisible: Boolean,
    isSendingComment: Boolean,
    sendingCommentFailMessage: String?,
    items: LazyPagingItems<CommentListItem>,
    replyingComment: CommentItemUi?,
    onLike: (Int, Boolean) -> Unit,
    onLoadReplies: (Int) -> Unit,
    onReply: (CommentItemUi) -> Unit,
    onDelete: (Int) -> Unit,
    onReplyCancel: () -> Unit,
    changedLikeIds: Map<Int, Boolean>,
    deletedIds: Set<Int>,

    userAvatar: String,
    userComment: String,
    onUserCommentChange: (String) -> Unit,
    onSendComment: () -> Unit
) {

    // The scroll state is remembered here and handed both to ExpandableBottomSheet and to
    // commentsListLambda10, so both work with the same LazyListState instance.
    val listState = rememberLazyListState()

        // The refresh state decides the loading and error flags below, while the append state is
        // passed on unchanged to commentsListLambda10.
        val refresh = items.loadState.refresh
        val append = items.loadState.append

        // Only the refresh load counts as loading, so fetching a further page through append never
        // sets isLoading.
        val isLoading = refresh is LoadState.Loading
        // An error hides the list only when nothing is loaded. If a refresh fails while earlier
        // items are still present, isError stays false and those items remain.
        val isError = refresh is LoadState.Error && items.itemCount == 0

        // This is true only when at least one id has been deleted, the last page has been reached,
        // and no loaded Comment or TopPendingComment has an id outside deletedIds. Other item
        // types return false in the none check, so they never count as remaining. Example: with
        // deletedIds = {5, 7} and a snapshot holding comments 5 and 7 plus one other item, no item
        // returns true, so allSent is true.
        val allSent = deletedIds.isNotEmpty() &&
                items.loadState.append.endOfPaginationReached &&
                items.itemSnapshotList.items.none { item ->
                    when (item) {
                        is CommentListItem.Comment -> item.ui.id !in deletedIds
                        is CommentListItem.TopPendingComment -> item.ui.id !in deletedIds
                        else -> false
                    }
                }

        // Nothing left to list, and the first load is neither running nor failed
        val canShow = (items.itemCount == 0 || allSent) &&
                !isLoading &&
                !isError

        // The Box aligns children to the top start by default. The composer is added after the
        // sheet with its own BottomCenter alignment, so it draws above the sheet's content at the
        // bottom edge.
        Box(contentAlignment = Alignment.TopStart) {

            // The sheet receives visible together with both dismiss callbacks. Its content calls
            // commentsListLambda10 with the derived flags, the paging items, the deletion and like
            // maps, the row callbacks, the append state and the sheet's receiver scope passed as
            // this.
            ExpandableBottomSheet(
                visible = isVisible,
                onDismissStarted = onDismissStarted,
                onDismiss = onDismiss,
                listState = listState,
                content = {

                    commentsListLambda10(listState, isLoading, isError, items, canShow, deletedIds, changedLikeIds, onLike, onDelete, onReply, onLoadReplies, append, this)

                }
            )

            // The composer is composed only when isSendCommentVisible is true. When it is false,
            // the reply preview, error text and input field are all absent.
            if (isSendCommentVisible) {
                // The navigation-bar and keyboard insets are applied before background, so the
                // surface colour fills only the area above those insets. animateContentSize
                // animates the height change when the reply preview or the error line appears or
                // disappears.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                        .background(MaterialTheme.colorScheme.surface)
                        .align(Alignment.BottomCenter)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider()

                    // The reply preview exists only while a reply target is set. The close button
                    // clears it through onReplyCancel, which resets the view model's
                    // replyingComment.
                    replyingComment?.let { comment ->
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .background(
                                    shape = RoundedCornerShape(16.dp),
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            MaterialTheme.colorScheme.outline.copy(alpha = 0.8f),
                                            MaterialTheme.colorScheme.background,
                                            MaterialTheme.colorScheme.outline.copy(alpha = 0.8f)
                                        )
                                    )
                                )
                                .padding(8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The name takes weight 1f, so it fills the spare width and pushes
                                // the label and the close button to the end of the row. A long
                                // name therefore shrinks rather than pushing those two out.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = comment.author.name,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = "در حال پاسخ به:",
                                    style = MaterialTheme.typography.labelMedium
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // The button is held at 27dp with an 18dp icon inside, which keeps
                                // the preview row shorter than the default icon button size.
                                IconButton(
                                    onClick = onReplyCancel,
                                    modifier = Modifier.size(27.dp),
                                    content = {
                                        Icon(
                                            imageVector = Icons.Default.Close,
                                            contentDescription = null,
                                            modifier = Modifier.size(18.dp),
                                            tint = MaterialTheme.colorScheme.primary
                                        )

                                    }
                                )
                            }

                            // The quoted message is cut to one line with an ellipsis. The 30dp end
                            // padding keeps it off the end edge of the preview card.
                            Text(
                                text = comment.message,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = 30.dp),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.labelMedium,
                                fontStyle = FontStyle.Italic
                            )
                        }

                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // Both a null and an empty message hide the error line. Inside the block the
                    // compiler treats sendingCommentFailMessage as a non-null String.
                    if (!sendingCommentFailMessage.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            text = sendingCommentFailMessage,
                            style = MaterialTheme.typography.labelMedium,
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colorScheme.error
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // While a send is in progress, a spinner of the same 45dp size replaces
                        // the send button. This keeps the row from shifting and removes the
                        // clickable control until isSendingComment turns false.
                        if (isSendingComment) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(45.dp)
                                    .padding(6.dp),
                                color = MaterialTheme.colorScheme.secondary
                            )
                        } else {
                            // The button is enabled and uses brush() only when the text has a
                            // non-blank character. Whitespace-only input such as three spaces
                            // keeps disableBrush() and a disabled click. Because clickable comes
                            // after padding(10.dp), the touch area is the inner 25dp square, from
                            // 45 minus 2 times 10.
                            Icon(
                                modifier = Modifier
                                    .size(45.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (userComment.isNotBlank())
                                            brush() else disableBrush()
                                    )
                                    .padding(10.dp)
                                    .clickable(
                                        enabled = userComment.isNotBlank(),
                                        onClick = onSendComment
                                    ),
                                painter = painterResource(R.drawable.send_png),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }

                        Spacer(modifier = Modifier.width(8.dp))

                        // The field is fully controlled: it shows userComment and sends every edit
                        // to onUserCommentChange. Text appears here only after the view model's
                        // state carries the new value back.
                        OutlinedTextField(
                            modifier = Modifier.weight(1f),
                            value = userComment,
                            placeholder = {
                                Text(
                                    text = "نظر خود را بنویسید...",
                                    style = MaterialTheme.typography.labelMedium
                                )
                            },
                            onValueChange = onUserCommentChange,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedContainerColor = MaterialTheme.colorScheme.outline,
                                unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The avatar is requested at 90 pixels for a 45dp circle. The person
                        // drawable is shown while loading and also when the URL fails or is empty.
                        AsyncImage(
                            modifier = Modifier
                                .size(45.dp)
                                .clip(CircleShape)
                                .background(
                                    MaterialTheme.colorScheme.outline
                                ),
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(userAvatar).size(90).build(),
                            contentDescription = null,
                            placeholder = painterResource(id = R.drawable.person),
                            error = painterResource(id = R.drawable.person)
                        )

                    }
                }
            }
        }
    }


// A single comment row: the like control, the message with its reply and
// delete actions, and the author's avatar.
@Composable
internal fun CommentItemScreen(
    item: CommentItemUi,
    isLiked: Boolean,
    onLike: (id: Int, like: Boolean) -> Unit,
    onDelete: (id: Int) -> Unit,
    onReply: (parent: CommentItemUi) -> Unit,
) {


    // Both Animatables are remembered without keys, so each row keeps its own scale and rotation
    // across recompositions and starts at rest: scale 1, rotation 0.
    val likeScale = remember { Animatable(1f) }
    val likeRotation = remember { Animatable(0f) }
    // The icon tint fades over 400ms between Pink and onSurfaceVariant whenever isLiked changes.
    val likeColor by animateColorAsState(
        targetValue = if (isLiked) Pink else MaterialTheme.colorScheme.onSurfaceVariant,
        animationSpec = tween(400),
    )
    // The effect restarts whenever isLiked changes, which cancels any bounce still running. It
    // also runs on first composition, so a row that enters composition already liked plays the
    // bounce once.
    LaunchedEffect(isLiked) {
        if (isLiked) {

            // coroutineScope suspends until both launched animations finish. The scale goes to 1.3
            // and back in 150ms + 150ms, and the rotation swings -15, 15, 0 degrees in three 100ms
            // steps, so both finish at 300ms.
            coroutineScope {
                launch {
                    likeScale.animateTo(1.3f, tween(150))
                    likeScale.animateTo(1f, tween(150))
                }
                launch {
                    likeRotation.animateTo(-15f, tween(100))
                    likeRotation.animateTo(15f, tween(100))
                    likeRotation.animateTo(0f, tween(100))
                }
            }
        } else {
            // When the row is unliked, the values snap straight back to rest instead of animating.
            // An unlike that interrupts a running bounce leaves no tilt or enlargement behind.
            likeScale.snapTo(1f)
            likeRotation.snapTo(0f)
        }
    }





    // The row runs, in layout order, from the like column to the weighted message bubble, a 4dp
    // gap and the 40dp avatar. The bubble takes all the width the other two leave.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Like button
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The author's own comment gets a blank 30dp spacer in place of the like button and
            // shows no count. The bubble keeps the same start offset as other rows.
            if (item.isAuthor) Spacer(modifier = Modifier.size(30.dp))
            else {
                // The callback gets the opposite of the current isLiked, so onLike receives the
                // state the user wants rather than a toggle command.
                IconButton(
                    onClick = { onLike(item.id, !isLiked) },
                    modifier = Modifier
                        .size(30.dp)
                        .graphicsLayer {
                            // The animated values are read inside the graphicsLayer block, so a
                            // change in them updates the layer's transform without recomposing the
                            // row.
                            scaleX = likeScale.value
                            scaleY = likeScale.value

                            rotationZ = likeRotation.value
                        },

                    ) {
                    Icon(
                        painter = painterResource(if (isLiked) R.drawable.like else R.drawable.like_border),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp),
                        tint = likeColor,
                    )
                }
                // The count shown comes from adjustedLikeCount, given the server likeCount, the
                // item's own isLiked flag and the isLiked parameter of this row. The two flags can
                // differ when the like state passed in has changed since the item was loaded.
                Text(
                    text = adjustedLikeCount(
                        item.likeCount,
                        item.isLiked,
                        isLiked
                    ).toString(),
                    color = if (isLiked) Pink else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Comment body + reply
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    ),
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    )
                )
                .padding(12.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The date comes before the author name in this row, and the bubble's End alignment
            // places the pair against the bubble's end edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.date,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.author.name,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = item.message, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(6.dp))

            // A pending comment shows the review badge in place of the reply button, so it cannot
            // be replied to. The delete button is independent and appears for the author in both
            // cases.
            Row(modifier = Modifier.fillMaxWidth()) {
                if (item.isPending) { // in review
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(brush = brush())
                            .padding(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.time),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            "در حال بررسی",
                            color = Color.White,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }

                } else {// Normal state
                    // The row is clipped before clickable and background, so both the ripple and
                    // the fill keep the 8dp rounded corners. The whole chip passes this item to
                    // onReply.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onReply(item) }
                            .background(color = MaterialTheme.colorScheme.onSurfaceVariant)
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("پاسخ", color = Color.White, style = MaterialTheme.typography.titleSmall)
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.reply),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }
                }
                // Only the author's own comments get a delete button, and it sends just the item
                // id to onDelete.
                if (item.isAuthor) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onDelete(item.id) }
                            .background(color = MaterialTheme.colorScheme.error)
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "حذف",
                            color = Color.White,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.delete),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }
                }
            }

        }

        Spacer(modifier = Modifier.width(4.dp))

        // Avatar
        val context = LocalContext.current
        // The avatar image is requested at 90 pixels for a 40dp circle. The person drawable covers
        // both the loading state and a failed or missing avatar URL.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.author.avatar)
                .size(90)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(color = MaterialTheme.colorScheme.outline)
                .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape
                ),
            placeholder = painterResource(R.drawable.person),
            error = painterResource(R.drawable.person)
        )
    }
}


// Reply toggle of the comment list: a clickable, clipped row that shows
// a spinner or an arrow next to the reply text.
@Composable
fun CommentReplyStateScreen(
    isLoading: Boolean,
    showReplyText: String,
    onShowReplies: () -> Unit,
) {
    // The Box fills the width and aligns its content to TopEnd, so the toggle sits at the end of
    // the row whatever the length of its text.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // The clickable is disabled while isLoading is true, so repeated taps during a load do not
        // call onShowReplies again. The bottom padding comes before clip, so it lies outside the
        // touch area.
        Row(
            Modifier
                .padding(bottom = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    enabled = !isLoading,
                    onClick = { onShowReplies() }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While loading, a 15dp spinner takes the arrow's place at the same size, so the text
            // does not move when the state changes.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(15.dp)
                        .padding(2.dp),
                    color =
                        MaterialTheme.colorScheme.primaryContainer
                            .copy(alpha = 0.70f),
                    strokeWidth = 1.5.dp
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            // The text drops to 70% alpha while loading, which matches the spinner's colour and
            // marks the control as inactive.
            Text(
                text = showReplyText,
                style = MaterialTheme.typography.titleSmall,
                color =
                    if (isLoading) {
                        MaterialTheme.colorScheme.primaryContainer
                            .copy(alpha = 0.7f)
                    } else {
                        MaterialTheme.colorScheme.primaryContainer
                    }
            )
        }
    }
}


// A single reply: its bubble with date, name and message, the pending and
// delete badges, and the avatar beside it.
@Composable
internal fun CommentReplyItemScreen(
    ui: CommentReplyUi,
    onDelete: (replyId: Int) -> Unit
) {
    // A reply row holds the weighted bubble column, a 4dp gap and a 30dp avatar. The avatar is
    // smaller than the 40dp one used for comments.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.End
        ) {

            // The top-end corner is left square (0dp) and the other three are rounded to 12dp.
            // Background and border use the same shape so the outline follows the fill.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.08f),
                        RoundedCornerShape(
                            topEnd = 0.dp,
                            topStart = 12.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                        RoundedCornerShape(
                            topEnd = 0.dp,
                            topStart = 12.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    )
                    .padding(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                // As in a comment, the date comes before the name and both align to the bubble's
                // end.
                Row(verticalAlignment = Alignment.CenterVertically){
                    Text(
                        text = ui.date,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = ui.name,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                Spacer(Modifier.height(4.dp))
                Text(
                    text = ui.message,
                    fontSize = 12.sp
                )

                Spacer(Modifier.height(8.dp))

                // Replies have no reply button. This row holds only the review badge when
                // ui.isPending is set and a delete button when ui.isAuthor is set, and both can
                // appear together.
                Row (
                    Modifier.fillMaxWidth()
                ) {

                    if (ui.isPending) {
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(brush())
                                .padding(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.time),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = "در حال بررسی",
                                color = Color.White,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }

                    // The 8dp spacer is added even when no badge precedes it, so for a reply that
                    // is not pending the delete chip starts 8dp into the row.
                    if (ui.isAuthor) {
                        Spacer(Modifier.width(8.dp))
                        // Tapping the chip sends only the reply id to onDelete. Clip comes first
                        // so the ripple and the error-coloured fill share the 8dp rounded corners.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable { onDelete(ui.id) }
                                .background(MaterialTheme.colorScheme.error)
                                .padding(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Icon(
                                painter = painterResource(R.drawable.delete),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )

                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = "حذف",
                                color = Color.White,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                }
            }


        }

        Spacer(Modifier.width(4.dp))
        // ui.avatar is passed straight as the image model, without the 90-pixel size set on the
        // other avatars. The person drawable is shown while loading and on error.
        AsyncImage(
            model = ui.avatar,
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.outline)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    CircleShape
                ),
            placeholder = painterResource(R.drawable.person),
            error = painterResource(R.drawable.person)
        )
    }
}

/**
 * This bar shows a fixed label with the reply target's name and a close icon that calls onClear.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ReplyingBar(
    replyName: String,
    onClear: () -> Unit
) {
    // Modifier order sets the size: 16dp horizontal padding, then 13dp on every side, then a 56dp
    // height for the inner box. The bar therefore takes 56 + 2 × 13 = 82dp in height. Clip,
    // background and border all use the 15dp shape, and the last 12dp padding insets the content
    // horizontally.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .padding(13.dp)
            .height(56.dp).clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f))
            .border(
                1.dp,
                MaterialTheme.colorScheme.secondary,
                RoundedCornerShape(15.dp)
            )
            .padding(horizontal = 12.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "در حال پاسخ به:",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(Modifier.width(6.dp))

            Text(
                text = replyName,
                style = MaterialTheme.typography.titleSmall
            )


            // The weighted spacer takes whatever width the inner row has left after the two texts,
            // placing the close icon after it.
            Spacer(Modifier.weight(1f))
            // Only the icon itself is clickable, so taps elsewhere on the bar do not clear the
            // reply.
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = "Cancel reply",
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.clickable { onClear() }
            )
        }
    }
}
