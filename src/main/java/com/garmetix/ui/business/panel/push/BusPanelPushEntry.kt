/*
 * Shows a paged history of sent push notifications, with pull-to-refresh, skeleton, retry and
 * empty rows, and offers a dialog to write and send a new push. BusPanelPushEntry links the view
 * model to the UI. It collects pagingFlow into LazyPagingItems for the list, collects the ui
 * StateFlow into one UiState, and shows SendDialog on top of the list while pushDialogShowing is
 * true. The dialog keeps no form data of its own: title, description, cover and sending flags all
 * come from UiState, and every edit or button press goes back to a view model method. The list
 * screen works out which state row to show from the paging refresh and append load states on each
 * recomposition. The preview functions wrap a generated list in PagingData so the screen can
 * render without the view model.
 */
package com.garmetix.ui.business.panel.push

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.domain.model.business.panel.PushStatus
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.GradientRoundIcon
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.GoldRate
import com.garmetix.utils.rememberImagePickerHelper
import kotlin.random.Random

/**
 * The vm parameter defaults to the Hilt-provided instance, so callers usually pass only the
 * padding and onClose, but any caller can supply its own BusPanelPushVM.
 */
@Composable
fun BusPanelPushEntry(
    innerPadding: PaddingValues,
    vm: BusPanelPushVM = hiltViewModel<BusPanelPushVM>(),
    onClose: () -> Unit
) {
    // Turns the view model's PagingData flow into LazyPagingItems. The list reads these items by
    // index, and their loadState decides whether the skeleton, retry or empty row is shown.
    val items = vm.pagingFlow.collectAsLazyPagingItems<PushHistoryItemUi>()

    // Dialog visibility and every dialog field are read from this one snapshot. Each new emission
    // recomposes SendDialog with the updated text, cover and sending flags.
    val vmState by vm.ui.collectAsState<UiState>()

    // The list stays composed while the dialog is open. The top bar's send button receives only
    // vm::onShowDialog, so pressing it just asks the view model to open the dialog.
    BusPanelPushScreen(innerPadding, onClose, items, vm::onShowDialog)

    // The dialog appears and disappears only through this flag. Back press, a tap outside, the
    // close icon and the cancel button all call onDismissDialog, and the dialog stays until the
    // view model publishes pushDialogShowing as false.
    if (vmState.pushDialogShowing) {
        SendDialog(
            ui = vmState,
            onDismiss = vm::onDismissDialog,
            onSendClick = vm::onSendPush,
            onTitleChange = vm::onTitleChange,
            onDescChange = vm::onDescChange,
            onAddCover = vm::onAddCover,
            onClearCover = vm::onClearCover
        )
    }
}


/**
 * Holds no state except the pull-indicator flag; everything else is derived from the
 * LazyPagingItems. The opt-in is required for PullToRefreshBox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BusPanelPushScreen(
    innerPadding: PaddingValues = PaddingValues(),
    onClose: () -> Unit,
    items: LazyPagingItems<PushHistoryItemUi>,
    onShowDialog: () -> Unit
) {
    // Tracks only refreshes started by a pull gesture. This way the pull indicator does not spin
    // on the initial load, which shows just the skeleton row.
    var isUserRefreshing by remember { mutableStateOf(false) }

    val refresh = items.loadState.refresh
    val append = items.loadState.append
    val isRefreshing = refresh is LoadState.Loading
    // An error counts only when nothing is loaded. If a refresh fails while items are already
    // held, the list stays as it is and no retry row replaces it.
    val isError = refresh is LoadState.Error && items.itemCount == 0
    // Empty requires the refresh to be neither loading nor failed. For example, itemCount 0 with
    // refresh NotLoading gives the empty message, while itemCount 0 with refresh Error gives the
    // retry row.
    val isEmpty = items.itemCount == 0 && !isRefreshing && !isError

    // Keyed on the refresh state object, so this effect reruns whenever that state changes.
    // onRefresh sets the flag before calling refresh(), and this effect clears it once refresh
    // leaves Loading, whether it ends in success or in error.
    LaunchedEffect(refresh) {
        if (refresh !is LoadState.Loading) {
            isUserRefreshing = false
        }
    }

    // Pull-to-refresh wrapper
    PullToRefreshBox(
        isRefreshing = isUserRefreshing,
        onRefresh = {
            isUserRefreshing = true
            items.refresh()
        },
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            TopBar(onClose, onShowDialog)

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(
                    bottom = innerPadding.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Branches are checked in order. While a refresh is running, a single skeleton row
                // replaces both any loaded items and an earlier error. Items are shown only when
                // none of the three special states holds.
                when {
                    isRefreshing -> item(key = "skeleton") {
                        SkeletonPlaceholder()
                    }

                    isError -> item(key = "refresh_error") {
                        // retry() re-runs the load that failed, here the initial refresh.
                        Retry(Modifier.fillMaxWidth(), null, { items.retry() })
                    }

                    isEmpty -> item(key = "empty") {
                        EmptyPlaceholder()
                    }

                    else -> {
                        // Keys come from peek, so reading a key does not count as an access and
                        // does not trigger loading. A null slot at index 5 gets the key item-5.
                        // The items[idx] lookup in the content does count as an access, which is
                        // what lets paging fetch the next page near the end.
                        items(
                            count = items.itemCount,
                            key = { idx -> items.peek(idx)?.id ?: "item-$idx" }
                        ) { idx ->
                            items[idx]?.let { ui ->
                                PushItem(ui)
                            }
                        }

                        // Footer for the next page: a skeleton while it loads, a retry row if it
                        // failed, and nothing otherwise, including when the end has been reached.
                        when (append) {
                            is LoadState.Loading -> item(key = "append_loading") {
                                SkeletonPlaceholder()
                            }

                            is LoadState.Error -> item(key = "append_error") {
                                Retry(Modifier.fillMaxWidth(), null, { items.retry() })
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}


/**
 * Card for one sent push. It shows a status chip and title, the description, and the date with an
 * icon in the left column, a fixed alert icon on the right, and a cover image underneath only when
 * one is set.
 */
