/*
 * Builds the panel home of one business. The entry hands the business id to the view model,
 * collects its UiState and passes that state, with callbacks, down to the stateless screen. The
 * screen always draws the gradient header from uiState.detail, then shows loading, retry or the
 * scrolling content, and every navigation leaves as a route string through onSelect. The chart
 * keeps its own remembered state: series fades keyed by title, draw order, shown chips, an
 * animated y maximum and the tapped point. Chip clicks, the canvas draw and the tap handler all
 * read and write that state.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.business.panel.stats.StatsMetric
import com.garmetix.ui.business.panel.stats.currentTotal
import com.garmetix.ui.business.panel.stats.previousTotal
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.utils.rememberImagePickerHelper
import com.garmetix.utils.toImageMultipart
import kotlinx.coroutines.launch

/**
 * Panel home of one business. A first business (just registered) gets the welcome dialog once.
 * Leaving a first business's panel goes on through onCreateNewBus.
 */
@Composable
fun BusPanelMainEntry(
    onBack: () -> Unit,
    padding: PaddingValues,
    onSelect: (String) -> Unit,
    id: Int,
    onCreateNewBus: () -> Unit,
    isFirstBus: Boolean,
    vm: BusPanelMainVM = hiltViewModel(),
) {
    // Keyed on id, so the view model gets the id again only when the caller passes a different
    // business, not on every recomposition.
    LaunchedEffect(id) { vm.setBusId(id) }
    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state, and every branch below reads from this one snapshot.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Only a picked uri that also converts to a multipart part under the field name LogoFile
    // reaches the view model, together with the uri itself. A cancelled pick (null uri) or a
    // failed conversion does nothing.
    val pickLogo = rememberImagePickerHelper { uri, _, _ ->
        uri?.let { u -> u.toImageMultipart(context, "LogoFile")?.let { vm.onAvatarChange(u, it) } }
    }

    // For a first business, both the header back button and the retry screen's go-back leave
    // through onCreateNewBus instead of onBack.
    BusPanelMainScreen(
        uiState = uiState,
        contentPadding = padding,
        onBackPressed = if (isFirstBus) onCreateNewBus else onBack,
        onSelect = onSelect,
        onLogoPick = pickLogo,
        onRetry = vm::getDetail,
    )

    // Both conditions are needed: showFirstTimeDialog starts true for every business, so without
    // isFirstBus the dialog would show on any panel until it is dismissed.
    if (isFirstBus && uiState.showFirstTimeDialog) {
        WelcomeDialog(onDismiss = vm::dismissFirstTimeDialog)
    }
}

