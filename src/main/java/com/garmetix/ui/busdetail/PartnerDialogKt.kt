/*
 * Renders a full-screen partner profile dialog with a header, two switchable tabs and an optional
 * reserve button. One tab shows a media gallery grid; the other shows a paged comments list driven
 * by the caller's LazyPagingItems and its load states. State flows one way: every visual choice
 * reads from PartnerDialogUiState or the paging items, and every user action is sent back through
 * a callback, so the caller must update the state for anything to change. RatingAndCommentItem
 * provides a separate comment-writing form that animates between a prompt row and an input panel.
 * CommentCard and the fake paging helpers show single comments and supply static comment data.
 */
package com.garmetix.ui.busdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.business.panel.comments.CommentAuthorUi
import com.garmetix.ui.theme.Pink
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.image.ImagesVM
import com.garmetix.ui.theme.GoldRate
import com.garmetix.utils.compactRating
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import androidx.compose.foundation.layout.*
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.components.RatingStars
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the dialog from state and paging items. All navigation, tab switching, paging, reporting
 * and liking go out through the callbacks, so the dialog keeps no state of its own beyond scroll
 * and list positions.
 */
@Composable
fun PartnerDialog(
    state: PartnerDialogUiState, showReserve: Boolean, onReserve: () -> Unit,
    onBack: () -> Unit, onCommentsClick: () -> Unit, onPostsClick: () -> Unit, onMediaClick: (PartnerDialogUiState, List<ImagesVM.MediaItemUi>, ImagesVM.MediaItemUi) -> Unit,
    items: LazyPagingItems<CommentItemUi>, canLoadMore: Boolean, onRetry: () -> Unit,
    onReportComment: (CommentItemUi) -> Unit, onLikeComment: (CommentItemUi) -> Unit,
    onWriteComment: () -> Unit, onLoadComments: () -> Unit,
) {
    // Outside taps and the back press never dismiss the dialog, so the header's back IconButton is
    // the only control here that calls onBack. usePlatformDefaultWidth = false lets the content
    // fill the screen. decorFitsSystemWindows = false leaves keyboard insets to the imePadding
    // below.
    val dialogProps = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false, dismissOnClickOutside = false, dismissOnBackPress = false)

    // onBack is passed as onDismissRequest too, so any dismiss request that still reaches the
    // dialog closes it the same way as the back button.
    Dialog(onDismissRequest = onBack, properties = dialogProps) {
        // The padding comes before background and border, so it acts as a 16dp outer margin. The
        // two borders share one shape: the 1dp outlineVariant line is drawn over the inner part of
        // the 2dp outline line, giving a two-tone edge.
        Column(
            modifier = Modifier.padding(16.dp).imePadding().fillMaxSize().background(
                color = MaterialTheme.colorScheme.background, shape = RoundedCornerShape(16.dp)
            ).border(
                width = 2.dp, color = MaterialTheme.colorScheme.outline, shape = RoundedCornerShape(16.dp)
            ).border(width = 1.dp, color = MaterialTheme.colorScheme.outlineVariant, shape = RoundedCornerShape(16.dp))
        ) {
            // The header row uses the shared gradient brush(). The title and rating column takes
            // the remaining width between the logo and the back button.
            Row(
                modifier = Modifier.background(brush()).padding(8.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is cropped into an 80dp circle. The square placeholder shows until Coil
                // finishes loading or if the logo is missing.
                AsyncImage(
                    model = state.data.logo, contentDescription = null, modifier = Modifier.size(80.dp).clip(CircleShape), placeholder = painterResource(R.drawable.pl_square),
                    contentScale = ContentScale.Crop
                ); Column(
                    modifier = Modifier.weight(1f).padding(vertical = 12.dp), horizontalAlignment = Alignment.End
                ) {
                    // The title and the rating pill are right-aligned (Alignment.End) inside the
                    // header column.
                    Text(
                        text = state.data.title, color = Color.White, style = MaterialTheme.typography.titleMedium
                    ); Spacer(modifier = Modifier.height(4.dp)); Row(
                        modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(color = Color.White.copy(alpha = 0.2f), shape = RoundedCornerShape(16.dp)
                        ).border(
                            width = 1.dp, color = Color.White.copy(alpha = 0.5f), shape = RoundedCornerShape(16.dp)
                        ).padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The pill shows the rating count in parentheses, then the rate formatted
                        // by compactRating, then a gold star.
                        Text(
                            text = "(${state.data.totalRateCount})", color = Color.White, style = MaterialTheme.typography.labelMedium
                        ); Spacer(modifier = Modifier.width(8.dp)); Text(
                            text = compactRating(state.data.rate), color = Color.White, style = MaterialTheme.typography.titleSmall
                        ); Spacer(modifier = Modifier.width(4.dp)); Icon(
                            painter = painterResource(R.drawable.star_fill), contentDescription = null, modifier = Modifier.size(20.dp), tint = GoldRate
                        )
                    }
                }; Spacer(modifier = Modifier.width(4.dp)); IconButton(
                    onClick = onBack, modifier = Modifier.background(
                        color = Color.White.copy(alpha = 0.2f), shape = CircleShape
                    ), content = { Icon(imageVector = Icons.Rounded.ArrowForwardIos, contentDescription = null, tint = Color.White
                    ) }
                )
            }; Text(
                text = state.data.desc, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp), overflow = TextOverflow.Ellipsis, maxLines = 3, style = MaterialTheme.typography.labelMedium
            ); Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(bottom = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // The two tab rows mirror each other's colours. When isCommentsSelected is true,
                // the comments tab gets primary and white content and the posts tab gets surface;
                // otherwise the colours swap. clip comes before clickable so the ripple follows
                // the rounded corners, and weight(1f) on both tabs splits the width evenly.
                Row(
                    modifier = Modifier.padding(6.dp).clip(RoundedCornerShape(16.dp)).clickable { onCommentsClick() }.weight(1f).background(color = if (!state.isCommentsSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(16.dp)
                    ).border(
                        width = 2.dp, color = MaterialTheme.colorScheme.outline, shape = RoundedCornerShape(16.dp)
                    ).padding(12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and label tints use the same isCommentsSelected test as the
                    // background, so the content stays readable on the selected colour.
                    Icon(
                        painter = painterResource(R.drawable.commentt), contentDescription = null, modifier = Modifier.size(20.dp), tint = if (!state.isCommentsSelected) MaterialTheme.colorScheme.primaryContainer else Color.White
                    ); Spacer(modifier = Modifier.width(8.dp)); Text(
                        text = "نظرات", color = if (state.isCommentsSelected) Color.White else MaterialTheme.colorScheme.primaryContainer, style = MaterialTheme.typography.titleSmall
                    )
                }; Row(
                    modifier = Modifier.padding(6.dp).clip(RoundedCornerShape(16.dp)).clickable { onPostsClick() }.weight(1f).background(color = if (!state.isCommentsSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(16.dp)
                    ).border(
                        width = 2.dp, color = MaterialTheme.colorScheme.outline, shape = RoundedCornerShape(16.dp)
                    ).padding(12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                ) {
                    // The posts tab's icon and label are white only when the comments tab is not
                    // selected.
                    Icon(
                        painter = painterResource(R.drawable.posts), contentDescription = null, modifier = Modifier.size(20.dp), tint = if (state.isCommentsSelected) MaterialTheme.colorScheme.primaryContainer else Color.White
                    ); Spacer(modifier = Modifier.width(8.dp)); Text(
                        text = "نمونه کارها", color = if (state.isCommentsSelected) MaterialTheme.colorScheme.primaryContainer else Color.White, style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // This block and the one below test the same flag in opposite ways, so exactly one tab
            // body is shown. Each takes weight(1f) to fill the height between the tabs and the
            // bottom button.
            if (!state.isCommentsSelected) {
                // A plain scrolling Column, not a lazy list, so every gallery image is composed at
                // once.
                Column(
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp).fillMaxWidth().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.Start
                ) {
                    // chunked(3) builds rows of up to three items, and each item takes weight(1f)
                    // of its row. For 7 items the rows hold 3, 3 and 1, and the last image spans
                    // the full width. A click passes only that row's chunk to onMediaClick, along
                    // with the state and the clicked item.
                    if (state.data.gallery.isNotEmpty()) {
                        // Gallery grid, three items per row
                        state.data.gallery.chunked(3).forEach { list ->
                            Row(
                                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                            ) { list.forEach { ui -> Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) { AsyncImage(model = ui.coverUrl, contentDescription = null, modifier = Modifier.padding(4.dp).aspectRatio(1.45454545454545454545454546f).clip(RoundedCornerShape(8.dp)).clickable { onMediaClick(state, list, ui) }, placeholder = painterResource(R.drawable.pl_16_9), contentScale = ContentScale.Crop); if (!ui.videoUrl.isNullOrEmpty()) Box(modifier = Modifier.align(Alignment.Center).size(35.dp).background(color = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f), shape = CircleShape).border(width = 1.dp, color = MaterialTheme.colorScheme.primary, shape = CircleShape), contentAlignment = Alignment.Center) { Icon(painter = painterResource(R.drawable.play), contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White.copy(alpha = 0.9f)) } } } }
                        }
                    } else { Empty(modifier = Modifier.padding(horizontal = 16.dp), text = "نمونه\u200cکاری یافت نشد") }
                }
            }
            // The comments body derives its display mode from the paging load states on every
            // recomposition.
            if (state.isCommentsSelected) {
                Column(
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list state is remembered here, so scroll position is lost whenever the
                    // comments tab is hidden and this block leaves composition.
                    val listState = rememberLazyListState()
                    val refreshState = items.loadState.refresh
                    val appendState = items.loadState.append
                    val isLoading = refreshState is LoadState.Loading
                    // An error is shown only when the refresh failed and no items are loaded. If
                    // the refresh fails while 5 items are already loaded, isError and isEmpty are
                    // both false and the 5 items stay visible.
                    val isError = refreshState is LoadState.Error && items.itemCount == 0
                    // Empty needs zero items with no load in progress and no error. For example,
                    // refresh NotLoading with itemCount 0 shows the Empty message.
                    val isEmpty = items.itemCount == 0 && !isLoading && !isError
                    // All fixed item keys in this list ("Text", "Text2", "Loading", "Error",
                    // "Empty", "Append", "LoadMore") must stay distinct, because LazyColumn
                    // rejects duplicate keys.
                    LazyColumn(state = listState) {
                        item(
                            key = "Text",
                            contentType = "Text"
                        ) {
                            // Tapping this prompt line calls onWriteComment. The dialog itself
                            // opens no form.
                            Text(
                                text = "نظر خودتو بگو ...",
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier.fillMaxWidth().clickable { onWriteComment() }.padding(top = 8.dp, start = 8.dp, end = 8.dp)
                            )
                        }
                        item(
                            key = "Text2",
                            contentType = "Text2"
                        ) {
                            Text(
                                text = "نظراتی که در مورد کار شما نوشته شده",
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, start = 8.dp, end = 8.dp)
                            )
                        }
                        when {
                            // The when adds at most one status item, checked in order: Loading,
                            // then Error, then Empty. Comment rows below are still emitted
                            // whenever itemCount is above zero.
                            isLoading -> item(key = "Loading") {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp).size(32.dp),
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                            // onRetry is left to the caller; this button only invokes it.
                            isError -> item(key = "Error") {
                                TextButton(onClick = onRetry, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                    Text(text = "تلاش دوباره")
                                }
                            }
                            isEmpty -> item(key = "Empty") {
                                Empty(modifier = Modifier.padding(horizontal = 16.dp), text = "نظری ثبت نشده")
                            }
                        }
                        // Comment rows have no keys, so they are identified by position. Reading
                        // items[index] tells the paging library which index was accessed, which
                        // can trigger loading the next page.
                        items(count = items.itemCount) { index ->
                            val comment = items[index]
                            // Each comment gets an 8dp top gap from a Spacer rather than from list
                            // arrangement.
                            Spacer(modifier = Modifier.padding(top = 8.dp))
                            // A null entry is a placeholder for an item not loaded yet, shown as a
                            // small spinner in its place.
                            if (comment != null) {
                                CommentCard(
                                    item = comment,
                                    onReport = { onReportComment(comment) },
                                    onLike = { onLikeComment(comment) }
                                )
                            } else { CircularProgressIndicator(modifier = Modifier.size(32.dp), color = MaterialTheme.colorScheme.primary) }
                        }
                        // While an append is loading, the spinner replaces the load-more button.
                        // The button appears only when no append is running and the caller reports
                        // canLoadMore.
                        if (appendState is LoadState.Loading) {
                            item(key = "Append") {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp).size(32.dp),
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                        } else if (canLoadMore) {
                            item(key = "LoadMore") {
                                TextButton(onClick = onLoadComments, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                    Text(text = "نظرات بیشتر")
                                }
                            }
                        }
                    }
                }
            }
            // With the reserve button hidden, a 32dp spacer keeps a bottom gap below the tab
            // content. With it shown, 8dp above and 16dp below frame the button.
            if (showReserve) {
                Spacer(modifier = Modifier.height(8.dp)); RoundButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), text = "دریافت نوبت", iconRes = R.drawable.reserve, onClick = onReserve, enabled = true
                ); Spacer(modifier = Modifier.height(16.dp))
            } else { Spacer(modifier = Modifier.height(32.dp)) }
        }
    }
}


