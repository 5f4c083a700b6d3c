/*
 * Renders a searchable list of posts that can be filtered, sorted and pulled to refresh.
 * PostListEntry gets a view model, passes the two popularity flags to it once, and collects its
 * post type, sort and search term as Compose state. Those values flow down to BusPanelPostScreen,
 * whose sticky header sends edits back through view-model callbacks. BusPanelPostScreen builds one
 * posts section state from the current values and shares it with the refresh box, the list section
 * and the dialogs. FilterMenuAction and SortMenuAction are dropdown chips that keep only their
 * open/closed flag locally and report every choice upward, and FilterItem draws one menu row.
 */
package com.garmetix.ui.postlist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.analytics.model.PositionType
import com.garmetix.ui.business.panel.post.PostSortType
import com.garmetix.ui.business.panel.post.PostType
import com.garmetix.ui.components.PostsSectionDialogs
import com.garmetix.ui.components.postsSection
import com.garmetix.ui.components.rememberPostsSectionState
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Entry point wired to the view model. The two popularity flags go both into the view model and
 * straight through to the screen, and the nullable id from onBusClick is forwarded unchanged.
 */
@Composable
fun PostListEntry(
    innerPadding: PaddingValues,
    isPopularEvents: Boolean,
    isPopularDiscounts: Boolean,
    onClose: () -> Unit,
    onBusClick:( Int?) -> Unit,
    vm : PostListVM = hiltViewModel()
) {

    // Keyed on Unit, so setFilters runs once, when this entry first enters composition; if the two
    // flags change in a later recomposition, it is not called again.
    LaunchedEffect(Unit) {
        vm.setFilters(isPopularEvents, isPopularDiscounts)
    }

    // collectAsState with no initial value needs a StateFlow, so each of these reads starts from
    // the flow's current value and recomposes whenever the view model emits a new one.
    val actualType by vm.postType.collectAsState()

    val actualSort by vm.sort.collectAsState()

    val actualTerm by vm.term.collectAsState()

    // The callbacks are method references on the view model, so an edit made in the header updates
    // its flows and returns here as a new actualType, actualSort or actualTerm.
    BusPanelPostScreen(
        innerPadding = innerPadding,
        postType = actualType,
        postSortType = actualSort,
        term = actualTerm,
        onTermChange = vm::onTermChange,
        onClose = onClose,
        onFilterClick = vm::onPostTypeChange,
        onSortClick = vm::onSortChange,
        onBusClick = onBusClick,
        isPopularEvents = isPopularEvents,
        isPopularDiscounts = isPopularDiscounts
    )
}

/**
 * Stateless screen: every shown value and every change arrives through parameters, which lets the
 * preview below drive it with constants and no-op callbacks.
 */
@Composable
private fun BusPanelPostScreen(
    innerPadding: PaddingValues = PaddingValues(),
    postType : PostType,
    postSortType: PostSortType,
    term: String,
    onTermChange: (String) -> Unit,
    onClose: () -> Unit,
    onFilterClick: (PostType) -> Unit,
    onSortClick: (PostSortType) -> Unit,
    onBusClick: (Int?) -> Unit,
    isPopularEvents: Boolean,
    isPopularDiscounts: Boolean,
) {
    // Discounts wins when both flags are set: isPopularDiscounts = true and isPopularEvents = true
    // give PositionType.Discounts, and both false give null.
    val defaultPositionType = when {
        isPopularDiscounts -> PositionType.Discounts
        isPopularEvents -> PositionType.Events
        else -> null
    }

    // Create the posts section state
    val postsState = rememberPostsSectionState(
        onBusClick = onBusClick,
        postType = postType,
        postSortType = postSortType,
        term = term,
        isPopularEvents = isPopularEvents,
        isPopularDiscounts = isPopularDiscounts,
        positionType = defaultPositionType
    )

    // The refresh indicator is read from the shared section state, not from the view model, so it
    // shows whatever refresh progress postsState reports.
    val isRefreshing = postsState.isRefreshing

    // The pull gesture calls refresh on the same postsState that feeds the list and the dialogs,
    // so the indicator, the content and the dialogs share one source.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { postsState.refresh() },
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // The top inset is outer padding, so the sticky header sits below it, while the bottom
            // inset is content padding, so the last post can scroll clear of the bottom bar.
            // spacedBy puts 16dp between the header and each item.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding()),
                contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The fixed key keeps the header's identity stable as the item list changes; it
                // stays pinned at the top while posts scroll beneath it.
                stickyHeader(key = "sticky_sort_header") {
                    // The opaque background colour keeps posts that scroll under the pinned header
                    // from showing through it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The clear button shows only for a term that is not blank; tapping it
                            // sends an empty string down the same onTermChange path as typing.
                            if (term.isNotBlank()) {
                                IconButton(
                                    onClick = { onTermChange("") }
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.remove),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            }

                            // weight(1f) gives the field all the width left after the optional
                            // clear button, the 8dp spacer and the close button. ImeAction.Done
                            // sets only the keyboard's action key, since no keyboard actions are
                            // supplied here.
                            OutlinedTextField(
                                value = term,
                                onValueChange = onTermChange,
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(8.dp),
                                placeholder = {
                                    Text("جستجو در لیست پست ها...")
                                },
                                keyboardOptions = KeyboardOptions(
                                    imeAction = ImeAction.Done,
                                ),
                                colors = OutlinedTextFieldDefaults.colors(
                                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                                )
                            )
                            Spacer(Modifier.width(8.dp))
                            // Close only calls onClose; it does not reset the term, the type or
                            // the sort.
                            IconButton(
                                onClick = onClose
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.close),
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .padding(bottom = 8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The second header row holds the type chip and the sort chip, each
                            // showing the current value and reporting changes to the view model.
                            FilterMenuAction(
                                selected = postType,
                                onSelectedChange = onFilterClick,
                            )

                            Spacer(Modifier.width(8.dp))

                            SortMenuAction(
                                selected = postSortType,
                                onSelectedChange = onSortClick
                            )
                            // The weighted spacer takes up the leftover width, so both chips stay
                            // packed at the row's start.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }

                // Generic posts section
                postsSection(state = postsState)
            }
        }
    }

    // Include all dialogs
    PostsSectionDialogs(state = postsState)
}

