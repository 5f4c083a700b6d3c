/*
 * Builds a business panel screen for viewing and editing a business's services. The entry
 * composable hands busId to the Hilt ViewModel once, collects its UiState, and forwards that state
 * plus ViewModel method references to a stateless screen. The screen shows loading, retry or
 * content. Content shows the saved totalList normally, and the working modifyingList while in edit
 * or add mode, filtered by the search term. Closing during either mode goes through a local
 * confirmation dialog that discards the ViewModel's changes before closing.
 */
package com.garmetix.ui.business.panel.services

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun BusPanelServicesEntry(
    innerPadding: PaddingValues,
    busId: Int,
    onClose: () -> Unit,
    vm: BusPanelServicesVM = hiltViewModel()
){
    // Keyed on Unit, so it runs once when this entry enters composition; a different busId passed
    // while it stays composed does not run it again.
    LaunchedEffect(Unit) { vm.serBusAndCatId(busId = busId) }
    // Each emission of vm.ui recomposes the screen with the new snapshot.
    val state by vm.ui.collectAsState()

    // Passing method references keeps the screen free of the ViewModel, so the preview can drive
    // it with a hand-built UiState and no-op callbacks.
    BusPanelServicesScreen(
        innerPadding, state, onClose,
        onRetryMine = vm::getList,
        onEditClick = vm::onEditClick,
        onAddClick = vm::onAddClick,
        onSave = vm::onSave,
        onServiceActiveChange = vm::onServiceActiveChange,
        onServicePriceChange = vm::onServicePriceChange,
        onServiceTimeChange = vm::onServiceTimeChange,
        onSearchTermChange = vm::onSearchTermChange,
        onDiscardChanges = vm::onDiscardChanges,
    )
}


/**
 * The defaulted callbacks let callers such as the preview leave out the edit-mode handlers; with
 * the defaults, toggles, edits and search typing do nothing.
 */
