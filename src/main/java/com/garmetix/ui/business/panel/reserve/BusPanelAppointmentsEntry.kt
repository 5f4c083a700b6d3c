/*
 * Renders a business's appointment management screen and sends every user event either to
 * BusPanelAppointmentsVM or to a navigation callback. The entry starts the view model for busId,
 * collects its UiState and passes it to a stateless screen. The screen draws tabs, date chips,
 * per-customer group cards and three dialogs, and each of those is driven only by UiState fields.
 * An action tapped on an item travels as an id from AppointmentGroupCard through
 * ActionAppointmentGroupCard, which turns it back into the item. The item then reaches the view
 * model, whose pendingAction opens the confirmation dialog. Editing an appointment or booking a
 * found customer leaves the screen through the navigation callbacks, carrying busId.
 */
package com.garmetix.ui.business.panel.reserve

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.domain.model.business.panel.AppointmentCustomer
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.brush
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * Binds the view model to the stateless screen. Most callbacks are passed as method references.
 * The only ones that add work are those that leave the screen: edit builds EditAppointmentArgs
 * first, and booking first calls onDismissNewAppointmentDialog so the dialog flag is already
 * cleared when navigation happens.
 */
@Composable
fun BusPanelAppointmentsEntry(
    innerPadding: PaddingValues,
    busId: Int,
    onNavigateBack: () -> Unit,
    onNavigateToBooking: (busId: Int, customerId: String, customerName: String) -> Unit,
    onNavigateToBookingEdit: (busId: Int, args: EditAppointmentArgs) -> Unit,
    onNavigateToWeeklyView: (busId: Int) -> Unit,
    vm: BusPanelAppointmentsVM = hiltViewModel(),
) {
    // start ignores a repeated busId, so coming back to this entry keeps the loaded list.
    LaunchedEffect(busId) { vm.start(busId) }
    // Each new UiState emitted by vm.ui recomposes the screen. The screen keeps no state of its
    // own apart from pager and scroll positions.
    val uiState by vm.ui.collectAsState()

    // today and allowedMonthPages are read from the view model, so the chips, the calendar and the
    // view model all work from the same reference date.
    BusPanelAppointmentsScreen(
        uiState = uiState,
        today = vm.today,
        allowedMonthPages = vm.allowedMonthPages,
        innerPadding = innerPadding,
        onNavigateBack = onNavigateBack,
        onOpenWeeklyView = { onNavigateToWeeklyView(busId) },
        onTabSelect = vm::onTabSelect,
        onQuickDateSelect = vm::onQuickDateSelect,
        onOpenDatePicker = vm::onOpenDatePicker,
        onDismissDatePicker = vm::onDismissDatePicker,
        onCustomDateSelect = vm::onCustomDateSelect,
        onRetry = vm::load,
        onToggleGroupExpanded = vm::onToggleGroupExpanded,
        onRequestAppointmentAction = vm::onRequestAppointmentAction,
        onDismissPendingAction = vm::onDismissPendingAction,
        onConfirmPendingAction = vm::onConfirmPendingAction,
        onEditAppointment = { customerName, item ->
            onNavigateToBookingEdit(busId, item.toEditArgs(customerName))
        },
        onOpenNewAppointmentDialog = vm::onOpenNewAppointmentDialog,
        onDismissNewAppointmentDialog = vm::onDismissNewAppointmentDialog,
        onNewAppointmentPhoneChange = vm::onNewAppointmentPhoneChange,
        onSearchCustomer = vm::onSearchCustomer,
        onStartBooking = { customer ->
            vm.onDismissNewAppointmentDialog()
            onNavigateToBooking(busId, customer.id, customer.name)
        },
    )
}

/**
 * The booking screen edits one appointment from these args; the customer name comes from the
 * group the item is listed under.
 */
