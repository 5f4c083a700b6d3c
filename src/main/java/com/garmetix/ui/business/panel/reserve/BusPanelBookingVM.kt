/*
 * Runs a booking flow for one business. The user picks a service, then a partner, week, day and
 * time, collects one or more reserves and submits them together; the other path changes the slot
 * of one existing appointment. All screen state lives in one immutable UiState held in a
 * MutableStateFlow, and every change replaces it through update and copy, with the nested partner
 * and week lists rewritten through updatePartner and updateWeek. Data loads in stages: services,
 * then partners for the chosen service, then the days of one week on demand. Each load runs in
 * viewModelScope and turns a server failure or a thrown error into an error field on the state.
 * start or startEditAppointment must run before anything else so that busId is set for the
 * repository calls.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.utils.ServerException
import com.garmetix.utils.SnackbarManager
import com.garmetix.utils.logger
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the repository, which handles every server call made here: services, partners, week
 * days, final submission and appointment changes.
 */
@HiltViewModel
class BusPanelBookingVM @Inject constructor(
    private val repo: BusPanelBookingRepo,
) : ViewModel() {

    /**
     * Screen stages in the order the user normally moves through them. Editing an existing
     * appointment starts at PARTNER_TIME and submits from there instead of going through CONFIRM.
     */
    enum class BookingStep {
        SERVICE,
        PARTNER_TIME,
        CONFIRM
    }

    /**
     * One confirmed slot waiting for submission. Each new instance gets a fresh random UUID, so
     * editing a reserve builds a new object with a new id rather than changing the old one. The
     * partner and service are the full objects as they were when the slot was confirmed.
     */
    data class Reserve(
        val id: String = UUID.randomUUID().toString(),
        val partner: BookingPartner,
        val service: BookingService,
        val year: Int,
        val weekOfYear: Int,
        val dayOfWeek: Int,
        val dayLabel: String,
        val timeUtc: String
    ) {
        /**
         * Joins the two labels for display. For example, a dayLabel of "<name> <date>" and a time
         * of "09:30" give "<name> <date> (09:30)".
         */
        val startDateUtc: String get() = "$dayLabel ($timeUtc)"
    }

    /**
     * Snapshot of the whole booking screen. A busId of -1 means start has not run yet.
     * pendingDeleteReserveId, pendingDayChange and bookedTimeDetail each drive a dialog while they
     * are non-null and are reset to null when that dialog is answered.
     */
    data class UiState(
        val busId: Int = -1,
        val customerId: String = "",
        val customerName: String = "",
        /** نوبت موجودی که در حال ویرایش است */
        val editingAppointment: EditAppointmentArgs? = null,

        val isLoadingServices: Boolean = false,
        val servicesError: String? = null,
        val isLoadingPartners: Boolean = false,
        val partnersError: String? = null,

        val step: BookingStep = BookingStep.SERVICE,

        val serviceTerm: String = "",
        val allServices: List<BookingService> = emptyList(),
        val filteredServices: List<BookingService> = emptyList(),
        val selectedService: BookingService? = null,

        val partners: List<BookingPartner> = emptyList(),

        val reserves: List<Reserve> = emptyList(),
        val editingReserveId: String? = null,

        val isSubmitting: Boolean = false,
        val submitError: String? = null,
        val submitted: Boolean = false,

        /** پس از ثبت موفق */
        val submittedAppointmentDate: LocalDate? = null,
        val submittedEditPatch: AppointmentEditPatch? = null,

        /** درخواست حذف رزرو (منتظر تأیید کاربر) */
        val pendingDeleteReserveId: String? = null,

        /**
         * کاربر روزی غیر از روزهای رزروهای قبلی انتخاب کرده و نیاز به تأیید ادامه دارد.
         */
        val pendingDayChange: PendingDayChange? = null,

        /** جزئیات رزروی که از قبل توسط مشتری دیگر گرفته شده (فقط مشاهده). */
        val bookedTimeDetail: BookingPartnerTime? = null,
    ) {
        /**
         * Adds the partner price once per reserve, so two reserves with the same partner count
         * that price twice.
         */
        val totalPrice: Int get() = reserves.sumOf { it.partner.price }
    }

    /**
     * Data for the add-another-day dialog. totalDaysAfterConfirm is the number of distinct days
     * already reserved plus one for the new day.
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
     * The week key, day index and HH:mm time taken from an existing appointment's start instant.
     * It is used only to preselect that slot while editing.
     */
    private data class WeekDayTimePreset(
        val year: Int,
        val weekOfYear: Int,
        val dayOfWeek: Int,
        val timeUtc: String,
    )

    /**
     * Only this class writes this flow; observers read it through ui.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    fun start(
        busId: Int,
        customerId: String = "",
        customerName: String = ""
    ) {
        /**
         * Calling again with the same busId returns early unless an appointment edit is active, so
         * coming back to the screen does not refetch services. When busId changes, other state,
         * including reserves, is kept.
         */
        if (_ui.value.busId == busId && _ui.value.editingAppointment == null) return
        _ui.update {
            it.copy(
                busId = busId,
                customerId = customerId,
                customerName = customerName
            )
        }
        getServices()
    }

    /** رزرو جدید نیست؛ ویرایش یک نوبت موجود. */
    fun startEditAppointment(busId: Int, args: EditAppointmentArgs) {
        // Repeating the same edit for the same business is ignored, so partners and selections are
        // not reloaded.
        if (_ui.value.busId == busId && _ui.value.editingAppointment == args) return
        // Skips the service step by building a minimal service from the appointment's id and
        // title, with no icon. This path never fetches the services list.
        _ui.update {
            it.copy(
                busId = busId,
                editingAppointment = args,
                step = BookingStep.PARTNER_TIME,
                selectedService = BookingService(
                    id = args.serviceId,
                    title = args.serviceTitle,
                    icon = null
                ),
                partners = emptyList(),
                partnersError = null
            )
        }
        getPartners()
    }

    /**
     * Keeps services whose title contains the term, ignoring case; a blank or whitespace-only term
     * restores the full list. For example, the term "cut" keeps the title "Haircut".
     */
    fun onServiceTermChange(term: String) {
        _ui.update { state ->
            val filtered = if (term.isBlank())
                state.allServices
            else
                state.allServices.filter { it.title.contains(term, ignoreCase = true) }
            state.copy(serviceTerm = term, filteredServices = filtered)
        }
    }

    /**
     * Partners are cleared before the fetch, so partners loaded for an earlier service are not
     * shown while the new ones load.
     */
    fun onSelectService(service: BookingService) {
        _ui.update {
            it.copy(
                selectedService = service,
                step = BookingStep.PARTNER_TIME,
                partners = emptyList(),
                partnersError = null
            )
        }
        getPartners()
    }

    /**
     * Going back to services also clears editingReserveId. Any in-progress edit of a reserve is
     * dropped, and that reserve stays in the list unchanged.
     */
    fun onBackToServices() {
        _ui.update {
            it.copy(
                step = BookingStep.SERVICE,
                selectedService = null,
                partners = emptyList(),
                partnersError = null,
                editingReserveId = null
            )
        }
    }

    /**
     * Opens the time picker for a partner. If the partner already has a selected week, the picker
     * just reopens. Otherwise it takes the week of the most recent reserve when the partner has
     * that week, or else its first week, and also selects the same day when the suggestion falls
     * in that week. A week whose days are not loaded yet is fetched first, and the selection is
     * applied when the days arrive.
     */
    fun onShowPartnerTimes(partnerId: Int) {
        val p = _ui.value.partners.find { it.id == partnerId } ?: return
        if (p.selectedWeekId != null) {
            updatePartner(partnerId) { it.copy(isTimesShowing = true) }
            return
        }
        val prefer = suggestedSlot()
        val week =
            prefer?.let { pr ->
                p.weeks.firstOrNull { it.year == pr.year && it.weekOfYear == pr.weekOfYear }
            } ?: p.weeks.firstOrNull()
            ?: return
        // The suggested day applies only when the reserve's own week was chosen. For example, if
        // the last reserve is in week 10 and the partner's weeks start at week 11, week 11 is
        // picked with no day.
        val dayIfAny =
            prefer?.takeIf { it.year == week.year && it.weekOfYear == week.weekOfYear }
        if (week.days.isEmpty()) {
            // Only the week and day are auto-selected here, never the time, so the user still
            // picks a time.
            getPartnerDaysOfWeek(
                partnerId = partnerId,
                weekOfYear = week.weekOfYear,
                autoSelectDayOfWeek = dayIfAny?.dayOfWeek,
                autoSelectTimeUtc = null,
                selectWeek = true,
                showTimes = true,
            )
            return
        }
        updatePartner(partnerId) { it.copy(isTimesShowing = true, selectedWeekId = week.id) }
        if (dayIfAny != null) {
            val day = week.days.find { it.dayOfWeek == dayIfAny.dayOfWeek }
            // A suggested day that is not among the loaded days is silently ignored.
            if (day != null) {
                applyDaySelect(partnerId, week.weekOfYear, day)
            }
        }
    }

    fun onHidePartnerTimes(partnerId: Int) {
        updatePartner(partnerId) { it.copy(isTimesShowing = false) }
    }

    /**
     * A week with no loaded days is fetched, and the fetch also selects it; a loaded week is
     * marked selected at once.
     */
    fun onPartnerWeekSelect(partnerId: Int, week: BookingPartnerWeek) {
        if (week.days.isEmpty()) {
            getPartnerDaysOfWeek(partnerId, week.weekOfYear, selectWeek = true)
            return
        }
        updatePartner(partnerId) { it.copy(selectedWeekId = week.id) }
    }

    fun onPartnerDaySelect(partnerId: Int, weekOfYear: Int, day: BookingPartnerDay) {
        applyDaySelect(partnerId, weekOfYear, day)
    }

    /**
     * Changing the day always clears the time chosen in that week, so a time from another day can
     * never stay selected.
     */
    private fun applyDaySelect(partnerId: Int, weekOfYear: Int, day: BookingPartnerDay) {
        updateWeek(partnerId, weekOfYear) { w ->
            w.copy(selectedDayOfWeek = day.dayOfWeek, selectedTimeUtc = null)
        }
    }

    /**
     * A booked time opens a read-only detail and is not selected. A free time is stored on the
     * matching week of this partner, and the selected times of all other partners are cleared, so
     * after this call only this partner can hold a time. Other weeks of the same partner keep
     * their own selection.
     */
    fun onPartnerTimeSelect(partnerId: Int, weekOfYear: Int, time: BookingPartnerTime) {
        if (time.isBooked) {
            _ui.update { it.copy(bookedTimeDetail = time) }
            return
        }
        _ui.update { state ->
            state.copy(
                partners = state.partners.map { partner ->
                    if (partner.id == partnerId) {
                        partner.copy(
                            weeks = partner.weeks.map { week ->
                                if (week.weekOfYear == weekOfYear)
                                    week.copy(selectedTimeUtc = time.timeUtc)
                                else
                                    week
                            }
                        )
                    } else if (partner.weeks.any { it.selectedTimeUtc != null }) {
                        // clear any other selection across all partners
                        partner.copy(
                            weeks = partner.weeks.map { it.copy(selectedTimeUtc = null) }
                        )
                    } else {
                        partner
                    }
                }
            )
        }
    }

    fun onDismissBookedTimeDetail() {
        _ui.update { it.copy(bookedTimeDetail = null) }
    }

    /**
     * Turns the current selection into a reserve, or sends the change to the server when an
     * appointment is being edited. If any piece is missing (partner, service, selected week, day,
     * time or the loaded day), it returns with no feedback.
     */
    fun onConfirmPartnerSlot(partnerId: Int) {
        if (_ui.value.editingAppointment != null) {
            submitAppointmentChange(partnerId)
            return
        }
        val p = _ui.value.partners.find { it.id == partnerId } ?: return
        val service = _ui.value.selectedService ?: return
        val week = p.weeks.firstOrNull { it.id == p.selectedWeekId } ?: return
        val dow = week.selectedDayOfWeek ?: return
        val time = week.selectedTimeUtc ?: return
        val selectedDay = week.days.find { it.dayOfWeek == dow } ?: return

        // When other reservations exist and the chosen day is not one of their
        // days, ask the user to confirm adding another day.
        val relevantReserves = _ui.value.reserves.filter { it.id != _ui.value.editingReserveId }
        // Days are compared by year, week and day index, so the same weekday in two different
        // weeks counts as two days. For example, reserves on two different days of week 10 give
        // two distinct days; choosing a third day asks for confirmation and reports
        // totalDaysAfterConfirm as 3.
        val distinctDays = relevantReserves.map { Triple(it.year, it.weekOfYear, it.dayOfWeek) }.distinct()
        val sameDay = Triple(week.year, week.weekOfYear, dow)
        val needsDayChangeConfirm = relevantReserves.isNotEmpty() && sameDay !in distinctDays
        if (needsDayChangeConfirm) {
            _ui.update {
                it.copy(
                    pendingDayChange = PendingDayChange(
                        partnerId = partnerId,
                        newServiceTitle = service.title,
                        newDayLabel = "${selectedDay.name} ${selectedDay.date}",
                        newTimeUtc = time,
                        existingReserves = relevantReserves,
                        totalDaysAfterConfirm = distinctDays.size + 1
                    )
                )
            }
            return
        }

        applyConfirmSlot(partnerId, p, service, week, selectedDay, dow, time)
    }

    /** کاربر «ادامه و افزودن روز» را زد - همان روز انتخابی ثبت می‌شود. */
    fun onConfirmDayChange() {
        val pending = _ui.value.pendingDayChange ?: return
        // The dialog is cleared before the lookups, so it closes even if the selection is now
        // incomplete and nothing gets added.
        _ui.update { it.copy(pendingDayChange = null) }
        // The slot is read again from the current state, not from the pending snapshot, so the
        // current selection is what gets reserved.
        val p = _ui.value.partners.find { it.id == pending.partnerId } ?: return
        val service = _ui.value.selectedService ?: return
        val week = p.weeks.firstOrNull { it.id == p.selectedWeekId } ?: return
        val dow = week.selectedDayOfWeek ?: return
        val time = week.selectedTimeUtc ?: return
        val selectedDay = week.days.find { it.dayOfWeek == dow } ?: return
        applyConfirmSlot(pending.partnerId, p, service, week, selectedDay, dow, time)
    }

    fun onCancelDayChange() {
        _ui.update { it.copy(pendingDayChange = null) }
    }

    /**
     * Sends the new slot of one existing appointment to the server; a call made while a submission
     * is running is ignored. The serviceId always comes from the appointment being edited. On
     * success, a non-null result becomes submittedEditPatch with the appointment id, the new
     * partner's id and name, and the result's two parts in order. A null result still counts as
     * success, just without a patch.
     */
    private fun submitAppointmentChange(partnerId: Int) {
        val origin = _ui.value.editingAppointment ?: return
        if (_ui.value.isSubmitting) return
        val p = _ui.value.partners.find { it.id == partnerId } ?: return
        val week = p.weeks.firstOrNull { it.id == p.selectedWeekId } ?: return
        val dow = week.selectedDayOfWeek ?: return
        val time = week.selectedTimeUtc ?: return

        // The flag is set before the launch, so the isSubmitting guard blocks a double tap at
        // once.
        _ui.update { it.copy(isSubmitting = true, submitError = null) }
        viewModelScope.launch {
            val result = try {
                // serviceId comes from the appointment, not from selectedService. durationMinutes is
                // given the partner's duration.
                val res = repo.changeAppointment(
                    busId = _ui.value.busId,
                    appointmentId = origin.appointmentId,
                    serviceId = origin.serviceId,
                    employeeId = partnerId,
                    year = week.year,
                    weekOfYear = week.weekOfYear,
                    dayOfWeek = dow,
                    timeUtc = time,
                    durationMinutes = p.duration,
                )
                // A response with status false becomes a ServerException. It carries the server's
                // message, or a fixed fallback text when the server sends none.
                if (res.status) Result.success(res.obj)
                else Result.failure(ServerException(res.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                // Any thrown error, including network failures, is replaced by a fixed
                // connection-error message; the original error is only logged and printed.
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess { patch ->
                val pAppointment = if (patch != null) {
                    AppointmentEditPatch(
                        origin.appointmentId,
                        partnerId,
                        p.employeeName,
                        patch.first,
                        patch.second,
                    )
                } else {
                    null
                }
                _ui.update {
                    it.copy(
                        isSubmitting = false,
                        submitted = true,
                        submittedEditPatch = pAppointment,
                    )
                }
                SnackbarManager.showMessage("نوبت با موفقیت ویرایش شد")
            }.onFailure { e ->
                _ui.update { it.copy(isSubmitting = false, submitError = e.message) }
            }
        }
    }

    /**
     * Adds the reserve and moves to the review step. When a reserve is being edited, the old entry
     * is removed and the new one appended, so the edited reserve moves to the end of the list with
     * a new id. The service search and partner list are reset, so the next addition starts from
     * the full service list.
     */
    private fun applyConfirmSlot(
        partnerId: Int,
        p: BookingPartner,
        service: BookingService,
        week: BookingPartnerWeek,
        selectedDay: BookingPartnerDay,
        dow: Int,
        time: String,
    ) {
        // The day label joins the day's name and date with a space. It is fixed now and never
        // recomputed from year, week and day.
        val reserve = Reserve(
            partner = p,
            service = service,
            year = week.year,
            weekOfYear = week.weekOfYear,
            dayOfWeek = dow,
            dayLabel = "${selectedDay.name} ${selectedDay.date}",
            timeUtc = time
        )
        _ui.update { state ->
            val editId = state.editingReserveId
            val newReserves = if (editId != null) {
                state.reserves.filter { it.id != editId } + reserve
            } else {
                state.reserves + reserve
            }
            state.copy(
                reserves = newReserves,
                step = BookingStep.CONFIRM,
                serviceTerm = "",
                selectedService = null,
                partners = emptyList(),
                editingReserveId = null,
                filteredServices = state.allServices,
                submitError = null
            )
        }
    }

    /**
     * Reopens the partner step for an existing reserve. When the partners arrive, getPartners sees
     * editingReserveId and preselects that reserve's partner, week, day and time. The reserve
     * stays in the list until a new slot is confirmed.
     */
    fun onEditReserve(reserveId: String) {
        val r = _ui.value.reserves.firstOrNull { it.id == reserveId } ?: return
        _ui.update {
            it.copy(
                step = BookingStep.PARTNER_TIME,
                selectedService = r.service,
                partners = emptyList(),
                partnersError = null,
                editingReserveId = reserveId
            )
        }
        getPartners()
    }

    /**
     * Leaves the reserve being edited unchanged and returns to review.
     */
    fun onCancelEditReserve() {
        _ui.update {
            it.copy(
                step = BookingStep.CONFIRM,
                selectedService = null,
                partners = emptyList(),
                partnersError = null,
                editingReserveId = null
            )
        }
    }

    /**
     * Only records the request; nothing is deleted until onConfirmDeleteReserve runs.
     */
    fun onRequestDeleteReserve(reserveId: String) {
        _ui.update { it.copy(pendingDeleteReserveId = reserveId) }
    }

    fun onCancelDeleteReserve() {
        _ui.update { it.copy(pendingDeleteReserveId = null) }
    }

    /**
     * Deleting the last reserve while on the review step sends the user back to service choice,
     * since onSubmitFinal ignores an empty list. On any other step, the step is kept.
     */
    fun onConfirmDeleteReserve() {
        val id = _ui.value.pendingDeleteReserveId ?: return
        _ui.update { state ->
            val next = state.reserves.filter { it.id != id }
            state.copy(
                reserves = next,
                pendingDeleteReserveId = null,
                step = if (next.isEmpty() && state.step == BookingStep.CONFIRM)
                    BookingStep.SERVICE
                else
                    state.step
            )
        }
    }

    /**
     * Drops the half-finished selection and jumps to review, keeping reserves already added. Does
     * nothing when there are no reserves.
     */
    fun onAbandonCurrentAndReview() {
        if (_ui.value.reserves.isEmpty()) return
        _ui.update {
            it.copy(
                step = BookingStep.CONFIRM,
                selectedService = null,
                partners = emptyList(),
                partnersError = null,
                serviceTerm = "",
                filteredServices = it.allServices,
                editingReserveId = null,
                submitError = null
            )
        }
    }

    /**
     * Unlike onAbandonCurrentAndReview, this keeps the current service and partner selection, so
     * onBackFromConfirm can return to it.
     */
    fun onShowFinalReview() {
        if (_ui.value.reserves.isEmpty()) return
        _ui.update { it.copy(step = BookingStep.CONFIRM, submitError = null) }
    }

    fun onBackFromConfirm() {
        // go back to partner step while a service is still selected
        _ui.update {
            if (it.selectedService != null)
                it.copy(step = BookingStep.PARTNER_TIME)
            else
                it.copy(step = BookingStep.SERVICE)
        }
    }

    /**
     * Sends every reserve in one request; a call is ignored when the list is empty or a submission
     * is running. On success the list is emptied; on failure the reserves stay so the user can
     * retry, and submitError holds the message.
     */
    fun onSubmitFinal() {
        if (_ui.value.reserves.isEmpty()) return
        if (_ui.value.isSubmitting) return
        val firstReserve = _ui.value.reserves.firstOrNull()
        // The confirmation date is computed from the first reserve before the launch, because a
        // successful submit empties the list.
        val submittedApptDate = firstReserve?.let { reserveLocalDate(it) }
        _ui.update { it.copy(isSubmitting = true, submitError = null) }
        viewModelScope.launch {
            val result = try {
                // busId, customerId and reserves are read when the coroutine runs, not at the
                // moment of the call.
                val res = repo.submitReserves(
                    busId = _ui.value.busId,
                    customerId = _ui.value.customerId,
                    reserves = _ui.value.reserves
                )
                if (res.status) {
                    Result.success(Unit)
                } else {
                    Result.failure(ServerException(res.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess {
                _ui.update {
                    it.copy(
                        isSubmitting = false,
                        submitted = true,
                        reserves = emptyList(),
                        submittedAppointmentDate = submittedApptDate
                    )
                }
                SnackbarManager.showMessage("نوبت\u200cهای جدید با موفقیت ثبت شد")
            }.onFailure { e ->
                _ui.update { it.copy(isSubmitting = false, submitError = e.message) }
            }
        }
    }

    /**
     * Rebuilds a calendar date from a reserve's week keys. Today's UTC date only seeds the
     * adjusters; the week-based year and ISO week then give the Saturday that starts the booking
     * week, and the day is counted from it in display order (Saturday 0 ... Friday 6), as the
     * repository does. Example: dayOfWeek 1 (Monday) in week 10 gives the Saturday of ISO week 10
     * plus two days.
     */
    private fun reserveLocalDate(r: Reserve): LocalDate {
        // In java.time, DAY_OF_WEEK 6 is Saturday. That is the same Saturday initNext8Weeks uses
        // as the key for the week.
        val weekFields = WeekFields.ISO
        return LocalDate.now(ZoneOffset.UTC)
            .with(weekFields.weekBasedYear(), r.year.toLong())
            .with(weekFields.weekOfWeekBasedYear(), r.weekOfYear.toLong())
            .with(ChronoField.DAY_OF_WEEK, 6L)
            .plusDays(weekDisplayOrder(r.dayOfWeek).toLong())
    }

    /**
     * Loads services for busId and sets both the full and the filtered list to the result, while
     * serviceTerm keeps its old value. A successful response with a null list counts as empty.
     */
    fun getServices() {
        _ui.update { it.copy(isLoadingServices = true, servicesError = null) }
        viewModelScope.launch {
            val result = try {
                val res = repo.getServices(_ui.value.busId)
                if (res.status) Result.success(res.obj ?: emptyList())
                else Result.failure(ServerException(res.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess { list ->
                _ui.update {
                    it.copy(
                        isLoadingServices = false,
                        allServices = list,
                        filteredServices = list
                    )
                }
            }.onFailure { e ->
                _ui.update { it.copy(isLoadingServices = false, servicesError = e.message) }
            }
        }
    }

    /**
     * Fetches partners for the selected service and does nothing if no service is chosen. Each
     * partner's weeks from the server are replaced by an empty eight-week skeleton, so days are
     * always loaded later, one week at a time, through getPartnerDaysOfWeek.
     */
    fun getPartners() {
        val service = _ui.value.selectedService ?: return
        _ui.update { it.copy(isLoadingPartners = true, partnersError = null) }

        viewModelScope.launch {
            val result = try {
                // The service was captured before the launch, so the request uses the service
                // selected when the call was made.
                val res = repo.getPartners(_ui.value.busId, service.id)
                if (res.status) Result.success(res.obj ?: emptyList())
                else Result.failure(ServerException(res.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess { list ->
                val mapped = list.map { it.copy(weeks = initNext8Weeks()) }
                _ui.update { it.copy(isLoadingPartners = false, partners = mapped) }
                // When choosing what to preselect, a reserve edit wins over an appointment edit;
                // with neither, nothing is preselected.
                val editId = _ui.value.editingReserveId
                val preset = editId?.let { id -> _ui.value.reserves.find { it.id == id } }
                if (preset != null) {
                    applyEditPreset(
                        partnerId = preset.partner.id,
                        year = preset.year,
                        weekOfYear = preset.weekOfYear,
                        dayOfWeek = preset.dayOfWeek,
                        timeUtc = preset.timeUtc
                    )
                } else {
                    val appt = _ui.value.editingAppointment
                    if (appt != null) {
                        // An appointment start time that cannot be parsed leaves the partners with
                        // no preselection.
                        val w = weekDayTimeFromIso(appt.fromUtc)
                        if (w != null) {
                            applyEditPreset(
                                partnerId = appt.employeeId,
                                year = w.year,
                                weekOfYear = w.weekOfYear,
                                dayOfWeek = w.dayOfWeek,
                                timeUtc = w.timeUtc,
                            )
                        }
                    }
                }
            }.onFailure { e ->
                _ui.update { it.copy(isLoadingPartners = false, partnersError = e.message) }
            }
        }
    }

    /** پیش‌پر کردن همان هفتهٔ ISO/روز/ساعت نوبت فعلی بدون وابستگی به تعداد رزروهای «در انتظار». */
    private fun applyEditPreset(
        partnerId: Int,
        year: Int,
        weekOfYear: Int,
        dayOfWeek: Int,
        timeUtc: String
    ) {
        val p = _ui.value.partners.find { it.id == partnerId } ?: return
        // A slot outside the eight generated weeks finds no week and is silently skipped.
        val week = p.weeks.firstOrNull { it.year == year && it.weekOfYear == weekOfYear } ?: return
        // When the days are not loaded, the fetch selects the week and shows the times. It then
        // picks the day, and the time, only if they match the loaded data.
        if (week.days.isEmpty()) {
            getPartnerDaysOfWeek(
                partnerId = p.id,
                weekOfYear = week.weekOfYear,
                autoSelectDayOfWeek = dayOfWeek,
                autoSelectTimeUtc = timeUtc,
                selectWeek = true,
                showTimes = true,
            )
            return
        }
        updatePartner(p.id) {
            it.copy(
                selectedWeekId = week.id,
                isTimesShowing = true,
            )
        }
        val day = week.days.find { it.dayOfWeek == dayOfWeek } ?: return
        // applyDaySelect clears the time, so the time has to be set after it, not before.
        applyDaySelect(p.id, week.weekOfYear, day)
        updateWeek(p.id, week.weekOfYear) { it.copy(selectedTimeUtc = timeUtc) }
    }

    /**
     * Turns an ISO instant string into the same keys the week list uses, or returns null when the
     * string does not parse. The instant is moved into RESERVE_TEHRAN_ZONE, and the time is that
     * zone's local time formatted as HH:mm.
     */
    private fun weekDayTimeFromIso(iso: String): WeekDayTimePreset? {
        val instant = runCatching { Instant.parse(iso) }.getOrNull() ?: return null
        val zdt = instant.atZone(RESERVE_TEHRAN_ZONE)
        val date = zdt.toLocalDate()
        val weekFields = WeekFields.ISO
        // The booking week is named by the ISO week of the Saturday on or before the date. For
        // example, a Sunday falls in the week of the Saturday just before it, even though ISO
        // starts a new week on Monday.
        val saturday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY))
        return WeekDayTimePreset(
            year = saturday.get(weekFields.weekBasedYear()),
            weekOfYear = saturday.get(weekFields.weekOfWeekBasedYear()),
            dayOfWeek = date.toNetDayOfWeekIndex(),
            timeUtc = zdt.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")),
        )
    }

    /**
     * [selectWeek] — انتخاب همین هفته را جایگزین کن (مثلاً قبل از نمایش تایم‌ها برای همان هفتهٔ ISO).
     */
    fun getPartnerDaysOfWeek(
        partnerId: Int,
        weekOfYear: Int,
        autoSelectDayOfWeek: Int? = null,
        autoSelectTimeUtc: String? = null,
        selectWeek: Boolean = false,
        showTimes: Boolean = false,
        /** هفتهٔ خالی مبدأ (اگر تغذیه شود، از لیست حذف و روی همین هفتهٔ جدید لود می‌شود). */
        removeWeekOfYear: Int? = null,
    ) {
        // Partner and week are captured here. The request uses this week's year and this partner's
        // duration even if the state changes in the meantime.
        val partner = _ui.value.partners.find { it.id == partnerId } ?: return
        val week = partner.weeks.find { it.weekOfYear == weekOfYear } ?: return

        // Marks the week as loading and, when removeWeekOfYear is given, drops that week from the
        // partner's list in the same update.
        _ui.update { state ->
            state.copy(
                partners = state.partners.map { p ->
                    if (p.id == partnerId) {
                        val weeks = p.weeks
                            .filter { w ->
                                !(removeWeekOfYear != null && w.weekOfYear == removeWeekOfYear)
                            }
                            .map { w ->
                                if (w.weekOfYear == weekOfYear) w.copy(
                                    isLoading = true,
                                    error = null
                                ) else w
                            }
                        // The selected week id comes from the captured week, so the selection
                        // still points at it after any removal.
                        p.copy(
                            weeks = weeks,
                            isTimesShowing = if (showTimes) true else p.isTimesShowing,
                            selectedWeekId = if (selectWeek) week.id else p.selectedWeekId,
                        )
                    } else {
                        p
                    }
                }
            )
        }

        viewModelScope.launch {
            val result = try {
                val res = repo.getPartnerDays(
                    busId = _ui.value.busId,
                    partnerId = partnerId,
                    year = week.year,
                    weekOfYear = weekOfYear,
                    durationMinutes = partner.duration
                )
                if (res.status) Result.success(res.obj ?: emptyList())
                else Result.failure(ServerException(res.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess { days ->
                val mergedDays = days.map { day ->
                    val localReserveTimes = _ui.value.reserves
                        .filter {
                            it.partner.id == partnerId &&
                                it.year == week.year &&
                                it.weekOfYear == weekOfYear &&
                                it.dayOfWeek == day.dayOfWeek
                        }
                        .map { it.timeUtc }
                    // Reserves already in the local list for this partner, week and day are added
                    // back as times when the server does not report them. For example, server
                    // times 09:00 and 10:00 plus a local reserve at 09:30 give 09:00, 09:30,
                    // 10:00, sorted as strings; a local 09:00 would not be added twice.
                    if (localReserveTimes.isEmpty()) {
                        day
                    } else {
                        val existingTimes = day.times.map { it.timeUtc }.toSet()
                        val mergedTimes = localReserveTimes
                            .filterNot { it in existingTimes }
                            .map { BookingPartnerTime(timeUtc = it) }
                        day.copy(times = (day.times + mergedTimes).sortedBy { it.timeUtc })
                    }
                }
                updateWeek(partnerId, weekOfYear) { w ->
                    w.copy(isLoading = false, days = mergedDays)
                }
                // An empty week is skipped: the next week in the list is fetched and selected, and
                // the empty one is removed. This repeats until a week with days is found or the
                // list ends. The auto-select day and time are not passed on.
                if (mergedDays.isEmpty()) {
                    val allWeeks = _ui.value.partners.find { it.id == partnerId }?.weeks ?: emptyList()
                    // The index is looked up in the current list, which still holds the empty week
                    // at this point; it is removed in the follow-up call.
                    val keyIdx = allWeeks.indexOfFirst { it.year == week.year && it.weekOfYear == weekOfYear }
                    allWeeks.getOrNull(keyIdx + 1)?.let { next ->
                        getPartnerDaysOfWeek(
                            partnerId = partnerId,
                            weekOfYear = next.weekOfYear,
                            selectWeek = true,
                            removeWeekOfYear = weekOfYear,
                        )
                    }
                } else {
                    // The requested day, and then the time, are applied only if they exist in the
                    // loaded data; otherwise nothing more is selected.
                    val dayOfWeek = autoSelectDayOfWeek?.let { match ->
                        mergedDays.find { it.dayOfWeek == match }
                    }
                    if (dayOfWeek != null) {
                        applyDaySelect(partnerId, weekOfYear, dayOfWeek)
                        if (autoSelectTimeUtc != null &&
                            dayOfWeek.times.any { it.timeUtc == autoSelectTimeUtc }
                        ) {
                            updateWeek(partnerId, weekOfYear) { w ->
                                w.copy(selectedTimeUtc = autoSelectTimeUtc)
                            }
                        }
                    }
                }
            }.onFailure { e ->
                updateWeek(partnerId, weekOfYear) { w ->
                    w.copy(isLoading = false, error = e.message)
                }
            }
        }
    }

    /** رزرو قبلی (اگر وجود داشت) را برای پیشنهاد هفته/روز انتخاب شده استفاده می‌کند. */
    private fun suggestedSlot(): Reserve? = _ui.value.reserves.lastOrNull()

    /**
     * Builds eight consecutive booking weeks, each starting on a Saturday in UTC, beginning with
     * the Saturday on or before today. Each week is keyed by its Saturday's ISO week-based year
     * and week number, so a Saturday in early January that falls in the previous year's last ISO
     * week carries the previous year. Eight consecutive weeks never repeat a week number, which
     * lets updateWeek match by weekOfYear alone. Days start empty and are loaded later.
     */
    private fun initNext8Weeks(): List<BookingPartnerWeek> {
        val weekFields = WeekFields.ISO
        val startSaturday = Instant.now()
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY))
        return (0 until 8).map { idx ->
            val d = startSaturday.plusWeeks(idx.toLong())
            BookingPartnerWeek(
                year = d.get(weekFields.weekBasedYear()),
                weekOfYear = d.get(weekFields.weekOfWeekBasedYear())
            )
        }
    }

    /**
     * Every nested partner change goes through here, so each one is a single update of the whole
     * state.
     */
    private fun updatePartner(partnerId: Int, transform: (BookingPartner) -> BookingPartner) {
        _ui.update { state ->
            state.copy(
                partners = state.partners.map { p ->
                    if (p.id == partnerId) transform(p) else p
                }
            )
        }
    }

    /**
     * Matches weeks by weekOfYear only, not by year. A partner with no matching week, or no
     * matching partner at all, leaves the state unchanged.
     */
    private fun updateWeek(
        partnerId: Int,
        weekOfYear: Int,
        transform: (BookingPartnerWeek) -> BookingPartnerWeek
    ) {
        updatePartner(partnerId) { p ->
            p.copy(
                weeks = p.weeks.map { w ->
                    if (w.weekOfYear == weekOfYear) transform(w) else w
                }
            )
        }
    }
}
