package com.garmetix.ui.comment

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
import androidx.compose.runtime.Composable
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
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.components.ExpandableBottomSheet
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.disableBrush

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

    // The same state object goes to both the sheet and the list content, so both read one scroll
    // position.
    val listState = rememberLazyListState()

        val refresh = items.loadState.refresh
        val append = items.loadState.append

        // Only the refresh state drives the loading flag. Append progress is passed separately to
        // the content.
        val isLoading = refresh is LoadState.Loading
        // A refresh error counts only while no items are loaded, so a failed reload over existing
        // items keeps the list on screen.
        val isError = refresh is LoadState.Error && items.itemCount == 0

        // True when at least one comment was deleted locally, paging has reached its end, and
        // every loaded Comment or TopPendingComment id is in deletedIds. Other item types never
        // count as remaining. Example: deletedIds = {5}, the only loaded comment has id 5, and
        // append is at its end, so this is true. The isNotEmpty guard keeps a list of non-comment
        // items from counting as all deleted.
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

        // TopStart stacks the send panel over the sheet. The panel places itself with its own
        // BottomCenter alignment.
        Box(contentAlignment = Alignment.TopStart) {

            ExpandableBottomSheet(
                isSheetOpen = isVisible,
                onDismissStarted = onDismissStarted,
                onDismiss = onDismiss,
                listState = listState,
                content = {

                    commentsListLambda10(listState, isLoading, isError, items, canShow, deletedIds, changedLikeIds, onLike, onDelete, onReply, onLoadReplies, append, this)

                }
            )

            if (isSendCommentVisible) {
                // The bar and keyboard insets are padded before the background is drawn, so the
                // surface color covers only the area above them. animateContentSize animates the
                // height change when the reply preview or error text appears or goes away.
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

                    // The reply preview is shown only while replyingComment is non-null.
                    // onReplyCancel is expected to clear it.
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
                                // The weight lets a long author name take the free width and push
                                // the label and close button to the end of the row.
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

                            // The quoted message is cut to one line with an ellipsis and keeps
                            // 30dp free at the end.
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

                    // Both null and empty messages hide this line. The check also smart-casts the
                    // message to a non-null String for the text below.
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

                        // While sending, the progress indicator takes the send button's place at
                        // the same 45dp size, so no send click can happen until isSendingComment
                        // is false.
                        if (isSendingComment) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(45.dp)
                                    .padding(6.dp),
                                color = MaterialTheme.colorScheme.secondary
                            )
                        } else {
                            // Clicks are enabled only for non-blank text, and the background brush
                            // follows the same condition. Whitespace-only input therefore looks
                            // and acts disabled.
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

                        // The IME action only sets the keyboard's Send key. No keyboardActions are
                        // given, so sending happens only through the icon.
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

                        // The request decodes the avatar at 90 px for a 45dp circle. The person
                        // drawable is shown both while loading and when userAvatar fails to load.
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
