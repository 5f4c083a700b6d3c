/*
 * Lists a business's own posts, discounts and events with search, a type filter, pull-to-refresh
 * and paging, and hosts the publish/edit dialogs, the date-time pickers and the registered-users
 * dialog. BusPanelPostEntry collects the view model's paging and state flows, passes them to
 * BusPanelPostScreen and turns every callback into a view model call. Which dialog or picker is on
 * screen depends only on ui.activeDialog, ui.activePicker and isRegisteredUserShowing. The screen
 * lays UiState over the paged rows: newAddedItems get their own section, editedItems replace rows
 * by id, and deletedItems mark rows. AddNew floats a menu over the list that opens the three
 * publish dialogs, and the preview feeds fixed PagingData through rememberFakePagingItems.
 */
package com.garmetix.ui.business.panel.post

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.ui.business.panel.post.dialog.ModifyDiscountDialog
import com.garmetix.ui.business.panel.post.dialog.PublishNewEventDialog
import com.garmetix.ui.business.panel.post.dialog.PublishNewPostDialogScreen
import com.garmetix.ui.business.panel.post.dialog.RegisteredUsersDialog
import com.garmetix.ui.components.DateTimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garmetix.R
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import com.garmetix.domain.model.business.panel.BusDiscountData
import com.garmetix.domain.model.business.panel.BusEventData
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import com.garmetix.ui.components.BusDiscountItemScreen
import com.garmetix.ui.components.BusEventItemScreen
import com.garmetix.ui.components.BusPostItemScreen
import com.garmetix.ui.components.Retry

/**
 * Connects the view model to the stateless screen. All state comes from vm flows, and every user
 * action goes back through a vm method, so this function holds no state of its own.
 */