internal fun AppointmentItemUi.toEditArgs(customerName: String) = EditAppointmentArgs(
    appointmentId = id,
    customerName = customerName,
    serviceId = businessServiceId,
    serviceTitle = serviceTitle,
    employeeId = businessEmployeeId,
    fromUtc = fromUtc.orEmpty(),
    toUtc = toUtc.orEmpty()
)

/**
 * Every parameter except uiState and today has a default. allowedMonthPages falls back to
 * buildAllowedMonthPages(today), so the screen can be drawn from a state and a date alone, with
 * all events ignored.
 */
@Composable
fun BusPanelAppointmentsScreen(
    uiState: BusPanelAppointmentsVM.UiState,
    today: LocalDate,
    allowedMonthPages: List<JalaliMonthPage> = buildAllowedMonthPages(today),
    innerPadding: PaddingValues = PaddingValues(),
    onNavigateBack: () -> Unit = {},
    onOpenWeeklyView: () -> Unit = {},
    onTabSelect: (AppointmentTab) -> Unit = {},
    onQuickDateSelect: (LocalDate) -> Unit = {},
    onOpenDatePicker: () -> Unit = {},
    onDismissDatePicker: () -> Unit = {},
    onCustomDateSelect: (LocalDate) -> Unit = {},
    onRetry: () -> Unit = {},
    onToggleGroupExpanded: (String) -> Unit = {},
    onRequestAppointmentAction: (AppointmentItemUi, AppointmentActionType) -> Unit = { _, _ -> },
    onDismissPendingAction: () -> Unit = {},
    onConfirmPendingAction: () -> Unit = {},
    onEditAppointment: (customerName: String, item: AppointmentItemUi) -> Unit = { _, _ -> },
    onOpenNewAppointmentDialog: () -> Unit = {},
    onDismissNewAppointmentDialog: () -> Unit = {},
    onNewAppointmentPhoneChange: (String) -> Unit = {},
    onSearchCustomer: () -> Unit = {},
    onStartBooking: (AppointmentCustomer) -> Unit = {},
) {
    // Top bar: weekly view and new appointment on the start side, title and back at the end.
    ReserveScreenFrame(
        innerPadding = innerPadding,
        onBack = onNavigateBack,
        topBar = {
            IconButton(onClick = onOpenNewAppointmentDialog) {
                Icon(painterResource(R.drawable.add), contentDescription = "نوبت جدید")
            }
            IconButton(onClick = onOpenWeeklyView) {
                Icon(painterResource(R.drawable.reserve_table), contentDescription = "نمای هفتگی")
            }
            ReserveTitle("مدیریت نوبت\u200cها")
        }
    ) {
        // The selected index is the current tab's position in AppointmentTab.entries, and the tabs
        // are drawn from that same list. This keeps the highlight aligned with the clicked tab
        // whatever order the enum declares.
        TabRow(selectedTabIndex = AppointmentTab.entries.indexOf(uiState.tab)) {
            AppointmentTab.entries.forEach { tab ->
                Tab(
                    selected = uiState.tab == tab,
                    onClick = { onTabSelect(tab) },
                    text = { Text(tab.label) }
                )
            }
        }

        // Pending appointments are listed for every date, so the date row shows only on the other
        // tabs.
        if (uiState.tab != AppointmentTab.PENDING) {
            AppointmentDateChips(
                today = today,
                selectedDate = uiState.selectedDate,
                onQuickDateSelect = onQuickDateSelect,
                onOpenDatePicker = onOpenDatePicker
            )
        }

        // weight(1f) gives the content area all the height left below the tabs and chips. The when
        // picks the first matching state: loading beats error, and error beats empty. For example,
        // isLoading true with a non-null error still shows only the spinner.
        Box(modifier = Modifier.weight(1f)) {
            when {
                uiState.isLoading -> SimpleLoading(Modifier.fillMaxSize())
                uiState.error != null -> Retry(Modifier.fillMaxSize(), uiState.error, onRetry = onRetry)
                // The empty message appears only when the state is neither loading nor in error
                // and has no groups.
                uiState.groups.isEmpty() -> Empty(
                    modifier = Modifier.padding(16.dp),
                    text = "نوبتی برای نمایش وجود ندارد"
                )

                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Cards are keyed by group.key, so a card keeps its identity when groups move
                    // or disappear. The keys must be unique across groups, because LazyColumn
                    // rejects duplicate keys. Action buttons are allowed only on the pending tab
                    // and edit only on the confirmed tab, so every other tab shows cards without
                    // buttons.
                    items(uiState.groups, key = { it.key }) { group ->
                        ActionAppointmentGroupCard(
                            group = group,
                            expandedGroupKeys = uiState.expandedGroupKeys,
                            onToggleGroupExpanded = onToggleGroupExpanded,
                            allowActions = uiState.tab == AppointmentTab.PENDING,
                            allowEdit = uiState.tab == AppointmentTab.CONFIRMED,
                            processingAppointmentIds = uiState.processingAppointmentIds,
                            removingAppointmentIds = uiState.removingAppointmentIds,
                            onRequestAction = onRequestAppointmentAction,
                            onEdit = onEditAppointment
                        )
                    }
                    // Adds 72dp of blank scroll space after the last group card.
                    item { Spacer(Modifier.height(72.dp)) }
                }
            }
        }
    }

    // The confirmation dialog stays up as long as pendingAction is non-null. Its dismiss and
    // confirm only notify the view model, so the dialog closes only when the state clears
    // pendingAction.
    uiState.pendingAction?.let { action ->
        ConfirmAppointmentActionDialog(action, onDismissPendingAction, onConfirmPendingAction)
    }

    // The picker is shown while isDatePickerOpen is true. Closing it depends on the view model
    // resetting that flag.
    if (uiState.isDatePickerOpen) {
        JalaliMonthPickerDialog(
            pages = allowedMonthPages,
            selectedDate = uiState.selectedDate,
            today = today,
            onDismiss = onDismissDatePicker,
            onSelect = onCustomDateSelect
        )
    }

    // All of the dialog's content comes from state: the typed phone, search progress, error and
    // found customer. The dialog itself remembers nothing.
    if (uiState.isNewAppointmentDialogOpen) {
        NewAppointmentDialog(
            phone = uiState.newAppointmentPhone,
            isSearching = uiState.isSearchingCustomer,
            error = uiState.searchCustomerError,
            customer = uiState.foundCustomer,
            onPhoneChange = onNewAppointmentPhoneChange,
            onSearch = onSearchCustomer,
            onDismiss = onDismissNewAppointmentDialog,
            onStartBooking = onStartBooking
        )
    }
}

