/*
 * Shows one business's appointments week by week. The entry composable starts the view model for
 * the given busId, collects its UiState and passes each event to a stateless screen. The screen
 * picks between the employee loading, error, empty and content states. It then draws an employee
 * strip and, for the selected week, navigation, day chips and either a table of time segments or
 * summary tiles for the selected day. Every dialog is driven by a UiState field: pendingList,
 * summaryDialog, tableSegmentDetail and pendingAction. Each selection goes out through a callback
 * and comes back as a new UiState.
 */
package com.garmetix.ui.business.panel.reserve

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import java.time.LocalDate

/**
 * Wires the view model to the screen. The Hilt-provided view model is the default, so callers
 * normally pass only padding, busId and the two navigation callbacks.
 */
@Composable
fun BusPanelWeeklyViewEntry(
    innerPadding: PaddingValues,
    busId: Int,
    onNavigateBack: () -> Unit,
    onNavigateToBookingEdit: (busId: Int, args: EditAppointmentArgs) -> Unit,
    vm: BusPanelWeeklyViewVM = hiltViewModel(),
) {
    // Keyed on busId, so start runs when this enters composition and again whenever busId changes,
    // but not on an ordinary recomposition with the same busId.
    LaunchedEffect(busId) { vm.start(busId) }
    // Each emission of vm.ui becomes a new uiState and recomposes the screen below.
    val uiState by vm.ui.collectAsState()

    // Every callback is a method reference except onEditAppointment. That one must add busId and
    // convert the item with toEditArgs(customerName) before it leaves through
    // onNavigateToBookingEdit.
    BusPanelWeeklyViewScreen(
        uiState = uiState,
        today = vm.today,
        innerPadding = innerPadding,
        onNavigateBack = onNavigateBack,
        onRetryEmployees = vm::onRetryEmployees,
        onSelectEmployee = vm::onSelectEmployee,
        onPrevWeek = vm::onPrevWeek,
        onNextWeek = vm::onNextWeek,
        onSelectDay = vm::onSelectDay,
        onSetDisplayMode = vm::onSetDisplayMode,
        onRetryWeek = vm::onRetryWeek,
        onOpenPendingDialog = vm::onOpenPendingDialog,
        onDismissPendingDialog = vm::onDismissPendingDialog,
        onToggleGroupExpanded = vm::onToggleGroupExpanded,
        onOpenSummaryDialog = vm::onOpenSummaryDialog,
        onDismissSummaryDialog = vm::onDismissSummaryDialog,
        onOpenTableSegmentDetail = vm::onOpenTableSegmentDetail,
        onDismissTableSegmentDetail = vm::onDismissTableSegmentDetail,
        onRequestAppointmentAction = vm::onRequestAppointmentAction,
        onDismissPendingAction = vm::onDismissPendingAction,
        onConfirmPendingAction = vm::onConfirmPendingAction,
        onEditAppointment = { customerName, item ->
            onNavigateToBookingEdit(busId, item.toEditArgs(customerName))
        },
    )
}

/**
 * Stateless, so everything shown comes from uiState plus today. Every callback defaults to a
 * no-op, which lets a caller supply only the state it wants drawn.
 */