@Composable
private fun PushItem(
    itemUi: PushHistoryItemUi
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                Brush.horizontalGradient(listOf(Color.White, MaterialTheme.colorScheme.outline)),
                RoundedCornerShape(16.dp)
            )
            .border(
                width = 2.dp,
                color = MaterialTheme.colorScheme.outline,
                RoundedCornerShape(16.dp)
            )
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both the text and the chip background use the item's statusColor, the
                    // background at 15% alpha, so each status gets a pale chip in its own color.
                    Text(
                        color = itemUi.statusColor,
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier
                            .background(itemUi.statusColor.copy(.15f), RoundedCornerShape(16.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        text = itemUi.statusTitle
                    )
                    Text(itemUi.title, style = MaterialTheme.typography.titleMedium)
                }
                Spacer(Modifier.height(4.dp))
                Text(itemUi.desc, modifier = Modifier.fillMaxWidth())

                Spacer(Modifier.height(8.dp))
                // align(End) places the date row at the column's end edge, which follows the
                // layout direction.
                Row(
                    modifier = Modifier.align(Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        itemUi.date, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.calendar_today),
                        contentDescription = null,
                        Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            GradientRoundIcon(
                resId = R.drawable.alert, size = 50.dp
            )
        }


        // A null or empty cover skips the image entirely, so no placeholder box is drawn. A
        // non-empty URL that fails to load shows the pl_16_9 drawable instead.
        if (!itemUi.cover.isNullOrEmpty())
            AsyncImage(
                model = itemUi.cover,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .aspectRatio(8 / 3f)
                    .background(
                        Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.outline, Color.White)),
                        RoundedCornerShape(16.dp)
                    )
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = painterResource(R.drawable.pl_16_9),
                error = painterResource(R.drawable.pl_16_9),
                contentScale = ContentScale.Crop
            )
    }
}


/**
 * onSendClick only opens the compose dialog. The title takes the remaining width through
 * weight(1f), which keeps the close button pinned to the row's end.
 */
@Composable
private fun TopBar(
    onClose: () -> Unit,
    onSendClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RoundButton(
            modifier = Modifier.padding(vertical = 4.dp),
            text = "ارسال پوش",
            iconRes = R.drawable.campaign,
            onClick = onSendClick
        )
        Text(
            "مدیریت پوش نوتیفیکیشن",
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.close), null)
        }
    }
}


/**
 * Each field shows its value from ui.pushReg and reports edits through a callback, so typed text
 * appears only after the caller feeds the new value back in ui. The picker's error message is the
 * only state kept inside the dialog.
 */