// Quick chips for yesterday, today and the next two days, the picked date when it is none of them,
// and the month calendar.
@Composable
private fun AppointmentDateChips(
    today: LocalDate,
    selectedDate: LocalDate?,
    onQuickDateSelect: (LocalDate) -> Unit,
    onOpenDatePicker: () -> Unit,
) {
    // The four quick dates are computed relative to today, each paired with its fixed label.
    val quick = listOf(
        today.minusDays(1) to "دیروز",
        today to "امروز",
        today.plusDays(1) to "فردا",
        today.plusDays(2) to "پس\u200cفردا",
    )
    ScrollRow(8.dp, PaddingValues(horizontal = 12.dp, vertical = 8.dp), Alignment.CenterVertically) {
        ReserveChip(
            text = "تقویم",
            selected = false,
            iconRes = R.drawable.calendar_today,
            onClick = onOpenDatePicker
        )
        // An extra selected chip appears only when the chosen date is not one of the four quick
        // dates. For example, today plus five days gets its own chip, and tapping it reopens the
        // calendar. When selectedDate is null, no chip is drawn as selected.
        if (selectedDate != null && quick.none { it.first == selectedDate }) {
            ReserveChip(text = selectedDate.toJalaliLabel(), selected = true, onClick = onOpenDatePicker)
        }
        // Each chip shows its label followed by the Jalali date. It is marked selected by
        // LocalDate equality with selectedDate.
        quick.forEach { (date, label) ->
            ReserveChip(
                text = "$label ${date.toJalaliLabel()}",
                selected = date == selectedDate,
                onClick = { onQuickDateSelect(date) }
            )
        }
    }
}