@Composable
fun BusPanelWeeklyViewScreen(
    uiState: BusPanelWeeklyViewVM.UiState,
    today: LocalDate,
    innerPadding: PaddingValues = PaddingValues(),
    onNavigateBack: () -> Unit = {},
    onRetryEmployees: () -> Unit = {},
    onSelectEmployee: (Int) -> Unit = {},
    onPrevWeek: () -> Unit = {},
    onNextWeek: () -> Unit = {},
    onSelectDay: (Int) -> Unit = {},
    onSetDisplayMode: (WeeklyDisplayMode) -> Unit = {},
    onRetryWeek: () -> Unit = {},
    onOpenPendingDialog: () -> Unit = {},
    onDismissPendingDialog: () -> Unit = {},
    onToggleGroupExpanded: (String) -> Unit = {},
    onOpenSummaryDialog: (WeeklySummaryDialogType) -> Unit = {},
    onDismissSummaryDialog: () -> Unit = {},
    onOpenTableSegmentDetail: (WeeklySegment) -> Unit = {},
    onDismissTableSegmentDetail: () -> Unit = {},
    onRequestAppointmentAction: (AppointmentItemUi, AppointmentActionType) -> Unit = { _, _ -> },
    onDismissPendingAction: () -> Unit = {},
    onConfirmPendingAction: () -> Unit = {},
    onEditAppointment: (customerName: String, item: AppointmentItemUi) -> Unit = { _, _ -> },
) {
    ReserveScreenFrame(
        innerPadding = innerPadding,
        onBack = onNavigateBack,
        topBar = { ReserveTitle("نمای هفتگی نوبت\u200cها") }
    ) {
        // The order of branches sets priority. If isLoadingEmployees is true while employeesError
        // is also set, the loading indicator wins. The empty message appears only when neither
        // loading nor an error applies.
        when {
            uiState.isLoadingEmployees -> SimpleLoading(Modifier.fillMaxSize())
            // The error text is handed to Retry, and its retry action calls onRetryEmployees.
            uiState.employeesError != null ->
                Retry(Modifier.fillMaxSize(), uiState.employeesError, onRetry = onRetryEmployees)

            uiState.employees.isEmpty() -> Empty(Modifier.padding(16.dp), "همکاری برای نمایش وجود ندارد")
            else -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The employee strip is always drawn once employees exist. The week part appears
                // only while selectedWeek is non-null, so with no week selected only the strip and
                // the trailing spacer show.
                EmployeesRow(uiState.employees, uiState.selectedEmployeeId, onSelectEmployee)
                uiState.selectedWeek?.let { week ->
                    WeekContent(
                        week = week,
                        today = today,
                        uiState = uiState,
                        onPrevWeek = onPrevWeek,
                        onNextWeek = onNextWeek,
                        onSelectDay = onSelectDay,
                        onSetDisplayMode = onSetDisplayMode,
                        onRetryWeek = onRetryWeek,
                        onOpenPendingDialog = onOpenPendingDialog,
                        onOpenSummaryDialog = onOpenSummaryDialog,
                        onOpenTableSegmentDetail = onOpenTableSegmentDetail
                    )
                }
                // A fixed 72dp gap always closes the scrolling column, whatever the week shows
                // above it.
                Spacer(Modifier.height(72.dp))
            }
        }
    }

    // The pending dialog is emitted after the frame, outside it, and depends only on
    // isPendingDialogOpen, not on which of the frame's branches is showing.
    if (uiState.isPendingDialogOpen) {
        // Arguments are positional. onOpenPendingDialog fills the onRetry slot, so a failed
        // pending list is retried by calling the open handler again.
        PendingListDialog(
            uiState,
            onDismissPendingDialog,
            onOpenPendingDialog,
            onToggleGroupExpanded,
            onDismissPendingAction,
            onConfirmPendingAction,
            onRequestAppointmentAction
        )
    }

    // Binding the nullable enum to type lets the shared table branch tell its two cases apart. The
    // null branch makes the when cover every value.
    when (val type = uiState.summaryDialog) {
        // The only summary list with actions: allowCancel is true and onEditAppointment is given
        // for edits. The trailing lambda turns a cancel tap into onRequestAppointmentAction with
        // CANCEL.
        WeeklySummaryDialogType.CONFIRMED_LIST -> SummaryListDialog(
            "نوبت\u200cهای تایید شده",
            uiState.isLoadingSummaryList,
            uiState.summaryListError,
            uiState.summaryGroups,
            "نوبت تایید شده\u200cای یافت نشد",
            uiState.removingAppointmentIds,
            onDismissSummaryDialog,
            true,
            onEditAppointment
        ) { item -> onRequestAppointmentAction(item, AppointmentActionType.CANCEL) }

        // allowCancel keeps its false default, onEdit stays null and the cancel lambda does
        // nothing, so this list is read-only.
        WeeklySummaryDialogType.CANCELLED_LIST -> SummaryListDialog(
            "نوبت\u200cهای لغو شده",
            uiState.isLoadingSummaryList,
            uiState.summaryListError,
            uiState.summaryGroups,
            "نوبت لغو شده\u200cای یافت نشد",
            uiState.removingAppointmentIds,
            onDismissSummaryDialog
        ) {}

        // Both table dialogs read segments from selectedDay. If no day is selected the list is
        // empty, and the dialog shows its empty text.
        WeeklySummaryDialogType.BOOKED_TABLE, WeeklySummaryDialogType.EMPTY_TABLE -> {
            val segments = uiState.selectedDay?.segments.orEmpty()
            // Example: a day with segments [booked, free, pending] gives one row for BOOKED_TABLE
            // and one for EMPTY_TABLE; the pending one appears in neither.
            if (type == WeeklySummaryDialogType.BOOKED_TABLE) {
                SegmentsTableDialog(
                    "بازه\u200cهای تکمیل ظرفیت",
                    segments.filter { it.isBooked },
                    "بازه تکمیل\u200cظرفیت\u200cشده\u200cای برای این روز یافت نشد",
                    onDismissSummaryDialog
                )
            } else {
                SegmentsTableDialog(
                    "بازه\u200cهای بدون مشتری",
                    segments.filter { it.isFree },
                    "بازه آزادی برای این روز یافت نشد",
                    onDismissSummaryDialog
                )
            }
        }

        null -> {}
    }

    // Independent of the summary dialog, so a segment detail can be open at the same time and is
    // emitted after it.
    uiState.tableSegmentDetail?.let { TableSegmentDetailDialog(it, onDismissTableSegmentDetail) }

    // The pending list draws its own confirmation above itself; elsewhere it is drawn here.
    if (!uiState.isPendingDialogOpen) {
        // Without the isPendingDialogOpen guard, the same pendingAction would be drawn twice: here
        // and inside PendingListDialog.
        uiState.pendingAction?.let {
            ConfirmAppointmentActionDialog(it, onDismissPendingAction, onConfirmPendingAction)
        }
    }
}