@Composable
fun SendDialog(
    ui: UiState,
    onDismiss: () -> Unit,
    onSendClick: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDescChange: (String) -> Unit,
    onAddCover: (Uri) -> Unit,
    onClearCover: () -> Unit
) {
    // With the platform default width turned off, the dialog can span the screen width. The
    // Column's outer padding then leaves a 16dp margin on every side.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding is applied before the background, so the margin stays transparent. The
        // horizontal padding after the border insets the content inside the card.
        Column(
            modifier = Modifier
                .padding(16.dp) // برای فاصله از لبه‌ها
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp)
        ) {
            Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                Text("ارسال پوش نوتیفیکیشن", style = MaterialTheme.typography.titleMedium)
                IconButton(onClick = onDismiss) {
                    Icon(painterResource(R.drawable.close), null)
                }
            }

            // weight(1f) gives the scrolling form only the height left over after the header row
            // and the button row. This keeps the send and cancel buttons visible however long the
            // form gets.
            Column(Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)) {
                Text(
                    "پیام خود را به ۱۰ فالور ارسال کنید",
                    Modifier.fillMaxWidth()
                )

                Spacer(Modifier.height(16.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(GoldRate.copy(alpha = .1f), RoundedCornerShape(16.dp))
                        .border(2.dp, GoldRate.copy(alpha = .4f), RoundedCornerShape(16.dp))
                        .padding(12.dp)
                ) {
                    Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                        Text("نکات مهم:", style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.info),
                            contentDescription = null,
                            tint = GoldRate
                        )
                    }
                    Text(
                        "◍  پوش نوتیفیکیشن پس از تایید اپراتور ارسال خواهد شد.",
                        Modifier.fillMaxWidth(.95f)
                    )
                    Text(
                        "◍  ساعات ارسال: ۱۰ صبح تا ۹ شب",
                        Modifier.fillMaxWidth(.95f)
                    )
                    Text(
                        "◍  زمان تایید معمولا کمتر از ۲۴ ساعت است",
                        Modifier.fillMaxWidth(.95f)
                    )
                }


                Spacer(Modifier.padding(top = 20.dp))
                Row(modifier = Modifier.align(Alignment.End)) {
                    Text(
                        "*",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        "عنوان",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f)
                    )
                }
                // The field shows ui.pushReg.title, so each keystroke must go through
                // onTitleChange and come back in a new UiState before it appears.
                OutlinedTextField(
                    value = ui.pushReg.title,
                    onValueChange = onTitleChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("") },
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.outline,
                        unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(.5f)

                    )
                )
                // Rebuilt from ui.pushReg.title.length on every state update. For example, a
                // 12-character title shows 12 before the fixed limit written in the label.
                Text(
                    "${ui.pushReg.title.length}/۵۰ کاراکتر",
                    Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium
                )


                Spacer(Modifier.padding(top = 16.dp))
                Row(modifier = Modifier.align(Alignment.End)) {
                    Text(
                        "*",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        "متن پیام",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f)
                    )
                }
                // heightIn keeps the message field at least 100dp tall even when empty. It still
                // grows taller as more lines are entered.
                OutlinedTextField(
                    value = ui.pushReg.desc,
                    onValueChange = onDescChange,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                    placeholder = { Text("") },
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.outline,
                        unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(.5f)

                    )
                )
                Text(
                    "${ui.pushReg.desc.length}/۲۰۰ کاراکتر",
                    Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium
                )


                Spacer(Modifier.padding(top = 16.dp))
                Text(
                    "تصویر (اختیاری)",
                    Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f)
                )
                Spacer(Modifier.height(8.dp))

                // Kept in the dialog rather than in UiState, so it resets whenever the dialog
                // leaves composition. It is overwritten on every picker result, so a later
                // successful pick that reports a null error clears it.
                var coverError by remember { mutableStateOf<String?>(null) }

                // The picker gets the same 8:3 ratio as the cover box and the list card. Only a
                // non-null uri reaches onAddCover, and the callback's third value is ignored.
                val pickImage = rememberImagePickerHelper(
                    aspectRatio = 8 / 3f,
                    onImageChanged = { uri, error, _ ->
                        coverError = error
                        uri?.let { onAddCover(it) }
                    }
                )

                // With no cover, tapping the dashed box opens the picker. Once ui.pushReg.cover is
                // set, the box becomes the image with a clear button, so the picker can only be
                // reopened after clearing.
                if (ui.pushReg.cover == null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(8 / 3f)
                            .background(MaterialTheme.colorScheme.surface)
                            .clickable { pickImage() }
                            .dashedBorder(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.upload),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(
                            "افزودن تصویر",
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )

                        // The picker error is drawn only inside the empty box. Because that box is
                        // replaced once a cover exists, the error shows only while there is no
                        // cover.
                        coverError?.let {
                            Text(
                                it,
                                style = MaterialTheme.typography.labelMedium,
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                } else {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(8 / 3f)
                            .background(MaterialTheme.colorScheme.surface)
                    ) {
                        AsyncImage(
                            model = ui.pushReg.cover,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(8/3f)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )

                        // The button only asks the view model to drop the cover. The picker box
                        // comes back once ui.pushReg.cover becomes null.
                        IconButton(
                            onClick = { onClearCover() }, Modifier
                                .padding(8.dp)
                                .background(MaterialTheme.colorScheme.error, CircleShape)
                        ) {
                            Icon(painter = painterResource(R.drawable.close), contentDescription = null)
                        }
                    }
                }



                // The send error is shown under the form; the dialog stays open to retry.
                ui.isSendingFailedMsg?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        it,
                        Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.error
                    )
                }

                Spacer(Modifier.height(30.dp))
            }  // end of column scrollable

            // دکمه ارسال پایین دیالوگ

            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // Enabled only when both the title and the description contain non-whitespace
                // text; a title of three spaces, for example, keeps it disabled. The cover is
                // optional and is not checked. isLoading mirrors ui.isSending while a send is in
                // progress.
                RoundButton(
                    text = "ارسال به ۱۰ نفر",
                    iconRes = R.drawable.send,
                    enabled = ui.pushReg.title.isNotBlank() && ui.pushReg.desc.isNotBlank(),
                    isLoading = ui.isSending,
                    onClick = onSendClick
                )
                Spacer(Modifier.width(8.dp))

                // The row and its inner text both call onDismiss on click. The inner clickable
                // takes taps on the text and the row takes taps elsewhere, so each tap triggers
                // only one of them.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clickable { onDismiss() }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        "لغو",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clickable { onDismiss() }
                    )
                }
            }
        }
    }
}