@Composable
fun BusPanelPostEntry(innerPadding: PaddingValues, busId: Int, isActive: Boolean, onClose: () -> Unit, onViewPost: (Int) -> Unit, vm: BusPanelPostVM = hiltViewModel()) {
	// Keyed on Unit, so setBusId runs once when this entry enters composition. A different busId
	// passed on a later recomposition is not sent again.
	LaunchedEffect(Unit) {
		vm.setBusId(busId)
	}
	// Two separate paging streams: the business's content list and the registered users shown in
	// the event dialog. Both are collected here so they live as long as this entry.
	val paged = vm.pagingFlow.collectAsLazyPagingItems()
	val registeredItems = vm.pagingRegisteredFlow.collectAsLazyPagingItems()
	// Each of these state flows triggers a recomposition when it changes. ui drives the dialog and
	// picker choices below, and publish feeds all three publish dialogs.
	val postType by vm.postType.collectAsState()
	val term by vm.term.collectAsState()
	val ui by vm.ui.collectAsState()
	val registered by vm.registeredUi.collectAsState()
	val isRegistered by vm.isRegisteredUserShowing.collectAsState()
	val publish by vm.publish.collectAsState()
	
	
	/// Main
	BusPanelPostScreen(
		innerPadding = innerPadding,
		ui = ui,
		isActive = isActive,
		items = paged,
		postType = postType,
		term = term,
		onTermChange = { vm.onTermChange(it) },
		onClose = onClose,
		onFilterClick = { type -> type?.let { vm.setFilter(it) } },
		onNewPost = { vm.showDialog(PublishKind.POST) },
		onNewDiscount = { vm.showDialog(PublishKind.DISCOUNT) },
		onNewEvent = { vm.showDialog(PublishKind.EVENT) },
		onEdit = { kind, post -> vm.onEdit(kind, post) },
		onDelete = { vm.onDeletePost(it) },
		onEventUsersClick = { vm.onEventUsersClick(it) },
		onRefresh = { vm.onRefresh() },
		onViewPost = onViewPost
	)
	
	/// Dialogs
	// Publish
	when (ui.activeDialog) {
		
		// All three publish dialogs share the same publish state, onPublish, onDismiss and media
		// callbacks. They differ only in the title handler and the extra fields each kind has.
		PublishKind.POST -> {
			PublishNewPostDialogScreen(
				onDismiss = { vm.dismissDialog() },
				ui = publish,
				onPublish = { vm.onPublish() },
				onCaptionChange = { vm.onDescChange(it) },
				onTitleChange = { vm.onTitleChange(it) },
				onAddMedia = { uri, part, isVideo -> vm.onAddMedia(uri, part, isVideo) },
				onRemoveMedia = { vm.onRemoveMedia() },
			)
		}
		
		// The title goes to onDiscountTitleChange rather than onTitleChange. The start and end
		// pickers only set ui.activePicker, which the picker block below then renders.
		PublishKind.DISCOUNT -> {
			ModifyDiscountDialog(
				onDismiss = { vm.dismissDialog() },
				ui = publish,
				onPublish = { vm.onPublish() },
				onDescChange = { vm.onDescChange(it) },
				onAddMedia = { uri, part, isVideo -> vm.onAddMedia(uri, part, isVideo) },
				onRemoveMedia = { vm.onRemoveMedia() },
				onTitleChange = { vm.onDiscountTitleChange(it) },
				onDiscountCodeChange = { vm.onDiscountCodeChange(it) },
				onDiscountPercentChange = { vm.onDiscountPercentChange(it) },
				onPickStartDate = { vm.showPicker(DatePickerTarget.DISCOUNT_START) },
				onPickEndDate = { vm.showPicker(DatePickerTarget.DISCOUNT_END) },
			)
		}
		
		// The event title uses its own handler. The free flag, price and capacity are separate
		// callbacks, and the dates are picked through the EVENT_START and EVENT_END pickers.
		PublishKind.EVENT -> {
			PublishNewEventDialog(
				onDismiss = { vm.dismissDialog() },
				ui = publish,
				onPublish = { vm.onPublish() },
				onCaptionChange = { vm.onDescChange(it) },
				onAddMedia = { uri, part, isVideo -> vm.onAddMedia(uri, part, isVideo) },
				onRemoveMedia = { vm.onRemoveMedia() },
				onTitleChange = { vm.onEventTitleChange(it) },
				onFreeChange = { vm.onEventFreeChange(it) },
				onPriceChange = { vm.onEventPriceChange(it) },
				onCapacityChange = { vm.onEventCapacityChange(it) },
				onStartDateClick = { vm.showPicker(DatePickerTarget.EVENT_START) },
				onEndDateClick = { vm.showPicker(DatePickerTarget.EVENT_END) },
			)
		}
		
		// With no active dialog nothing is drawn. Editing reuses these same dialogs, because
		// onEdit goes through the view model with a PublishKind.
		null -> {}
	}
	
	// Date time picker
	when (ui.activePicker) {
		
		// Discount
		DatePickerTarget.DISCOUNT_START -> {
			// This when is independent of the dialog when above, so a picker opens while the
			// publish dialog stays active. Confirm stores the date first and then clears
			// activePicker, and this order is the same in all four branches.
			DateTimePickerDialog(
				title = "زمان شروع تخفیف",
				daysToShow = 7,
				onDismiss = { vm.dismissPicker() },
				onConfirm = { date -> vm.setDiscountStartTime(date); vm.dismissPicker() },
			)
		}
		
		DatePickerTarget.DISCOUNT_END -> {
			val startDate = publish.discount.startDate.utc.ifEmpty { null }
			DateTimePickerDialog(
				title = "زمان پایان تخفیف",
				startFrom = startDate,
				daysToShow = 7,
				onDismiss = { vm.dismissPicker() },
				onConfirm = { date -> vm.setDiscountEndTime(date); vm.dismissPicker() },
			)
		}
		
		// Event
		DatePickerTarget.EVENT_START -> {
			// Event start offers 30 days where discount start offers 7. The picker is given no
			// startFrom, unlike the end pickers.
			DateTimePickerDialog(
				title = "زمان شروع رویداد",
				daysToShow = 30,
				onDismiss = { vm.dismissPicker() },
				onConfirm = { date -> vm.setEventStartTime(date); vm.dismissPicker() },
			)
		}
		
		// The same start-date bound as the discount end picker, but it reads publish.event. The
		// window is 7 days counted from that start.
		DatePickerTarget.EVENT_END -> {
			val startDate = publish.event.startDate.utc.ifEmpty { null }
			DateTimePickerDialog(
				title = "زمان پایان رویداد",
				startFrom = startDate,
				daysToShow = 7,
				onDismiss = { vm.dismissPicker() },
				onConfirm = { date -> vm.setEventEndTime(date); vm.dismissPicker() },
			)
		}
		
		null -> {}
	}
	
	// Event users
	if (isRegistered) {
		// Shown while isRegisteredUserShowing is true. The !! means registeredUi must be non-null
		// whenever that flag is set, otherwise this throws during composition.
		RegisteredUsersDialog(
			state = registered!!,
			onClose = { vm.onCloseRegistered() },
			items = registeredItems
		)
	}
	
}