// A rounded selectable chip; the selected one is filled with the app gradient.
@Composable
internal fun ReserveChip(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // One shape is used for clipping, the gradient fill and the outline, so the ripple and the
    // border follow the same corners.
    val shape = RoundedCornerShape(16.dp)
    // Order matters here. clip comes before clickable so the ripple stays inside the rounded
    // shape, and padding comes last so the whole padded chip is tappable. A selected chip gets a
    // gradient with no border; an unselected one gets an outline only.
    Row(
        modifier = modifier
            .clip(shape)
            .then(
                if (selected) Modifier.background(brush(), shape)
                else Modifier.border(1.dp, MaterialTheme.colorScheme.outline, shape)
            )
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconRes != null) {
            Icon(
                painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (selected) Color.White else MaterialTheme.colorScheme.onSurface
            )
            Spacer(Modifier.width(4.dp))
        }
        // Text color checks selected first, so a selected chip stays white even when disabled.
        // Only an unselected disabled chip uses the dimmer onSurfaceVariant.
        Text(
            text,
            style = MaterialTheme.typography.labelLarge,
            color = if (selected) Color.White
            else if (enabled) MaterialTheme.colorScheme.onSurface
            else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * One customer's appointments. The header shows the customer and toggles the list; pending items
 * offer confirm, confirm and fill, and reject, confirmed ones edit and cancel. An item whose id is
 * in removingAppointmentIds shrinks away.
 */
@Composable
fun AppointmentGroupCard(
    group: AppointmentGroupUi,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    allowActions: Boolean,
    allowEdit: Boolean,
    processingAppointmentIds: Set<Long>,
    removingAppointmentIds: Set<Long>,
    onConfirm: (Long) -> Unit,
    onConfirmAndFill: ((Long) -> Unit)?,
    onReject: (Long) -> Unit,
    onCancel: (Long) -> Unit,
    onEdit: ((String, AppointmentItemUi) -> Unit)?,
) {
    // The context is needed to start the dialer and to show the fallback toast.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // The whole header row toggles expansion. The call button inside it handles its own tap,
        // so calling does not also expand or collapse the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onToggleExpanded)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(if (isExpanded) R.drawable.arrow_up else R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(8.dp))
            // The phone opens the dialer; nothing is called without the user's tap there.
            IconButton(
                onClick = {
                    try {
                        // The phone is placed into a tel: URI as it is. When no installed app
                        // handles ACTION_DIAL, the exception is caught and a toast is shown
                        // instead.
                        context.startActivity(Intent(Intent.ACTION_DIAL, "tel:${group.customerPhone}".toUri()))
                    } catch (_: ActivityNotFoundException) {
                        Toast.makeText(context, "اپلیکیشنی برای برقراری تماس یافت نشد.", Toast.LENGTH_SHORT).show()
                    }
                },
                modifier = Modifier.size(36.dp)
            ) {
                Icon(painterResource(R.drawable.call), contentDescription = null)
            }
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(group.customerName, style = MaterialTheme.typography.titleSmall)
                Text(
                    group.customerPhone,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The count uses group.items.size, so items that are still animating out are
                // counted too. A blank createdAgoLabel drops the dash and the suffix. For example,
                // three items with a non-blank label read as the count, the word, a dash and the
                // label.
                Text(
                    "${group.items.size} نوبت" + if (group.createdAgoLabel.isNotBlank()) " - ${group.createdAgoLabel}" else "",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(Modifier.width(8.dp))
            RoundImage(group.customerAvatar, 44.dp)
        }

        // A collapsed card composes no item rows at all, so removal animations run only while the
        // card is expanded.
        if (isExpanded) {
            // When an item's id enters removingAppointmentIds, its row shrinks and fades over
            // 260ms. The item stays in group.items until the state drops it. An item whose id is
            // already in the set the first time it is composed is simply not shown.
            group.items.forEach { item ->
                AnimatedVisibility(
                    visible = item.id !in removingAppointmentIds,
                    exit = shrinkVertically(tween(260)) + fadeOut(tween(260))
                ) {
                    // A null onConfirmAndFill or onEdit is passed through as null, which hides
                    // that chip in the row. Non-null callbacks are wrapped to carry this item's
                    // id, or the customer name together with the item.
                    AppointmentItemRow(
                        item = item,
                        isProcessing = item.id in processingAppointmentIds,
                        allowActions = allowActions,
                        allowEdit = allowEdit,
                        onConfirm = { onConfirm(item.id) },
                        onConfirmAndFill = onConfirmAndFill?.let { { it(item.id) } },
                        onReject = { onReject(item.id) },
                        onCancel = { onCancel(item.id) },
                        onEdit = onEdit?.let { { it(group.customerName, item) } }
                    )
                }
            }
        }
    }
}

/**
 * The group card of a list with expandable groups. The card reports ids; the view model asks for a
 * confirmation of the matching item before it acts.
 */
@Composable
internal fun ActionAppointmentGroupCard(
    group: AppointmentGroupUi,
    expandedGroupKeys: Set<String>,
    onToggleGroupExpanded: (String) -> Unit,
    allowActions: Boolean,
    allowEdit: Boolean,
    processingAppointmentIds: Set<Long>,
    removingAppointmentIds: Set<Long>,
    onRequestAction: (AppointmentItemUi, AppointmentActionType) -> Unit,
    onEdit: ((String, AppointmentItemUi) -> Unit)?,
) {
    // act takes an action type and returns an id handler. The handler looks the id up in this
    // group's items and requests that action for the matching item. An id that is not in the group
    // is silently ignored. The four callbacks differ only in the type they carry.
    val act: (AppointmentActionType) -> (Long) -> Unit = { type ->
        { id -> group.items.firstOrNull { it.id == id }?.let { onRequestAction(it, type) } }
    }
    // Expansion is read from expandedGroupKeys held in the state, and toggling reports only the
    // key. All four action callbacks are always supplied here, so the confirm-and-fill chip shows
    // whenever actions are allowed.
    AppointmentGroupCard(
        group = group,
        isExpanded = group.key in expandedGroupKeys,
        onToggleExpanded = { onToggleGroupExpanded(group.key) },
        allowActions = allowActions,
        allowEdit = allowEdit,
        processingAppointmentIds = processingAppointmentIds,
        removingAppointmentIds = removingAppointmentIds,
        onConfirm = act(AppointmentActionType.CONFIRM),
        onConfirmAndFill = act(AppointmentActionType.CONFIRM_AND_FILL),
        onReject = act(AppointmentActionType.REJECT),
        onCancel = act(AppointmentActionType.CANCEL),
        onEdit = onEdit
    )
}

@Composable
private fun AppointmentItemRow(
    item: AppointmentItemUi,
    isProcessing: Boolean,
    allowActions: Boolean,
    allowEdit: Boolean,
    onConfirm: () -> Unit,
    onConfirmAndFill: (() -> Unit)?,
    onReject: () -> Unit,
    onCancel: () -> Unit,
    onEdit: (() -> Unit)?,
) {
    // The first padding acts as an outer margin around the tinted background, and the second
    // padding spaces the text inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
            .padding(10.dp),
        horizontalAlignment = Alignment.End
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.statusName,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.secondary
            )
            Spacer(Modifier.weight(1f))
            Text(item.serviceTitle, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        }
        Text("متخصص: ${item.employeeName}", style = MaterialTheme.typography.bodySmall)
        Text(item.dateLabel, style = MaterialTheme.typography.bodySmall)

        // While the item's id is in processingAppointmentIds, a spinner replaces all buttons, so
        // no second action can be started on that item.
        if (isProcessing) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(28.dp),
                strokeWidth = 3.dp
            )
        } else if (allowActions || allowEdit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End)
            ) {
                // Pending actions are reject, an optional confirm-and-fill, and confirm, which is
                // drawn as the selected chip.
                if (allowActions) {
                    ReserveChip(text = "رد", selected = false, onClick = onReject)
                    if (onConfirmAndFill != null) {
                        ReserveChip(text = "تایید و تکمیل ظرفیت", selected = false, onClick = onConfirmAndFill)
                    }
                    ReserveChip(text = "تایید", selected = true, onClick = onConfirm)
                }
                // Confirmed items offer cancel, plus edit when an edit callback was given. If both
                // flags are true, both groups of chips appear in the same row.
                if (allowEdit) {
                    ReserveChip(text = "لغو نوبت", selected = false, onClick = onCancel)
                    if (onEdit != null) {
                        ReserveChip(text = "ویرایش", selected = false, iconRes = R.drawable.edit, onClick = onEdit)
                    }
                }
            }
        }
    }
}

