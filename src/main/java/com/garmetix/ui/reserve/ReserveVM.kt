/*
 * Drives a three-step booking flow for one business: pick a service, pick a partner with a week,
 * day and time, then review and submit the collected reserves. All screen state lives in one
 * immutable UiState inside a StateFlow, and every handler changes it by copy through update, so
 * each change replaces the whole snapshot. Network calls run in viewModelScope, and each response
 * is folded into a Result whose failure message ends up in a state field. start must run first,
 * since later calls read busId and the single-partner settings it stores. A separate dialog state
 * and a paged comments flow serve the partner detail dialog.
 */
package com.garmetix.ui.reserve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garmetix.data.datastore.UserSession
import com.garmetix.domain.model.toUi
import com.garmetix.domain.repository.BusDetailRepo
import com.garmetix.ui.busdetail.PartnerDialogUiState
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.utils.ServerException
import com.garmetix.utils.doIfLogin
import com.garmetix.utils.logger
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReserveVM @Inject constructor(
    internal val repo: ReserveRepo,
    internal val busDetailRepo: BusDetailRepo,
    private val userSession: UserSession,
) : ViewModel() {

    data class UiState(
        val busId: Int = -1,
        val busTitle: String = "",
        val isLogin: Boolean = false,
        val singlePartnerMode: Boolean = false,
        val singlePartnerId: Int = -1,
        val singlePartnerName: String = "",
        val singlePartnerServices: List<EmployeeService> = emptyList(),
        val isLoadingServices: Boolean = false,
        val servicesError: String? = null,

        val isLoadingPartners: Boolean = false,
        val partnersError: String? = null,

        val step: ReserveStep = ReserveStep.SERVICE,

        val serviceTerm: String = "",
        val allServices: List<Service> = emptyList(),
        val filteredServices: List<Service> = emptyList(),

        val selectedService: Service? = null,
        val partners: List<Partner> = emptyList(),

        val reserves: List<Reserve> = emptyList(),
        // When editing a reserve: id of reserve being replaced on next confirm.
        val editingReserveId: String? = null,

        val isSubmitting: Boolean = false,
        val submitError: String? = null,
        val submitted: Boolean = false,
        val submittedReserves: List<Reserve> = emptyList(),

        val businessPhone: String? = null,

        // Reserve-id awaiting user confirmation in the delete modal.
        // null = no modal open.
        val pendingDeleteReserveId: String? = null,

        // When confirming a day/time that is not among the days of the user's
        // existing reserves, hold the action here and ask for confirmation.
        val pendingDayChange: PendingDayChange? = null,

        // -1 = no partner detail dialog open
        val partnerDialogBusinessId: Int = -1,
    ) {
        /**
         * Sums the price of the partner on each reserve, so two reserves priced 50 and 30 give 80,
         * and an empty list gives 0.
         */
        val totalPrice: Int get() = reserves.sumOf { it.partner.price }
        /**
         * Same sum over the reserves shown in the success dialog, which stay apart from reserves
         * so the dialog can still show them on its own.
         */
        val submittedTotalPrice: Int get() = submittedReserves.sumOf { it.partner.price }
    }

    /**
     * Order of the flow's screens: SERVICE, then PARTNER_TIME, then CONFIRM; handlers below jump
     * between them directly rather than stepping one at a time.
     */
    enum class ReserveStep { SERVICE, PARTNER_TIME, CONFIRM }

    /**
     * The default id is a fresh random UUID per constructed reserve, and copy keeps it; edit and
     * delete find reserves by this id.
     */
    data class Reserve(
        val id: String = UUID.randomUUID().toString(),
        val partner: Partner,
        val service: Service,
        val year: Int,
        val weekOfYear: Int,
        val dayOfWeek: Int,
        val dayLabel: String,
        val timeUtc: String,
    ) {
        /**
         * Only for display: joins the day label and the time, for example a label "Sat 12" and
         * time "09:00" give "Sat 12 (09:00)".
         */
        val startDateUtc: String get() = "$dayLabel ($timeUtc)"
    }

    /**
     * Holds what the day-change confirmation needs to show; the slot itself is not stored here and
     * is read again from the partner's selections when confirmed.
     */
    data class PendingDayChange(
        val partnerId: Int,
        val newServiceTitle: String,
        val newDayLabel: String,
        val newTimeUtc: String,
        val existingReserves: List<Reserve>,
        val totalDaysAfterConfirm: Int,
    )

    /**
     * Internal rather than private; the UI reads the read-only ui below.
     */
    internal val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    private val _partnerDialogUi = MutableStateFlow(PartnerDialogUiState())
    val partnerDialogUi: StateFlow<PartnerDialogUiState> = _partnerDialogUi.asStateFlow()

    /**
     * Replay of 1 keeps the latest trigger, so a collector that starts after an emit still gets it
     * and builds a pager.
     */
    private val _refreshPartnerDialogCommentsTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Each trigger cancels the previous pager flow and builds a new one from
     * partnerDialogBusinessId and isLogin as they are when the trigger arrives; cachedIn keeps
     * loaded pages for the lifetime of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val partnerDialogCommentsPagingFlow: Flow<PagingData<CommentItemUi>> =
        _refreshPartnerDialogCommentsTrigger
            .flatMapLatest {
                PartnerCommentsMapFlow(busDetailRepo.getPartnerCommentsPager(_ui.value.partnerDialogBusinessId, _ui.value.isLogin).flow)
            }
            .cachedIn(viewModelScope)

    init {
        // Mirrors the session's login flag into UiState for as long as the view model lives;
        // submit and the partner dialog read it from there.
        userSession.isLoginFlow()
            .onEach { isLogin -> _ui.update { it.copy(isLogin = isLogin) } }
            .launchIn(viewModelScope)
    }

    // ── Partner detail dialog ──────────────────────────────────────────────

    fun onShowPartnerDialog(partnerId: Int, openComments: Boolean) {
        // Only partners already loaded for the current service can open the dialog; an unknown id
        // does nothing.
        val partner = _ui.value.partners.find { it.id == partnerId } ?: return
        // Stored before the trigger below, because the comments pager reads this business id when
        // the trigger arrives.
        _ui.update { it.copy(partnerDialogBusinessId = partner.businessId) }
        // Replaces the dialog state wholesale, so data or errors from a previously opened partner
        // are not shown while this one loads.
        _partnerDialogUi.update {
            PartnerDialogUiState(
                isLogin = _ui.value.isLogin,
                isLoading = true,
                isCommentsSelected = openComments,
            )
        }
        // Comments only load here when the dialog opens on the comments tab; otherwise they load
        // when that tab is chosen.
        if (openComments) _refreshPartnerDialogCommentsTrigger.tryEmit(Unit)
        // Any response with status false becomes a ServerException carrying the server message or
        // a fixed fallback; a thrown exception is logged and replaced by a generic message, so the
        // dialog only ever sees these two kinds of failure.
        viewModelScope.launch {
            runCatching {
                busDetailRepo.getPartnerDetail(partner.businessId).let { r ->
                    if (r.status) Result.success(r.obj)
                    else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                }
            }.getOrElse { e ->
                logger("e111"); e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { detail ->
                if (detail != null) {
                    _partnerDialogUi.update {
                        it.copy(isLoading = false, isLoadingFailedMessage = null, data = detail.toUi())
                    }
                }
            }.onFailure { e ->
                _partnerDialogUi.update { it.copy(isLoading = false, isLoadingFailedMessage = e.message) }
            }
        }
    }

    /**
     * -1 is the "no dialog" value, and the dialog state goes back to its defaults.
     */
    fun onClosePartnerDialog() {
        _ui.update { it.copy(partnerDialogBusinessId = -1) }
        _partnerDialogUi.update { PartnerDialogUiState() }
    }

    /**
     * Each switch to the comments tab emits a new trigger, so the comments list is rebuilt from
     * the first page.
     */
    fun onPartnerDialogShowCommentsClick(show: Boolean) {
        _partnerDialogUi.update { it.copy(isCommentsSelected = show) }
        if (show) _refreshPartnerDialogCommentsTrigger.tryEmit(Unit)
    }

    fun start(
        busId: Int,
        busTitle: String,
        singlePartnerMode: Boolean = false,
        singlePartnerId: Int = -1,
        singlePartnerName: String = "",
    ) {
        // Calling again with the same busId keeps all state and does not reload; the default busId
        // of -1 makes the first real call always pass.
        if (_ui.value.busId == busId) return
        _ui.update {
            it.copy(
                busId = busId,
                busTitle = busTitle,
                singlePartnerMode = singlePartnerMode,
                singlePartnerId = singlePartnerId,
                singlePartnerName = singlePartnerName,
            )
        }
        // getServices reads singlePartnerMode and singlePartnerId, so it must run after the update
        // above.
        getServices()
        getBusinessPhone()
    }

    // ── Step 1: service search ──

    fun onServiceTermChange(term: String) {
        // Filters the loaded list rather than querying the server: a blank term restores all
        // services, otherwise a case-insensitive substring match, so "cut" keeps "Haircut".
        _ui.update { state ->
            val all = state.allServices
            val filtered = if (term.isBlank()) all
            else all.filter { it.title.contains(term, ignoreCase = true) }
            state.copy(serviceTerm = term, filteredServices = filtered)
        }
    }

    /**
     * The partner list is emptied first, so partners loaded for a previous service are not shown
     * while the new ones load.
     */
    fun onSelectService(service: Service) {
        _ui.update {
            it.copy(
                step = ReserveStep.PARTNER_TIME,
                selectedService = service,
                partners = emptyList(),
                partnersError = null,
            )
        }
        // In single-partner mode no partner list is fetched; one partner is built locally instead.
        if (_ui.value.singlePartnerMode) {
            setupSinglePartner(service)
        } else {
            getPartners()
        }
    }

    /**
     * Also clears editingReserveId, so an edit in progress is dropped and the next confirm adds a
     * new reserve rather than replacing one.
     */
    fun onBackToServices() {
        _ui.update {
            it.copy(
                step = ReserveStep.SERVICE,
                selectedService = null,
                partners = emptyList(),
                partnersError = null,
                editingReserveId = null,
            )
        }
    }

    // ── Step 2: partner timeline interactions ──

    fun onShowPartnerTimes(partnerId: Int) {
        // A non-null selectedWeekId means the panel was opened before, so the partner's week, day
        // and time choices are kept as they are.
        val partner = _ui.value.partners.find { it.id == partnerId } ?: return
        // Already initialized (had a weekId mark previously)? just reopen the panel.
        if (partner.selectedWeekId != null) {
            updatePartner(partnerId) { it.copy(isTimesShowing = true) }
            return
        }
        // First open: auto-drill to the user's last existing reserve if present,
        // otherwise default to the first week.
        val suggestion = suggestedSlot()
        // Prefers the week of the last reserve when this partner offers it, else the first of the
        // partner's weeks; a partner with no weeks shows nothing.
        val targetWeek = suggestion
            ?.let { r -> partner.weeks.find { it.year == r.year && it.weekOfYear == r.weekOfYear } }
            ?: partner.weeks.firstOrNull()
            ?: return
        // Non-null only when the chosen week is the suggested reserve's week, so the day is
        // preselected only when the fallback first week was not used.
        val matchedReserve = suggestion?.takeIf {
            it.year == targetWeek.year && it.weekOfYear == targetWeek.weekOfYear
        }
        // An empty days list means the week was never fetched; the fetch opens the panel, selects
        // the week and picks the day once the response arrives.
        if (targetWeek.days.isEmpty()) {
            getPartnerDaysOfWeek(
                partnerId = partnerId,
                weekOfYear = targetWeek.weekOfYear,
                selectWeek = true,
                showTimes = true,
                autoSelectDayOfWeek = matchedReserve?.dayOfWeek,
            )
        } else {
            updatePartner(partnerId) {
                it.copy(isTimesShowing = true, selectedWeekId = targetWeek.id)
            }
            // Days are cached already. Apply day-match directly.
            if (matchedReserve != null) {
                targetWeek.days.find { it.dayOfWeek == matchedReserve.dayOfWeek }
                    ?.let { applyDaySelect(partnerId, targetWeek.weekOfYear, it) }
            }
        }
    }

    fun onHidePartnerTimes(partnerId: Int) {
        updatePartner(partnerId) { it.copy(isTimesShowing = false) }
    }

    fun onPartnerWeekSelect(partnerId: Int, week: PartnerWeek) {
        // Days are fetched once per week; a week that already has days is selected without a
        // network call.
        if (week.days.isEmpty()) getPartnerDaysOfWeek(partnerId, week.weekOfYear, selectWeek = true)
        else updatePartner(partnerId) { it.copy(selectedWeekId = week.id) }
    }

    fun onPartnerDaySelect(partnerId: Int, weekOfYear: Int, day: PartnerDay) {
        applyDaySelect(partnerId, weekOfYear, day)
    }

    /**
     * Clears the selected time whenever the day changes, so a time picked on another day never
     * carries over.
     */
    private fun applyDaySelect(partnerId: Int, weekOfYear: Int, day: PartnerDay) {
        updateWeek(partnerId, weekOfYear) {
            it.copy(selectedDayOfWeek = day.dayOfWeek, selectedTimeUtc = null)
        }
    }

    fun onPartnerTimeSelect(
        partnerId: Int,
        weekOfYear: Int,
        time: PartnerTime,
    ) {
        // After this update only the touched partner keeps selected times, so confirmation can
        // only pick up one partner's slot.
        _ui.update { state ->
            val partners = state.partners.map { p ->
                if (p.id == partnerId) {
                    p.copy(
                        weeks = p.weeks.map { w ->
                            if (w.weekOfYear == weekOfYear) w.copy(selectedTimeUtc = time.timeUtc)
                            else w
                        }
                    )
                } else if (p.weeks.any { it.selectedTimeUtc != null }) {
                    // Clear selections from other partners when this one is touched
                    p.copy(weeks = p.weeks.map { it.copy(selectedTimeUtc = null) })
                } else p
            }
            state.copy(partners = partners)
        }
    }

    /**
     * Each early return stops the confirm until a week, a day and a time are all chosen and the
     * day is still present in that week's days.
     */
    fun onConfirmPartnerSlot(partnerId: Int) {
        val partner = _ui.value.partners.find { it.id == partnerId } ?: return
        val service = _ui.value.selectedService ?: return
        val week = partner.weeks.firstOrNull { it.id == partner.selectedWeekId } ?: return
        val dow = week.selectedDayOfWeek ?: return
        val time = week.selectedTimeUtc ?: return
        val day = week.days.find { it.dayOfWeek == dow } ?: return
        // The reserve being edited is left out, so moving it to another day counts as a new day
        // only against the remaining reserves.
        val others = _ui.value.reserves.filter { it.id != _ui.value.editingReserveId }
        // Reserves on the same calendar day collapse to one entry. Example: two reserves on day 3
        // and one on day 5 of one week give 2 distinct days; confirming on day 6 is then a new day
        // and asks first, with totalDaysAfterConfirm 3.
        val distinctDays = others.map { Triple(it.year, it.weekOfYear, it.dayOfWeek) }.distinct()
        val newDayIsDifferent = Triple(week.year, week.weekOfYear, dow) !in distinctDays
        // With no other reserves, or a day already used by one, the slot is added without asking.
        if (others.isNotEmpty() && newDayIsDifferent) {
            _ui.update {
                it.copy(
                    pendingDayChange = PendingDayChange(
                        partnerId = partnerId,
                        newServiceTitle = service.title,
                        newDayLabel = "${day.name} ${day.date}",
                        newTimeUtc = time,
                        existingReserves = others,
                        totalDaysAfterConfirm = distinctDays.size + 1,
                    )
                )
            }
            return
        }
        applyConfirmSlot(partnerId, partner, service, week, day, dow, time)
    }

    fun onConfirmDayChange() {
        // The pending state is cleared before the checks, so the modal closes even when the
        // selection has gone and nothing is added.
        val pending = _ui.value.pendingDayChange ?: return
        _ui.update { it.copy(pendingDayChange = null) }
        // The slot is read again from the partner's current week, day and time selections, as
        // PendingDayChange holds only the partner id and display text.
        val partner = _ui.value.partners.find { it.id == pending.partnerId } ?: return
        val service = _ui.value.selectedService ?: return
        val week = partner.weeks.firstOrNull { it.id == partner.selectedWeekId } ?: return
        val dow = week.selectedDayOfWeek ?: return
        val time = week.selectedTimeUtc ?: return
        val day = week.days.find { it.dayOfWeek == dow } ?: return
        applyConfirmSlot(pending.partnerId, partner, service, week, day, dow, time)
    }

    fun onCancelDayChange() {
        _ui.update { it.copy(pendingDayChange = null) }
    }

    private fun applyConfirmSlot(
        partnerId: Int,
        partner: Partner,
        service: Service,
        week: PartnerWeek,
        day: PartnerDay,
        dow: Int,
        time: String,
    ) {
        // A fresh UUID is made here, so an edited reserve gets a new id rather than keeping the
        // old one.
        val newReserve = Reserve(
            partner = partner,
            service = service,
            year = week.year,
            weekOfYear = week.weekOfYear,
            dayOfWeek = dow,
            dayLabel = "${day.name} ${day.date}",
            timeUtc = time,
        )
        // When editing, the old reserve is removed and the new one appended at the end, so an
        // edited reserve moves to the end of the list.
        _ui.update { s ->
            val baseList = if (s.editingReserveId != null) {
                s.reserves.filter { it.id != s.editingReserveId }
            } else s.reserves
            // Search, service and partner state are reset, so adding another reserve starts from
            // an unfiltered service list.
            s.copy(
                step = ReserveStep.CONFIRM,
                serviceTerm = "",
                filteredServices = s.allServices,
                selectedService = null,
                partners = emptyList(),
                reserves = baseList + newReserve,
                editingReserveId = null,
                submitError = null,
            )
        }
    }

    /**
     * Only reserves in the current list can be edited; an unknown id does nothing.
     */
    fun onEditReserve(reserveId: String) {
        val target = _ui.value.reserves.firstOrNull { it.id == reserveId } ?: return
        _ui.update {
            it.copy(
                step = ReserveStep.PARTNER_TIME,
                editingReserveId = reserveId,
                selectedService = target.service,
                partners = emptyList(),
                partnersError = null,
            )
        }
        // Partners are reloaded for the reserve's service; the old selections are restored by
        // applyEditPreset once the partner exists.
        if (_ui.value.singlePartnerMode) {
            setupSinglePartner(target.service)
        } else {
            getPartners()
        }
        // After partners get loaded by getPartners(), set preset only on
        // the target partner. Handled in getPartners via applyEditPreset.
    }

    /**
     * Returns to review with the reserves unchanged; the reserve under edit stays as it was.
     */
    fun onCancelEditReserve() {
        _ui.update {
            it.copy(
                step = ReserveStep.CONFIRM,
                editingReserveId = null,
                selectedService = null,
                partners = emptyList(),
                partnersError = null,
            )
        }
    }

    // ── Multi-reserve controls (confirm step) ──

    fun onRequestDeleteReserve(reserveId: String) {
        // Opens the delete confirmation; nothing is removed until onConfirmDeleteReserve.
        _ui.update { it.copy(pendingDeleteReserveId = reserveId) }
    }

    fun onCancelDeleteReserve() {
        _ui.update { it.copy(pendingDeleteReserveId = null) }
    }

    fun onConfirmDeleteReserve() {
        // Without a pending id, such as after a cancel, nothing happens.
        val pendingId = _ui.value.pendingDeleteReserveId ?: return
        _ui.update { s ->
            val remaining = s.reserves.filter { it.id != pendingId }
            s.copy(
                reserves = remaining,
                pendingDeleteReserveId = null,
                // if no reserves left and we're on confirm step, jump back to SERVICE
                step = if (remaining.isEmpty() && s.step == ReserveStep.CONFIRM)
                    ReserveStep.SERVICE else s.step,
            )
        }
    }

    /**
     * With no reserves there is nothing to review, so the call does nothing.
     */
    fun onAbandonCurrentAndReview() {
        // Drop any in-progress partner/service selection and jump to confirm view
        if (_ui.value.reserves.isNotEmpty()) {
            _ui.update {
                it.copy(
                    step = ReserveStep.CONFIRM,
                    serviceTerm = "",
                    filteredServices = it.allServices,
                    selectedService = null,
                    partners = emptyList(),
                    partnersError = null,
                    editingReserveId = null,
                    submitError = null,
                )
            }
        }
    }

    /**
     * Unlike onAbandonCurrentAndReview, this keeps the current service and partner selections, so
     * onBackFromConfirm can return to them.
     */
    fun onShowFinalReview() {
        if (_ui.value.reserves.isNotEmpty()) {
            _ui.update { it.copy(step = ReserveStep.CONFIRM, submitError = null) }
        }
    }

    /**
     * After a confirmed slot selectedService is null, so going back from review lands on the
     * service search.
     */
    fun onBackFromConfirm() {
        _ui.update { it.copy(step = if (it.selectedService != null) ReserveStep.PARTNER_TIME else ReserveStep.SERVICE) }
    }

    // ── Submit ──

    fun onSubmitFinal() {
        // The block is run through doIfLogin with the current login flag.
        doIfLogin(_ui.value.isLogin) {
            val s = _ui.value
            // The isSubmitting check stops a second tap from starting a second submission while
            // the first is running.
            if (s.reserves.isEmpty() || s.isSubmitting) return@doIfLogin
            _ui.update { it.copy(isSubmitting = true, submitError = null) }
            viewModelScope.launch { submitFinal() }
        }
    }

    // ── Success dialog interactions ──

    fun onDismissSuccess() {
        // Clears only the success dialog data; reserves and step are left as they are.
        _ui.update {
            it.copy(
                submitted = false,
                submittedReserves = emptyList(),
            )
        }
    }

    // ── Internals ──

    private fun getBusinessPhone() {
        // Failures are not stored anywhere, so businessPhone stays null when the call fails.
        viewModelScope.launch {
            runCatching {
                repo.getBusinessPhone(_ui.value.busId).let { r ->
                    if (r.status) Result.success(r.obj)
                    else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                }
            }.getOrElse { e -> logger("e111"); e.printStackTrace(); Result.failure(Exception("عدم ارتباط با سرور")) }
                .onSuccess { phone -> _ui.update { it.copy(businessPhone = phone) } }
        }
    }

    /**
     * Public, so the screen can call it again after a load error; servicesError is cleared at the
     * start of each try.
     */
    fun getServices() {
        _ui.update { it.copy(isLoadingServices = true, servicesError = null) }
        viewModelScope.launch {
            // The mode is read inside the coroutine from the state stored by start.
            if (_ui.value.singlePartnerMode) {
                runCatching {
                    repo.getEmployeeServices(_ui.value.busId, _ui.value.singlePartnerId).let { r ->
                        if (r.status) Result.success(r.obj)
                        else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                    }
                }.getOrElse { e -> logger("e111"); e.printStackTrace(); Result.failure(Exception("عدم ارتباط با سرور")) }
                    .onSuccess { result ->
                        val empSvcs = result.orEmpty()
                        // Employee services are mapped to Service for the shared list, and the raw
                        // list is kept in singlePartnerServices for the price and duration lookup
                        // in setupSinglePartner.
                        val services = empSvcs.map {
                            Service(it.id, title = it.title, icon = it.icon)
                        }
                        _ui.update { it.copy(isLoadingServices = false, singlePartnerServices = empSvcs, allServices = services, filteredServices = services) }
                    }
                    .onFailure { e -> _ui.update { it.copy(isLoadingServices = false, servicesError = e.message) } }
            } else {
                runCatching {
                    repo.getServices(_ui.value.busId).let { r ->
                        if (r.status) Result.success(r.obj)
                        else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                    }
                }.getOrElse { e -> logger("e111"); e.printStackTrace(); Result.failure(Exception("عدم ارتباط با سرور")) }
                    .onSuccess { result ->
                        val svcs = result.orEmpty()
                        // A null list from the server becomes empty through orEmpty, and the
                        // filter resets to the full list.
                        _ui.update { it.copy(isLoadingServices = false, allServices = svcs, filteredServices = svcs) }
                    }
                    .onFailure { e -> _ui.update { it.copy(isLoadingServices = false, servicesError = e.message) } }
            }
        }
    }

    /**
     * s is a snapshot taken before the partner is added; the edit check below reads
     * editingReserveId and reserves from that snapshot.
     */
    private fun setupSinglePartner(service: Service) {
        val s = _ui.value
        val empSvc = s.singlePartnerServices.find { it.id == service.id }
        // Price and duration come from the matching employee service, or 0 when none matches;
        // rating fields are zero because this partner is built locally.
        val partner = Partner(
            id = s.singlePartnerId,
            businessId = s.busId,
            name = s.singlePartnerName,
            avatar = null,
            rate = 0.0,
            rateCount = 0,
            price = empSvc?.price ?: 0,
            duration = empSvc?.duration ?: 0,
            weeks = initNext8Weeks(),
        )
        // Must run before applyEditPreset or onShowPartnerTimes, both of which look the partner up
        // in the current state.
        _ui.update { it.copy(partners = listOf(partner)) }
        val editingReserve = s.editingReserveId?.let { id -> s.reserves.firstOrNull { it.id == id } }
        if (editingReserve != null) {
            applyEditPreset(editingReserve)
        } else {
            // Same auto-drill behaviour as the multi-partner flow.
            onShowPartnerTimes(partner.id)
        }
    }

    /**
     * Public so the screen can retry; without a selected service it does nothing.
     */
    fun getPartners() {
        val service = _ui.value.selectedService ?: return
        _ui.update { it.copy(isLoadingPartners = true, partnersError = null) }
        viewModelScope.launch {
            runCatching {
                repo.getPartners(_ui.value.busId, service.serviceId).let { r ->
                    if (r.status) Result.success(r.obj)
                    else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                }
            }.getOrElse { e -> logger("e111"); e.printStackTrace(); Result.failure(Exception("عدم ارتباط با سرور")) }
                .onSuccess { ps ->
                    val initialized = ps.orEmpty().map { it.copy(weeks = initNext8Weeks()) }
                    // Any weeks the server sends are replaced by the fresh eight-week list, so
                    // every partner starts with the same weeks and no cached days.
                    _ui.update { it.copy(isLoadingPartners = false, partners = initialized) }

                    // If we're editing, apply preset to the matching partner.
                    val editingReserveId = _ui.value.editingReserveId
                    val target = editingReserveId
                        ?.let { id -> _ui.value.reserves.firstOrNull { it.id == id } }
                    // Editing is checked once the partners exist, since applyEditPreset needs the
                    // target partner in the list.
                    if (target != null) applyEditPreset(target)
                }
                .onFailure { e ->
                    _ui.update { it.copy(isLoadingPartners = false, partnersError = e.message) }
                }
        }
    }

    /**
     * Pre-select the reservation being edited: pick the same partner, week, day and time.
     * Loads the target week's days first when they aren't cached yet.
     */
    private fun applyEditPreset(target: Reserve) {
        // Matches by partner id and by the reserve's year and week; if the partner or week is no
        // longer offered, nothing is preselected.
        val partner = _ui.value.partners.find { it.id == target.partner.id } ?: return
        val week = partner.weeks.find { it.year == target.year && it.weekOfYear == target.weekOfYear } ?: return

        if (week.days.isEmpty()) {
            getPartnerDaysOfWeek(
                partnerId = partner.id,
                weekOfYear = week.weekOfYear,
                selectWeek = true,
                showTimes = true,
                autoSelectDayOfWeek = target.dayOfWeek,
                autoSelectTimeUtc = target.timeUtc,
            )
        } else {
            // Cached path: week, then day, then time, in that order, because applyDaySelect clears
            // the time and would erase one set earlier.
            updatePartner(partner.id) {
                it.copy(isTimesShowing = true, selectedWeekId = week.id)
            }
            val day = week.days.find { it.dayOfWeek == target.dayOfWeek } ?: return
            applyDaySelect(partner.id, week.weekOfYear, day)
            updateWeek(partner.id, week.weekOfYear) { it.copy(selectedTimeUtc = target.timeUtc) }
        }
    }

    fun getPartnerDaysOfWeek(
        partnerId: Int,
        weekOfYear: Int,
        autoSelectDayOfWeek: Int? = null,
        autoSelectTimeUtc: String? = null,
        /** when true, the target week becomes the partner's selected week */
        selectWeek: Boolean = false,
        /** when true, the partner's times panel is made visible */
        showTimes: Boolean = false,
        /** drop this week from the partner's weeks (used when that week turned out empty) */
        removeWeekOfYear: Int? = null,
    ) {
        // The week is matched by weekOfYear alone, so the year is taken from whichever week with
        // that number is found first.
        val partner = _ui.value.partners.find { it.id == partnerId } ?: return
        val targetWeek = partner.weeks.find { it.weekOfYear == weekOfYear } ?: return

        // Marks only the target week as loading, removes removeWeekOfYear when given, and can open
        // the panel and select the week in the same state change.
        _ui.update { s ->
            s.copy(partners = s.partners.map { p ->
                if (p.id != partnerId) p
                else {
                    val filteredWeeks = p.weeks.filter { it.weekOfYear != removeWeekOfYear }
                    p.copy(
                        isTimesShowing = showTimes || p.isTimesShowing,
                        weeks = filteredWeeks.map { w ->
                            if (w.weekOfYear == weekOfYear)
                                // isLoading is true only while this week's days are being
                                // fetched. It is cleared on both success and failure.
                                w.copy(isLoading = true, error = null)
                            else w
                        },
                        selectedWeekId = if (selectWeek) targetWeek.id else p.selectedWeekId,
                    )
                }
            })
        }

        // busId is read when the request is built, while partner and targetWeek are the values
        // captured before the update above.
        viewModelScope.launch {
            runCatching {
                repo.getPartnerDays(
                    busId = _ui.value.busId,
                    partnerId = partnerId,
                    year = targetWeek.year,
                    weekOfYear = weekOfYear,
                    durationMinutes = partner.duration,
                ).let { r ->
                    if (r.status) Result.success(r.obj)
                    else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                }
            }.getOrElse { e -> logger("e111"); e.printStackTrace(); Result.failure(Exception("عدم ارتباط با سرور")) }
                .onSuccess { days ->
                    // Merge existing reserves: union timeUtc, match by dayOfWeek.
                    val mergedDays = days.orEmpty().map { day ->
                        val existingTimes = _ui.value.reserves
                            .filter { r ->
                                r.year == targetWeek.year
                                && r.weekOfYear == weekOfYear
                                && r.dayOfWeek == day.dayOfWeek
                            }
                            .map { it.timeUtc }
                        // Times held by reserves in this list are added to the server's times, so
                        // they stay visible and selectable even when the response omits them.
                        // Example: server times "09:00" and "11:00" plus a reserve at "10:00" give
                        // "09:00", "10:00", "11:00", sorted as strings.
                        if (existingTimes.isEmpty()) day
                        else day.copy(
                            times = (day.times.map { it.timeUtc } + existingTimes)
                                .distinct()
                                .sorted()
                                .map { PartnerTime(it) }
                        )
                    }
                    // The days are stored even when empty, which also clears the week's loading
                    // flag.
                    updateWeek(partnerId, weekOfYear) {
                        it.copy(isLoading = false, days = mergedDays)
                    }

                    // An empty week is skipped: the next week is fetched and selected, and the
                    // empty one is removed in that call's update. This repeats week by week until
                    // one has days or no week follows.
                    if (mergedDays.isEmpty()) {
                        // Empty week => drop it and drill into the next week
                        val weeks = _ui.value.partners.find { it.id == partnerId }?.weeks.orEmpty()
                        val idx = weeks.indexOfFirst { it.year == targetWeek.year && it.weekOfYear == weekOfYear }
                        // The next week is found by position in the partner's current list, which
                        // keeps the eight weeks in calendar order.
                        val next = weeks.getOrNull(idx + 1)
                        if (next != null) {
                            getPartnerDaysOfWeek(
                                partnerId = partnerId,
                                weekOfYear = next.weekOfYear,
                                selectWeek = true,
                                removeWeekOfYear = weekOfYear,
                            )
                        }
                        return@onSuccess
                    }

                    // Auto-select the requested day, and its time when that time is offered.
                    if (autoSelectDayOfWeek != null) {
                        // The auto-select arguments are not passed on when an empty week is
                        // skipped, so a preset only applies to the week it was asked for.
                        val day = mergedDays.find { it.dayOfWeek == autoSelectDayOfWeek }
                        if (day != null) {
                            applyDaySelect(partnerId, weekOfYear, day)
                            // The preset time is chosen only when the merged times offer it;
                            // otherwise the day stays selected with no time.
                            if (autoSelectTimeUtc != null && day.times.any { it.timeUtc == autoSelectTimeUtc }) {
                                updateWeek(partnerId, weekOfYear) {
                                    it.copy(selectedTimeUtc = autoSelectTimeUtc)
                                }
                            }
                        }
                    }
                }
                .onFailure { e ->
                    updateWeek(partnerId, weekOfYear) {
                        // The error is stored on the week itself, so other weeks and partners are
                        // not affected.
                        it.copy(isLoading = false, error = e.message)
                    }
                }
        }
    }

    /** last existing reserve - used to suggest a starting drill target */
    private fun suggestedSlot(): Reserve? = _ui.value.reserves.lastOrNull()

    /**
     * Builds eight consecutive weeks keyed by ISO week-based year and ISO week number, with no
     * days loaded yet.
     */
    private fun initNext8Weeks(): List<PartnerWeek> {
        val iso = WeekFields.ISO
        // Today is taken in UTC, so near midnight it can differ from the device's local date.
        val today = Instant.now().atZone(ZoneOffset.UTC).toLocalDate()

        // Go to the previous or same Saturday as today
        val startDate = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY))

        // Starts from the Saturday on or before today, which falls in the ISO week that began the
        // Monday before it. For example, on a Wednesday the start is four days earlier and belongs
        // to the previous ISO week; on a Saturday or Sunday it belongs to the current ISO week.
        return (0 until 8).map { offset ->
            val weekDate = startDate.plusWeeks(offset.toLong())
            PartnerWeek(
                year = weekDate.get(iso.weekBasedYear()),
                weekOfYear = weekDate.get(iso.weekOfWeekBasedYear())
            )
        }
    }

    /**
     * Used for every change to a single partner, so other partners keep their objects unchanged.
     */
    private fun updatePartner(partnerId: Int, transform: (Partner) -> Partner) {
        _ui.update { s ->
            s.copy(partners = s.partners.map { if (it.id == partnerId) transform(it) else it })
        }
    }

    /**
     * Matches weeks by weekOfYear only; with eight consecutive weeks no two share a number, so
     * exactly one week matches.
     */
    private fun updateWeek(partnerId: Int, weekOfYear: Int, transform: (PartnerWeek) -> PartnerWeek) {
        updatePartner(partnerId) { p ->
            p.copy(weeks = p.weeks.map { if (it.weekOfYear == weekOfYear) transform(it) else it })
        }
    }
}