// Post list with pull-to-refresh; the refresh indicator stays on until the refresh load is no longer loading.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BusPanelPostScreen(
    innerPadding: PaddingValues = PaddingValues(),
    ui: UiState,
    isActive: Boolean,
    items: LazyPagingItems<BusPostUi>,
    postType: PostType,
    term: String,
    onTermChange: (String) -> Unit,
    onClose: () -> Unit,
    onFilterClick: (PostType?) -> Unit,
    onNewPost: () -> Unit,
    onNewDiscount: () -> Unit,
    onNewEvent: () -> Unit,
    onEdit: (PublishKind, BusPostUi) -> Unit,
    onDelete: (BusPostUi) -> Unit,
    onEventUsersClick: (BusPostUi) -> Unit,
    onRefresh: () -> Unit,
    onViewPost: (postId: Int) -> Unit
) {
    // Items held in UiState outside of paging. They render in their own section above the paged
    // rows, and a non-empty list keeps isEmpty false.
    val newAddedItems = ui.newAddedItems

    // Set only by the pull gesture, so the first load shows the shimmer rather than the refresh
    // indicator.
    var isUserRefreshing by remember {
        mutableStateOf(false)
    }

    val refresh = items.loadState.refresh
    val append = items.loadState.append

    // Only the refresh load counts here. Append loading is handled separately by the spinner at
    // the end of the list.
    val isLoading = refresh is LoadState.Loading

    // The error screen shows only when nothing is cached. A refresh that fails while rows are
    // already listed keeps the old rows on screen.
    val isError = refresh is LoadState.Error &&
            items.itemCount == 0

    // Example: 0 new items, 0 paged items, refresh NotLoading and no error gives isEmpty = true.
    // Then only the header is listed, with no shimmer or error.
    val isEmpty =
        newAddedItems.isEmpty() && items.itemCount == 0 && !isLoading && !isError

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Converts the screen width to pixels for the cards' containerWidthPx. For example, 360 dp at
    // density 2.0 gives 720 px.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.roundToPx() }

    // Re-runs whenever the refresh LoadState object changes. Example: pull sets true, refresh goes
    // Loading (no change), then NotLoading or Error turns the indicator off.
    LaunchedEffect(refresh) {
        if (refresh !is LoadState.Loading) isUserRefreshing = false
    }

    // onRefresh is called first, then the indicator is raised. The effect above is what lowers it
    // again.
    PullToRefreshBox(
        isRefreshing = isUserRefreshing,
        onRefresh = {
            onRefresh()
            isUserRefreshing = true
        }, modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            // Bottom inset goes into contentPadding so the last rows can scroll clear of the
            // bottom bar. Top inset is applied as outer padding, so nothing scrolls under it.
            LazyColumn(
                contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding()),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // The header is a list item, so search and filter scroll away with the content.
                item {
                    PanelPostHeader(
                        term = term,
                        onTermChange = onTermChange,
                        onClose = onClose,
                        type = postType,
                        onTypeChange = onFilterClick
                    )
                }

                // The section is independent of the paging state. New items stay visible during
                // the shimmer, the error screen or an empty result.
                if (newAddedItems.isNotEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {

                            Text(
                                text = "Se añadieron",
                                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                                color = MaterialTheme.colorScheme.onBackground,
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )

                            // These rows always show edit and delete, and tapping a card does
                            // nothing. Delete ignores the id from the card and passes the whole
                            // post, so the view model gets the same object as in the paged rows.
                            ui.newAddedItems.forEachIndexed { _, it ->
                                PostListItem(
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    expand = false,
                                    couponsEnabled = false,
                                    height = 400,
                                    screenWidth = screenWidthPx,
                                    post = it,
                                    showActions = true,
                                    isDeleted = it.id in ui.deletedItems,
                                    onView = {},
                                    onEdit = {
                                        onEdit(it.publishKind, it)
                                    },
                                    onDelete = { id ->
                                        onDelete(it)
                                    },
                                )
                            }

                        }
                    }
                }

                when {
                    // The shimmer shows only while nothing is cached. During a pull-to-refresh
                    // with rows present, this falls through to else and the old rows stay.
                    isLoading && items.itemCount == 0 -> {
                        item { ListShimmerLoading(Modifier.padding(horizontal = 16.dp)) }
                    }

                    // isError already requires itemCount == 0, so this branch never hides listed
                    // rows.
                    isError -> {
                        item {
                            ListErrorScreen(
                                message = "Network error",
                                onRetry = {
                                    items.retry()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 64.dp),
                            )
                        }
                    }

                    // With no items at all, nothing is added below the header.
                    isEmpty -> {
                        // Nothing is listed when there are no posts.
                    }

                    else -> {

                        // Wraps onViewPost so every paged card gets the same lambda.
                        val onView: (postId: Int) -> Unit = {
                            onViewPost(it)
                        }

                        // Reading items[index] also tells Paging which index was accessed, which
                        // is what loads further pages. A null placeholder row is skipped, and a
                        // row whose id is in ui.editedItems is drawn from that edited copy.
                        // Example: paged id 7 with editedItems[7] present renders the edited
                        // version.
                        items(items.itemCount) { index ->

                            val post = items[index]?.let { it.id?.let(ui.editedItems::get) ?: it } ?: return@items

                            // Paged rows show edit and delete only while the business is active.
                            // isDeleted is checked against ui.deletedItems by id, so a deleted row
                            // stays listed but marked.
                            PostListItem(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                expand = false,
                                couponsEnabled = false,
                                height = 400,
                                screenWidth = screenWidthPx,
                                post = post,
                                onReload = {},
                                showActions = isActive,
                                isDeleted = post.id in ui.deletedItems,
                                onView = onView,
                                onEventUsersClick = { onEventUsersClick(post) },
                                onEdit = { onEdit(post.publishKind, post) },
                                onDelete = { id ->
                                    onDelete(post)
                                },
                            )

                        }

                        when {
                            // Only a loading append adds a row: a centred spinner below the last
                            // item.
                            append is LoadState.Loading -> {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp),
                                        contentAlignment = Alignment.Center
                                    ) {

                                        CircularProgressIndicator(
                                            strokeWidth = 3.dp
                                        )

                                    }
                                }
                            }
                        }
                    }
                }


            }

            // Placed after the LazyColumn inside the same Box, so the FAB menu and its scrim are
            // drawn above the list.
            AddNew(innerPadding, onNewPost, onNewDiscount, onNewEvent, isActive)
        }

    }

}