/**
 * Dropdown chip for the post type. Only its open/closed flag is local; the caller owns the
 * selection.
 */
@Composable
private fun FilterMenuAction(
    selected: PostType,
    onSelectedChange: (PostType) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key, so the flag survives recomposition but goes back to closed if this chip
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
    ) {
        // clip comes before clickable so the press ripple stays inside the 16dp rounded shape, and
        // padding comes last so the whole padded chip is the tap target.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { expanded = true }
                .background(MaterialTheme.colorScheme.surface)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.filter),
                contentDescription = null
            )
            Spacer(Modifier.width(4.dp))
            // The label is the selected type's value text, so the chip names the current choice
            // instead of showing a fixed title.
            Text(
                text = selected.value
            )
        }
        // A 15dp dot at the top-end corner marks a filter other than the default. Its 2dp ring in
        // the background colour sets it apart from the chip's border; with PostType.ALL no dot is
        // drawn.
        if (selected != PostType.ALL){
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.TopEnd)
                    .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer, shape = CircleShape)
            )
        }

        // The menu is anchored to the enclosing Box, and a tap outside it closes it through
        // onDismissRequest.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White)
        ) {
            // Each item closes the menu before reporting its type. Picking the type that is
            // already selected still calls onSelectedChange.
            FilterItem("\u0647\u0645\u0647", selected == PostType.ALL) {
                expanded = false
                onSelectedChange(PostType.ALL)
            }
            FilterItem("\u067e\u0633\u062a\u200c\u0647\u0627", selected == PostType.POSTS) {
                expanded = false
                onSelectedChange(PostType.POSTS)
            }
            FilterItem("\u062a\u062e\u0641\u06cc\u0641\u200c\u0647\u0627", selected == PostType.DISCOUNT) {
                expanded = false
                onSelectedChange(PostType.DISCOUNT)
            }
            // Items always appear in the order ALL, POSTS, DISCOUNT, EVENT, and FilterItem draws
            // the selected one in bold with a check mark.
            FilterItem("\u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627", selected == PostType.EVENT) {
                expanded = false
                onSelectedChange(PostType.EVENT)
            }
        }
    }
}

/**
 * Same chip pattern as FilterMenuAction, applied to the sort order, with its own local expanded
 * flag.
 */
@Composable
private fun SortMenuAction(
    selected: PostSortType,
    onSelectedChange: (PostSortType) -> Unit,
    modifier: Modifier = Modifier
) {
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { expanded = true }
                .background(MaterialTheme.colorScheme.surface)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.sort),
                contentDescription = null
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = selected.value
            )
        }
        // The dot shows only for an order other than the default: POPULARITY shows it, NEWEST does
        // not.
        if (selected != PostSortType.NEWEST){
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.TopEnd)
                    .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer, shape = CircleShape)
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White)
        ) {
            // FilterItem is reused for the sort rows; each row closes the menu before passing its
            // sort type up.
            FilterItem("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646", selected == PostSortType.NEWEST) {
                expanded = false
                onSelectedChange(PostSortType.NEWEST)
            }
            FilterItem("\u0645\u062d\u0628\u0648\u0628\u200c\u062a\u0631\u06cc\u0646", selected == PostSortType.POPULARITY) {
                expanded = false
                onSelectedChange(PostSortType.POPULARITY)
            }
        }
    }
}

/**
 * One menu row. The selected flag changes only how the row looks; clicks go entirely to onClick.
 */
@Composable
private fun FilterItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // The row's Arrangement.End pushes the label, and the check icon when present, to
                // the row's end side.
                Text(
                    text = text,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
                // Selection shows twice: as bold text and as a trailing check icon after an 8dp
                // gap.
                if (selected) {
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(R.drawable.check),
                        contentDescription = null
                    )
                }
            }
        },
        onClick = onClick
    )
}

/**
 * Preview on a fixed 412x892dp portrait device at 440dpi, in the light theme.
 */
@Preview(device = "spec:width=412dp,height=892dp,orientation=portrait,dpi=440")
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.LIGHT) {
        // Calls the stateless screen directly, without the view model. Type ALL, sort NEWEST and
        // an empty term hide both dots and the clear button, and the no-op callbacks mean taps
        // change nothing.
        BusPanelPostScreen(
            innerPadding = PaddingValues(),
            postType = PostType.ALL,
            postSortType = PostSortType.NEWEST,
            term = "",
            onTermChange = { },
            onClose = {},
            onFilterClick = { },
            onSortClick = { },
            onBusClick = { },
            isPopularEvents = false,
            isPopularDiscounts = false
        )
    }
}
