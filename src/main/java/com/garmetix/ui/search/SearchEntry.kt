/*
 * Builds the search screen with Compose. SearchEntry collects three things from the view model:
 * its UI state, the saved search terms and the paged business results. It passes them to
 * SearchScreen together with the view model's handlers, so every edit, tab switch and search goes
 * back to the view model as a callback. SearchScreen draws a search bar and, while the term is
 * blank, a row of saved-term chips. Once the state is not idle, it also draws a posts/businesses
 * tab switch, and isSearchInPosts chooses which result list appears. The business list picks one
 * of skeleton, retry, empty or item rows from the Paging load states. fakeBusList and
 * rememberFakeBusPagingItems supply fixed paged data built without a view model.
 */
package com.garmetix.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.R
import com.garmetix.analytics.model.PositionType
import com.garmetix.ui.buslist.BusItemCell
import com.garmetix.ui.buslist.EmptyBox
import com.garmetix.ui.buslist.PaginationLoading
import com.garmetix.ui.buslist.ShimmerList
import com.garmetix.ui.buslist.BusListItemUi
import com.garmetix.ui.components.PostsSectionDialogs
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.postsSection
import com.garmetix.ui.components.rememberPostsSectionState
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random

/**
 * Connects the view model to the screen. Each collectAsState call recomposes the screen whenever
 * its flow emits. The paging flow becomes LazyPagingItems, which loads pages as rows are read. The
 * click callback is kept separate from the view model's own card-click handler, so navigation
 * stays with the caller.
 */
@Composable
fun SearchEntry(innerPadding: PaddingValues, onClose: () -> Unit,onBusClick: (busId : Int) -> Unit, vm: SearchVM = hiltViewModel()) {

    val state by vm.uiState.collectAsState()

    val oldTerms by vm.allTerms.collectAsState()

    // collectAsLazyPagingItems remembers its collector, so recomposition keeps the same paging
    // items rather than starting a new load.
    val busItems = vm.busesPagingFlow.collectAsLazyPagingItems()

    SearchScreen(
        innerPadding = innerPadding,
        ui = state,
        buses = busItems,
        onClose = onClose,
        onPostsSelected = vm::onPostOrBusSelected,
        onTermChange = vm::onTermChange,
        onRemoveOldSearch = vm::onRemoveOldSearch,
        onSearch = vm::onSearch,
        oldTerms = oldTerms,
        onBusClick = onBusClick,
        onBusImpression = vm::onBusImpression,
        onBusCardClick = vm::onBusCardClicked
    )
}

/**
 * Ten sample businesses with ids 1 to 10. The rate is a random double from 3.5 up to but not
 * including 5.0. The distance number is a random int from 100 to 499. isOpen is index % 3 < 2, so
 * index 0 gives 0 (open), 1 gives 1 (open) and 2 gives 2 (closed). That makes ids 3, 6 and 9
 * closed. As a top-level val, the random values are drawn once when it is first initialised and
 * are then reused.
 */
internal val fakeBusList = List(10) { index ->
    BusListItemUi(
        id = index + 1,
        title = "عنوان کسب‌وکار شماره ${index + 1}",
        desc = "توضیحات مختصر کسب‌وکار شماره ${index + 1}",
        logo = "https://picsum.photos/200",
        rate = Random.nextDouble(3.5, 5.0),
        distance = "در ${Random.nextInt(100, 500)} متری شما",
        isOpen = index % 3 < 2
    )
}

/**
 * Wraps a plain list as LazyPagingItems, so the screen can be driven without a real pager.
 */
@Composable
internal fun rememberFakeBusPagingItems(
    list: List<BusListItemUi>
): LazyPagingItems<BusListItemUi> {

    // Remembered so the same flow, and therefore the same collector, survives recomposition. It
    // starts empty, so the first frame shows zero items.
    val flow = remember {
        MutableStateFlow(
            PagingData.empty<BusListItemUi>()
        )
    }

    // Keyed on the list, so it runs again and replaces the paging data whenever a list that is not
    // equal to the last one is passed. The same list keeps the current data.
    LaunchedEffect(list) {
        flow.value = PagingData.from(list)
    }

    return flow.collectAsLazyPagingItems()
}