/**
 * Lets BusPanelPushScreen render from a plain list. A remembered StateFlow starts with empty
 * PagingData, and collectAsLazyPagingItems turns it into the same type BusPanelPushEntry gets from
 * the view model.
 */
@Composable
private fun rememberFakePagingItems(list: List<PushHistoryItemUi>): LazyPagingItems<PushHistoryItemUi> {
    val pagingFlow = remember {
        kotlinx.coroutines.flow.MutableStateFlow(
            PagingData.empty<PushHistoryItemUi>()
        )
    }

    // Keyed on list, so passing a different list replaces the PagingData. The remember block alone
    // would keep only the initial empty value.
    LaunchedEffect(list) {
        pagingFlow.value = PagingData.from(list)
    }

    return pagingFlow.collectAsLazyPagingItems()
}

/**
 * Renders Prev inside GarmetixTheme, so this preview shows the history list rather than
 * SendDialog. Prev also applies the theme itself.
 */
@Composable
@PreviewLightDark
private fun PrevDialog() {

    GarmetixTheme() { Prev() }

}

/**
 * Builds 24 items with ids 0 to 23 and the same cover URL, so every card takes the cover-image
 * branch of PushItem.
 */
@Composable
@PreviewLightDark
private fun Prev() {
    val fakeList = List(24) { idx ->
        val i = Random.nextInt(0, PushStatus.entries.size)
        PushHistoryItemUi(
            id = idx,
            statusId = PushStatus.entries[i].id,
            statusTitle = PushStatus.entries[i].title,
            title = "عنوان پوش نوتیفیکیشن ${idx + 1}",
            desc = "توضیحات کامل برای پوش نوتیفیکیشن ${idx + 1}",
            cover = "https://picsum.photos/200",
            date = "${idx + 1} روز پیش"
        )
    }
    GarmetixTheme {
        // innerPadding keeps its default of empty PaddingValues, so no top or bottom inset is
        // applied.
        BusPanelPushScreen(
            onClose = {},
            items = rememberFakePagingItems(fakeList),
            onShowDialog = {}
        )
    }
}

/**
 * Full-width loading row for a first load or the next page.
 */
@Composable
private fun SkeletonPlaceholder() {
    SimpleLoading(Modifier.fillMaxWidth())
}

/**
 * Shown when no push has been sent yet.
 */
@Composable
private fun EmptyPlaceholder() {
    Empty(text = "هنوز نوتیفیکیشن ارسال نکرده\u200cاید")
}