@Composable
private fun BusPanelServicesScreen(
    innerPadding: PaddingValues = PaddingValues(),
    state: UiState,
    onClose: () -> Unit,
    onRetryMine: () -> Unit,
    onEditClick: () -> Unit,
    onAddClick: () -> Unit,
    onSave: () -> Unit,
    onServiceActiveChange: (serviceId: Int, isActive: Boolean) -> Unit = { _, _ -> },
    onServicePriceChange: (serviceId: Int, priceRaw: Int?) -> Unit = { _, _ -> },
    onServiceTimeChange: (serviceId: Int, timeMinutesRaw: Int?) -> Unit = { _, _ -> },
    onSearchTermChange: (String) -> Unit = {},
    onDiscardChanges: () -> Unit = {},
){
    // The dialog flag is plain remember state, not part of UiState, so it is lost on configuration
    // change while the ViewModel's edit state is not.
    var showDiscardDialog by remember { mutableStateOf(false) }
    if (showDiscardDialog) {
        // Discard hides the dialog, tells the ViewModel to drop pending edits, then closes;
        // continuing only hides the dialog and leaves both edit mode and edits in place.
        DiscardChangesDialog(
            onDiscard = {
                showDiscardDialog = false
                onDiscardChanges()
                onClose()
            },
            onContinueEditing = { showDiscardDialog = false },
        )
    }

    when {
        // Loading is checked first, so a stale failure message is not shown while a reload is
        // running.
        state.isLoading -> SimpleLoading(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        )
        // A null or empty message counts as no failure; retry reloads through the ViewModel's
        // getList.
        !state.isLoadingFailedMsg.isNullOrEmpty() ->
            Retry(Modifier.fillMaxSize(), null, onRetry = onRetryMine )

        else -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = innerPadding.calculateTopPadding())
        ){
            // Both modes count as editing for the top bar, so the save button appears whether the
            // user is editing or adding.
            val isInEdit = state.run { inEdit || inAdd }
            val isSaving = state.isSaving

            // Only active saved services count: with three services all inactive, isEmpty is true,
            // the edit icon is hidden and the add card is offered instead.
            val isEmpty = state.totalList.filter { it.isActive }.isEmpty()

            // Close is intercepted only in edit or add mode; outside them it closes at once
            // without a prompt.
            TopBar(
                onClose = {
                    if (state.inEdit || state.inAdd) showDiscardDialog = true
                    else onClose()
                },
                onEditClick = onEditClick,
                isEmpty = isEmpty,
                onSave = onSave,
                isInEdit = isInEdit,
                isSaving = isSaving
            )

            // Shown whenever any saved service exists, even if the current term matches nothing,
            // so the user can still clear the term.
            if (state.totalList.isNotEmpty()) {
                ServiceSearchField(
                    term = state.searchTerm,
                    onTermChange = onSearchTermChange,
                )
            }

            // The save error sits above the list and stays until the state clears
            // isSavingFailMessage.
            state.isSavingFailMessage?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                )
            }

            // weight(1f) gives the list all height left under the bar and search field, imePadding
            // keeps it above the keyboard, and the bottom padding adds 30dp to the scaffold's
            // inset.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp)
                    .padding(bottom = innerPadding.calculateBottomPadding() + 30.dp),
            ) {
                // The term is trimmed, so " tap " matches like "tap", and a term of only spaces
                // shows the whole list.
                val query = state.searchTerm.trim()
                // In either mode the working copy is listed, so unsaved toggles and edits stay
                // visible; otherwise the saved list is shown.
                val baseList = if (state.inAdd || state.inEdit) state.modifyingList else state.totalList
                val filteredList = if (query.isEmpty()) baseList else {
                    // Matching is a case-insensitive substring test on the title alone.
                    baseList.filter { it.title.contains(query, ignoreCase = true) }
                }
                // In either mode inactive services stay visible so they can be switched on;
                // outside them only active services are shown.
                val isServiceVisible: (ServiceItemUi) -> Boolean = { item ->
                    state.inEdit || state.inAdd || item.isActive
                }
                // The check uses visibility, not size: outside both modes, a filtered list holding
                // only inactive services falls through to the empty message.
                if (filteredList.any(isServiceVisible)) {
                    filteredList.forEach { ui ->
                        key(ui.serviceId) {
                            // Every filtered item stays composed; entering or leaving a mode flips
                            // visibility for inactive ones, which fade and expand or shrink
                            // instead of jumping.
                            AnimatedVisibility(
                                visible = isServiceVisible(ui),
                                enter = fadeIn() + expandVertically(),
                                exit = fadeOut() + shrinkVertically(),
                            ) {
                                // Every row is locked in edit mode. In add mode, only services
                                // found inactive in the saved list are locked: service 4 saved
                                // inactive gives true, service 1 saved active gives false, and an
                                // id not in totalList gives false. Outside both modes nothing is
                                // locked.
                                val isLocked = when {
                                    state.inEdit -> true
                                    state.inAdd -> {
                                        val original = state.totalList.firstOrNull { it.serviceId == ui.serviceId }
                                        original != null && !original.isActive
                                    }
                                    else -> false
                                }
                                // Each lambda binds this row's serviceId, so the row reports only
                                // the new value; price and time arrive as nullable ints.
                                BusPanelAddServiceItem(
                                    itemUi = ui,
                                    inEdit = isLocked,
                                    onActiveChange = { onServiceActiveChange(ui.serviceId, it) },
                                    onTimeChange = { onServiceTimeChange(ui.serviceId, it) },
                                    onPriceChange = { onServicePriceChange(ui.serviceId, it) }
                                )
                            }
                        }
                    }
                } else {
                    // A failed search gets its own message. Otherwise the text depends on whether
                    // any saved service exists at all, or whether some exist but none is visible.
                    if (query.isNotEmpty()) {
                        Empty(Modifier.padding(horizontal = 12.dp), text = "خدمتی با این عنوان پیدا نشد")
                    } else {
                        Empty(
                            Modifier.padding(horizontal = 12.dp),
                            text = if (state.totalList.isEmpty()) "خدمتی برای کسب\u200cوکار شما یافت نشد"
                            else "لیست خدمات کسب\u200cوکار شما خالی است"
                        )
                    }
                }

                // Offered only outside both modes and only when some saved service is inactive:
                // with 5 services and 3 active, 5 differs from 3 and the card shows; with all 5
                // active it is hidden, as it is for an empty list.
                val showAddCard = !state.inEdit && !state.inAdd && state.totalList.isNotEmpty() &&
                    state.totalList.size != state.totalList.count { it.isActive }
                if (showAddCard) {
                    // Clipping comes before clickable so the ripple keeps the rounded shape;
                    // aspectRatio 4.5 makes the height a fifth less than a quarter of the width,
                    // about width divided by 4.5.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .aspectRatio(4.5f)
                            .background(MaterialTheme.colorScheme.surface)
                            .clickable { onAddClick() }
                            .dashedBorder(MaterialTheme.colorScheme.primaryContainer),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.add),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primaryContainer,
                        )
                        Text(
                            text = "اضافه کردن خدمت",
                            color = MaterialTheme.colorScheme.primaryContainer,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                }
                // The trailing space lets the last row or the add card scroll clear of the bottom
                // edge.
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}

