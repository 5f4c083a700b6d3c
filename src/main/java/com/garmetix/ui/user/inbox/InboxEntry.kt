/*
 * Renders an inbox screen that lists messages with per-message action buttons, wired to a
 * Hilt-provided view model. InboxEntry collects the view model's ui state and passes it to the
 * stateless InboxScreen, along with getInbox and actionApi as callbacks. InboxScreen shows one of
 * loading, retry, empty or list content based on that state. It routes each action tap either to
 * onShowPost or back to the view model. InboxItemScreen draws one message card and only reports
 * taps upward; progress, done marks and errors reach it solely through new state.
 */
package com.garmetix.ui.user.inbox

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.domain.model.InboxActionItem
import com.garmetix.domain.model.InboxItem
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun InboxEntry(
    innerPadding: PaddingValues,
    onClose: () -> Unit,
    onShowPost: (Int) -> Unit,
    vm: InboxVM = hiltViewModel()
) {
    // collectAsState recomposes this function whenever vm.ui emits, so every state change flows
    // down into InboxScreen from here.
    val state = vm.ui.collectAsState().value

    // Method references keep InboxScreen free of the view model, which lets the preview drive it
    // with plain lambdas.
    InboxScreen(
        innerPadding = innerPadding,
        onClose = onClose,
        state = state,
        onRetry = vm::getInbox,
        onApiAction = vm::actionApi,
        onShowPost = onShowPost
    )
}

@Composable
internal fun InboxScreen(
    innerPadding: PaddingValues = PaddingValues(),
    onClose: () -> Unit,
    state: UiState,
    onRetry: () -> Unit,
    onApiAction: (id: Int, actionId: Int) -> Unit,
    onShowPost: (id: Int) -> Unit,
) {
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
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "پیام\u200cها",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(
                onClick = onClose
            ) { Icon(Icons.Default.Close, null) }
        }

        // Loading is checked first, so a state that is both loading and carrying a fail message
        // shows only the spinner; a null or blank fail message counts as no error.
        if (state.isLoading) {
            SimpleLoading(modifier = Modifier.fillMaxWidth().padding(32.dp))
        } else if (!state.isLoadingFailMessage.isNullOrBlank()) {
            // Retry gets onRetry to reload the inbox and onClose as its way back out of the
            // screen.
            Retry(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                error = state.isLoadingFailMessage,
                onRetry = onRetry,
                goBack = onClose
            )
        } else {
            if (state.list.isEmpty()) {
                Empty(
                    modifier = Modifier.padding(32.dp),
                    text = "پیامی یافت نشد"
                )
            } else {
                // weight(1f) lets the list take the height left under the header inside the
                // Column, so it scrolls instead of pushing past the screen.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    state.list.forEachIndexed { index, item ->
                        item("$index-${item.id}") {
                            // Action id 3 is handled here when the item's referenceId parses as an
                            // integer: "42" calls onShowPost(42), while null or "abc" makes
                            // toIntOrNull null and the elvis falls through to onApiAction with the
                            // item id and action id. Every other action id goes straight to
                            // onApiAction.
                            InboxItemScreen(item) { actionItem ->
                                if (actionItem.action.id == 3) {
                                    item.referenceId?.toIntOrNull()?.let {
                                        onShowPost(it)
                                    } ?: onApiAction(
                                        item.id,
                                        actionItem.action.id
                                    )
                                } else
                                    onApiAction(item.id, actionItem.action.id)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun InboxItemScreen(item: InboxItem, onClick: (InboxActionItem) -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here: the first 8dp padding is spacing outside the card, clip then
    // background keep the gradient inside the rounded shape, the border uses the same shape, and
    // the final 12dp padding insets the content inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(shape)
            .background(
                brush = Brush
                    .horizontalGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.outline.copy(alpha = .8f),
                            MaterialTheme.colorScheme.surface
                        )
                    )
            )
            .border(
                width = 2.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = shape
            ).padding(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                item.title,
                style = MaterialTheme.typography.titleMedium
            )

            // The description is drawn only when it is non-null and non-blank, so an empty or
            // whitespace description adds no text line.
            item.desc?.takeIf { it.isNotBlank() }?.let { desc ->
                Text(
                    desc,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Once any action of the item is marked actioned, the whole button row is replaced by
            // a check mark; both AnimatedVisibility blocks read this one flag, so exactly one of
            // them is visible at a time.
            val itemActioning = item.actions.any { it.isActioned }
            AnimatedVisibility(
                visible = itemActioning
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(brush(false))
                        .padding(6.dp),
                    tint = Color.White
                )
            }

            AnimatedVisibility(
                visible = itemActioning.not()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // One button is drawn per action, and the style string picks both its
                    // background and its icon. "PRIMARY" and "DANGER" get their own choices, while
                    // any other value falls to the defaults.
                    item.actions.forEach { action ->
                        Row(
                            modifier = Modifier
                                .padding(4.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable {
                                    // The whole action item is passed up, and the decision about
                                    // what the tap does belongs to InboxScreen's callback.
                                    onClick(action)
                                }
                                .background(
                                    color = when (action.style) {
                                        "PRIMARY" -> MaterialTheme.colorScheme.primaryContainer
                                        "DANGER" -> MaterialTheme.colorScheme.error
                                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                                    }
                                )
                                .padding(
                                    vertical = 6.dp,
                                    horizontal = 10.dp
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // While this action is in progress, its icon is swapped for a spinner
                            // sized to the same 20dp, so the button keeps its size.
                            if (action.isActioning) {
                                CircularProgressIndicator(
                                    color = Color.White,
                                    strokeWidth = 2.dp,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .padding(2.dp)
                                )
                            } else
                                Icon(
                                    painter = painterResource(
                                        id = when (action.style) {
                                            "PRIMARY" -> R.drawable.check
                                            "DANGER" -> R.drawable.close
                                            else -> R.drawable.info
                                        }
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(20.dp),
                                    tint = Color.White
                                )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = action.title,
                                color = Color.White,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }

            // Only the first action with a non-blank actionError is shown, so errors on several
            // actions produce a single message. orEmpty only satisfies the nullable type, since
            // the filter already guarantees a non-blank value.
            item.actions.firstOrNull { !it.actionError.isNullOrBlank() }?.let {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    it.actionError.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The alert badge comes after the weighted column in the Row, so it keeps a fixed 45dp
        // size and the text column takes the remaining width.
        Icon(
            painter = painterResource(id = R.drawable.alert),
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape)
                .background(brush(false))
                .padding(8.dp),
            tint = Color.White
        )
    }
}

//region preview

@Preview
@Composable
private fun Preview() {
    // The preview uses the dark theme and passes only a list built from InboxType.pointItems();
    // every other UiState field keeps its default.
    GarmetixTheme(ThemeMode.DARK) {
        InboxScreen(
            onClose = {},
            state = UiState(
                list = buildList {
                    InboxType.pointItems().forEach { item ->
                        add(item)
                    }
                },
            ),
            onRetry = {},
            onApiAction = { _, _ -> },
            onShowPost = {}
        )
    }
}

//endregion