/**
 * Keeps no copy of the term or the selected tab. Every visible value comes from ui, and every user
 * action is reported through a callback. A typed character therefore shows only after the caller
 * feeds the new state back in.
 */
@Composable
internal fun SearchScreen(
    innerPadding: PaddingValues = PaddingValues(),
    ui: SearchVM.UiState,
    buses: LazyPagingItems<BusListItemUi>,
    onClose: () -> Unit,
    onTermChange: (it: String) -> Unit,
    onPostsSelected : (boolean : Boolean) -> Unit,
    onRemoveOldSearch : (term : String) -> Unit,
    onSearch : () -> Unit,
    oldTerms: List<String>,
    onBusClick: (busId : Int) -> Unit,
    onBusImpression: (busId: Int, impressionAtMillis : Long, index : Int) -> Unit,
    onBusCardClick: (busId: Int) -> Unit,
) {

    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // short delay before requesting focus and showing the keyboard
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once each time the screen enters composition, not on every
    // recomposition. It runs after composition, when the focus requester is already attached to
    // the field below. The keyboard controller can be absent, which is why show is a safe call.
    LaunchedEffect(Unit) {
        delay(150)
        focusRequester.requestFocus()
        keyboard?.show()
    }
    // The two tab colours are mirror images. The active tab gets primaryContainer and the other
    // gets onSurfaceVariant. Flipping isSearchInPosts animates both at once.
    val barColor by animateColorAsState(if(!ui.isSearchInPosts) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.onSurfaceVariant)

    val postsColor by animateColorAsState(if(ui.isSearchInPosts) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.onSurfaceVariant)

    Column (
        modifier = Modifier
            .fillMaxSize()
            . background(MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // search bar ui
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // search button
            val isRetry = ui.isLoading

            // Shown only for a non-blank term. While loading it is disabled and shows its loading
            // look, which stops a second search from starting during one in progress.
            AnimatedVisibility( ui.term.isNotBlank() )     {
                RoundButton(
                    modifier = Modifier.size(45.dp),
                    iconRes = R.drawable.search,
                    enabled = !ui.isLoading,
                    isLoading = isRetry,
                    onClick = onSearch
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // search input
            Box(modifier = Modifier.weight(1f)){
                // The field is controlled: value is ui.term and each edit goes to onTermChange.
                // The clear icon calls the same callback with an empty string, which also brings
                // back the history chips. The keyboard's search action checks isNotBlank, the same
                // rule as the search button, so a blank term is never submitted from here.
                OutlinedTextField(
                    value = ui.term,
                    onValueChange = onTermChange,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    placeholder = { Text("جستجو توی داندرو...") },
                    leadingIcon = if(ui.term.isNotBlank()) {
                        {
                            IconButton(
                                onClick = { onTermChange("") },
                                ) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    } else null,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = { if(ui.term.isNotBlank()) onSearch() }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface
                    )
                )}
            // close button
            IconButton(onClick = onClose) {
                Icon(
                    imageVector =  Icons.Filled.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }


        // History appears only when there are saved terms and the term is blank. Typing any
        // non-blank text hides it, and clearing the field shows it again.
        if (oldTerms .isNotEmpty() && ui.term.isBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the chip flow is forced right-to-left, so chips fill from the right. The
                // history icon next to it keeps the surrounding layout direction.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl
                ) {
                    FlowRow(
                        modifier = Modifier
                            .weight(1f)
                            .animateContentSize(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // One chip per saved term. Tapping the chip body sets the term and then
                        // searches. That order matters, because the search should run on the
                        // tapped term. The small close icon has its own clickable, which removes
                        // just that term through onRemoveOldSearch.
                        oldTerms.forEach {
                            Row (
                                modifier = Modifier
                                    .clip(RoundedCornerShape(40.dp))
                                    .clickable {
                                        onTermChange(it)
                                        onSearch()
                                    }
                                    .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.5f))
                                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                ){
                                Text(it, style = MaterialTheme.typography.labelMedium)
                                Spacer(Modifier.width(12.dp))
                                Icon(
                                    modifier = Modifier
                                        .size(25.dp)
                                        .clip(CircleShape)
                                        .clickable {
                                            onRemoveOldSearch(it)
                                        }
                                        .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, shape = CircleShape)
                                        .padding(4.dp),
                                    painter = painterResource(R.drawable.close),
                                    contentDescription = null
                                )}
                        }
                    }
                }

                Spacer(Modifier.width(8.dp))

                Icon(
                    painter = painterResource(R.drawable.history),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        }

        // The tab switch and the result lists are composed only when the state is not idle. Before
        // that, only the bar and history show.
        if (!ui.inIdle) {
            Spacer(modifier = Modifier.height(16.dp))
            // search in posts or search bus ui
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .fillMaxWidth(0.6f)
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // ----------------------------
                //   Search in Posts option
                // ----------------------------

                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            // Selecting the posts tab sends true. The businesses tab below sends
                            // false. The screen then waits for isSearchInPosts to change in ui
                            // before anything switches.
                            onPostsSelected(true)
                        }
                        .weight(1f)
                        .padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(horizontalArrangement = Arrangement.Center ,verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "پست‌ها",
                            color = postsColor,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(painterResource(id = R.drawable.posts),
                            contentDescription = null,
                            Modifier.size(20.dp),
                            tint = postsColor)
                    }
                    // Under each tab, two AnimatedVisibility blocks with opposite conditions swap
                    // a 3 dp coloured underline for a 0.1 dp placeholder. At rest, exactly one of
                    // the two shows.
                    AnimatedVisibility(ui.isSearchInPosts) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .height(3.dp)
                                .background(postsColor, RoundedCornerShape(100.dp))
                        )
                    }


                    AnimatedVisibility(!ui.isSearchInPosts) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .height(0.1.dp)
                        )
                    }
                }

                // ----------------------------
                //   Search in Buses option
                // ----------------------------
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            onPostsSelected(false)
                        }
                        .weight(1f)
                        .padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(horizontalArrangement = Arrangement.Center ,verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "کسب‌وکارها",
                            color = barColor,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(painterResource(id = R.drawable.store),
                            contentDescription = null,
                            Modifier.size(20.dp),
                            tint = barColor)
                    }

                    // Mirror of the posts underline. This bar shows when isSearchInPosts is false,
                    // and it uses barColor.
                    AnimatedVisibility(!ui.isSearchInPosts) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .height(3.dp)
                                .background(barColor, RoundedCornerShape(100.dp))
                        )
                    }

                    AnimatedVisibility(ui.isSearchInPosts) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .height(0.1.dp)
                        )
                    }
                }

            }

            // This gap is added or removed at once, without animation, so the posts list shifts by
            // 12 dp when it enters.
            if(ui.isSearchInPosts) {Spacer(modifier = Modifier.height(12.dp))}

            // The posts state is remembered inside this AnimatedVisibility content. It therefore
            // lives only while posts content is in composition. Switching to businesses and
            // waiting for the exit animation to end discards it, and coming back creates it again
            // with the current term.
            AnimatedVisibility(ui.isSearchInPosts) {
                // setup ui state of posts section
               val postsUIState = rememberPostsSectionState(
                   onBusClick = onBusClick,
                   term = ui.term,
                   positionType = PositionType.Search
               )
                LazyColumn(modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // postsSection adds its rows into this LazyColumn's scope. The dialogs are
                        // drawn beside the list from the same state object.
                        postsSection( postsUIState )
                }

                // dialog box
                PostsSectionDialogs( postsUIState )
            }

            AnimatedVisibility(!ui.isSearchInPosts) {
                // Refresh covers the first or reloaded page, and append covers the following
                // pages. The checks below use refresh to pick the whole-list state and append only
                // for the footer.
                val refreshState = buses.loadState.refresh
                val appendState  = buses.loadState.append

                val isInitialLoading =
                    refreshState is LoadState.Loading

                // A refresh error counts only when nothing is loaded. With 5 cached items and a
                // refresh Error, the list stays on screen and no top-level retry appears.
                val hasRefreshError =
                    refreshState is LoadState.Error &&
                            buses.itemCount == 0

                // Empty means zero items and neither loading nor error. For example, refresh
                // NotLoading with itemCount 0 shows the empty box.
                val isEmpty =
                    buses.itemCount == 0 &&
                            !isInitialLoading &&
                            !hasRefreshError

                // The branches are checked in order, and refresh Loading wins. Even with items
                // already loaded, a Loading refresh shows only the skeleton in place of the rows.
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) {

                    // ---------------- Initial Loading ----------------
                    if (isInitialLoading) {
                        item(key = "skeleton") {
                            ShimmerList()
                        }

                        // ---------------- Initial Error ----------------
                    } else if (hasRefreshError) {
                        item(key = "refresh_error") {
                            Retry(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(32.dp),
                                error = null,
                                onRetry = { buses.retry() }
                            )
                        }

                        // ---------------- Empty State ----------------
                    } else if (isEmpty) {
                        item(key = "empty") {
                            EmptyBox(
                                stringResource(R.string.nothing_to_show),
                                stringResource(R.string.nothing_to_show_des)
                            )
                        }

                        // ---------------- Success List ----------------
                    } else {

                        // peek reads an item without triggering a page load. A not-yet-loaded slot
                        // gets the fallback key "item-<index>". Loaded business ids act as keys,
                        // so they must be unique across all loaded pages.
                        items(
                            count = buses.itemCount,
                            key = { index ->
                                buses.peek(index)?.id ?: "item-$index"
                            }
                        ) { index ->
                            val bus = buses[index] ?: return@items

                            // Opening a card first reports the card click to the view model and
                            // then hands the id to the caller's navigation callback.
                            BusItemCell(
                                item = bus,
                                onOpen = {
                                    onBusCardClick(bus.id)
                                    onBusClick(bus.id)
                                },
                                    onImpression = { impressionTime ->
                                        onBusImpression(bus.id,impressionTime, index)
                            }
                            )
                        }

                        // ---------- Append Loading ----------
                        if (appendState is LoadState.Loading) {
                            item(key = "append_loading") {
                                PaginationLoading(modifier = Modifier)
                            }

                            // ---------- Append Error ----------
                        } else if (appendState is LoadState.Error) {
                            item(key = "append_error") {
                                // Unlike the full-width padded retry for a failed refresh, this
                                // one sits directly under the last row. Both call retry on the
                                // paging items.
                                Retry(
                                    modifier = Modifier.fillMaxWidth(),
                                    error = null,
                                    onRetry = { buses.retry() }
                                )
                            }
                        }
                    }

                    // Added after every branch, including skeleton, error and empty, so the list
                    // always ends with 232 dp of blank space.
                    item(key = "space") {
                        Spacer(Modifier
                            .fillMaxWidth()
                            .height(232. dp))
                    }

                }
            }
        }
    }
}

/**
 * Renders the full entry point in the dark theme, with no-op close and bus-click callbacks.
 */
@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
private fun Preview() {
        GarmetixTheme(themeMode = ThemeMode.DARK ) {
            SearchEntry(innerPadding = PaddingValues(0.dp), onClose = { }, onBusClick = {})
        }
}