/**
 * Header with the logo, the overview, the last seven days against the seven before, the chart,
 * the activities and a button per panel screen.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BusPanelMainScreen(
    uiState: UiState,
    contentPadding: PaddingValues,
    onBackPressed: () -> Unit,
    onSelect: (String) -> Unit = {},
    onLogoPick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // detail starts as a default BusOverviewUi, so the header still renders, with default values,
    // while loading or after an error.
    val detail = uiState.detail
    // The bottom inset goes on the outer column, but the top inset is applied inside the header
    // after its background, so the gradient reaches behind the top inset while the header's
    // contents sit below it.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = contentPadding.calculateBottomPadding())
    ) {
        // --- Header ---
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primaryContainer)
                    )
                )
                .padding(top = contentPadding.calculateTopPadding())
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackPressed) {
                    Icon(painterResource(R.drawable.back), null, tint = Color.White)
                }
                // Weight 1f gives this column all the space between the back button and the logo,
                // and its texts align to the end.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                    Text(detail.title, color = Color.White, style = MaterialTheme.typography.titleMedium)
                    Text(detail.catTitle, color = Color.White.copy(0.8f), style = MaterialTheme.typography.titleSmall)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "${detail.commentCount} نظر",
                            color = Color.White.copy(0.8f),
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(8.dp))
                        // Rate shown with one decimal place, e.g. 3.66 becomes 3.7 and 4.0 stays
                        // 4.0.
                        Text("%.1f".format(detail.rate), color = Color.White, style = MaterialTheme.typography.labelMedium)
                        Icon(painterResource(R.drawable.star_fill), null, Modifier.size(14.dp), tint = Color.White)
                    }
                }
                Spacer(Modifier.width(12.dp))
                // Picking is disabled while isUploadingLogo is true, so no second pick can start
                // from here during an upload; the spinner below overlays the image in that same
                // state.
                Box(
                    Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(0.2f))
                        .clickable(enabled = !detail.isUploadingLogo, onClick = onLogoPick),
                    contentAlignment = Alignment.Center
                ) {
                    // A picked avatarUri takes precedence over the server logoUrl. When both are
                    // null, or loading fails, the store drawable is shown instead.
                    AsyncImage(
                        model = detail.avatarUri ?: detail.logoUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.store),
                        error = painterResource(R.drawable.store),
                        contentScale = ContentScale.Crop
                    )
                    if (detail.isUploadingLogo) {
                        CircularProgressIndicator(Modifier.size(28.dp), color = Color.White, strokeWidth = 3.dp)
                    }
                }
            }
        }

        when {
            // Order matters: loading takes precedence over an error, the error branch shows only
            // when not loading, and the content appears only when neither is set.
            uiState.isLoading -> SimpleLoading(Modifier.fillMaxSize())
            // Retry gets onRetry and the same back action the header uses.
            uiState.error != null -> Retry(
                modifier = Modifier.fillMaxSize(),
                error = uiState.error,
                onRetry = onRetry,
                goBack = onBackPressed
            )
            else -> Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Status chip: primary tint when active, error tint when not, and the background
                // is the same colour at 15% alpha so fill and text always match.
                Text(
                    if (detail.isActive) "فعال" else "غیرفعال",
                    Modifier
                        .background(
                            (if (detail.isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error).copy(0.15f),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = if (detail.isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelMedium
                )
                // Runs for any non-null alert, an empty string included.
                detail.alert?.let {
                    Spacer(Modifier.height(8.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.error.copy(0.1f), RoundedCornerShape(12.dp))
                            .border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(it, Modifier.weight(1f), textAlign = TextAlign.End, color = MaterialTheme.colorScheme.error)
                        Spacer(Modifier.width(8.dp))
                        Icon(painterResource(R.drawable.alert), null, tint = MaterialTheme.colorScheme.error)
                    }
                }
                // isNotBlank skips empty and whitespace-only descriptions, so no spacer is added
                // for them either.
                if (detail.desc.isNotBlank()) {
                    Spacer(Modifier.height(8.dp))
                    Text(detail.desc, Modifier.fillMaxWidth(), textAlign = TextAlign.End, style = MaterialTheme.typography.bodyMedium)
                }

                // --- Last seven days ---
                Spacer(Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Routes carry the business id as a query parameter; busId stays -1 until
                    // setBusId has run, as UiState states.
                    Text(
                        "آمار کامل",
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onSelect("bus_panel_stats?id=${uiState.busId}") }
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                    Text(
                        "آمار ۷ روز گذشته",
                        Modifier.weight(1f),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                val stats = uiState.stats
                // The spinner shows only on a first load with no stats yet. During a reload the
                // previous numbers stay on screen, and when loading ends without stats the section
                // is empty below its title.
                if (uiState.miniStatsLoading && stats == null) {
                    SimpleLoading(Modifier.fillMaxWidth().height(80.dp))
                } else if (stats != null) {
                    FlowRow(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // One cell per StatsMetric entry, in declaration order, each showing this
                        // period's total and the previous period's total, both taken from the same
                        // stats object.
                        StatsMetric.entries.forEach { metric ->
                            MetricCell(metric.title, metric.currentTotal(stats), metric.previousTotal(stats), metric.color)
                        }
                    }
                }

                // --- Chart ---
                if (detail.statics.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    // The chart appears only when there is at least one series, and dates labels
                    // its x axis.
                    StaticsChart(statics = detail.statics, dates = detail.dates)
                }

                // --- Activities ---
                if (detail.activities.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text("فعالیت‌ها", style = MaterialTheme.typography.titleMedium)
                    detail.activities.forEach { activity ->
                        Spacer(Modifier.height(6.dp))
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                                .padding(12.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(activity.title, style = MaterialTheme.typography.titleSmall)
                            Text(
                                activity.desc,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }

                // --- Panel screens ---
                Spacer(Modifier.height(16.dp))
                // Routes from detail come first, then the fixed post and push screens, and the
                // reserve screen only when canReserve is true. The post route also carries the
                // current active flag.
                val routes = detail.innerBusRoutes + buildList {
                    add(BusPanelMainVM.InnerBusRoute("bus_panel_post?id=${uiState.busId}&active=${detail.isActive}", "محتواها", R.drawable.posts))
                    add(BusPanelMainVM.InnerBusRoute("bus_panel_push?id=${uiState.busId}", "پوش", R.drawable.campaign))
                    if (detail.canReserve)
                        add(BusPanelMainVM.InnerBusRoute("bus_panel_reserve?id=${uiState.busId}", "نوبت‌ها", R.drawable.reserve))
                }
                // At most four buttons per row, and each takes weight 1f, so the cells of a row
                // share its width equally. With six routes, the first row holds four quarter-width
                // cells and the second two half-width cells.
                FlowRow(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 4
                ) {
                    routes.forEach { route ->
                        Column(
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colorScheme.surface)
                                .clickable { onSelect(route.route) }
                                .padding(vertical = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(painterResource(route.iconRes), null, tint = MaterialTheme.colorScheme.primary)
                            Spacer(Modifier.height(4.dp))
                            Text(route.title, style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun MetricCell(title: String, current: Int, previous: Int, color: Color) {
    // A fixed 150dp width keeps cells the same size so the FlowRow wraps them evenly; the border
    // uses the metric colour at 40% alpha.
    Column(
        Modifier
            .width(150.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            .border(1.dp, color.copy(0.4f), RoundedCornerShape(12.dp))
            .padding(10.dp),
        horizontalAlignment = Alignment.End
    ) {
        // maxLines 1 keeps a long title from making one cell taller than the others.
        Text(title, maxLines = 1, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(current.toString(), style = MaterialTheme.typography.titleMedium, color = color)
        Text("قبل: $previous", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Multi-series weekly chart. A chip per series shows or hides it (fading), the y scale follows
 * the shown series, and a tap selects the nearest point of the day tapped.
 */
