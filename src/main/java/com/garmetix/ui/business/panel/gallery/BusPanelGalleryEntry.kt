/*
 * Shows a business's media gallery as a Compose screen. The entry point hands the id to a Hilt
 * view model, collects its UI state and forwards each user action to a view model method. The
 * stateless screen chooses among a loading view, a retry view, an empty placeholder and a
 * two-column reorderable grid, using the loading, error, list and ordering fields of that state.
 * Picking a file builds a local item with a fresh key, passes it to onMediaAdd and then switches
 * to ordering mode, where the top bar button calls onSend instead of starting an edit. Leaving
 * while ordering goes through a confirmation dialog instead of closing at once.
 */
package com.garmetix.ui.business.panel.gallery

import android.net.Uri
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garmetix.R
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.Retry
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.toImageMultipart
import com.garmetix.utils.rememberImagePickerHelper
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * Binds the view model to the stateless screen. Every callback is a view model method reference,
 * so user actions change what is shown only through the ui flow collected below.
 */
@Composable
fun BusPanelGalleryEntry(
    innerPadding: PaddingValues,
    busId: Int,
    onClose: () -> Unit,
    onImageClick: (roomImages: Array<String>, roomImageTypes: Array<String>, itemRemoteId: Int) -> Unit,
    vm: BusPanelGalleryVM = hiltViewModel(),
) {
    // Keyed on Unit, so setBusId runs once when this composable enters composition. A different
    // busId passed later to the same instance is not forwarded again.
    LaunchedEffect(Unit) {
        vm.setBusId(busId)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen keeps the last value until it resumes.
    val state by vm.ui.collectAsStateWithLifecycle()
    BusPanelGalleryScreen(
        innerPadding = innerPadding,
        state = state,
        onClose = onClose,
        onImageClick = onImageClick,
        onRetry = vm::getGallery,
        onEditOrderStart = vm::onEditOrderStart,
        onSend = vm::send,
        move = vm::move,
        onMediaAdd = vm::onMediaAdd,
        onMediaRemove = vm::onMediaRemove
    )
}


/**
 * Renders purely from state and callbacks, which lets the preview at the end drive it with a fixed
 * UiState and no-op lambdas.
 */
@Composable
private fun BusPanelGalleryScreen(
    innerPadding: PaddingValues = PaddingValues(),
    state: UiState,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onEditOrderStart: () -> Unit,
    onSend: () -> Unit,
    move: (from: Int, to: Int) -> Unit,
    onMediaAdd: (List<GalleryItemUi>) -> Unit,
    onMediaRemove: (GalleryItemUi) -> Unit,
    onImageClick: (
        roomImages: Array<String>, roomImageTypes: Array<String>, itemRemoteId: Int
    ) -> Unit,
) {
    val errorBusteId = state.isLoadingFailedMsg
    // Loading takes precedence over an error: while isLoading is true, the retry view is not shown
    // even if a failure message is set.
    if (state.isLoading) {
        SimpleLoading(modifier = Modifier.fillMaxSize())
        return
    }
    // Only a message with at least one character shows the retry view. A null or empty message
    // falls through to the normal content.
    if (!errorBusteId.isNullOrEmpty()) {
        Retry(
            modifier = Modifier.fillMaxSize(),
            error = state.isLoadingFailedMsg,
            onRetry = onRetry,
            goBack = onClose
        )
        // The early returns skip the remember calls below. If the screen later goes back through
        // loading or error, errorOnPick and showDiscard leave composition and start over as null
        // and false.
        return
    }

    val ctx = LocalContext.current
    // Holds the message from the last pick. Each pick overwrites it, so a pick that reports no
    // message clears an earlier error.
    var errorOnPick by remember { mutableStateOf<String?>(null) }
    var showDiscard by remember { mutableStateOf(false) }
    // The dialog is composed only while showDiscard is true. Both of its buttons reset the flag,
    // and the discard button also closes the screen.
    if (showDiscard) {
        DiscardGalleryEditDialog(
            onDiscard = {
                showDiscard = false
                onClose()
            },
            onContinueEditing = {
                showDiscard = false
            }
        )
    }
    //start of AddButton -----------------------------------
    val pickMedia = rememberImagePickerHelper(
        aspectRatio = 1.4545454545454546f,
    ) { uri, msg, video ->
        errorOnPick = msg
        // When the uri is null, the list and the mode stay untouched, but the message from this
        // pick has already been stored above.
        uri?.let {
            // The base is the largest stableId, or 251 when the list is empty. For example, a
            // largest id of 4 gives 21 + 2*4 = 29, and an empty list gives 21 + 2*251 = 523. The
            // result is used as the grid key, so it must not equal any id already in the list.
            // When doubling would pass the Int range, the next odd number above the base is used.
            val maxStableId = state.list.maxOfOrNull { it.stableId } ?: 251
            val stableId = if (maxStableId <= (Int.MAX_VALUE - 21) / 2) 21 + (2 * maxStableId)
            else (maxStableId + 1) or 1
            // The multipart body is built right away under the form field name "file", so the new
            // item carries its upload payload from the moment it is added.
            val multipart = it.toImageMultipart(ctx, "file")
            // A null video flag is treated as an image.
            val isVideo = video ?: false
            onMediaAdd(
                listOf(
                    GalleryItemUi(
                        isUploadingOrDeleting = true,
                        isVideo = isVideo,
                        uri = uri,
                        stableId = stableId,
                        part = multipart
                    )
                )
            )
            // The new item is added already marked as uploading, and ordering starts right after.
            // A pick made from the empty placeholder therefore also brings up the grid, the add
            // cell and the check icon.
            onEditOrderStart()
        }
    }

    //end of AddButton -----------------------------------
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
    ) {
        //start of topbar -----------------------------------
        TopBar(state = state,
            onClose = {
                if (state.isOrdering) {
                    // While ordering, closing asks for confirmation instead of calling onClose
                    // directly.
                    showDiscard = true
                } else {
                    onClose()
                }
            },
            onSend = onSend,
            onEditOrderStart = onEditOrderStart
        )
        //end of topbar -----------------------------------
        val isGalleyEmpty = state.list.isEmpty() && !state.isOrdering
        // The placeholder appears only when the list is empty and ordering is off. An empty list
        // during ordering still shows the grid, so the add cell stays reachable. TopBar repeats
        // this same test to hide its action button.
        if (isGalleyEmpty) {
            EmptyState(pickMedia, errorOnPick)
        } else {
            // state.list is passed both inside state and as list. The grid keys and drag indices
            // come from list.
            ReorderablePhotoGridScreen(
                state = state,
                pickMedia = pickMedia,
                errorOnPick = errorOnPick,
                onMediaRemove = onMediaRemove,
                list = state.list,
                move = move,
                onImageClick = onImageClick
            )
        }

    }

}

