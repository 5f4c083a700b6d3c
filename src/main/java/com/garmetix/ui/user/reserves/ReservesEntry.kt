/*
 * Renders the user's reserves screen. ReservesEntry collects the view model's UI state and passes
 * it, along with callbacks, to the stateless ReservesScreen. ReservesScreen draws a header with a
 * close button and a row of tab chips built from ReservesTab.entries. Below the tabs it shows
 * exactly one of these: a loading indicator, a retry panel, an empty message, or a lazy list of
 * uiState.filteredList. The screen does no filtering itself: a tap only reports the tab to
 * vm.onTabSelect, and the list shows whatever filteredList holds. Each row is a ReserveItemScreen
 * whose status chip is coloured by its ReserveStatus.
 */
package com.garmetix.ui.user.reserves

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.brush
import com.garmetix.utils.toBeautyJalali

/**
 * vm defaults to the ReservesVM that Hilt provides for this navigation scope, and a caller may
 * pass another instance in its place.
 */
@Composable
fun ReservesEntry(
    innerPadding: PaddingValues,
    onClose: () -> Unit,
    vm: ReservesVM = hiltViewModel()
) {
    // collectAsState subscribes to vm.ui and recomposes this function on every emission. Reading
    // .value here means ReservesScreen receives a plain UiState snapshot, not a State holder.
    val state = vm.ui.collectAsState().value

    // Method references forward the view model's own functions unchanged, so the screen can only
    // report a tab choice or ask for a reload, never change state directly.
    ReservesScreen(
        innerPadding = innerPadding,
        uiState = state,
        onTabSelected = vm::onTabSelect,
        onRetry = vm::getReserves,
        onClose = onClose
    )
}

// Tabs of the reserves list: every reserve, then one tab per status.
@Composable
fun ReservesScreen(
    innerPadding: PaddingValues = PaddingValues(),
    uiState: UiState,
    onTabSelected: (ReservesTab) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    // Only the top and bottom of innerPadding are applied; the start and end insets are not used,
    // so the content spans the full width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
    ) {

        // header
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the close button does not need, which
            // pushes the button to the row's end.
            Text(
                text = "نوبت\u200cهای من",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            // clip comes before background so the brush fill is cut to the circle; with the order
            // reversed, a square would be painted behind the icon.
            IconButton(
                onClick = onClose,
                modifier = Modifier.clip(CircleShape).background(brush())
            ) {
                Icon(painter = painterResource(R.drawable.close), tint = Color.White, contentDescription = null)
            }
        }

        // tabs
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One chip of equal width per enum entry, in declaration order. Adding a ReservesTab
            // adds a chip here automatically, and title() below then has to cover it because its
            // when is exhaustive.
            ReservesTab.entries.forEach { tab ->
                val selected = tab == uiState.tab
                // Modifier order matters: clip first so the click ripple and the fill stay inside
                // the rounded corners, then the border drawn over the fill, and padding last so it
                // sits inside the border. A chip counts as selected by equality with uiState.tab.
                Text(
                    text = tab.title(),
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onTabSelected(tab) }
                        .background(
                            if (selected) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.surface
                        )
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
                        .padding(vertical = 8.dp),
                    color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Loading takes precedence over the error, and the error over the list.
        if (uiState.isLoading) {
            SimpleLoading(modifier = Modifier.fillMaxWidth().padding(32.dp))
        } else if (!uiState.loadingFailMessage.isNullOrBlank()) {
            // Retry is handed both callbacks, so the user can reload through vm.getReserves or
            // leave the screen through the same onClose as the header button.
            Retry(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                error = uiState.loadingFailMessage,
                onRetry = onRetry,
                goBack = onClose
            )
        } else if (uiState.filteredList.isEmpty()) {
            // Reached only when loading has finished with no message, for example on a tab whose
            // status has no reserves.
            Empty(
                modifier = Modifier.padding(32.dp),
                text = "نوبتی یافت نشد"
            )
        } else {
            // weight(1f) inside the Column lets the list take the height left below the tabs and
            // scroll within it, instead of measuring with unbounded height.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Lazy list keys must be unique. Joining status and id, as in "CONFIRMED-7", keeps
                // two items with the same id but different statuses apart; two items with the same
                // status and id would clash.
                items(uiState.filteredList, key = { "${it.status}-${it.id}" }) { item ->
                    ReserveItemScreen(item)
                }
            }
        }
    }
}

/**
 * One reserve card. From start to end it shows the status chip, then the description with the
 * created date under it, then a round calendar icon.
 */
@Composable
private fun ReserveItemScreen(item: ReserveItem) {
    val shape = RoundedCornerShape(16.dp)
    // The when covers every ReserveStatus with no else branch, so adding a status stops
    // compilation until it has a colour here and a title below.
    val statusColor = when (item.status) {
        ReserveStatus.CONFIRMED -> MaterialTheme.colorScheme.primary
        ReserveStatus.REJECTED -> MaterialTheme.colorScheme.error
        ReserveStatus.CANCELED -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surface)
            .border(width = 1.dp, color = MaterialTheme.colorScheme.outline, shape = shape)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chip uses one colour at three strengths: 10% alpha for the fill, 40% for the border
        // and full strength for the text.
        Text(
            text = item.status.title(),
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(statusColor.copy(alpha = .1f))
                .border(1.dp, statusColor.copy(alpha = .4f), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = statusColor,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets this column fill the space between the chip and the icon, and End
        // alignment keeps both texts against the icon side.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(item.desc, style = MaterialTheme.typography.titleSmall, textAlign = TextAlign.End)
            Spacer(modifier = Modifier.height(4.dp))
            // createdAt is shown through toBeautyJalali, not as the raw value.
            Text(
                item.createdAt.toBeautyJalali(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The circle is filled with brush(false), whereas the header's close button uses brush()
        // with no argument.
        Icon(
            painter = painterResource(id = R.drawable.calendar_today),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(brush(false))
                .padding(8.dp),
            tint = Color.White
        )
    }
}

/**
 * ALL has a title of its own; each of the other three tabs uses the same text as the matching
 * ReserveStatus title below.
 */
private fun ReservesTab.title(): String = when (this) {
    ReservesTab.ALL -> "همه"
    ReservesTab.CONFIRMED -> "تایید شده"
    ReservesTab.REJECTED -> "رد شده"
    ReservesTab.CANCELED -> "لغو شده"
}

/**
 * These labels must stay equal to the tab titles for the same status, so a card's chip reads
 * exactly like the tab that lists it.
 */
private fun ReserveStatus.title(): String = when (this) {
    ReserveStatus.CONFIRMED -> "تایید شده"
    ReserveStatus.REJECTED -> "رد شده"
    ReserveStatus.CANCELED -> "لغو شده"
}
