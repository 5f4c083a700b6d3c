/*
 * Implements the booking back end. Services, partners and weekly schedules come from GraphQL
 * queries run through ApiExecutor.runApollo, while creating and changing appointments use the REST
 * api through runRest. Schedules are fetched per ISO week but the display week runs Saturday to
 * Friday, so getPartnerDays queries two ISO weeks and merges them in display order. Segments
 * become Tehran HH:mm slot labels and days get Jalali date labels. When a reserve comes back,
 * reserveZonedDateTime turns its year, week, day and label into a Tehran date-time, which is then
 * formatted as a UTC timestamp.
 */
package com.garmetix.ui.business.panel.reserve

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.ChangeAppointmentBody
import com.garmetix.domain.model.business.panel.CreateAppointmentBody
import com.garmetix.graphql.GetBusPanelBookingPartnersQuery
import com.garmetix.graphql.GetBusPanelBookingScheduleQuery
import com.garmetix.graphql.GetBusPanelBookingServicesQuery
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import java.time.temporal.WeekFields
import javax.inject.Inject

private const val ACCEPTED_EMPLOYEE_STATUS_ID = 12

/**
 * Zone used for all slot labels and for deciding which slots are still upcoming.
 */
internal val TEHRAN_ZONE: ZoneId = ZoneId.of("Asia/Tehran")
internal val HOUR_MINUTE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
/**
 * Both UTC formats print Z as a literal, so values must already be converted to UTC. This one,
 * with whole seconds, is used for createAppointment, and the millisecond one below for
 * changeAppointment.
 */
internal val UTC_SECONDS_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
internal val UTC_MILLIS_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * Backend day ids (Sunday = 0) taken from the first queried ISO week: Saturday and Sunday, the
 * last two days of that ISO week.
 */
internal val SATURDAY_SUNDAY_IDS = setOf(6, 0)
/**
 * Backend day ids for Monday to Friday, taken from the following ISO week.
 */
internal val MONDAY_FRIDAY_IDS = setOf(1, 2, 3, 4, 5)

/**
 * Maps backend day_of_week (Sunday=0, Monday=1, … Saturday=6) to display order
 * where Saturday=0, Sunday=1, … Friday=6.
 */
internal fun weekDisplayOrder(backendDayOfWeek: Int): Int {
    // Saturday (6) → 0, Sunday (0) → 1, Monday (1) → 2, ... Friday (5) → 6
    return (backendDayOfWeek + 1) % 7
}