/*---------------------------------------------------------------------------*/

@Composable
private fun FilterMenuAction(
    selected          : PostType,
    onSelectedChange  : (PostType) -> Unit,
    modifier          : Modifier = Modifier
) {
    // state
    var expanded by remember { mutableStateOf(false) }
    // ui
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The menu's expanded state is local. Opening and closing it never touches the view model.
        IconButton(onClick = { expanded = true }) { Icon(Icons.Default.FilterAlt, null) }
        // dot marking an active filter
        if (selected != PostType.ALL) {
            // A small dot on the filter icon whenever a type other than ALL is selected.
            Box(
                modifier = Modifier.size(15.dp).align(Alignment.TopEnd)
                    .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
            )
        }
        // Tapping outside only closes the menu. The selection changes only through an item.
        DropdownMenu(
            expanded = expanded, onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White)
        ) {
            // Each item closes the menu and then reports its type, even when that type is already
            // selected.
            FilterItem(text = "همه", selected = selected == PostType.ALL) {
                expanded = false; onSelectedChange(PostType.ALL)
            }
            FilterItem(text = "پست‌ها", selected = selected == PostType.POSTS) {
                expanded = false; onSelectedChange(PostType.POSTS)
            }
            FilterItem(text = "تخفیف‌ها", selected = selected == PostType.DISCOUNT) {
                expanded = false; onSelectedChange(PostType.DISCOUNT)
            }
            FilterItem(text = "رویدادها", selected = selected == PostType.EVENT) {
                expanded = false; onSelectedChange(PostType.EVENT)
            }
        }
    }
}

/*---------------------------------------------------------------------------*/

@Composable
private fun FilterItem(
    text: String, selected : Boolean, onClick  : () -> Unit
) {
    // Text and check mark are pushed to the end of the row.
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {
                // The selected entry is bold and followed by a check icon. Unselected entries have
                // neither.
                Text(text, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = Color.Black)
                if (selected) {
                    Spacer(Modifier.width(8.dp))
                    Icon(painterResource(R.drawable.check), null)
                }
            }
        },
        onClick = onClick
    )
}

