/*
 * Shows a paged list of businesses for one category, or a map of them when the view model's state
 * says the map is selected. BusListEntry tells the view model which category to load and collects
 * its UI state, sort and paging flow. It then either hands everything to BusesOnMapEntry or lays a
 * measured header over a LazyColumn. The header's measured height becomes the list's top content
 * padding. A scroll collector is given the list state, that height and an offset state, and the
 * header reads that offset as its vertical translation. Header controls only call view-model
 * functions passed in as callbacks, and BusItemCell renders one row and reports clicks and
 * on-screen time for analytics.
 */
package com.garmetix.ui.buslist

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.analytics.model.PositionType
import com.garmetix.analytics.trackViewImpression
import com.garmetix.domain.repository.BusSort
import com.garmetix.ui.components.Retry
import com.garmetix.ui.theme.GoldRate
import com.garmetix.ui.theme.Green
import com.garmetix.ui.theme.Red
import com.garmetix.utils.compactRating
import kotlin.jvm.internal.Ref
import org.maplibre.android.geometry.LatLng

/**
 * Businesses of one category (id -1 for all of them): a collapsing header with the sub-category
 * chips, the search field and the sort, over the paged list, or the same businesses on the map.
 */
@Composable
fun BusListEntry(
    innerPadding: PaddingValues,
    navigateBack: () -> Unit,
    navigateToDetail: (busId: Int) -> Unit,
    rubroId: Int,
    rubroTitle: String,
    rubroIcon: String,
    showMap: Boolean,
    viewModel: BusListVM = hiltViewModel(),
) {
    // This is keyed on rubroId only: a new category id reruns setCatDetail, but a change of title,
    // icon or showMap alone does not.
    LaunchedEffect(rubroId) {
        viewModel.setCatDetail(rubroId, rubroTitle, rubroIcon, false, showMap)
    }
    // These collectors pause while the lifecycle is below STARTED. The paging items are collected
    // before the map branch, so loaded pages survive switching between map and list.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val sort by viewModel.sort.collectAsStateWithLifecycle()
    val buses = viewModel.pagingFlow.collectAsLazyPagingItems()

    // The early return skips everything below it, so listState and the header state leave
    // composition while the map shows. Going back to the list starts again from the top, with the
    // header measured anew.
    if (uiState.isMapSelected) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            BusesOnMapEntry(
                modifier = Modifier.fillMaxSize(),
                onGoToBusPage = navigateToDetail,
                initPos = if (uiState.locationUi.lat > 0) LatLng(uiState.locationUi.lat, uiState.locationUi.lng)
                else LatLng(35.6892, 51.3890),
                viewModel = viewModel,
                navPadding = innerPadding.calculateBottomPadding(),
                regionId = uiState.locationUi.regionId.takeIf { it > 0 },
            )
            // This chip floats in the top start corner over the map and switches back to the list.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .clickable { viewModel.onMapSelected(false) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.list), null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text("نمایش لیست", style = MaterialTheme.typography.labelMedium)
            }
        }
        return
    }

    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // This is the header's height in pixels, written by onSizeChanged below, and it stays zero
    // until the first measure.
    var headerHeightPx by remember { mutableStateOf(0f) }
    // This state is read only inside graphicsLayer, so changing it moves the header at draw time
    // without recomposing BusListEntry.
    val headerOffsetY = remember { mutableFloatStateOf(0f) }
    // The effect restarts whenever the header height changes, for example when the chip row
    // replaces the spinner, and it does nothing before the first measure. On each restart it seeds
    // two IntRefs with the current first visible index and offset. It hands them to the collector
    // with the list state, the height and the offset state, then collects every index and offset
    // pair the list emits.
    LaunchedEffect(listState, headerHeightPx) {
        if (headerHeightPx <= 0f) return@LaunchedEffect
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect(
                BusListHeaderScrollCollector(
                    Ref.IntRef().apply { element = listState.firstVisibleItemIndex },
                    Ref.IntRef().apply { element = listState.firstVisibleItemScrollOffset },
                    listState,
                    headerHeightPx,
                    headerOffsetY
                )
            )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding())
    ) {
        // The top content padding equals the header height, so the first row starts just below the
        // header. The header is drawn after the list in the Box and therefore sits on top of it.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                top = with(density) { headerHeightPx.toDp() },
                start = 8.dp,
                end = 8.dp
            )
        ) {
            // While the first load is Loading, the shimmer replaces the whole list, even if rows
            // from an earlier load exist. An Error with rows already loaded falls through and
            // shows them, and only an Error with nothing loaded shows the full retry.
            val refresh = buses.loadState.refresh
            when {
                refresh is LoadState.Loading -> item(key = "skeleton") { ShimmerList() }
                refresh is LoadState.Error && buses.itemCount == 0 -> item(key = "refresh_error") {
                    Retry(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        error = null,
                        onRetry = { buses.retry() }
                    )
                }
                buses.itemCount == 0 -> item(key = "empty", content = emptyMessage)
                else -> {
                    // Keys come from peek, which reads without triggering a load, and a slot with
                    // no item yet gets the key item-<index>. Indexing with buses[index] does
                    // report the access to Paging, which is what drives loading further pages; a
                    // null placeholder draws nothing.
                    items(
                        count = buses.itemCount,
                        key = { index -> buses.peek(index)?.id ?: "item-$index" }
                    ) { index ->
                        val bus = buses[index] ?: return@items
                        // The click is recorded for analytics before navigating. Impressions carry
                        // the row index as the list position.
                        BusItemCell(
                            item = bus,
                            onOpen = {
                                viewModel.onBusCardClicked(bus.id, PositionType.Category)
                                navigateToDetail(bus.id)
                            },
                            onImpression = { dwellMs ->
                                viewModel.onBusImpression(bus.id, dwellMs, index, PositionType.Category)
                            }
                        )
                    }
                    // At the tail of the list, a spinner shows while the next page loads, or a
                    // retry shows if that load failed; retry() repeats the failed load.
                    if (buses.loadState.append is LoadState.Loading) {
                        item(key = "append_loading", content = fullWidthLoading)
                    } else if (buses.loadState.append is LoadState.Error) {
                        item(key = "append_error") {
                            Retry(
                                modifier = Modifier.fillMaxWidth(),
                                error = null,
                                onRetry = { buses.retry() }
                            )
                        }
                    }
                }
            }
            // This item is added in every state, after the rows or the status item.
            item(key = "space", content = spacer150)
        }

        // onSizeChanged feeds the measured height back into headerHeightPx, which sets the list
        // padding and restarts the scroll effect. translationY reads the shared offset state.
        BusListHeader(
            modifier = Modifier
                .onSizeChanged { headerHeightPx = it.height.toFloat() }
                .graphicsLayer { translationY = headerOffsetY.floatValue },
            title = rubroTitle,
            uiState = uiState,
            sort = sort,
            onBack = navigateBack,
            onMapClick = { viewModel.onMapSelected(true) },
            onTermChange = viewModel::onTermChange,
            onSortChange = viewModel::setSort,
            onSubCatClick = viewModel::onSubCatClick,
            onRetryCats = viewModel::getCatDetail,
        )
    }
}