class BusPanelBookingRepoImpl @Inject constructor(
    private val graphql: ApolloClient,
    private val api: BusPanelReserveApi,
    private val executor: ApiExecutor,
) : BusPanelBookingRepo {

    /**
     * Null entries are skipped and a null list gives an empty list; a missing service title
     * becomes an empty string.
     */
    override suspend fun getServices(busId: Int): BaseResponse<List<BookingService>> =
        executor.runApollo({
            graphql.query(GetBusPanelBookingServicesQuery(busId.toLong())).execute()
        }) { data ->
            data.businessServices.obj?.mapNotNull { serviceItem ->
                serviceItem?.let {
                    BookingService(
                        id = it.id.toInt(),
                        title = it.service?.title.orEmpty(),
                        icon = it.service?.image,
                    )
                }
            }.orEmpty()
        }

    /**
     * Keeps only employees whose status id is 12. Price and duration come from the employee's
     * first service entry matching serviceId, and each falls back to 0 when none matches.
     */
    override suspend fun getPartners(busId: Int, serviceId: Int): BaseResponse<List<BookingPartner>> =
        executor.runApollo({
            graphql.query(
                GetBusPanelBookingPartnersQuery(businessId = busId.toLong(), serviceId = serviceId.toLong())
            ).execute()
        }) { data ->
            data.businessEmployeesByServiceId.obj?.mapNotNull { employee ->
                employee?.takeIf { it.employeeStatus.id == 12 }?.let { emp ->
                    val matchingService =
                        emp.employeeServices?.firstOrNull { it?.serviceId == serviceId.toLong() }
                    BookingPartner(
                        id = emp.id.toInt(),
                        businessId = emp.business.id.toInt(),
                        name = emp.business.name.orEmpty(),
                        avatar = emp.business.logo?.url,
                        price = matchingService?.price ?: 0,
                        duration = matchingService?.duration ?: 0,
                        employeeName = emp.user?.name.orEmpty(),
                    )
                }
            }.orEmpty()
        }

    override suspend fun getPartnerDays(
        busId: Int,
        partnerId: Int,
        year: Int,
        weekOfYear: Int,
        durationMinutes: Int,
    ): BaseResponse<List<BookingPartnerDay>> {
        // Saturday and Sunday come from the given ISO week, Monday to Friday from the next one
        val (nextYear, nextWeek) = nextIsoWeek(year, weekOfYear)
        // Saturday and Sunday of the display week; a failed response is returned as is and the
        // second query is skipped.
        val thisWeekResult = executor.runApollo({
            querySchedule(busId, partnerId, year, weekOfYear)
        }) { data ->
            mapScheduleDays(
                data.employeeSchedules.obj,
                year,
                weekOfYear,
                durationMinutes,
                SATURDAY_SUNDAY_IDS,
            )
        }
        if (!thisWeekResult.status) {
            return thisWeekResult
        }
        // Both calls pass the original year and week to mapScheduleDays. gregorianDateFor adds 2
        // to 6 days to the Saturday for Monday to Friday, which lands in the next ISO week, the
        // one just queried.
        val nextWeekResult = executor.runApollo({
            querySchedule(busId, partnerId, nextYear, nextWeek)
        }) { data ->
            mapScheduleDays(
                data.employeeSchedules.obj,
                year,
                weekOfYear,
                durationMinutes,
                MONDAY_FRIDAY_IDS,
            )
        }

        if (!nextWeekResult.status) {
            return nextWeekResult
        }

        // Merged into display order; e.g. Saturday (6), Sunday (0) and Monday (1) sort as 0, 1, 2.
        val days = (thisWeekResult.obj.orEmpty() + nextWeekResult.obj.orEmpty())
            .sortedBy { weekDisplayOrder(it.dayOfWeek) }
        return BaseResponse(status = true, obj = days)
    }

    /**
     * Null objects and days outside allowedDayIds are skipped, and a day whose slot list ends up
     * empty is dropped.
     */
    private fun mapScheduleDays(
        scheduleObjects: List<GetBusPanelBookingScheduleQuery.Obj?>?,
        year: Int,
        weekOfYear: Int,
        durationMinutes: Int,
        allowedDayIds: Set<Int>,
    ): List<BookingPartnerDay> =
        scheduleObjects.orEmpty().mapNotNull { scheduleObj ->
            if (scheduleObj == null || scheduleObj.dayOfWeek.id !in allowedDayIds) return@mapNotNull null
            // Schedule times are treated as UTC times of day, so they are paired with this date as
            // a UTC date.
            val utcDate = gregorianDateFor(year, weekOfYear, scheduleObj.dayOfWeek.id)

            // A booked segment becomes one booked slot at its start time carrying its
            // appointments; a free segment is split into bookable start times.
            val timeSlots = scheduleObj.segments.flatMap { segment ->
                if (segment.isBooked) {
                    // An unparsable start drops the booked segment entirely.
                    val slotStart = parseUtcTime(segment.from) ?: return@flatMap emptyList()
                    listOf(
                        BookingPartnerTime(
                            timeUtc = tehranTimeLabel(utcDate, slotStart),
                            isBooked = true,
                            bookedAppointments = segment.appointments.map { appt ->
                                BookedAppointmentInfo(
                                    id = appt.id,
                                    customerName = appt.customer?.name.orEmpty(),
                                    customerPhone = appt.customer?.userName.orEmpty(),
                                    customerAvatar = appt.customer?.avatar?.url,
                                    statusName = appt.status?.name.orEmpty(),
                                )
                            },
                        )
                    )
                } else {
                    // Free starts that are not after now in Tehran are left out; booked slots are
                    // kept even when in the past.
                    generateSlotStarts(segment.from, segment.to, scheduleObj.minDuration, durationMinutes)
                        .filter { isUpcoming(utcDate, it) }
                        .map { BookingPartnerTime(timeUtc = tehranTimeLabel(utcDate, it)) }
                }
            }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

            // The label is the Jalali day number followed by jalaliMonthNameFa of the month, both
            // built from the UTC date rather than the Tehran one. Times are sorted as text, which
            // matches clock order for HH:mm.
            val jalali = gregorianToJalali(utcDate.year, utcDate.monthValue, utcDate.dayOfMonth)
            BookingPartnerDay(
                dayOfWeek = scheduleObj.dayOfWeek.id,
                date = "${jalali.jd} ${jalaliMonthNameFa(jalali.jm)}",
                times = timeSlots.sortedBy { it.timeUtc },
            )
        }

    /**
     * Creates one appointment per reserve in list order and stops at the first failure, returning
     * that response; appointments created before it remain. An empty list returns success without
     * any call.
     */
    override suspend fun submitReserves(
        busId: Int,
        customerId: String,
        reserves: List<BusPanelBookingVM.Reserve>,
    ): BaseResponse<Unit> {
        reserves.forEach { pendingReserve ->
            val startTehran = reserveZonedDateTime(
                pendingReserve.year,
                pendingReserve.weekOfYear,
                pendingReserve.dayOfWeek,
                pendingReserve.timeUtc,
            )
            // The end is the partner's duration in minutes after the start.
            val endTehran = startTehran.plusMinutes(pendingReserve.partner.duration.toLong())
            val response = executor.runRest {
                api.createAppointment(
                    businessId = busId,
                    body = CreateAppointmentBody(
                        businessServiceId = pendingReserve.service.id,
                        businessEmployeeId = pendingReserve.partner.id,
                        customerId = customerId,
                        fromUtc = startTehran.withZoneSameInstant(ZoneOffset.UTC).format(UTC_SECONDS_FORMAT),
                        toUtc = endTehran.withZoneSameInstant(ZoneOffset.UTC).format(UTC_SECONDS_FORMAT),
                    ),
                )
            }
            if (!response.status) return response
        }
        return BaseResponse(status = true, obj = Unit)
    }

    /**
     * On success returns the new start and end as UTC strings with milliseconds. On failure it
     * passes through status, message and error code with a null pair.
     */
    override suspend fun changeAppointment(
        busId: Int,
        appointmentId: Long,
        serviceId: Int,
        employeeId: Int,
        year: Int,
        weekOfYear: Int,
        dayOfWeek: Int,
        timeUtc: String,
        durationMinutes: Int,
    ): BaseResponse<Pair<String, String>> {
        val startTehran = reserveZonedDateTime(year, weekOfYear, dayOfWeek, timeUtc)
        val endTehran = startTehran.plusMinutes(durationMinutes.toLong())
        val startUtc = startTehran.toUtcIsoMillis()
        val endUtc = endTehran.toUtcIsoMillis()

        val response = executor.runRest {
            api.changeAppointment(
                businessId = busId,
                body = ChangeAppointmentBody(
                    id = appointmentId,
                    businessServiceId = serviceId,
                    businessEmployeeId = employeeId,
                    fromUtc = startUtc,
                    toUtc = endUtc,
                ),
            )
        }
        return BaseResponse(
            status = response.status,
            message = response.message,
            errorCode = response.errorCode,
            obj = if (response.status) startUtc to endUtc else null,
        )
    }

    private fun ZonedDateTime.toUtcIsoMillis(): String =
        withZoneSameInstant(ZoneOffset.UTC).format(UTC_MILLIS_FORMAT)

    /**
     * Reverses tehranTimeLabel. The label is a Tehran wall time derived from a UTC date, so it is
     * first placed on that date in Tehran.
     */
    private fun reserveZonedDateTime(
        year: Int,
        weekOfYear: Int,
        netDayOfWeek: Int,
        timeLabel: String,
    ): ZonedDateTime {
        val date = gregorianDateFor(year, weekOfYear, netDayOfWeek)
        // The label must be HH:mm, otherwise LocalTime.parse throws.
        val time = LocalTime.parse(timeLabel, HOUR_MINUTE_FORMAT)
        // Example at +03:30: a UTC 22:00 slot on the 10th was shown as 01:30. Placing 01:30 on the
        // 10th in Tehran gives 22:00 UTC on the 9th, which is before the 10th, so one day is added
        // to reach 01:30 on the 11th.
        val start = LocalDateTime.of(date, time).atZone(TEHRAN_ZONE)
        // A label past Tehran midnight belongs to the next calendar day of the UTC date.
        return if (start.withZoneSameInstant(ZoneOffset.UTC).toLocalDate().isBefore(date)) start.plusDays(1) else start
    }

    private suspend fun querySchedule(
        busId: Int,
        partnerId: Int,
        year: Int,
        weekOfYear: Int,
    ) = graphql.query(
        GetBusPanelBookingScheduleQuery(
            businessId = busId.toLong(),
            employeeId = partnerId.toLong(),
            year = year,
            weekOfYear = weekOfYear,
        )
    ).execute()

    /**
     * Maps a backend day id onto the Saturday-based display week: Saturday is the Saturday of the
     * ISO week, Sunday the day after, and Monday to Friday fall in the following ISO week.
     */
    private fun gregorianDateFor(isoYear: Int, isoWeekOfYear: Int, backendDayOfWeek: Int): LocalDate {
        val saturday = saturdayOf(isoYear, isoWeekOfYear)
        return saturday.plusDays(weekDisplayOrder(backendDayOfWeek).toLong())
    }

    /**
     * Moves today's UTC date into the requested week-based year and ISO week, then onto day 6, the
     * Saturday of that Monday-first week.
     */
    private fun saturdayOf(isoYear: Int, isoWeekOfYear: Int): LocalDate {
        val weekFields = WeekFields.ISO
        return LocalDate.now(ZoneOffset.UTC)
            .with(weekFields.weekBasedYear(), isoYear.toLong())
            .with(weekFields.weekOfWeekBasedYear(), isoWeekOfYear.toLong())
            .with(ChronoField.DAY_OF_WEEK, 6)
    }

    /**
     * The Monday after that Saturday opens the next ISO week. Reading its week-based fields
     * handles year ends, e.g. the last week of a year rolls to week 1 of the next.
     */
    private fun nextIsoWeek(isoYear: Int, isoWeekOfYear: Int): Pair<Int, Int> {
        val nextWeekMonday = saturdayOf(isoYear, isoWeekOfYear).plusDays(2)
        val weekFields = WeekFields.ISO
        return nextWeekMonday.get(weekFields.weekBasedYear()) to
            nextWeekMonday.get(weekFields.weekOfWeekBasedYear())
    }

    /**
     * Treats the time as UTC on the given date and converts it to Tehran; the result can fall on
     * the next date.
     */
    private fun tehranDateTime(utcDate: LocalDate, time: LocalTime): ZonedDateTime =
        LocalDateTime.of(utcDate, time)
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(TEHRAN_ZONE)

    /**
     * Compares instants, so it is true only for slots starting strictly after now.
     */
    private fun isUpcoming(utcDate: LocalDate, time: LocalTime): Boolean =
        tehranDateTime(utcDate, time).isAfter(ZonedDateTime.now(TEHRAN_ZONE))

    private fun tehranTimeLabel(utcDate: LocalDate, time: LocalTime): String =
        tehranDateTime(utcDate, time).toLocalTime().format(HOUR_MINUTE_FORMAT)

    /**
     * Accepts only strings and parses their first eight characters as a time, e.g. "09:30:00Z"
     * reads as 09:30. Any other type or an unparsable prefix gives null.
     */
    private fun parseUtcTime(raw: Any?): LocalTime? {
        val text = raw as? String ?: return null
        return runCatching { LocalTime.parse(text.take(8)) }.getOrNull()
    }

    /**
     * Start times step by availabilityChunkMinutes and must leave room for the full service
     * duration before end. Example: 09:00 to 12:00 with step 30 and duration 60 gives 09:00,
     * 09:30, 10:00, 10:30 and 11:00; 11:30 is left out because 11:30 plus 60 minutes passes 12:00.
     */
    private fun generateSlotStarts(
        rawFrom: Any?,
        rawTo: Any?,
        availabilityChunkMinutes: Int,
        serviceDurationMinutes: Int,
    ): List<LocalTime> {
        val start = parseUtcTime(rawFrom) ?: return emptyList()
        val end = parseUtcTime(rawTo) ?: return emptyList()
        // Both values must be positive; with a zero step the cursor would never advance.
        if (availabilityChunkMinutes <= 0 || serviceDurationMinutes <= 0) return emptyList()

        // Works in minutes of the day with seconds ignored; an end earlier than the start, such as
        // 00:00 after a late start, gives no slots.
        val endMinutes = end.hour * 60 + end.minute
        val slots = mutableListOf<LocalTime>()
        var cursorMinutes = start.hour * 60 + start.minute
        while (cursorMinutes + serviceDurationMinutes <= endMinutes) {
            slots.add(LocalTime.of(cursorMinutes / 60, cursorMinutes % 60))
            cursorMinutes += availabilityChunkMinutes
        }
        return slots
    }
}