/**
 * A horizontal strip of employees. An employee is highlighted only when its id equals selectedId,
 * so a null selectedId highlights none. A tap sends the tapped employee's id.
 */
@Composable
private fun EmployeesRow(
    employees: List<WeeklyEmployee>,
    selectedId: Int?,
    onSelect: (Int) -> Unit,
) {
    ScrollRow(12.dp, PaddingValues(horizontal = 12.dp, vertical = 8.dp)) {
        employees.forEach { employee ->
            val selected = employee.id == selectedId
            // The clip comes before clickable, so the touch feedback takes the rounded shape. The
            // padding comes after it, so the padded area is also tappable.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onSelect(employee.id) }
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 2dp circular border is always applied. Only its colour changes, switching
                // between primary and transparent with the selection.
                RoundImage(
                    employee.avatar,
                    52.dp,
                    Modifier.border(
                        2.dp,
                        if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        CircleShape
                    )
                )
                // The name follows the same rule as the border: primary when selected, onSurface
                // otherwise.
                Text(
                    employee.name,
                    style = MaterialTheme.typography.labelMedium,
                    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Emits straight into the caller's scrolling Column with no container of its own, so each part
 * below stacks in that column.
 */
@Composable
private fun WeekContent(
    week: WeeklyWeek,
    today: LocalDate,
    uiState: BusPanelWeeklyViewVM.UiState,
    onPrevWeek: () -> Unit,
    onNextWeek: () -> Unit,
    onSelectDay: (Int) -> Unit,
    onSetDisplayMode: (WeeklyDisplayMode) -> Unit,
    onRetryWeek: () -> Unit,
    onOpenPendingDialog: () -> Unit,
    onOpenSummaryDialog: (WeeklySummaryDialogType) -> Unit,
    onOpenTableSegmentDetail: (WeeklySegment) -> Unit,
) {
    // Week navigation: the earlier week is on the left.
    PrevNextRow(
        label = week.rangeLabel,
        style = MaterialTheme.typography.titleSmall,
        prevDescription = "هفته قبل",
        canGoPrev = uiState.canGoPrevWeek,
        onPrev = onPrevWeek,
        nextDescription = "هفته بعد",
        canGoNext = uiState.canGoNextWeek,
        onNext = onNextWeek,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    )

    // The week's own states in priority order: loading, then error, then not yet loaded, then no
    // working days, then content. Example: with isLoading false, error null and isLoaded false,
    // only the navigation row shows.
    when {
        week.isLoading -> WeeklyLoading()

        week.error != null -> Retry(
            Modifier
                .fillMaxWidth()
                .padding(32.dp), week.error, onRetry = onRetryWeek
        )

        // Draws nothing. This covers a week that is neither loading nor failed but has no data
        // yet.
        !week.isLoaded -> {}
        week.days.isEmpty() -> Empty(Modifier.padding(16.dp), "برای این هفته زمان کاری ثبت نشده است")
        else -> {
            // Week totals and the pending list of the whole week.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count is the size of the whole week's pendingAppointments, not the selected
                // day's. A tap opens the pending dialog instead of toggling, so the chip is never
                // shown as selected.
                ReserveChip(
                    text = "در انتظار (${week.pendingAppointments.size})",
                    selected = false,
                    onClick = onOpenPendingDialog
                )
                // Week totals in minutes, formatted by formatHourMinuteLabel. weight(1f) gives
                // this text the rest of the row, and TextAlign.End pushes it to the row's end.
                Text(
                    "رزرو شده: ${formatHourMinuteLabel(week.bookedMinutes)} | آزاد: ${formatHourMinuteLabel(week.freeMinutes)}",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.End
                )
            }

            ScrollRow(8.dp, PaddingValues(horizontal = 12.dp, vertical = 8.dp)) {
                // Day identity is dayOfWeek: the chip is selected by comparing it with
                // selectedDayOfWeek, and a tap sends dayOfWeek, not a list index. The extra label
                // is added only when day.date equals the today passed in from the view model.
                week.days.forEach { day ->
                    ReserveChip(
                        text = "${day.name} ${day.dateLabel}" + if (day.date == today) " (امروز)" else "",
                        selected = day.dayOfWeek == uiState.selectedDayOfWeek,
                        onClick = { onSelectDay(day.dayOfWeek) }
                    )
                }
            }

            Row(
                modifier = Modifier.padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The two mode chips show displayMode. Tapping the current mode still calls
                // onSetDisplayMode.
                ReserveChip(
                    text = "جدول",
                    selected = uiState.displayMode == WeeklyDisplayMode.TABLE,
                    onClick = { onSetDisplayMode(WeeklyDisplayMode.TABLE) }
                )
                ReserveChip(
                    text = "خلاصه",
                    selected = uiState.displayMode == WeeklyDisplayMode.SUMMARY,
                    onClick = { onSetDisplayMode(WeeklyDisplayMode.SUMMARY) }
                )
            }

            // With no selectedDay, nothing is drawn under the mode chips, whichever mode is set.
            uiState.selectedDay?.let { day ->
                when (uiState.displayMode) {
                    WeeklyDisplayMode.SUMMARY -> DaySummary(day, onOpenSummaryDialog)
                    WeeklyDisplayMode.TABLE -> Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // When segments is empty, the empty message is shown and the forEach below
                        // adds nothing.
                        if (day.segments.isEmpty()) Empty(text = "بازه\u200cای برای این روز وجود ندارد")
                        // SegmentRow's click lambda takes no parameter, so `it` there is the
                        // forEach segment. Each row therefore opens the detail of its own segment.
                        day.segments.forEach { SegmentRow(it) { onOpenTableSegmentDetail(it) } }
                    }
                }
            }
        }
    }
}

/**
 * Four tiles for one day. Each tile opens its matching WeeklySummaryDialogType, and the screen
 * then draws that dialog.
 */
@Composable
private fun DaySummary(day: WeeklyDay, onOpenSummaryDialog: (WeeklySummaryDialogType) -> Unit) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The value line joins two counts. For example, three confirmed appointments from two
        // distinct customers give 3 then 2, with uniqueCustomerCount supplying the second.
        SummaryTile(
            "نوبت\u200cهای تایید شده",
            "${day.confirmedAppointments.size} نوبت - ${day.confirmedAppointments.uniqueCustomerCount()} مشتری"
        ) { onOpenSummaryDialog(WeeklySummaryDialogType.CONFIRMED_LIST) }
        // Cancelled appointments show only a count, with no customer figure.
        SummaryTile(
            "نوبت\u200cهای لغو شده",
            "${day.cancelledAppointments.size} نوبت"
        ) { onOpenSummaryDialog(WeeklySummaryDialogType.CANCELLED_LIST) }
        // The booked and free tiles show minutes through formatHourMinuteLabel and open the table
        // dialogs filtered by isBooked or isFree.
        SummaryTile(
            "زمان تکمیل ظرفیت",
            formatHourMinuteLabel(day.bookedMinutes)
        ) { onOpenSummaryDialog(WeeklySummaryDialogType.BOOKED_TABLE) }
        SummaryTile(
            "زمان آزاد",
            formatHourMinuteLabel(day.freeMinutes)
        ) { onOpenSummaryDialog(WeeklySummaryDialogType.EMPTY_TABLE) }
    }
}