/**
 * Draws the comment-writing area as a lazy list item. Nothing is emitted when show is false.
 * Otherwise it shows either a prompt row or an animated form, chosen by uiState.isWritingComment.
 * colScope is needed because the ColumnScope overload of AnimatedVisibility is used, which expands
 * and shrinks vertically by default.
 */
@Composable
fun LazyItemScope.RatingAndCommentItem(
    show: Boolean,
    uiState: PartnerDialogUiState,
    onTitleClick: () -> Unit,
    colScope: ColumnScope,
    onRateChange: (rate: Int) -> Unit,
    onCommentChange: (String) -> Unit,
    onCommentRowClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    if (show) {
        // The prompt row and the form are opposite states of isWritingComment. The row leaves at
        // once, while the form animates in.
        if (!uiState.isWritingComment) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        // Only onTitleClick is called here; any change of isWritingComment must
                        // come through uiState from the caller.
                        onTitleClick()
                    }
                    .background(brush())
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "نوشتن نظر جدید",
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.star_border),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
        // The form stays composed during its exit animation, so it can still read the current
        // uiState values while shrinking.
        colScope.AnimatedVisibility(uiState.isWritingComment) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = "امتیاز شما چند ستاره است؟",
                    style = MaterialTheme.typography.titleSmall,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // RatingBar gets uiState.rate as its starting value and reports each change
                // through onRateChange. A rate of 0 keeps the send button disabled.
                RatingBar(
                    modifier = Modifier.fillMaxWidth(),
                    initialRating = uiState.rate,
                    onRatingChanged = onRateChange
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = "نظر خود را بنویسید",
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The field shows uiState.comment and sends each edit to onCommentChange. This
                // composable does not cap the length itself. isError is true for any non-null fail
                // message, so a blank message marks the field red without showing text below it.
                OutlinedTextField(
                    value = uiState.comment,
                    onValueChange = onCommentChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 120.dp),
                    placeholder = {},
                    isError = uiState.isSendingCommentFailMessage != null,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.background,
                        unfocusedContainerColor = MaterialTheme.colorScheme.background,
                        focusedBorderColor = GoldRate,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    ),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The counter turns to the error colour only when the length is exactly 300.
                    // At 299 or 301 it uses onSurfaceVariant.
                    Text(
                        text = "${uiState.comment.length}/300",
                        color = if (uiState.comment.length == 300) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        style = MaterialTheme.typography.labelMedium
                    )
                    // The minimum-length hint shows below 10 characters, matching the send
                    // button's length > 9 test. At 9 characters the hint shows and sending is off;
                    // at 10 the hint goes and sending can be enabled.
                    if (uiState.comment.length < 10) {
                        Text(
                            text = "حداقل ۱۰ کاراکتر",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))
                // Unlike isError above, the message text appears only when it is non-blank.
                if (!uiState.isSendingCommentFailMessage.isNullOrBlank()) {
                    Text(
                        text = uiState.isSendingCommentFailMessage,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The cancel text calls onCommentRowClick. clip comes before clickable so the
                    // ripple stays inside the rounded border.
                    Text(
                        text = "لغو",
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onCommentRowClick() }
                            .border(
                                width = 1.dp,
                                brush = disableBrush(),
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    // Sending needs all three conditions: no send in progress, at least 10
                    // characters and a non-zero rate. For example, 12 characters with rate 0 is
                    // disabled, and the same text with rate 3 is enabled unless isSendingComment
                    // is true. While sending, the button also shows its loading state.
                    RoundButton(
                        modifier = Modifier
                            .weight(1f),
                        text = "ارسال نظر",
                        iconRes = R.drawable.check,
                        enabled = !uiState.isSendingComment &&
                            uiState.comment.length > 9 &&
                            uiState.rate != 0,
                        isLoading = uiState.isSendingComment,
                        onClick = onSendClick,
                    )
                }
            }
        }
        // The trailing 8dp spacer is inside the show check, so a hidden item takes no space.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Preview