/**
 * Asks before an appointment action runs: the title and question come from the action type.
 */
@Composable
fun ConfirmAppointmentActionDialog(
    action: PendingAppointmentAction,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ReserveConfirmDialog(
        action.type.title,
        onDismiss,
        action.type.title,
        onConfirm,
        horizontalAlignment = Alignment.CenterHorizontally,
        buttonsAlignment = Alignment.CenterVertically
    ) {
        Text(
            action.type.message,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        // The item's service and date line tells the user which appointment the action will apply
        // to.
        Text(
            "${action.item.serviceTitle} - ${action.item.dateLabel}",
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Jalali month calendar over the allowed pages (a month back to two months ahead). Weeks start on
 * Saturday; a tap picks the day and closes the dialog through the view model.
 */
@Composable
private fun JalaliMonthPickerDialog(
    pages: List<JalaliMonthPage>,
    selectedDate: LocalDate?,
    today: LocalDate,
    onDismiss: () -> Unit,
    onSelect: (LocalDate) -> Unit,
) {
    // With no pages, nothing is drawn, even though the state still marks the picker as open.
    if (pages.isEmpty()) return
    // The first page opened is the one containing selectedDate. Failing that, it is the one
    // containing today, and failing that, page 0. For example, a null selectedDate opens today's
    // month, and a today outside every page gives -1, which is coerced to 0.
    val initialPage = pages.indexOfFirst { selectedDate != null && selectedDate in it.dates }
        .takeIf { it >= 0 } ?: pages.indexOfFirst { today in it.dates }.coerceAtLeast(0)
    // initialPage is used only when the pager state is first remembered. Later changes to
    // selectedDate do not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage) { pages.size }
    val scope = rememberCoroutineScope()

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .padding(12.dp)
        ) {
            // The header shows the month and year of the page currently settled in the pager.
            val current = pages[pagerState.currentPage]
            // The previous and next buttons each scroll one page with animation. canGoPrev and
            // canGoNext stop them at the first and last allowed page.
            PrevNextRow(
                label = "${jalaliMonthNameFa(current.jm)} ${current.jy}",
                style = MaterialTheme.typography.titleMedium,
                prevDescription = "ماه قبل",
                canGoPrev = pagerState.currentPage > 0,
                onPrev = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                nextDescription = "ماه بعد",
                canGoNext = pagerState.currentPage < pages.lastIndex,
                onNext = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
            )
            Row(Modifier.fillMaxWidth()) {
                // These seven single-letter headers are the fixed column titles, in the same
                // Saturday-first order as the grid.
                listOf("ش", "ی", "د", "س", "چ", "پ", "ج").forEach {
                    Text(it, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
                }
            }
            HorizontalPager(state = pagerState) { index ->
                val page = pages[index]
                // Saturday-first offset of the page's first listed day.
                val leading = (page.dates.first().toNetDayOfWeekIndex() + 1) % 7
                // The leading nulls push the first listed day into its weekday column. Null cells
                // draw nothing and cannot be tapped.
                val cells: List<LocalDate?> = List(leading) { null } + page.dates
                Column {
                    // The cells are split into rows of seven, and the last row may be shorter. For
                    // example, 3 blanks plus 30 days make 33 cells: four full weeks and a final
                    // row of 5.
                    cells.chunked(7).forEach { week ->
                        Row(Modifier.fillMaxWidth()) {
                            // The selected date gets a gradient circle and white text, and today
                            // is drawn in bold.
                            week.forEach { date ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(2.dp)
                                        .height(36.dp)
                                        .clip(CircleShape)
                                        .then(
                                            if (date != null && date == selectedDate) Modifier.background(brush(), CircleShape)
                                            else Modifier
                                        )
                                        .clickable(enabled = date != null) { date?.let(onSelect) },
                                    contentAlignment = Alignment.Center
                                ) {
                                    if (date != null) {
                                        // Each cell shows the Jalali day of the month converted
                                        // from its Gregorian date, while selection still compares
                                        // the LocalDate values.
                                        val jd = gregorianToJalali(date.year, date.monthValue, date.dayOfMonth).jd
                                        Text(
                                            "$jd",
                                            color = if (date == selectedDate) Color.White else MaterialTheme.colorScheme.onSurface,
                                            fontWeight = if (date == today) FontWeight.Bold else FontWeight.Normal
                                        )
                                    }
                                }
                            }
                            // Spacers fill out a short final week so its cells keep the same width
                            // as the full rows above. In the 33-cell example, 2 spacers are added.
                            repeat(7 - week.size) { Spacer(Modifier.weight(1f)) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Finds a customer of the business by phone number and starts a booking for them.
 */
@Composable
private fun NewAppointmentDialog(
    phone: String,
    isSearching: Boolean,
    error: String?,
    customer: AppointmentCustomer?,
    onPhoneChange: (String) -> Unit,
    onSearch: () -> Unit,
    onDismiss: () -> Unit,
    onStartBooking: (AppointmentCustomer) -> Unit,
) {
    ReserveClosableDialog(
        "نوبت جدید",
        onDismiss,
        outerPadding = 24.dp,
        innerPadding = 16.dp,
        maxHeight = null,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            "شماره موبایل مشتری",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onBackground.copy(0.6f)
        )
        Spacer(Modifier.height(8.dp))
        // Every keystroke is sent to the view model, which owns the phone text shown here.
        CustomTextField(
            Modifier.fillMaxWidth(),
            value = phone,
            onValueChange = onPhoneChange,
            placeholderText = "09123456789",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Search)
        )
        // The search error, if any, appears under the field and stays until the state clears it.
        error?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // The booking row appears only once a customer has been found. Booking hands that exact
        // customer to onStartBooking.
        customer?.let { found ->
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RoundButton(text = "ثبت نوبت", iconRes = R.drawable.add, onClick = { onStartBooking(found) })
                Text(
                    found.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    textAlign = TextAlign.End
                )
                RoundImage(found.avatar, 40.dp)
            }
        }
        Spacer(Modifier.height(16.dp))
        // Search is enabled only when the typed text is at least 10 characters long and no search
        // is running. Length counts characters, not digits, so 10 characters of any kind enable
        // it. While searching, the button shows its loading state.
        RoundButton(
            text = "جستجو",
            iconRes = R.drawable.search,
            enabled = phone.length >= 10 && !isSearching,
            isLoading = isSearching,
            onClick = onSearch
        )
    }
}