@Composable
private fun SummaryTile(title: String, value: String, onClick: () -> Unit) {
    // The whole tile, border included, is clipped to 12dp corners and tappable. The padding sits
    // inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services treat the arrow as decoration.
        Icon(painterResource(R.drawable.arrow_left), contentDescription = null, modifier = Modifier.size(16.dp))
        // weight(1f) gives the value all width the icon and title leave over.
        Text(value, modifier = Modifier.weight(1f).padding(horizontal = 8.dp), style = MaterialTheme.typography.bodyMedium)
        Text(title, style = MaterialTheme.typography.titleSmall)
    }
}

// One time segment: booked, pending (requests waiting) or free, each with its own colour.
@Composable
private fun SegmentRow(segment: WeeklySegment, onClick: () -> Unit) {
    // The order decides mixed flags: a segment that is both booked and pending shows as booked.
    // Anything neither booked nor pending is labelled free; isFree is not checked here.
    val (label, color) = when {
        segment.isBooked -> "تکمیل ظرفیت" to MaterialTheme.colorScheme.error
        segment.isPending -> "در انتظار تایید" to MaterialTheme.colorScheme.secondary
        else -> "آزاد" to MaterialTheme.colorScheme.primary
    }
    // The background is the label colour at 12% alpha, so each state tints its row in its own
    // colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(color.copy(alpha = 0.12f))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = color, style = MaterialTheme.typography.labelMedium)
        // The count in brackets appears only when the segment has appointments, so free rows
        // usually show just the label.
        if (segment.appointments.isNotEmpty()) {
            Text(
                " (${segment.appointments.size})",
                color = color,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The weighted Spacer pushes rangeLabel to the far end of the row.
        Spacer(Modifier.weight(1f))
        Text(segment.rangeLabel, style = MaterialTheme.typography.bodyMedium)
    }
}

// Loading inside the week and in the weekly-view dialogs.
@Composable
private fun WeeklyLoading() {
    // Full width with 32dp padding, so the indicator keeps a fixed area in the week and in
    // dialogs.
    SimpleLoading(
        Modifier
            .fillMaxWidth()
            .padding(32.dp)
    )
}

/**
 * Pending appointments of the selected employee in the selected week, grouped by customer, with
 * confirm, confirm and fill, and reject. The confirmation of an action is drawn over this dialog.
 */
@Composable
fun PendingListDialog(
    uiState: BusPanelWeeklyViewVM.UiState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onToggleGroupExpanded: (String) -> Unit,
    onDismissPendingAction: () -> Unit,
    onConfirmPendingAction: () -> Unit,
    onRequestAction: (AppointmentItemUi, AppointmentActionType) -> Unit,
) {
    // Same priority as elsewhere: loading first, then the error with Retry, then the empty text,
    // then the groups.
    ReserveClosableDialog("نوبت\u200cهای در انتظار", onDismiss) {
        when {
            uiState.isLoadingPendingList -> WeeklyLoading()

            uiState.pendingListError != null -> Retry(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp), uiState.pendingListError, onRetry = onRetry
            )

            uiState.pendingGroups.isEmpty() -> Empty(text = "نوبت در انتظاری یافت نشد")
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Groups are keyed by group.key. LazyColumn requires these keys to be unique, and
                // keys let items keep their identity when groups are removed or reordered.
                items(uiState.pendingGroups, key = { it.key }) { group ->
                    ActionAppointmentGroupCard(
                        group = group,
                        expandedGroupKeys = uiState.expandedGroupKeys,
                        onToggleGroupExpanded = onToggleGroupExpanded,
                        allowActions = true,
                        allowEdit = false,
                        processingAppointmentIds = uiState.processingAppointmentIds,
                        removingAppointmentIds = uiState.removingAppointmentIds,
                        onRequestAction = onRequestAction,
                        onEdit = null
                    )
                }
            }
        }
    }
    // Emitted after the dialog, so the confirmation is drawn over it. The screen skips its own
    // copy while this dialog is open.
    uiState.pendingAction?.let {
        ConfirmAppointmentActionDialog(it, onDismissPendingAction, onConfirmPendingAction)
    }
}

