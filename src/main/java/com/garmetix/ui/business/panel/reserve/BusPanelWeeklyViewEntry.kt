package com.garmetix.ui.business.panel.reserve

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import java.time.LocalDate

@Composable
fun BusPanelWeeklyViewEntry(
    innerPadding: PaddingValues,
    busId: Int,
    onNavigateBack: () -> Unit,
    onNavigateToBookingEdit: (busId: Int, args: EditAppointmentArgs) -> Unit,
    vm: BusPanelWeeklyViewVM = hiltViewModel(),
) {
    LaunchedEffect(busId) { vm.start(busId) }
    val uiState by vm.ui.collectAsState()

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
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "نمای هفتگی نوبت\u200cها",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.End
            )
            IconButton(onClick = onNavigateBack) {
                Icon(painterResource(R.drawable.arrow_right), contentDescription = null)
            }
        }

        when {
            uiState.isLoadingEmployees -> SimpleLoading(Modifier.fillMaxSize())
            uiState.employeesError != null ->
                Retry(Modifier.fillMaxSize(), uiState.employeesError, onRetry = onRetryEmployees)

            uiState.employees.isEmpty() -> Empty(Modifier.padding(16.dp), "همکاری برای نمایش وجود ندارد")
            else -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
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
                Spacer(Modifier.height(72.dp))
            }
        }
    }

    if (uiState.isPendingDialogOpen) {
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

    when (val type = uiState.summaryDialog) {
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

        WeeklySummaryDialogType.CANCELLED_LIST -> SummaryListDialog(
            "نوبت\u200cهای لغو شده",
            uiState.isLoadingSummaryList,
            uiState.summaryListError,
            uiState.summaryGroups,
            "نوبت لغو شده\u200cای یافت نشد",
            uiState.removingAppointmentIds,
            onDismissSummaryDialog
        ) {}

        WeeklySummaryDialogType.BOOKED_TABLE, WeeklySummaryDialogType.EMPTY_TABLE -> {
            val segments = uiState.selectedDay?.segments.orEmpty()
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

    uiState.tableSegmentDetail?.let { TableSegmentDetailDialog(it, onDismissTableSegmentDetail) }

    // The pending list draws its own confirmation above itself; elsewhere it is drawn here.
    if (!uiState.isPendingDialogOpen) {
        uiState.pendingAction?.let {
            ConfirmAppointmentActionDialog(it, onDismissPendingAction, onConfirmPendingAction)
        }
    }
}

@Composable
private fun EmployeesRow(
    employees: List<WeeklyEmployee>,
    selectedId: Int?,
    onSelect: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        employees.forEach { employee ->
            val selected = employee.id == selectedId
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onSelect(employee.id) }
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = employee.avatar,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.person),
                    error = painterResource(R.drawable.person),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .border(
                            2.dp,
                            if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                            CircleShape
                        )
                )
                Text(
                    employee.name,
                    style = MaterialTheme.typography.labelMedium,
                    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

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
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPrevWeek, enabled = uiState.canGoPrevWeek) {
            Icon(painterResource(R.drawable.arrow_left), contentDescription = "هفته قبل")
        }
        Text(
            week.rangeLabel,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        IconButton(onClick = onNextWeek, enabled = uiState.canGoNextWeek) {
            Icon(painterResource(R.drawable.arrow_right), contentDescription = "هفته بعد")
        }
    }

    when {
        week.isLoading -> SimpleLoading(
            Modifier
                .fillMaxWidth()
                .padding(32.dp)
        )

        week.error != null -> Retry(
            Modifier
                .fillMaxWidth()
                .padding(32.dp), week.error, onRetry = onRetryWeek
        )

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
                ReserveChip(
                    text = "در انتظار (${week.pendingAppointments.size})",
                    selected = false,
                    onClick = onOpenPendingDialog
                )
                Text(
                    "رزرو شده: ${formatHourMinuteLabel(week.bookedMinutes)} | آزاد: ${formatHourMinuteLabel(week.freeMinutes)}",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.End
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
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

            uiState.selectedDay?.let { day ->
                when (uiState.displayMode) {
                    WeeklyDisplayMode.SUMMARY -> DaySummary(day, onOpenSummaryDialog)
                    WeeklyDisplayMode.TABLE -> Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        if (day.segments.isEmpty()) Empty(text = "بازه\u200cای برای این روز وجود ندارد")
                        day.segments.forEach { SegmentRow(it) { onOpenTableSegmentDetail(it) } }
                    }
                }
            }
        }
    }
}