/**
 * The leading slot shows at most one control, chosen in order: saving progress, save button, edit
 * button, or nothing when there is nothing active to edit.
 */
@Composable
private fun TopBar(
    onClose: () -> Unit,
    onEditClick: () -> Unit,
    isEmpty: Boolean,
    onSave: () -> Unit,
    isInEdit: Boolean,
    isSaving:Boolean,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colorScheme.background)
        .padding(horizontal = 8.dp, vertical = 6.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    when {
        // Saving is checked before edit mode, so during a save the progress indicator replaces the
        // save button and it cannot be pressed again.
        isSaving -> CircularProgressIndicator(
            modifier = Modifier.size(40.dp), color = MaterialTheme.colorScheme.secondary )
        isInEdit -> IconButton(
            onClick = onSave,
            modifier = Modifier
                .clip(CircleShape)
                .background(brush())
        ) {
            Icon(ImageVector.vectorResource(R.drawable.check), null, tint = Color.White)
        }
        !isEmpty -> IconButton(onClick = onEditClick){
            Icon(ImageVector.vectorResource(R.drawable.edit), null, )
        }
    }
    // The title takes the free width, which pushes the close button to the end of the row.
    Text("مدیریت خدمات", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
    IconButton(onClick = onClose) {
        Icon(ImageVector.vectorResource(R.drawable.x), null)
    }
}

/**
 * The field holds no text state of its own; it shows the term from UiState and reports each
 * keystroke, so the ViewModel owns the query.
 */
@Composable
private fun ServiceSearchField(
    term:String,
    onTermChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.search),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.width(8.dp))
        // The Box stacks the placeholder and the text field in the same spot, so the hint appears
        // to sit inside the empty field.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The hint is composed only while the term is empty and disappears on the first
            // character.
            if (term.isEmpty()) {
                Text(
                    text = "جست\u200cوجوی نام خدمت",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            BasicTextField(
                value = term,
                onValueChange = onTermChange,
                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                ),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            )
        }
        // The clear button goes through the same callback with an empty string, so clearing
        // follows the same path as deleting by hand.
        if (term.isNotEmpty()) {
            IconButton(
                onClick = { onTermChange("") },
                modifier = Modifier.size(28.dp),
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.x),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * A back press or outside tap calls onContinueEditing, so dismissing the dialog keeps the edits
 * rather than discarding them.
 */
@Composable
private fun DiscardChangesDialog(
    onDiscard: () -> Unit,
    onContinueEditing: () -> Unit,
) {
    Dialog(
        onDismissRequest = onContinueEditing,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.alert),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = MaterialTheme.colorScheme.onSecondaryContainer,
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = "خروج بدون ذخیره؟",
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "تغییراتی که در لیست خدمات اعمال کرده\u200cاید هنوز ذخیره نشده. با خروج از این صفحه، این تغییرات از بین می\u200cرود.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(18.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The outlined left button discards and closes; the gradient-filled right button
                // keeps editing, giving that choice the stronger look.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                        .clickable(onClick = onDiscard)
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text("نادیده گرفتن و بستن", style = MaterialTheme.typography.titleSmall)
                }
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(brush(), RoundedCornerShape(16.dp))
                        .clickable(onClick = onContinueEditing)
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "ادامه\u200cی ویرایش",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Builds five active services with ids 0 to 4 and titles numbered 1 to 5. Because none is
 * inactive, the add card stays hidden here.
 */
@Preview
@Composable
private fun Prev() {
    val prevList = List(5) {
        ServiceItemUi(
            price = 150000, serviceId = it, title = "خدمت شماره ${it+1}",
            isActive = true, icon = it.toString(),
            timeInMinute = 15,
        )
    }
    val prevState = UiState(false, null, true, isSaving = false, isSavingFailMessage = null, totalList = prevList)
    GarmetixTheme(
        themeMode = ThemeMode.LIGHT
    ) {
        BusPanelServicesScreen(
            state = prevState,
            onClose = {},
            onRetryMine = {},
            onEditClick = {},
            onAddClick = {},
            onSave = {},
        )
    }
}