@Composable
private fun Prev() {
    // The preview wraps its content in GarmetixTheme so MaterialTheme colours and typography
    // resolve as in the app.
    GarmetixTheme {
        PartnerDialogPreview()
    }
}


/**
 * Draws one comment's body: an optional pending badge, the date, author name, star rating and
 * avatar in the top row, then the message. Like controls are not part of it; CommentCard adds
 * those.
 */
@Composable
private fun PartnerCommentItemScreen(
  ui: CommentItemUi
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 4.dp)
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
      .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
      .padding(12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Pending comments get a gradient badge with a clock icon at the start of the top row.
      if (ui.isPending) {
        Column(
          modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(brush())
            .padding(6.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Icon(
            painterResource(R.drawable.time),
            null,
            modifier = Modifier.size(20.dp),
            tint = Color.White
          )
          Spacer(Modifier.height(4.dp))
          Text(
            "در حال بررسی",
            color = Color.White,
            style = MaterialTheme.typography.titleSmall
          )
        }
      }
      // The weight(1f) column takes the space between the badge and the avatar. Date, name and
      // stars are pushed to its end edge.
      Column(
        modifier = Modifier
          .weight(1f)
          .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        Row(
          modifier = Modifier.align(Alignment.End),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            ui.date,
            style = MaterialTheme.typography.labelMedium
          )
          Spacer(Modifier.width(8.dp))
          Text(
            ui.author.name,
            style = MaterialTheme.typography.titleSmall
          )
        }
        // The rate is truncated by toInt before drawing stars, so 4.7 shows 4 stars.
        RatingStars(Modifier.align(Alignment.End), ui.rate.toInt(), size = 15.dp)
      }
      Spacer(Modifier.width(6.dp))
      // The avatar request asks Coil for a 100-pixel size to limit decoding work. The person
      // drawable appears both while loading and on failure, over an outline-coloured circle.
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
          .data(ui.author.avatar)
          .size(100)
          .build(),
        contentDescription = null,
        modifier = Modifier
          .clip(CircleShape)
          .size(40.dp)
          .background(MaterialTheme.colorScheme.outline),
        placeholder = painterResource(R.drawable.person),
        error = painterResource(R.drawable.person),
        contentScale = ContentScale.Crop
      )
    }
    Spacer(Modifier.height(4.dp))
    Text(
      ui.message,
      modifier = Modifier.fillMaxWidth(),
      style = MaterialTheme.typography.labelMedium
    )
    Spacer(Modifier.height(8.dp))
    if (!ui.isPending) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Spacer(Modifier.width(1.dp))
      }
    }
  }
}