/*---------------------------------------------------------------------------*/

// Floating add menu with post, discount and event entries. While the business is
// inactive the button shows a notice instead of opening the menu.
@Composable
private fun AddNew(
    innerPadding: PaddingValues = PaddingValues(),
    onNewPost: () -> Unit,
    onNewDiscount: () -> Unit,
    onNewEvent: () -> Unit,
    isActive: Boolean
) {


    // State for managing the FAB menu
    var fabExpanded by rememberSaveable { mutableStateOf(false) }
    // Toggled only by the FAB while the business is inactive. rememberSaveable keeps both flags
    // across configuration changes.
    var showTooltip by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        //--------------------------------------------------------------------------------
        // 1)  Scrim overlay (close on tap) – appears only while menu is open
        //--------------------------------------------------------------------------------
        if (fabExpanded) {
            // A full-size tap catcher that closes the menu and stops taps reaching the list. It is
            // drawn before the FAB column, so the FAB and menu items stay on top and still receive
            // taps.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTapGestures { fabExpanded = false }
                    }
            )
        }

        //--------------------------------------------------------------------------------
        // 2)  Menu items + FAB column pinned bottom‑end
        //--------------------------------------------------------------------------------
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = innerPadding.calculateBottomPadding())
                .padding(16.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Items are listed top to bottom with index 2, 1, 0, so the one nearest the FAB has
            // the shortest enter delay. Each item runs its action and then collapses the menu.
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Render FAB menu items first when expanded (appear above the FAB)
                FabMenuItem(
                    visible = fabExpanded,
                    index = 2,
                    label = "پست جدید",
                    iconRes = R.drawable.posts,
                    onClick = {
                        onNewPost()
                        fabExpanded = false
                    }
                )
                FabMenuItem(
                    visible = fabExpanded,
                    index = 1,
                    label = "تخفیف جدید",
                    iconRes = R.drawable.discount,
                    onClick = {
                        onNewDiscount()
                        fabExpanded = false
                    }
                )
                FabMenuItem(
                    visible = fabExpanded,
                    index = 0,
                    label = "رویداد جدید",
                    iconRes = R.drawable.event,
                    onClick = {
                        onNewEvent()
                        fabExpanded = false
                    }
                )

                // Animated rotation value for the + icon
                val rotation by animateFloatAsState(
                    targetValue = if (fabExpanded) 45f else 0f,
                    animationSpec = tween(
                        durationMillis = 180,
                        easing = FastOutSlowInEasing
                    ),
                    label = "rot"
                )

            // The notice sits to the left of the FAB in the same row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Notice banner – error container background with error-colored text and compact padding
                if (showTooltip) {
                    // Tapping the notice hides it again by flipping showTooltip.
                    Text(
                        text = "کسب‌وکار شما هنوز فعال نیست",
                        modifier = Modifier
                            .clickable { showTooltip = !showTooltip }
                            .background(
                                color = MaterialTheme.colorScheme.errorContainer,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(8.dp))
                }

                Box(contentAlignment = Alignment.TopStart) {
                    // While active, the click toggles the menu. While inactive, it toggles the
                    // notice instead, so the menu cannot be opened.
                    FloatingActionButton(
                        onClick = {
                            if (isActive)
                                fabExpanded = !fabExpanded
                            else
                                showTooltip = !showTooltip
                        },
                        shape = CircleShape,
                        containerColor = when (isActive) {
                            // The inactive FAB uses onSurfaceVariant as its background, and the
                            // icon colour stays onPrimary either way.
                            true -> MaterialTheme.colorScheme.primary
                            false -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                    ) {
                        // Main FAB icon rotates by 45° while the menu is open
                        Icon(
                            painter = painterResource(R.drawable.add),
                            contentDescription = null,
                            modifier = Modifier.graphicsLayer { rotationZ = rotation }
                        )
                    }

                    // An info badge on the FAB's top end, drawn only while inactive.
                    if (!isActive) {
                        Icon(
                            painter = painterResource(R.drawable.info),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd)
                                .size(20.dp)
                                .background(
                                    color = Color.White,
                                    shape = CircleShape
                                )
                                .padding(2.dp),
                            tint = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }

        }
    }
    }}

private fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setMenuExpanded(
    state: MutableState<Boolean>,
    value: Boolean
) { state.value = value }

private fun getAddNewFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setAddNewFlag(
    state: MutableState<Boolean>,
    value: Boolean
) { state.value = value }

