/*
 * Runs the reservation wizard for one business. ReserveEntry starts ReserveVM, collects its UI
 * state, its partner dialog state and its comment paging flow, and passes them to ReserveScreen
 * along with callbacks bound to the view model. ReserveScreen picks one of three private step
 * composables from uiState.step. Each step only reads uiState and reports user actions, so every
 * change goes through the view model and comes back as a new UiState. The delete, day-change,
 * success and partner dialogs are layered above the screen and appear only from fields of that
 * state.
 */
package com.garmetix.ui.reserve

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.garmetix.ui.busdetail.PartnerDialog
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.utils.formatPriceToman
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R

/**
 * White close icon kept as a reusable composable lambda; it is decorative, so contentDescription
 * is null.
 */
private val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = Color.White
    )
}

/**
 * Placeholder for the service search field. The label takes all remaining width through
 * weight(1f), which places the 15dp search icon after it with a 4dp gap.
 */
private val searchRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = "جستجو در خدمات",
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            modifier = Modifier.size(15.dp),
            painter = painterResource(R.drawable.search),
            contentDescription = null
        )
    }
}

/**
 * Edit and delete icons share the 18dp size, so the two IconButtons in each confirm row line up.
 */
private val editIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(18.dp),
        painter = painterResource(R.drawable.edit),
        contentDescription = null
    )
}

/**
 * Tinted with the theme's error color, unlike the edit icon, which keeps the default tint.
 */
private val deleteIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(18.dp),
        painter = painterResource(R.drawable.delete),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * Starts the wizard for the business once and shows the partner dialog, the confirm dialogs and
 * the success dialog on top of the screen. In single-partner mode only that partner is offered.
 */