@Composable
private fun StaticsChart(statics: List<BusStaticsItemUi>, dates: List<String>) {
    // The scope survives recompositions and is used from the chip click handlers, which are not
    // composable and so cannot use LaunchedEffect.
    val scope = rememberCoroutineScope()
    // One shared 350ms tween drives both the series fades and the y-scale changes.
    val animSpec = remember { tween<Float>(350) }
    // Per-series fade state keyed by title, so two series with the same title share one entry.
    val seriesMap = remember { mutableStateMapOf<String, SeriesAnim>() }
    // Draw order on the canvas. Keys are added on new data or when a chip is turned on, and the
    // list is handed to fadeOutSeries along with selectedKeys.
    val orderedKeys = remember { mutableStateListOf<String>() }
    // Titles whose chip is on; this list drives chip styling and the y maximum, while drawing
    // follows orderedKeys.
    val selectedKeys = remember { mutableStateListOf<String>() }
    // Starts at 1 so valueToY has a usable maximum before the first animation runs.
    val yMaxAnim = remember { Animatable(1f) }
    // Last measured canvas size, written by onSizeChanged and read by the tap handler.
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }
    val selected = remember { mutableStateOf<SelectedPoint?>(null) }
    // A read-only copy of orderedKeys that updates whenever that list changes; the tap handler
    // reads it as State.
    val visibleKeys = remember { derivedStateOf { orderedKeys.toList() } }

    // New data shows every series.
    LaunchedEffect(statics) {
        // Restarts for each new statics list. An existing series keeps its alpha Animatable, so
        // its fade continues from the current alpha, while a new series starts at 0. Adding
        // missing titles to selectedKeys turns hidden chips back on, and each fade runs in its own
        // child coroutine so all of them animate together.
        statics.forEach { item ->
            val old = seriesMap[item.title]
            seriesMap[item.title] = SeriesAnim(item, old?.alpha ?: Animatable(0f))
            if (item.title !in orderedKeys) orderedKeys.add(item.title)
            if (item.title !in selectedKeys) selectedKeys.add(item.title)
            launch { fadeInSeries(seriesMap, item.title, animSpec) }
        }
    }
    // Largest value among the series whose chips are on, or 0 when no chip is on or the shown
    // series hold no values.
    val shownMax = statics.filter { it.title in selectedKeys }.flatMap { it.weekStatics }.maxOrNull() ?: 0
    // Adds 10% headroom above the peak and never goes below 1.1. A peak of 40 animates the top to
    // 44, so 40 draws at y = h − 40/44·h ≈ 0.09h. A new shownMax cancels the running animation,
    // and the new one starts from the current value.
    LaunchedEffect(shownMax) { yMaxAnim.animateTo(shownMax.coerceAtLeast(1) * 1.1f, animSpec) }

    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Chips follow the order of statics, not orderedKeys.
            statics.forEach { item ->
                val isShown = item.title in selectedKeys
                Row(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .border(1.dp, item.lineColor.copy(if (isShown) 1f else 0.3f), RoundedCornerShape(16.dp))
                        .clickable {
                            // Hiding: the chip turns off at once, a selected point on this series
                            // is cleared so the label and marker do not point at a hidden line,
                            // and the line fades out in the background.
                            if (isShown) {
                                selectedKeys.remove(item.title)
                                if (selected.value?.seriesKey == item.title) selected.value = null
                                scope.launch { fadeOutSeries(seriesMap, item.title, animSpec, selectedKeys, orderedKeys) }
                            } else {
                                // Showing: the fade entry and the draw slot are created if they
                                // are missing, then the line fades in.
                                selectedKeys.add(item.title)
                                if (seriesMap[item.title] == null) seriesMap[item.title] = SeriesAnim(item, Animatable(0f))
                                if (item.title !in orderedKeys) orderedKeys.add(item.title)
                                scope.launch { fadeInSeries(seriesMap, item.title, animSpec) }
                            }
                        }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.title, style = MaterialTheme.typography.labelSmall)
                    Spacer(Modifier.width(4.dp))
                    Box(Modifier.size(8.dp).background(item.lineColor.copy(if (isShown) 1f else 0.3f), CircleShape))
                }
            }
        }
        // The label looks the item up in seriesMap. An index with no value hides the label, and a
        // missing date prints as empty.
        selected.value?.let { point ->
            val item = seriesMap[point.seriesKey]?.item
            val value = item?.weekStatics?.getOrNull(point.pointIndex)
            if (item != null && value != null) {
                Text(
                    "${item.title}: $value  (${dates.getOrNull(point.pointIndex).orEmpty()})",
                    color = item.lineColor,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // Theme colours are read here because the Canvas draw block is not composable.
        val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
        val pointColor = MaterialTheme.colorScheme.onSurface
        // pointerInput keyed on Unit keeps one gesture handler for the chart's lifetime, so it
        // gets state holders and reads their current values on each tap.
        Canvas(
            Modifier
                .fillMaxWidth()
                .height(180.dp)
                .onSizeChanged { canvasSize.value = it }
                .pointerInput(Unit, TapDetectHandler(seriesMap, canvasSize, visibleKeys, yMaxAnim, selected))
        ) {
            val w = size.width
            val h = size.height
            // Five grid lines, at 0, ¼, ½, ¾ and the full height; they stay fixed while the y
            // scale animates.
            for (i in 0..4) {
                val y = h * i / 4f
                drawLine(gridColor, Offset(0f, y), Offset(w, y), strokeWidth = 1.dp.toPx())
            }
            // Series draw in orderedKeys order, with later ones on top. The draw reads yMaxAnim
            // and each alpha, so the canvas redraws on every animation frame.
            orderedKeys.forEach { key ->
                val anim = seriesMap[key] ?: return@forEach
                val values = anim.item.weekStatics
                // A line needs at least two points, and this check also keeps stepX from dividing
                // by zero.
                if (values.size < 2) return@forEach
                // The first value sits at x 0 and the last at the right edge; seven values on a
                // 700px canvas step by about 116.7px.
                val stepX = w / (values.size - 1)
                val path = Path()
                values.forEachIndexed { i, v ->
                    val y = valueToY(yMaxAnim, v, h)
                    if (i == 0) path.moveTo(0f, y) else path.lineTo(i * stepX, y)
                }
                // Alpha comes from the fade state, so a hidden series keeps drawing while it
                // fades.
                drawPath(path, anim.item.lineColor.copy(alpha = anim.alpha.value), style = Stroke(2.dp.toPx()))
            }
            selected.value?.let { point ->
                val anim = seriesMap[point.seriesKey] ?: return@let
                val values = anim.item.weekStatics
                val value = values.getOrNull(point.pointIndex) ?: return@let
                // Uses the same x rule as the lines. coerceAtLeast(1) avoids a division by zero
                // for a one-value series and puts its only point at x 0.
                val x = point.pointIndex * w / (values.size - 1).coerceAtLeast(1)
                val y = valueToY(yMaxAnim, value, h)
                // A faint vertical guide across the full height plus a dot in the series colour
                // mark the selected point.
                drawLine(pointColor.copy(0.3f), Offset(x, 0f), Offset(x, h), strokeWidth = 1.dp.toPx())
                drawCircle(anim.item.lineColor, radius = 5.dp.toPx(), center = Offset(x, y))
            }
        }
        // The canvas draws left to right, so the dates keep that order in an RTL layout too.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // SpaceBetween puts the first label at the left edge and the last at the right edge,
            // matching x 0 and the full width used by the lines.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                dates.forEach {
                    Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