// Each add-new menu option collapses the menu before running its action.
private fun onFirstMenuOptionClick(onClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
    setMenuExpanded(menuExpanded, false)
    onClick()
}

private fun onSecondMenuOptionClick(onClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
    setMenuExpanded(menuExpanded, false)
    onClick()
}

private fun onThirdMenuOptionClick(onClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
    setMenuExpanded(menuExpanded, false)
    onClick()
}

/**
 * One labelled menu entry whose show and hide is animated by visible.
 */
@Composable
private fun FabMenuItem(
    visible: Boolean,
    index: Int,
    label: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // Stagger for the enter animation: index 0 → 0 ms, 1 → 35 ms, 2 → 70 ms.
    val baseDelay = index * 35

    // Enter fades in and slides up from half the item's own height, each after baseDelay. Exit has
    // no delay, so all items leave together.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 160,
                delayMillis = baseDelay,
                easing = FastOutSlowInEasing
            )
        ) + slideInVertically(
            animationSpec = tween(
                durationMillis = 180,
                delayMillis = baseDelay,
                easing = FastOutSlowInEasing
            ),
            initialOffsetY = { it / 2 }
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 120,
                easing = FastOutSlowInEasing
            )
        ) + slideOutVertically(
            animationSpec = tween(
                durationMillis = 140,
                easing = FastOutSlowInEasing
            ),
            targetOffsetY = { it / 2 }
        )
    ) {
        // clip comes before clickable, so the press ripple is rounded.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .widthIn(min = 100.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = Color.Black,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A 40 dp round icon with the shared brush background and 8 dp inner padding.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8f.dp)
                    .size(40.dp)
                    .background(brush = brush(false), shape = CircleShape)
                    .padding(8f.dp),
                tint = Color.White
            )

        }
    }
}


/**
 * Turns a plain list into LazyPagingItems for the preview. The flow starts empty and is filled by
 * the effect, and it is filled again whenever list changes.
 */
@Composable
private fun rememberFakePagingItems(list: List<BusPostUi>): LazyPagingItems<BusPostUi> {
    val flow = remember { MutableStateFlow(PagingData.empty<BusPostUi>()) }
    LaunchedEffect(list) {
        flow.value = PagingData.from(list)
    }
    val items = flow.collectAsLazyPagingItems()
    return items
}

@Preview
@Composable
private fun Preview() {
    // Ten sample posts: index 1 carries a discount and index 2 an event, so all three card kinds
    // render. The others are plain posts.
    val list = List(10) { index ->
        BusPostUi(
            id = index + 1,
            title = "تخفیف شگفت انگیز تابستانه",
            desc = "تولید کننده متن ساختگی لورم ایپسوم فارسی...",
            dateBeauty = "$index ساعت پیش",
            likeCount = index * 3,
            commentCount = index,
            discount = if (index == 1)
                BusDiscountData(
                    percent = 50,
                    code = "DISCOUNT_CODE",
                    startDateUtc = "2025-01-01T14:15:00Z",
                    endDateUtc = "2025-01-01T14:15:00Z",
                    isActive = true
                ).toUi()
            else null,
            event = if (index == 2)
                BusEventData(
                    startDateUtc = "2025-01-01T14:15:00Z",
                    endDateUtc = "2025-01-01T14:15:00Z",
                    isActive = true,
                    users = 150,
                    capacity = 260,
                    price = 850000,
                    isFree = false
                ).toUi()
            else null,
        )
    }
    // Has to be created before the theme block, because it is composable state that belongs to
    // Preview itself.
    val items = rememberFakePagingItems(list)
    GarmetixTheme(
        themeMode = ThemeMode.LIGHT,
    ) {
        // Light theme only.
        PreviewContent(items)
    }
}

// Preview body: the post screen with default state and no-op callbacks.
@Composable
private fun PreviewContent(items: LazyPagingItems<BusPostUi>) {
    // isActive is false, so the preview shows the grey FAB with its info badge and no edit actions
    // on paged rows.
    BusPanelPostScreen(
        ui = UiState(),
        isActive = false,
        items = items,
        postType = PostType.ALL,
        term = "",
        onTermChange = {},
        onClose = {},
        onFilterClick = {},
        onNewPost = {},
        onNewDiscount = {},
        onNewEvent = {},
        onEdit = { _, _ -> },
        onDelete = {},
        onEventUsersClick = {},
        onRefresh = {},
        onViewPost = {}
    )
}