@Composable
private fun DaySummary(day: WeeklyDay, onOpenSummaryDialog: (WeeklySummaryDialogType) -> Unit) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SummaryTile(
            "نوبت\u200cهای تایید شده",
            "${day.confirmedAppointments.size} نوبت - ${day.confirmedAppointments.uniqueCustomerCount()} مشتری"
        ) { onOpenSummaryDialog(WeeklySummaryDialogType.CONFIRMED_LIST) }
        SummaryTile(
            "نوبت\u200cهای لغو شده",
            "${day.cancelledAppointments.size} نوبت"
        ) { onOpenSummaryDialog(WeeklySummaryDialogType.CANCELLED_LIST) }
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
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.arrow_left), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(value, modifier = Modifier.weight(1f).padding(horizontal = 8.dp), style = MaterialTheme.typography.bodyMedium)
        Text(title, style = MaterialTheme.typography.titleSmall)
    }
}

// One time segment: booked, pending (requests waiting) or free, each with its own colour.
@Composable
private fun SegmentRow(segment: WeeklySegment, onClick: () -> Unit) {
    val (label, color) = when {
        segment.isBooked -> "تکمیل ظرفیت" to MaterialTheme.colorScheme.error
        segment.isPending -> "در انتظار تایید" to MaterialTheme.colorScheme.secondary
        else -> "آزاد" to MaterialTheme.colorScheme.primary
    }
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
        if (segment.appointments.isNotEmpty()) {
            Text(
                " (${segment.appointments.size})",
                color = color,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(Modifier.weight(1f))
        Text(segment.rangeLabel, style = MaterialTheme.typography.bodyMedium)
    }
}

// Frame shared by the weekly-view dialogs: a title with close, then the content.
@Composable
private fun WeeklyDialogFrame(
    title: String,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .heightIn(max = 600.dp)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onDismiss) {
                    Icon(painterResource(R.drawable.close), contentDescription = null)
                }
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.End
                )
            }
            content()
        }
    }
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
    WeeklyDialogFrame("نوبت\u200cهای در انتظار", onDismiss) {
        when {
            uiState.isLoadingPendingList -> SimpleLoading(
                Modifier
                    .fillMaxWidth()
                    .padding(32.dp)
            )

            uiState.pendingListError != null -> Retry(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp), uiState.pendingListError, onRetry = onRetry
            )

            uiState.pendingGroups.isEmpty() -> Empty(text = "نوبت در انتظاری یافت نشد")
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.pendingGroups, key = { it.key }) { group ->
                    val act: (AppointmentActionType) -> (Long) -> Unit = { type ->
                        { id -> group.items.firstOrNull { it.id == id }?.let { onRequestAction(it, type) } }
                    }
                    AppointmentGroupCard(
                        group = group,
                        isExpanded = group.key in uiState.expandedGroupKeys,
                        onToggleExpanded = { onToggleGroupExpanded(group.key) },
                        allowActions = true,
                        allowEdit = false,
                        processingAppointmentIds = uiState.processingAppointmentIds,
                        removingAppointmentIds = uiState.removingAppointmentIds,
                        onConfirm = act(AppointmentActionType.CONFIRM),
                        onConfirmAndFill = act(AppointmentActionType.CONFIRM_AND_FILL),
                        onReject = act(AppointmentActionType.REJECT),
                        onCancel = act(AppointmentActionType.CANCEL),
                        onEdit = null
                    )
                }
            }
        }
    }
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
    WeeklyDialogFrame(title, onDismiss) {
        when {
            isLoading -> SimpleLoading(
                Modifier
                    .fillMaxWidth()
                    .padding(32.dp)
            )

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

@Composable
fun SegmentsTableDialog(
    title: String,
    segments: List<WeeklySegment>,
    emptyText: String,
    onDismiss: () -> Unit,
) {
    WeeklyDialogFrame(title, onDismiss) {
        if (segments.isEmpty()) {
            Empty(text = emptyText)
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(segments) { segment ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(10.dp))
                            .padding(10.dp)
                    ) {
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
    WeeklyDialogFrame(segment.rangeLabel, onDismiss) {
        if (segment.appointments.isEmpty()) {
            Empty(text = "مشتری\u200cای برای این بازه ثبت نشده است")
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(segment.appointments, key = { it.id }) { appointment ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(10.dp))
                            .padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            appointment.statusName,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.secondary
                        )
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(appointment.customerName, style = MaterialTheme.typography.titleSmall)
                            Text(appointment.customerPhone, style = MaterialTheme.typography.bodySmall)
                        }
                        AsyncImage(
                            model = appointment.customerAvatar,
                            contentDescription = null,
                            placeholder = painterResource(R.drawable.person),
                            error = painterResource(R.drawable.person),
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(36.dp)
                                .clip(CircleShape)
                        )
                    }
                }
            }
        }
    }
}
