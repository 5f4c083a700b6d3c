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

@Composable
fun BusPanelPostEntry(innerPadding: PaddingValues, busId: Int, isActive: Boolean, onClose: () -> Unit, onViewPost: (Int) -> Unit, vm: BusPanelPostVM = hiltViewModel()) {
	// Keyed on Unit, so setBusId runs once while this entry stays composed; a different busId
	// passed in later is not forwarded to the view model.
	LaunchedEffect(Unit) {
		vm.setBusId(busId)
	}
	val paged = vm.pagingFlow.collectAsLazyPagingItems()
	val registeredItems = vm.pagingRegisteredFlow.collectAsLazyPagingItems()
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
		paged = paged,
		postType = postType,
		term = term,
		onTermChange = { vm.onTermChange(it) },
		onClose = onClose,
		onSetFilter = { vm.setFilter(it) },
		onPublishPost = { vm.showDialog(PublishKind.POST) },
		onPublishDiscount = { vm.showDialog(PublishKind.DISCOUNT) },
		onPublishEvent = { vm.showDialog(PublishKind.EVENT) },
		onEdit = { kind, post -> vm.onEdit(kind, post) },
		onDeletePost = { vm.onDeletePost(it) },
		onEventUsersClick = { vm.onEventUsersClick(it) },
		onRefresh = { vm.onRefresh() },
		onViewPost = onViewPost
	)
	
	/// Dialogs
	// Publish
	when (ui.activeDialog) {
		
		// All three publish dialogs share the same publish state and the description and media
		// handlers; only the title handler and the kind-specific fields differ.
		PublishKind.POST -> {
			PublishNewPostDialogScreen(
				onDismiss = { vm.dismissDialog() },
				publish = publish,
				onPublish = { vm.onPublish() },
				onDescChange = { vm.onDescChange(it) },
				onTitleChange = { vm.onTitleChange(it) },
				onAddMedia = { uri, part, isVideo -> vm.onAddMedia(uri, part, isVideo) },
				onRemoveMedia = { vm.onRemoveMedia() },
			)
		}
		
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
		
		PublishKind.EVENT -> {
			PublishNewEventDialog(
				onDismiss = { vm.dismissDialog() },
				publish = publish,
				onPublish = { vm.onPublish() },
				onDescChange = { vm.onDescChange(it) },
				onAddMedia = { uri, part, isVideo -> vm.onAddMedia(uri, part, isVideo) },
				onRemoveMedia = { vm.onRemoveMedia() },
				onTitleChange = { vm.onEventTitleChange(it) },
				onEventFreeChange = { vm.onEventFreeChange(it) },
				onEventPriceChange = { vm.onEventPriceChange(it) },
				onEventCapacityChange = { vm.onEventCapacityChange(it) },
				onPickStartDate = { vm.showPicker(DatePickerTarget.EVENT_START) },
				onPickEndDate = { vm.showPicker(DatePickerTarget.EVENT_END) },
			)
		}
		
		// No publish dialog is open.
		null -> {}
	}
	
	// Date time picker
	when (ui.activePicker) {
		
		// Discount
		DatePickerTarget.DISCOUNT_START -> {
			// Each picker stores the chosen value and then closes itself; dismissing without a
			// selection leaves the stored date unchanged.
			DateTimePickerDialog(
				title = "زمان شروع تخفیف",
				daysRange = 7,
				onDismiss = { vm.dismissPicker() },
				onDateTimeSelected = { date -> vm.setDiscountStartTime(date); vm.dismissPicker() },
			)
		}
		
		DatePickerTarget.DISCOUNT_END -> {
			// An empty start date is passed as null rather than as an empty string, so the end
			// picker gets no minDate until a discount start has been set.
			val startDate = publish.discount.startDate.utc.ifEmpty { null }
			DateTimePickerDialog(
				title = "زمان پایان تخفیف",
				minDate = startDate,
				daysRange = 7,
				onDismiss = { vm.dismissPicker() },
				onDateTimeSelected = { date -> vm.setDiscountEndTime(date); vm.dismissPicker() },
			)
		}
		
		// Event
		DatePickerTarget.EVENT_START -> {
			// Event starts may be picked up to 30 days out, while discount windows and event ends
			// use a 7-day range.
			DateTimePickerDialog(
				title = "زمان شروع رویداد",
				daysRange = 30,
				onDismiss = { vm.dismissPicker() },
				onDateTimeSelected = { date -> vm.setEventStartTime(date); vm.dismissPicker() },
			)
		}
		
		DatePickerTarget.EVENT_END -> {
			// Same rule as the discount end picker: the event end is bounded by the event start
			// only once a start is set.
			val startDate = publish.event.startDate.utc.ifEmpty { null }
			DateTimePickerDialog(
				title = "زمان پایان رویداد",
				minDate = startDate,
				daysRange = 7,
				onDismiss = { vm.dismissPicker() },
				onDateTimeSelected = { date -> vm.setEventEndTime(date); vm.dismissPicker() },
			)
		}
		
		// No date picker is open.
		null -> {}
	}
	
	// Event users
	if (isRegistered) {
		RegisteredUsersDialog(
			ui = registered!!,
			onDismiss = { vm.onCloseRegistered() },
			users = registeredItems
		)
	}
	
}