/**
 * This is the collapsing header drawn over the list. It has a toolbar row with map, sort, title
 * and back, then the search field, then a spinner, a retry or the sub-category chips. It holds
 * only the sort menu's open flag; everything else comes in as state and goes out through
 * callbacks.
 */
@Composable
private fun BusListHeader(
    modifier: Modifier,
    title: String,
    uiState: UiState,
    sort: BusSort,
    onBack: () -> Unit,
    onMapClick: () -> Unit,
    onTermChange: (String) -> Unit,
    onSortChange: (BusSort) -> Unit,
    onSubCatClick: (BusSubCatItemUi) -> Unit,
    onRetryCats: () -> Unit,
) {
    var isSortOpen by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onMapClick) {
                Icon(painterResource(R.drawable.map), null)
            }
            // The Box anchors the DropdownMenu, so the menu opens at the sort button.
            Box {
                TextButton(onClick = { isSortOpen = true }) {
                    Text(sort.title, style = MaterialTheme.typography.labelMedium)
                    Spacer(Modifier.width(4.dp))
                    sortIcon()
                }
                DropdownMenu(expanded = isSortOpen, onDismissRequest = { isSortOpen = false }) {
                    // Every BusSort value is listed, and choosing one closes the menu before the
                    // sort is reported.
                    BusSort.entries.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.title) },
                            onClick = {
                                isSortOpen = false
                                onSortChange(item)
                            }
                        )
                    }
                }
            }
            // weight(1f) takes the free width, which pushes the back button to the row's end, and
            // the title is aligned against it.
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
                textAlign = androidx.compose.ui.text.style.TextAlign.End
            )
            IconButton(onClick = onBack, content = backIcon)
        }
        // Each edit goes straight to onTermChange. The clear icon exists only while the term is
        // non-empty, and it sends an empty string.
        OutlinedTextField(
            value = uiState.term,
            onValueChange = onTermChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("جستجو در کسب\u200cوکارها", style = MaterialTheme.typography.labelMedium) },
            trailingIcon = if (uiState.term.isNotEmpty()) {
                { IconButton(onClick = { onTermChange("") }, content = closeIcon) }
            } else null,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        // Loading takes precedence over an error message, and chips appear only when neither is
        // set. The chip whose id equals selectedCatId is marked selected.
        when {
            uiState.isCatsLoading -> CircularProgressIndicator(
                modifier = Modifier.padding(8.dp).size(24.dp).align(Alignment.CenterHorizontally)
            )
            uiState.catsLoadingFailedMessage != null -> Retry(
                modifier = Modifier.fillMaxWidth(),
                error = uiState.catsLoadingFailedMessage,
                onRetry = onRetryCats
            )
            else -> LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(uiState.subCats, key = { it.id }) { subCat ->
                    FilterChip(
                        selected = subCat.id == uiState.selectedCatId,
                        onClick = { onSubCatClick(subCat) },
                        label = { Text(subCat.title, style = MaterialTheme.typography.labelMedium) },
                        leadingIcon = {
                            AsyncImage(
                                model = subCat.icon,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * One business row: logo, open/closed chip, title, distance, rating and description. The time it
 * stays on screen goes to onImpression.
 */
@Composable
fun BusItemCell(
    item: BusListItemUi,
    onOpen: () -> Unit,
    onImpression: (Long) -> Unit,
) {
    // clip comes before the background and clickable, so both the fill and the click ripple follow
    // the rounded shape. The impression tracker gets the item id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(16.dp))
            .trackViewImpression(item.id, onImpression = onImpression)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .clickable { onOpen() }
            .padding(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier.weight(1f).align(Alignment.CenterVertically)) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // A null isOpen leaves the chip out. True or false picks green or red text on a
                // 10% alpha tint of the same colour.
                item.isOpen?.let { isOpen ->
                    Text(
                        text = if (isOpen) "باز" else "بسته",
                        modifier = Modifier
                            .background((if (isOpen) Green else Red).copy(0.1f), RoundedCornerShape(16.dp))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = if (isOpen) Green else Red,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // The title takes the rest of the row and is laid out right to left whatever the
                // surrounding direction.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.titleSmall.copy(textDirection = TextDirection.Rtl),
                    modifier = Modifier.weight(1f),
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = item.distance,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = compactRating(item.rate), style = MaterialTheme.typography.labelMedium)
                Spacer(modifier = Modifier.width(4.dp))
                Icon(painterResource(R.drawable.star_fill), null, modifier = Modifier.size(15.dp), tint = GoldRate)
            }
            // The description is cut to one line with an ellipsis.
            Text(
                text = item.desc,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(textDirection = TextDirection.Rtl),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        // The same placeholder drawable is used while the logo loads and when it fails, so a
        // missing logo looks like one still loading.
        AsyncImage(
            model = item.logo,
            placeholder = painterResource(R.drawable.pl_square),
            error = painterResource(R.drawable.pl_square),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.background)
        )
    }
}

/**
 * Placeholder rows shown while the first page loads; their alpha pulses.
 */
@Composable
fun ShimmerList() {
    // Alpha swings from 0.3 to 0.8 over 800 ms and back, giving one full pulse every 1600 ms, and
    // all six rows share it.
    val transition = rememberInfiniteTransition(label = "shimmer")
    val pulse by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each row takes 86 dp plus 4 dp above and below, so the six rows fill 6 × 94 = 564 dp.
        repeat(6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .height(86.dp)
                    .alpha(pulse)
                    .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            )
        }
    }
}

/**
 * Shows a 32 dp spinner in the secondary colour, centred across the full width with 16 dp padding.
 */
@Composable
fun PaginationLoading(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = MaterialTheme.colorScheme.secondary)
    }
}

/**
 * Shows a centred not-found icon over a title and a muted description, with 32 dp vertical
 * padding.
 */
@Composable
fun EmptyBox(title: String, desc: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp, horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painterResource(R.drawable.not_found),
            null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(8.dp))
        Text(title, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(4.dp))
        Text(desc, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