/**
 * Drag-to-reorder grid. The reorderable state wraps the lazy grid state, and each drag step
 * reports grid positions to move.
 */
@Composable
fun ReorderablePhotoGridScreen(
    state: UiState,
    pickMedia: () -> Unit,
    errorOnPick: String?,
    onMediaRemove: (GalleryItemUi) -> Unit,
    list: List<GalleryItemUi>,
    move: (from: Int, to: Int) -> Unit,
    onImageClick: (
        roomImages: Array<String>, roomImageTypes: Array<String>, itemRemoteId: Int
    ) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // from.index and to.index are lazy grid positions. They equal list positions because every
    // media item comes before the spacer and the add cell sits outside the grid.
    val reorderableState = rememberReorderableLazyGridState(gridState) { from, to ->
        move(from.index, to.index)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxSize()
        ) {
            // A failed send shows its message above the add cell and the grid.
            if (state.isSendingFailedMsg != null) {
                Text(
                    text = state.isSendingFailedMsg,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
            // The add cell appears only in ordering mode and is hidden while a send is running.
            if (!state.isSending && state.isOrdering) {
                AddPhotoCell(pickMedia, errorOnPick)
            }
            // The grid is laid out right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Under Rtl, the first of the two fixed columns is on the right. Items 0, 2 and 4
                // fill the right column, and items 1 and 3 fill the left one.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = gridState,
                    contentPadding = PaddingValues(12.dp, 12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The grid key and the ReorderableItem key must be the same Long taken from
                    // stableId. Duplicate keys within one list make the lazy grid throw, so every
                    // new item needs an unused stableId.
                    itemsIndexed(
                        items = list,
                        key = { _, item ->
                            item.stableId.toLong()
                        }
                    ) { _, item ->
                        ReorderableItem(
                            state = reorderableState,
                            key = item.stableId.toLong()
                        ) { isDragging ->
                            GalleryCell(
                                state,
                                item,
                                onMediaRemove,
                                onImageClick,
                                gridScope = this@itemsIndexed,
                                isDragging = isDragging
                            )
                        }
                    }
                    // The trailing spacer uses a String key, so it cannot clash with the Long item
                    // keys. It is not wrapped in ReorderableItem, so it cannot be dragged. Its
                    // height depends on parity: with 5 items it sits beside the last item at
                    // 150.dp, and with 4 items it starts a new row at 50.dp.
                    item("spacer") {
                        Spacer(
                            Modifier.height(
                                if (list.size % 2 == 0)
                                    50.dp
                                else 150.dp
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wide tile, 3.5 times as wide as it is tall, that opens the picker and shows the last pick error
 * under its label.
 */
@Composable
private fun AddPhotoCell(pickMedia: () -> Unit, errorOnPick: String?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .aspectRatio(3.5f)
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                pickMedia()
            }
            .dashedBorder(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painterResource(R.drawable.upload), null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            "آپلود عکس یا ویدئو",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )
        if (errorOnPick != null) {
            Text(
                errorOnPick,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Row of three parts: a send or edit control (or a spinner), a title taking the remaining width,
 * and a close button that is always shown.
 */
@Composable
private fun TopBar(
    state: UiState,
    onClose: () -> Unit,
    onSend: () -> Unit,
    onEditOrderStart: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // While a send runs, a spinner replaces the action button, so neither sending nor starting
        // an edit can be triggered until the send finishes.
        if (state.isSending) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(35.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            )
        } else if (!(state.list.isEmpty() && !state.isOrdering))
            // One button both confirms and starts editing. In ordering mode it calls onSend and
            // shows the check icon; otherwise it calls onEditOrderStart with the edit icon.
            IconButton(
                onClick = {
                    if (state.isOrdering) onSend()
                    else onEditOrderStart()
                }
            ) {
                Icon(
                    painter = painterResource(if (state.isOrdering) R.drawable.check else R.drawable.edit),
                    null,
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        Text(
            "تصاویر کسب‌وکار",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        // onClose here is the screen's wrapper, which opens the discard dialog while ordering
        // instead of leaving.
        IconButton(onClick = onClose) {
            BusPanelGalleryCloseIcon()
        }
    }
}

/**
 * Confirmation shown when leaving with unsent ordering changes. The caller owns the visibility
 * flag and receives one callback per button.
 */
@Composable
private fun DiscardGalleryEditDialog(
    onDiscard: () -> Unit,
    onContinueEditing: () -> Unit
) {
    // Dismissing by back press or by tapping outside counts as continuing to edit, so changes are
    // dropped only through the explicit discard button.
    Dialog(
        onDismissRequest = onContinueEditing,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // With usePlatformDefaultWidth off, the card spans the window width minus its 24.dp outer
        // padding.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outline,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.alert),
                    null,
                    modifier = Modifier.size(26.dp),
                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                "خروج بدون ذخیره؟",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "چیدمان تصاویری که اعمال کرده‌اید هنوز ذخیره نشده. با خروج از این صفحه، این تغییرات از بین می‌رود.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(18.dp))
            // Both buttons take weight 1f, so they split the row equally. The outlined one
            // discards, and the one filled with brush() continues editing.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clickable(onClick = onDiscard)
                        .padding(vertical = 10.dp),
                    Arrangement.Center,
                    Alignment.Top
                ) {
                    Text("نادیده گرفتن و بستن", style = MaterialTheme.typography.titleSmall)
                }
                Row(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(brush(), RoundedCornerShape(16.dp))
                        .clickable(onClick = onContinueEditing)
                        .padding(vertical = 10.dp),
                    Arrangement.Center,
                    Alignment.Top
                ) {
                    Text(
                        "ادامه‌ی ویرایش",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}

/**
 * Placeholder for an empty gallery outside ordering mode. Its dashed tile calls the same picker
 * and shows the same pick error as the add cell.
 */
@Composable
private fun EmptyState(pickMedia: () -> Unit, errorOnPick: String?) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.image),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.5f)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "هنوز تصویری آپلود نشده است",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(Modifier.height(24.dp))

        // The tile uses the same aspect ratio that the picker is created with.
        Column(
            modifier = Modifier
                .width(200.dp)
                .aspectRatio(1.4545454545454546f)
                .background(MaterialTheme.colorScheme.surface)
                .dashedBorder()
                .clickable { pickMedia() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.upload),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                "افزودن تصاویر",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )
            errorOnPick?.let { txt ->
                Text(
                    text = txt,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true, locale = "fa-rIR")
@Composable
private fun Preview() {
    // Five sample items with stableIds 0 to 4, so the grid keys are unique; index 2 is the only
    // video.
    val gallery = List(5) {
        GalleryItemUi(
            isUploadingOrDeleting = false,
            stableId = it,
            isVideo = it == 2,
            uri = Uri.parse(it.toString())
        )
    }
    val uiState = UiState(false, null, true, false, null, gallery)
    GarmetixTheme(ThemeMode.LIGHT) {
        BusPanelGalleryScreen(
            state = uiState,
            onClose = { },
            onRetry = { },
            onEditOrderStart = {},
            onSend = {},
            move = { _: Int, _: Int -> },
            onMediaAdd = {},
            onMediaRemove = {},
            onImageClick = { _, _, _ -> }
        )
    }
}
