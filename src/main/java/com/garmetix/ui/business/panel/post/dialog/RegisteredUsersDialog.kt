/*
 * Shows a full-width dialog that lists the people registered for an event, fed by a Paging stream
 * of RegisteredItem and refreshable by pulling down. On each recomposition RegisteredUsersDialog
 * reads the refresh and append load states and picks one body: skeleton placeholders, a retry
 * prompt, an empty view, or the rows followed by an append footer. RegisteredUserItemScreen draws
 * each row with a name, an avatar and a phone chip that opens the dialer. The preview helpers
 * build a paging stream from a fixed list, so the dialog can render without a data source.
 */
package com.garmetix.ui.business.panel.post.dialog

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.domain.model.business.panel.RegisteredItem
import com.garmetix.ui.business.panel.post.RegisteredPageState
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * state supplies the title and the refresh error message, and items drives every row. onClose is
 * wired to both the outside-dismiss request and the header's close button. The opt-in covers the
 * Material 3 pull-to-refresh API used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisteredUsersDialog(
    state: RegisteredPageState,
    onClose: () -> Unit,
    items: LazyPagingItems<RegisteredItem>,
) {
    // This is kept apart from the paging load state, so the pull indicator spins only after a user
    // pull and the first load shows skeletons instead.
    var isUserRefreshing by remember { mutableStateOf(false) }

    val refresh = items.loadState.refresh
    val append = items.loadState.append
    // The when below tests this flag first, so any refresh in Loading state swaps the list for
    // skeletons, including a pull over loaded rows. For example, pulling with 20 rows shown gives
    // skeletons until refresh leaves Loading.
    val isLoading = refresh is LoadState.Loading
    // This flag requires zero items, so a failed refresh over rows that are already loaded keeps
    // those rows on screen and shows no retry prompt.
    val isRefreshError = refresh is LoadState.Error && items.itemCount == 0
    // Because loading and error are excluded, at most one of the three flags is true, and the
    // empty view appears only once a refresh has settled without error.
    val isEmpty = items.itemCount == 0 && !isLoading && !isRefreshError

    // Clear the pull-to-refresh indicator once the refresh has finished
    LaunchedEffect(refresh) {
        // An Error state also counts as finished here, so a failed pull stops the indicator and
        // the retry prompt or existing rows take over.
        if (refresh !is LoadState.Loading) {
            isUserRefreshing = false
        }
    }

    // Turning off the platform default width lets the card span the window, less the 16dp outer
    // padding below.
    Dialog(
        onDismissRequest = onClose,
        properties =
            DialogProperties(
                usePlatformDefaultWidth = false,
            ),
    ) {
        // onRefresh sets the flag before calling refresh so the indicator appears at once; the
        // effect above clears it. In the modifier chain the first padding is the outer margin, the
        // shadow comes before the clip so it is drawn outside the rounded card, and the last
        // padding insets the content.
        PullToRefreshBox(
            isRefreshing = isUserRefreshing,
            onRefresh = {
                isUserRefreshing = true
                items.refresh()
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .shadow(
                        elevation = 16.dp,
                        shape = RoundedCornerShape(32.dp),
                        clip = false,
                    ).clip(RoundedCornerShape(32.dp))
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outlineVariant,
                        RoundedCornerShape(32.dp),
                    ).background(MaterialTheme.colorScheme.background)
                    .padding(16.dp),
        ) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Since the header is emitted before the when, it appears in every state and
                    // stays pinned at the top while the rows scroll.
                    stickyHeader("sticky_header") {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The event title from state is interpolated into a fixed heading, and
                            // the weight lets the text take all the width the close button leaves.
                            Text(
                                text = "ثبت‌نام کنندگان در رویداد: «${state.eventTitle}»",
                                style = MaterialTheme.typography.titleSmall,
                                modifier = Modifier.weight(1f),
                            )
                            IconButton(onClick = onClose) {
                                Icon(
                                    painter = painterResource(R.drawable.cancel),
                                    contentDescription = null,
                                )
                            }
                        }
                    }

                    when {
                        isLoading -> {
                            item("skeleton") {
                                // The five placeholders sit inside one lazy item keyed "skeleton".
                                // Each mirrors a real row: a name bar, a 50dp avatar circle and a
                                // phone bar aligned to the end.
                                repeat(5) {
                                    // User Item Skeleton
                                    Column(
                                        modifier = Modifier.fillParentMaxWidth(),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.spacedBy(4.dp),
                                    ) {
                                        Row(
                                            modifier =
                                                Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = 8.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Box(
                                                modifier =
                                                    Modifier
                                                        .height(28.dp)
                                                        .width(150.dp)
                                                        .clip(RoundedCornerShape(8.dp))
                                                        .background(MaterialTheme.colorScheme.surfaceVariant),
                                            )
                                            // The weighted spacer pushes the avatar to the row's
                                            // end, and its 50dp height matches the avatar.
                                            Spacer(
                                                modifier =
                                                    Modifier
                                                        .height(50.dp)
                                                        .weight(1f),
                                            )
                                            Spacer(Modifier.width(8.dp))
                                            Box(
                                                modifier =
                                                    Modifier
                                                        .size(50.dp)
                                                        .clip(CircleShape)
                                                        .background(MaterialTheme.colorScheme.surfaceVariant),
                                            )
                                        }

                                        Box(
                                            modifier =
                                                Modifier
                                                    .height(28.dp)
                                                    .width(200.dp)
                                                    .padding(end = 8.dp)
                                                    .align(Alignment.End)
                                                    .clip(RoundedCornerShape(8.dp))
                                                    .background(MaterialTheme.colorScheme.surfaceVariant),
                                        )
                                    }
                                }
                            }
                        }

                        isRefreshError -> {
                            item("refresh_error") {
                                // The message comes from state, and retry asks the paging source
                                // to repeat the failed refresh.
                                Retry(
                                    modifier = Modifier.fillMaxWidth(),
                                    error = state.loadingErrorMsg,
                                    onRetry = { items.retry() },
                                )
                            }
                        }

                        isEmpty -> {
                            item("empty") {
                                Empty()
                            }
                        }

                        else -> {
                            // peek reads an item without counting as an access, so building keys
                            // does not trigger page loads. The index suffix keeps keys unique when
                            // ids are null or repeated: id 7 at indices 3 and 4 gives "7-3" and
                            // "7-4", and a null id at 5 gives "null-5".
                            items(
                                count = items.itemCount,
                                key = { index -> "${items.peek(index)?.id}-$index" },
                            ) { index ->
                                val item = items[index]
                                // Indexing into items marks the position as accessed, which can
                                // make paging load the next page. A null result is a placeholder,
                                // and nothing is drawn for it.
                                if (item != null) {
                                    RegisteredUserItemScreen(item = item)
                                }
                            }

                            // The footer follows the append state: a spinner while the next page
                            // loads, a retry row without a message if it fails, and nothing
                            // otherwise.
                            when (append) {
                                is LoadState.Loading ->
                                    item("append_loading") {
                                        SimpleLoading(Modifier.fillMaxWidth())
                                    }
                                is LoadState.Error ->
                                    item("append_error") {
                                        Retry(
                                            modifier = Modifier.fillMaxWidth(),
                                            error = null,
                                            onRetry = { items.retry() },
                                        )
                                    }
                                else -> {}
                            }

                            // A spacer with 44dp bottom padding adds that much empty space after
                            // the last row or footer.
                            item("bottomSpacer") {
                                Spacer(Modifier.padding(bottom = 44.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one registration as a bordered card, with the name and avatar in the top row and the phone
 * chip below.
 */
@Composable
internal fun RegisteredUserItemScreen(item: RegisteredItem) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.outline,
                    shape = RoundedCornerShape(16.dp),
                ).padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(4.dp))
            // A missing name falls back to a fixed label.
            Text(
                text = item.user.name ?: "بدون نام",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )

            Spacer(Modifier.width(4.dp))
            // A null avatar or url is passed through as the model, and the person drawable serves
            // both as the placeholder while loading and as the error image.
            AsyncImage(
                model =
                    item.user.avatar
                        ?.url,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(50.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            MaterialTheme.colorScheme.onSurfaceVariant,
                            RoundedCornerShape(8.dp),
                        ),
                placeholder = painterResource(R.drawable.person),
                error = painterResource(R.drawable.person),
            )
        }
        val ctx = LocalContext.current
        // The number is read once and kept across recompositions of this row.
        val phone = remember { item.user.number }
        // Null, empty or whitespace-only numbers disable the chip's click, but the chip is still
        // drawn.
        val hasPhone = !phone.isNullOrBlank()
        // Opens the dialer with the user's number; a failure is told in a toast
        val onCallClick =
            remember(ctx) {
                {
                    // ACTION_DIAL only opens the dialer with the number filled in and needs no
                    // call permission. Any exception from startActivity, such as no app handling
                    // the intent, ends in the toast below.
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // Null becomes an empty number, so "tel:12345" opens with digits and
                        // "tel:" opens an empty dialer.
                        intent.data = Uri.parse("tel:${phone ?: ""}")
                        ctx.startActivity(intent)
                    } catch (_: Exception) {
                        Toast.makeText(ctx, "اپلیکیشنی برای برقراری تماس یافت نشد.", Toast.LENGTH_SHORT).show()
                    }
                    // Ending with Unit fixes the lambda's type as () -> Unit, which matches the
                    // onClick parameter of clickable.
                    Unit
                }
            }
        // The clip comes before the background and the click, so the gradient and the ripple both
        // stay inside the rounded shape, and the padding applies inside the click area.
        Row(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(brush())
                    .clickable(enabled = hasPhone, onClick = onCallClick)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.call),
                contentDescription = null,
                tint = Color.White,
            )
            Spacer(Modifier.width(4.dp))
            // Forcing left-to-right direction keeps the digits and symbols in order even inside a
            // right-to-left layout.
            Text(
                text = (phone ?: ""),
                color = Color.White,
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        letterSpacing = 2.sp,
                        textDirection = TextDirection.Ltr,
                    ),
            )
        }
    }
}

@Composable
private fun PrevItem() {
    // Wraps Preview in the dark theme; Preview applies the same theme again inside.
    GarmetixTheme(
        themeMode = ThemeMode.DARK,
    ) {
        Preview()
    }
}

/**
 * Gives a LazyPagingItems built from a plain list. It starts empty, and the effect swaps in
 * PagingData.from(list) whenever the list changes.
 */
@Composable
private fun rememberFakePagingItems(list: List<RegisteredItem>): LazyPagingItems<RegisteredItem> {
    val flow = remember { MutableStateFlow(PagingData.empty<RegisteredItem>()) }
    LaunchedEffect(list) { flow.value = PagingData.from(list) }
    return flow.collectAsLazyPagingItems()
}

@Composable
private fun Preview() {
    // PagingData.from reports no loading in progress, so with an empty list the dialog shows the
    // header above the empty view.
    val items = rememberFakePagingItems(emptyList())
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        // Only the event title is given, so the header reads the fixed heading with this title.
        val state = RegisteredPageState(eventTitle = "افتتاح کافه آرامش")
        RegisteredUsersDialog(
            state,
            {},
            items,
        )
    }
}