/**
 * A day's confirmed or cancelled appointments. With allowCancel each confirmed item can be edited
 * (when onEdit is given) or cancelled.
 */
@Composable
fun SummaryListDialog(
    title: String,
    isLoading: Boolean,
    error: String?,
    groups: List<AppointmentGroupUi>,
    emptyText: String,
    removingIds: Set<Long>,
    onDismiss: () -> Unit,
    allowCancel: Boolean = false,
    onEdit: ((String, AppointmentItemUi) -> Unit)? = null,
    onCancel: (AppointmentItemUi) -> Unit,
) {
    // Unlike the pending list, an error here is plain text with no retry action.
    ReserveClosableDialog(title, onDismiss) {
        when {
            isLoading -> WeeklyLoading()

            error != null -> Text(
                error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center
            )

            groups.isEmpty() -> Empty(text = emptyText)
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each group card is fixed open: isExpanded is true and the toggle does nothing.
                // allowActions is false, so the confirm and reject lambdas are empty, and
                // processingAppointmentIds is always empty.
                items(groups, key = { it.key }) { group ->
                    AppointmentGroupCard(
                        group = group,
                        isExpanded = true,
                        onToggleExpanded = {},
                        allowActions = false,
                        allowEdit = allowCancel,
                        processingAppointmentIds = emptySet(),
                        removingAppointmentIds = removingIds,
                        onConfirm = {},
                        onConfirmAndFill = null,
                        onReject = {},
                        onCancel = { id -> group.items.firstOrNull { it.id == id }?.let(onCancel) },
                        onEdit = onEdit
                    )
                }
            }
        }
    }
}