@Composable
fun ReserveEntry(
    innerPadding: PaddingValues,
    businessId: Int,
    businessTitle: String,
    singlePartnerMode: Boolean,
    directPartnerId: Int,
    directPartnerName: String,
    navigateBack: () -> Unit,
    navigateToImages: (images: List<String>, videos: List<String>, index: Int) -> Unit,
    vm: ReserveVM = hiltViewModel(),
) {
    // Keyed on businessId, so vm.start runs on first composition and again only if the id changes;
    // plain recomposition does not restart it. The other arguments are taken as they are at the
    // moment the effect launches.
    LaunchedEffect(businessId) {
        vm.start(businessId, businessTitle, singlePartnerMode, directPartnerId, directPartnerName)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // through the by delegate recomposes this function whenever a new state is emitted.
    val uiState by vm.ui.collectAsStateWithLifecycle()
    val partnerDialogUi by vm.partnerDialogUi.collectAsStateWithLifecycle()
    // Collected unconditionally, outside the partner dialog's if, so the same remembered paging
    // items persist while the dialog is hidden and shown again.
    val partnerComments = vm.partnerDialogCommentsPagingFlow.collectAsLazyPagingItems()

    // Most callbacks are method references passed straight through. onShowPartnerDialog is wrapped
    // so that its second argument is fixed to false.
    ReserveScreen(
        uiState = uiState,
        innerPadding = innerPadding,
        onBack = navigateBack,
        onServiceTermChange = vm::onServiceTermChange,
        onSelectService = vm::onSelectService,
        onRetryServices = vm::getServices,
        onBackToServices = vm::onBackToServices,
        onRetryPartners = vm::getPartners,
        onShowPartnerDialog = { vm.onShowPartnerDialog(it, false) },
        onShowPartnerTimes = vm::onShowPartnerTimes,
        onHidePartnerTimes = vm::onHidePartnerTimes,
        onPartnerWeekSelect = vm::onPartnerWeekSelect,
        onPartnerDaySelect = vm::onPartnerDaySelect,
        onPartnerTimeSelect = vm::onPartnerTimeSelect,
        onConfirmPartnerSlot = vm::onConfirmPartnerSlot,
        onCancelEditReserve = vm::onCancelEditReserve,
        onAbandonCurrentAndReview = vm::onAbandonCurrentAndReview,
        onShowFinalReview = vm::onShowFinalReview,
        onEditReserve = vm::onEditReserve,
        onRequestDeleteReserve = vm::onRequestDeleteReserve,
        onBackFromConfirm = vm::onBackFromConfirm,
        onSubmitFinal = vm::onSubmitFinal,
    )

    // Shown while pendingDeleteReserveId is non-null. An outside tap and the cancel button both
    // call onCancelDeleteReserve, so only the confirm button reaches onConfirmDeleteReserve.
    if (uiState.pendingDeleteReserveId != null) {
        AlertDialog(
            onDismissRequest = vm::onCancelDeleteReserve,
            title = { Text("حذف نوبت", style = MaterialTheme.typography.titleMedium) },
            text = { Text("این نوبت از لیست حذف شود؟", style = MaterialTheme.typography.labelMedium) },
            confirmButton = { TextButton(onClick = vm::onConfirmDeleteReserve) { Text("حذف") } },
            dismissButton = { TextButton(onClick = vm::onCancelDeleteReserve) { Text("انصراف") } },
        )
    }

    // The prompt text is built from pendingDayChange: the new service title, day label and time,
    // plus totalDaysAfterConfirm. Cancel and outside taps both go to onCancelDayChange.
    uiState.pendingDayChange?.let { pending ->
        AlertDialog(
            onDismissRequest = vm::onCancelDayChange,
            title = { Text("روز جدید", style = MaterialTheme.typography.titleMedium) },
            text = {
                Text(
                    "نوبت «${pending.newServiceTitle}» در ${pending.newDayLabel} ساعت ${pending.newTimeUtc} " +
                            "روز دیگری است؛ نوبت‌های شما در ${pending.totalDaysAfterConfirm} روز خواهد بود.",
                    style = MaterialTheme.typography.labelMedium
                )
            },
            confirmButton = { TextButton(onClick = vm::onConfirmDayChange) { Text("تایید") } },
            dismissButton = { TextButton(onClick = vm::onCancelDayChange) { Text("انصراف") } },
        )
    }

    // One close action serves both the outside tap and the button. It calls vm.onDismissSuccess
    // before navigateBack, so the view model is told before the screen is left.
    if (uiState.submitted) {
        val close = {
            vm.onDismissSuccess()
            navigateBack()
        }
        AlertDialog(
            onDismissRequest = close,
            title = { Text("نوبت شما ثبت شد", style = MaterialTheme.typography.titleMedium) },
            text = {
                Column {
                    // The summary reads submittedReserves and submittedTotalPrice, not reserves
                    // and totalPrice. Each line joins service title, partner name, day label and
                    // time.
                    uiState.submittedReserves.forEach {
                        Text(
                            "${it.service.title} - ${it.partner.name} - ${it.dayLabel} ${it.timeUtc}",
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    Text(
                        "مجموع: ${formatPriceToman(uiState.submittedTotalPrice)}",
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The phone line appears only when businessPhone is non-null.
                    uiState.businessPhone?.let {
                        Text("تلفن: $it", style = MaterialTheme.typography.labelMedium)
                    }
                }
            },
            confirmButton = { TextButton(onClick = close) { Text("بستن") } },
        )
    }

    // partnerDialogBusinessId equal to -1 means no dialog; any other value shows PartnerDialog.
    if (uiState.partnerDialogBusinessId != -1) {
        // Reserve, write, like, report and load-comment actions are empty lambdas and canLoadMore
        // is false. The dialog therefore only browses the partner, switches between comments and
        // posts, and opens media. For media, cover URLs and video URLs are passed as two parallel
        // lists, with a null videoUrl becoming an empty string, plus the tapped item's index. For
        // example, tapping the second of three items passes index 1.
        PartnerDialog(
            state = partnerDialogUi,
            showReserve = false,
            onReserve = {},
            onBack = vm::onClosePartnerDialog,
            onCommentsClick = { vm.onPartnerDialogShowCommentsClick(true) },
            onPostsClick = { vm.onPartnerDialogShowCommentsClick(false) },
            onMediaClick = { _, list, item ->
                navigateToImages(list.map { it.coverUrl }, list.map { it.videoUrl ?: "" }, list.indexOf(item))
            },
            items = partnerComments,
            canLoadMore = false,
            onRetry = partnerComments::retry,
            onReportComment = {},
            onLikeComment = {},
            onWriteComment = {},
            onLoadComments = {},
        )
    }
}

/**
 * The three wizard steps: pick a service, pick a partner's week, day and time, then review the
 * chosen slots and submit. Every value comes from uiState and every action goes out through a
 * callback, so the previews can drive it alone.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReserveScreen(
    uiState: ReserveVM.UiState,
    innerPadding: PaddingValues = PaddingValues(),
    onBack: () -> Unit = {},
    onServiceTermChange: (String) -> Unit = {},
    onSelectService: (Service) -> Unit = {},
    onRetryServices: () -> Unit = {},
    onBackToServices: () -> Unit = {},
    onRetryPartners: () -> Unit = {},
    onShowPartnerDialog: (partnerId: Int) -> Unit = {},
    onShowPartnerTimes: (partnerId: Int) -> Unit = {},
    onHidePartnerTimes: (partnerId: Int) -> Unit = {},
    onPartnerWeekSelect: (partnerId: Int, week: PartnerWeek) -> Unit = { _, _ -> },
    onPartnerDaySelect: (partnerId: Int, weekOfYear: Int, day: PartnerDay) -> Unit = { _, _, _ -> },
    onPartnerTimeSelect: (partnerId: Int, weekOfYear: Int, time: PartnerTime) -> Unit = { _, _, _ -> },
    onConfirmPartnerSlot: (partnerId: Int) -> Unit = {},
    onCancelEditReserve: () -> Unit = {},
    onAbandonCurrentAndReview: () -> Unit = {},
    onShowFinalReview: () -> Unit = {},
    onEditReserve: (reserveId: String) -> Unit = {},
    onRequestDeleteReserve: (reserveId: String) -> Unit = {},
    onBackFromConfirm: () -> Unit = {},
    onSubmitFinal: () -> Unit = {},
) {
    // Only the top and bottom of innerPadding are applied; the start and end insets are not used.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
    ) {
        // The header row's title takes the remaining width through weight(1f), which keeps the
        // back button at the row's end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "دریافت نوبت - ${uiState.busTitle}",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
            // Used as an expression, this when must cover every ReserveStep, so a new step needs a
            // back action here. SERVICE leaves the screen and CONFIRM calls onBackFromConfirm.
            IconButton(
                onClick = when (uiState.step) {
                    ReserveVM.ReserveStep.SERVICE -> onBack
                    // While an existing reserve is being edited, back cancels the edit instead of
                    // returning to the service list.
                    ReserveVM.ReserveStep.PARTNER_TIME ->
                        if (uiState.editingReserveId != null) onCancelEditReserve else onBackToServices
                    ReserveVM.ReserveStep.CONFIRM -> onBackFromConfirm
                }
            ) {
                Icon(painter = painterResource(R.drawable.back), contentDescription = null)
            }
        }

        when (uiState.step) {
            ReserveVM.ReserveStep.SERVICE -> ServiceStep(
                uiState, onServiceTermChange, onSelectService, onRetryServices, onShowFinalReview
            )

            ReserveVM.ReserveStep.PARTNER_TIME -> PartnerTimeStep(
                uiState,
                onRetryPartners,
                onShowPartnerDialog,
                onShowPartnerTimes,
                onHidePartnerTimes,
                onPartnerWeekSelect,
                onPartnerDaySelect,
                onPartnerTimeSelect,
                onConfirmPartnerSlot,
                onAbandonCurrentAndReview,
            )

            // onBackToServices is passed as ConfirmStep's onAddReserve, so adding another reserve
            // returns to the service step.
            ReserveVM.ReserveStep.CONFIRM -> ConfirmStep(
                uiState, onEditReserve, onRequestDeleteReserve, onBackToServices, onSubmitFinal
            )
        }
    }
}

/**
 * Shows the search field, then exactly one of loading, error with retry, an empty message or the
 * service list, checked in that order. Last comes a button to the review step when any reserves
 * exist.
 */
@Composable
private fun ColumnScope.ServiceStep(
    uiState: ReserveVM.UiState,
    onServiceTermChange: (String) -> Unit,
    onSelectService: (Service) -> Unit,
    onRetryServices: () -> Unit,
    onShowFinalReview: () -> Unit,
) {
    // The field only reports text through onServiceTermChange; the matching services are read back
    // from uiState as filteredServices.
    OutlinedTextField(
        value = uiState.serviceTerm,
        onValueChange = onServiceTermChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        placeholder = searchRow,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    Spacer(Modifier.height(8.dp))
    // Loading is checked first, so while isLoadingServices is true neither the error nor the empty
    // message shows. For example, a term that matches nothing, with no error, yields the empty
    // message.
    when {
        uiState.isLoadingServices -> SimpleLoading(Modifier.fillMaxWidth().padding(32.dp))
        uiState.servicesError != null -> Retry(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            error = uiState.servicesError,
            onRetry = onRetryServices
        )
        uiState.filteredServices.isEmpty() -> Empty(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "خدمتی یافت نشد"
        )
        else -> LazyColumn(modifier = Modifier.weight(1f)) {
            // Keys are service.id, so ids must be unique within filteredServices; LazyColumn
            // rejects duplicate keys. clip comes before clickable, which keeps the click ripple
            // inside the rounded border.
            items(uiState.filteredServices, key = { it.id }) { service ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { onSelectService(service) }
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The services drawable stands in while the icon loads and when loading fails.
                    AsyncImage(
                        model = service.icon,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp).clip(CircleShape),
                        placeholder = painterResource(R.drawable.services),
                        error = painterResource(R.drawable.services),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(service.title, style = MaterialTheme.typography.titleSmall)
                }
            }
        }
    }
    // The count in the label is reserves.size; with three chosen reserves the label ends in (3).
    if (uiState.reserves.isNotEmpty()) {
        RoundButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = "مشاهده نوبت\u200cهای انتخاب\u200cشده (${uiState.reserves.size})",
            iconRes = R.drawable.reserve,
            onClick = onShowFinalReview
        )
    }
}

/**
 * Shows the selected service title, then loading, error, empty or one card per partner. A card can
 * expand to show week chips, the selected week's days, the selected day's times and a confirm
 * button. Every callback identifies the partner by id, and the day and time callbacks also carry
 * the week's weekOfYear.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.PartnerTimeStep(
    uiState: ReserveVM.UiState,
    onRetryPartners: () -> Unit,
    onShowPartnerDialog: (Int) -> Unit,
    onShowPartnerTimes: (Int) -> Unit,
    onHidePartnerTimes: (Int) -> Unit,
    onPartnerWeekSelect: (Int, PartnerWeek) -> Unit,
    onPartnerDaySelect: (Int, Int, PartnerDay) -> Unit,
    onPartnerTimeSelect: (Int, Int, PartnerTime) -> Unit,
    onConfirmPartnerSlot: (Int) -> Unit,
    onAbandonCurrentAndReview: () -> Unit,
) {
    // orEmpty leaves the title blank when no service is selected, instead of printing null.
    Text(
        text = uiState.selectedService?.title.orEmpty(),
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
    Spacer(Modifier.height(8.dp))
    when {
        // As in ServiceStep, loading is checked before error and empty, so only one state message
        // shows at a time.
        uiState.isLoadingPartners -> SimpleLoading(Modifier.fillMaxWidth().padding(32.dp))
        uiState.partnersError != null -> Retry(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            error = uiState.partnersError,
            onRetry = onRetryPartners
        )
        uiState.partners.isEmpty() -> Empty(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "همکاری برای این خدمت یافت نشد"
        )
        else -> LazyColumn(modifier = Modifier.weight(1f)) {
            // Cards are keyed by partner.id, so partner ids must be unique in the list.
            items(uiState.partners, key = { it.id }) { partner ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                        .padding(12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only the avatar opens the partner dialog; the rest of the card has no
                        // click handler.
                        AsyncImage(
                            model = partner.avatar,
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .clickable { onShowPartnerDialog(partner.id) },
                            placeholder = painterResource(R.drawable.person),
                            error = painterResource(R.drawable.person),
                        )
                        Spacer(Modifier.width(8.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(partner.name, style = MaterialTheme.typography.titleSmall)
                            // Shows partner.price formatted by formatPriceToman, followed by
                            // partner.duration.
                            Text(
                                "${formatPriceToman(partner.price)} - ${partner.duration} دقیقه",
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                        // A single button toggles on isTimesShowing: it hides the times when they
                        // are open and asks to show them when closed.
                        TextButton(
                            onClick = {
                                if (partner.isTimesShowing) onHidePartnerTimes(partner.id)
                                else onShowPartnerTimes(partner.id)
                            }
                        ) {
                            Text(if (partner.isTimesShowing) "بستن" else "زمان\u200cهای خالی")
                        }
                    }
                    if (partner.isTimesShowing) {
                        // The selected week is found by matching week.id against selectedWeekId.
                        // No match, including a null selectedWeekId, leaves only the week chips
                        // visible.
                        val selectedWeek = partner.weeks.firstOrNull { it.id == partner.selectedWeekId }
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            // Chips are labelled by position (index + 1), not by weekOfYear; the
                            // third chip reads 3 whatever week it holds.
                            partner.weeks.forEachIndexed { index, week ->
                                FilterChip(
                                    selected = week.id == partner.selectedWeekId,
                                    onClick = { onPartnerWeekSelect(partner.id, week) },
                                    label = { Text("هفته ${index + 1}") }
                                )
                            }
                        }
                        when {
                            // Checked in order: with no selected week nothing shows, then loading,
                            // then the error text, then the no-days message. Only a loaded week
                            // that has days reaches the pickers and the confirm button.
                            selectedWeek == null -> Unit
                            selectedWeek.isLoading -> SimpleLoading(Modifier.fillMaxWidth().padding(8.dp))
                            selectedWeek.error != null -> Text(
                                selectedWeek.error,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.labelMedium
                            )
                            selectedWeek.days.isEmpty() -> Text(
                                "زمان خالی در این هفته نیست",
                                style = MaterialTheme.typography.labelMedium
                            )
                            else -> {
                                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                    // A day chip is selected when its dayOfWeek equals the week's
                                    // selectedDayOfWeek. The callback passes the week's weekOfYear
                                    // together with the day.
                                    selectedWeek.days.forEach { day ->
                                        FilterChip(
                                            selected = day.dayOfWeek == selectedWeek.selectedDayOfWeek,
                                            onClick = { onPartnerDaySelect(partner.id, selectedWeek.weekOfYear, day) },
                                            label = { Text("${day.name} ${day.date}") }
                                        )
                                    }
                                }
                                // Times appear only for the day whose dayOfWeek equals
                                // selectedDayOfWeek; with no selected day this row is skipped.
                                selectedWeek.days.firstOrNull { it.dayOfWeek == selectedWeek.selectedDayOfWeek }?.let { day ->
                                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                        // Times are both matched and labelled by the timeUtc
                                        // string as given.
                                        day.times.forEach { time ->
                                            FilterChip(
                                                selected = time.timeUtc == selectedWeek.selectedTimeUtc,
                                                onClick = { onPartnerTimeSelect(partner.id, selectedWeek.weekOfYear, time) },
                                                label = { Text(time.timeUtc) }
                                            )
                                        }
                                    }
                                }
                                // Disabled until the selected week has a selectedTimeUtc. The
                                // button reports only the partner id.
                                RoundButton(
                                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                    text = "تایید زمان",
                                    iconRes = R.drawable.check,
                                    enabled = selectedWeek.selectedTimeUtc != null,
                                    onClick = { onConfirmPartnerSlot(partner.id) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // Once reserves exist, this button calls onAbandonCurrentAndReview to jump to the review list.
    if (uiState.reserves.isNotEmpty()) {
        TextButton(
            onClick = onAbandonCurrentAndReview,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            Text("مشاهده نوبت\u200cهای انتخاب\u200cشده (${uiState.reserves.size})")
        }
    }
}

/**
 * Lists each reserve with edit and delete actions and a total row. Below it come any submit error,
 * a button to add another reserve and the final submit button.
 */
@Composable
private fun ColumnScope.ConfirmStep(
    uiState: ReserveVM.UiState,
    onEditReserve: (String) -> Unit,
    onRequestDeleteReserve: (String) -> Unit,
    onAddReserve: () -> Unit,
    onSubmitFinal: () -> Unit,
) {
    LazyColumn(modifier = Modifier.weight(1f)) {
        // Rows are keyed by reserve.id. The last row uses the fixed key "total", so no reserve id
        // may equal that string.
        items(uiState.reserves, key = { it.id }) { reserve ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(reserve.service.title, style = MaterialTheme.typography.titleSmall)
                    Text(reserve.partner.name, style = MaterialTheme.typography.labelMedium)
                    // startDateUtc is shown as given, while the success dialog builds its line
                    // from dayLabel and timeUtc instead.
                    Text(reserve.startDateUtc, style = MaterialTheme.typography.labelMedium)
                    // Each row shows partner.price. The total row below reads totalPrice from the
                    // state rather than summing these prices.
                    Text(formatPriceToman(reserve.partner.price), style = MaterialTheme.typography.labelMedium)
                }
                IconButton(onClick = { onEditReserve(reserve.id) }, content = editIcon)
                // Delete only raises a request; removal waits for the confirm button of the dialog
                // in ReserveEntry.
                IconButton(onClick = { onRequestDeleteReserve(reserve.id) }, content = deleteIcon)
            }
        }
        // A fixed item after the reserves, so the total scrolls with the list.
        item(key = "total") {
            Text(
                text = "مجموع: ${formatPriceToman(uiState.totalPrice)}",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
    // isNullOrBlank hides both a missing error and an error that is only whitespace.
    if (!uiState.submitError.isNullOrBlank()) {
        Text(
            text = uiState.submitError,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    TextButton(
        onClick = onAddReserve,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Text("افزودن نوبت دیگر")
    }
    // Enabled only with at least one reserve and no submit in progress, so a second tap cannot
    // submit while isSubmitting is true. isLoading receives the same flag.
    RoundButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = "ثبت نهایی",
        iconRes = R.drawable.check,
        enabled = uiState.reserves.isNotEmpty() && !uiState.isSubmitting,
        isLoading = uiState.isSubmitting,
        onClick = onSubmitFinal
    )
}

/**
 * The partner step with one partner's times open, next to three reserves already chosen.
 */
private val partnerTimePreview: @Composable () -> Unit = {
    ReserveScreen(
        uiState = ReserveVM.UiState(
            busId = 0,
            busTitle = "سالن زیبایی صدف",
            step = ReserveVM.ReserveStep.PARTNER_TIME,
            allServices = (0..<31).map {
                // Service 2 gets a long repeated title to exercise wrapping, and selectedService
                // below uses the same id.
                Service(
                    it,
                    0,
                    if (it == 2) "خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it "
                    else "خدمت شماره $it",
                    icon = "l"
                )
            },
            selectedService = Service(
                2,
                0,
                "رنگ و مش مو",
                null
            ),
            partners = (0..<5).map {
                // Only partner 0 has eight weeks; the other four have none, so both states
                // appear. Within partner 0 only week 2 has days, each day runs days 12 to 16,
                // and times run 10:30 to 18:30 for t = 0..8.
                Partner(
                    id = it,
                    businessId = it,
                    name = "همکار شماره $it",
                    avatar = "",
                    rate = 4.5,
                    rateCount = 10,
                    duration = 45,
                    price = 2_500_000,
                    isTimesShowing = it == 0,
                    selectedWeekId = if (it == 0) "2026-2" else null,
                    weeks = (0..<(if (it == 0) 8 else 0)).map { w ->
                        PartnerWeek(
                            weekOfYear = w,
                            year = 2026,
                            days = if (w != 2) emptyList() else (0..<5).map { d ->
                                PartnerDay(
                                    dayOfWeek = d,
                                    date = "${d + 12} تیر",
                                    times = (0..<9).map { t ->
                                        PartnerTime(
                                            timeUtc = "1$t:30"
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            },
            reserves = (0..<3).map {
                // Three reserves, with ids 0 to 2, make the partner step show its review button
                // labelled (3).
                ReserveVM.Reserve(
                    partner = Partner(
                        id = it,
                        businessId = it,
                        name = "همکار شماره $it",
                        avatar = "",
                        rate = 4.5,
                        rateCount = 10,
                        price = 2_500_000
                    ),
                    service = Service(it, 0, "خدمت شماره $it", icon = "l"),
                    year = 2026,
                    weekOfYear = 0,
                    dayOfWeek = 0,
                    dayLabel = "۳ خرداد",
                    timeUtc = "17:30"
                )
            }
        )
    )
}

/**
 * Only three fields are set here; every other UiState field takes its default.
 */
private val confirmPreview: @Composable () -> Unit = {
    ReserveScreen(
        uiState = ReserveVM.UiState(
            busTitle = "سالن زیبایی صدف",
            step = ReserveVM.ReserveStep.CONFIRM,
            reserves = (0..<2).map {
                // With two reserves, reserves.isNotEmpty() holds, so the submit button's enabled
                // state depends only on isSubmitting.
                ReserveVM.Reserve(
                    partner = Partner(
                        id = it,
                        businessId = it,
                        name = "همکار شماره $it",
                        avatar = "",
                        rate = 4.5,
                        rateCount = 10,
                        price = 2_500_000
                    ),
                    service = Service(it, 0, "خدمت شماره $it", icon = "l"),
                    year = 2026,
                    weekOfYear = 0,
                    dayOfWeek = 0,
                    dayLabel = "۳ خرداد",
                    timeUtc = "17:30"
                )
            }
        )
    )
}