// The publish dialog an edit opens follows the post's own data: a discount opens the discount
// dialog, an event the event dialog, anything else the post dialog.
private val BusPostUi.publishKind: PublishKind
    get() = when {
        // Discount is checked before event, so a post carrying both opens the discount dialog.
        // PostListItem uses the same order, so the card and the edit dialog always agree.
        discount != null -> PublishKind.DISCOUNT
        event != null -> PublishKind.EVENT
        else -> PublishKind.POST
    }

// List header: close, the search field over the business's own content and the type filter.
@Composable
private fun PanelPostHeader(
    term: String,
    onTermChange: (String) -> Unit,
    onClose: () -> Unit,
    type: PostType,
    onTypeChange: (PostType) -> Unit,
) {
    // Close button, search field, then filter icon, all vertically centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Calls onClose directly without going through the view model.
        IconButton(onClick = onClose) {
            Icon(painter = painterResource(id = R.drawable.close), contentDescription = null)
        }
        // weight(1f) gives the field all width the two icons leave. Every keystroke goes straight
        // to onTermChange, and the displayed text is whatever term comes back.
        OutlinedTextField(
            value = term,
            onValueChange = onTermChange,
            modifier = Modifier.weight(1f),
            singleLine = true,
            placeholder = {
                Text(text = "جستجو در محتواهای شما", modifier = Modifier.fillMaxWidth())
            },
            trailingIcon = {
                Icon(painter = painterResource(id = R.drawable.search), contentDescription = null)
            },
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.outline,
                unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(0.5f),
            ),
        )
        // The filter icon sits at the row's end and reports type changes through onTypeChange.
        FilterMenuAction(selected = type, onSelectedChange = onTypeChange)
    }
}

// One row of the content list: the card matching the post's kind (discount, event or plain post).
// Edit and delete show only with showActions; a deleted post stays blurred until the list reloads.
@Composable
private fun PostListItem(
    modifier: Modifier = Modifier,
    expand: Boolean,
    couponsEnabled: Boolean,
    height: Int,
    screenWidth: Int,
    post: BusPostUi,
    showActions: Boolean,
    isDeleted: Boolean = false,
    onView: (Int) -> Unit,
    onEdit: () -> Unit,
    onDelete: (Int?) -> Unit,
    onReload: (() -> Unit)? = null,
    onEventUsersClick: (() -> Unit)? = null,
) {
    // Same precedence as publishKind: discount first, then event, then plain post. expand,
    // couponsEnabled, height and onReload are accepted but not passed to any card.
    when {
        // onDelete receives post.id, which is nullable.
        post.discount != null -> BusDiscountItemScreen(
            modifier = modifier,
            post = post,
            onEdit = onEdit,
            onDelete = { onDelete(post.id) },
            isDeleted = isDeleted,
            canEdit = showActions,
            containerWidthPx = screenWidth,
            onView = onView
        )

        // onEventUsersClick is optional. When it is not given, as for newly added rows, tapping
        // users does nothing.
        post.event != null -> BusEventItemScreen(
            modifier = modifier,
            post = post,
            onEdit = onEdit,
            onDelete = { onDelete(post.id) },
            onUsersClick = { onEventUsersClick?.invoke() },
            isDeleted = isDeleted,
            canEdit = showActions,
            containerWidthPx = screenWidth,
            onView = onView
        )

        else -> BusPostItemScreen(
            modifier = modifier,
            post = post,
            onEdit = onEdit,
            onDelete = { onDelete(post.id) },
            onView = onView,
            isDeleted = isDeleted,
            canEdit = showActions,
            containerWidthPx = screenWidth
        )
    }
}

// First-load placeholder: three card-shaped blocks pulsing while the list loads.
@Composable
private fun ListShimmerLoading(modifier: Modifier = Modifier) {
    // Alpha moves between 0.3 and 0.8 over 800 ms and back, so one full pulse takes 1600 ms.
    val transition = rememberInfiniteTransition(label = "shimmer")
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "alpha"
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Three blocks of 220 dp, spaced 16 dp apart.
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.outline.copy(alpha = alpha))
            )
        }
    }
}

// A failed first load: the message and a retry button.
@Composable
private fun ListErrorScreen(
    message: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Delegates to the shared Retry component. message may be null.
    Retry(modifier = modifier, error = message, onRetry = onRetry)
}