/**
 * A read-only list of segments showing duration and time range. It has no per-segment action; the
 * only callback is dismissal.
 */
@Composable
fun SegmentsTableDialog(
    title: String,
    segments: List<WeeklySegment>,
    emptyText: String,
    onDismiss: () -> Unit,
) {
    ReserveClosableDialog(title, onDismiss) {
        if (segments.isEmpty()) {
            Empty(text = emptyText)
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // No key is given, so rows are identified by position in the list.
                items(segments) { segment ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(10.dp))
                            .padding(10.dp)
                    ) {
                        // The duration in minutes goes through the same formatter as the day and
                        // week totals.
                        Text(formatHourMinuteLabel(segment.durationMinutes), style = MaterialTheme.typography.bodySmall)
                        Spacer(Modifier.weight(1f))
                        Text(segment.rangeLabel, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/**
 * The customers of one booked or pending segment.
 */
@Composable
fun TableSegmentDetailDialog(
    segment: WeeklySegment,
    onDismiss: () -> Unit,
) {
    // The segment's rangeLabel is the title. Any table row can open this dialog, free segments
    // included. With no appointments it shows the empty text, and otherwise each appointment is
    // keyed by its id, which must be unique.
    ReserveClosableDialog(segment.rangeLabel, onDismiss) {
        if (segment.appointments.isEmpty()) {
            Empty(text = "مشتری\u200cای برای این بازه ثبت نشده است")
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(segment.appointments, key = { it.id }) { appointment ->
                    BookedCustomerRow(
                        appointment.statusName,
                        appointment.customerName,
                        appointment.customerPhone,
                        appointment.customerAvatar,
                        Modifier
                            .fillMaxWidth()
                            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(10.dp))
                            .padding(10.dp)
                    )
                }
            }
        }
    }
}