/**
 * A partner comment with its like control.
 */
@Composable
fun CommentCard(item: CommentItemUi, onReport: () -> Unit, onLike: () -> Unit) {
    // The card stacks the comment body and, for non-pending comments only, a like row below it.
    Column(modifier = Modifier.fillMaxWidth()) {
        PartnerCommentItemScreen(ui = item)
        if (!item.isPending) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The drawable and tint both switch on isLiked: a filled icon in Pink when liked,
                // an outline in onSurfaceVariant when not. clip comes before clickable so the
                // ripple is circular, and the padding after clickable insets the icon 2dp inside
                // its 22dp touch area.
                Icon(
                    painter = painterResource(if (item.isLiked) R.drawable.like else R.drawable.like_border),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp).clip(CircleShape).clickable { onLike() }.padding(2.dp),
                    tint = if (item.isLiked) Pink else MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.width(4.dp))
                // likeCount is shown as a raw number with no formatting.
                Text("${item.likeCount}", style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * Builds three sample comments with ids 1 to 3, numbered author names and a 4.0 rate. The
 * remaining CommentItemUi fields keep their defaults.
 */
internal fun getFakeComments(): List<CommentItemUi> = List(3) { index ->
    CommentItemUi(
        id = index + 1,
        author = CommentAuthorUi(name = "کاربر ${index + 1}"),
        rate = 4.0,
        date = "۲ روز پیش",
        message = "کار بسیار تمیز و با حوصله انجام شد",
    )
}

// Supplies a fixed, in-memory paged list of comments.
@Composable
internal fun rememberFakeCommentsPagingItems(list: List<CommentItemUi>) : LazyPagingItems<CommentItemUi> {
    // The flow is remembered, so it survives recomposition and starts as empty PagingData. The
    // first frame therefore shows no comments until the effect below runs.
    val flow = remember {
        MutableStateFlow(PagingData.empty<CommentItemUi>())
    }
    // Keyed on list, so passing a different list pushes a new PagingData.from snapshot into the
    // same flow.
    LaunchedEffect(list) {
        flow.value = PagingData.from(list)
    }
    // Collecting the flow gives LazyPagingItems that the comment list in PartnerDialog can read
    // like real paged data.
    return flow.collectAsLazyPagingItems()
}
