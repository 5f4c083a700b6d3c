package com.garmetix.ui.reserve

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.ReserveApi
import com.garmetix.data.remote.model.CreateBasicAppointmentRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.graphql.GetEmployeeServicesQuery
import com.garmetix.graphql.GetReserveBusinessPhoneQuery
import com.garmetix.graphql.GetReservePartnerScheduleQuery
import com.garmetix.graphql.GetReservePartnersQuery
import com.garmetix.graphql.GetReserveServicesQuery
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.WeekFields

import javax.inject.Inject

class ReserveRepoImpl @Inject constructor(
    private val api: ReserveApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : ReserveRepo {

    override suspend fun getServices(busId: Int): BaseResponse<List<Service>> =
        executor.runApollo({ graphql.query(GetReserveServicesQuery(busId.toLong())).execute() }, map = { data ->
            data.businessServices.obj?.mapNotNull { bs ->
                val bsId = bs?.id ?: return@mapNotNull null
                Service(
                    id = bsId.toInt(),
                    serviceId = bs.serviceId.toInt(),
                    title = bs.service?.title ?: "",
                    icon = bs.service?.image,
                )
            }.orEmpty()
        })

    override suspend fun getEmployeeServices(
        businessId: Int, employeeId: Int,
    ): BaseResponse<List<EmployeeService>> =
        executor.runApollo({
            graphql.query(
                GetEmployeeServicesQuery(businessId.toLong(), employeeId.toLong())
            ).execute()
        }, map = { data ->
            data.employeeServices.obj?.mapNotNull { es ->
                if (es == null || !es.isSelected) return@mapNotNull null
                EmployeeService(
                    id = es.id.toInt(),
                    title = es.title,
                    icon = es.image,
                    price = es.employeeService?.price ?: 0,
                    duration = es.employeeService?.duration ?: 0,
                )
            }.orEmpty()
        })

    override suspend fun getPartners(
        busId: Int,
        serviceId: Int,
    ): BaseResponse<List<Partner>> =
        executor.runApollo({
            graphql.query(
                GetReservePartnersQuery(busId.toLong(), serviceId.toLong())
            ).execute()
        }, map = { data ->
            data.businessEmployeesByServiceId.obj?.mapNotNull { item ->
                if (item == null) return@mapNotNull null
                if (item.employeeStatus.id != 12) return@mapNotNull null

                // Price and duration come from this employee's entry for the requested serviceId.
                // Both are 0 when no entry matches.
                val matchingService =
                    item.employeeServices?.firstOrNull { es ->
                        es?.serviceId == serviceId.toLong()
                    }

                Partner(
                    id = item.id.toInt(),
                    businessId = item.business.id.toInt(),
                    name = item.business.name ?: "",
                    avatar = item.business.logo?.url,
                    rate = null,
                    rateCount = 0,
                    price = matchingService?.price ?: 0,
                    duration = matchingService?.duration ?: 0,
                )
            }.orEmpty()
        })

    override suspend fun getBusinessPhone(busId: Int): BaseResponse<String?> =
        executor.runApollo({ graphql.query(GetReserveBusinessPhoneQuery(busId.toLong())).execute() }, map = { data ->
            // Use the primary phone when it has a number, otherwise fall back to the first
            // non-blank number.
            val phones = data.businessDetails.obj?.businessPhones.orEmpty()
            phones.firstOrNull { it.isPrimary }?.number?.takeIf { it.isNotBlank() }
                ?: phones.firstOrNull { !it.number.isNullOrBlank() }?.number
        })

    override suspend fun getPartnerDays(
        busId: Int,
        partnerId: Int,
        year: Int,
        weekOfYear: Int,
        durationMinutes: Int,
    ): BaseResponse<List<PartnerDay>> {
        // Sat/Sun come from the viewed ISO week; Mon..Fri come from the following ISO week.
        val (nextYear, nextWeek) = nextIsoWeek(year, weekOfYear)

        // The weekend request runs first. If it fails, its failure is returned and the workday
        // request is never made.
        val weekend = executor.runApollo({
            querySchedule(busId, partnerId, year, weekOfYear)
        }, map = { data ->
            mapScheduleDays(data.publicEmployeeSchedules.obj, year, weekOfYear, durationMinutes, SATURDAY_SUNDAY_IDS)
        })
        if (!weekend.status) return weekend

        // Rows come from the following ISO week but are dated with the viewed year and week. Their
        // dates are therefore anchored on the viewed week's Saturday, not on nextWeek's.
        val workdays = executor.runApollo({
            querySchedule(busId, partnerId, nextYear, nextWeek)
        }, map = { data ->
            mapScheduleDays(data.publicEmployeeSchedules.obj, year, weekOfYear, durationMinutes, MONDAY_FRIDAY_IDS)
        })
        if (!workdays.status) return workdays

        // Merge into the display order of the week.
        val merged = ((weekend.obj ?: emptyList()) + (workdays.obj ?: emptyList()))
            .sortedBy { weekDisplayOrder(it.dayOfWeek) }
        return BaseResponse(true, null, null, merged)
    }

    /** Maps one week's schedule rows to [PartnerDay]s, keeping only [allowedDayIds] that have slots remaining. */
    private fun mapScheduleDays(
        rows: List<GetReservePartnerScheduleQuery.Obj?>?,
        viewedYear: Int,
        viewedWeek: Int,
        durationMinutes: Int,
        allowedDayIds: Set<Int>,
    ): List<PartnerDay> =
        rows.orEmpty().mapNotNull { row ->
            if (row == null || row.dayOfWeek.id !in allowedDayIds) return@mapNotNull null

            // Real Gregorian date this row's backend day-of-week falls on.
            val date = gregorianDateFor(viewedYear, viewedWeek, row.dayOfWeek.id)

            // Slot starts from the unbooked segments, dropping those already past in Tehran,
            // labelled in Tehran local time.
            val times = row.segments
                .asSequence()
                .filter { !it.isBooked }
                .flatMap { generateSlotStarts(it.from, it.to, row.minDuration, durationMinutes).asSequence() }
                .filter { isUpcoming(date, it) }
                .map { PartnerTime(timeUtc = tehranTimeLabel(date, it)) }
                .toList()
            // A day whose slots are all booked or already past is left out rather than shown
            // empty.
            if (times.isEmpty()) return@mapNotNull null

            val jalali = gregorianToJalali(date.year, date.monthValue, date.dayOfMonth)
            PartnerDay(
                dayOfWeek = row.dayOfWeek.id,
                // Jalali day + month name of the actual date this row is for.
                date = "${jalali.jd} ${jalaliMonthNameFa(jalali.jm)}",
                times = times,
            )
        }

    override suspend fun submitReserves(
        busId: Int,
        reserves: List<ReserveVM.Reserve>,
    ): BaseResponse<Unit> {
        // Reservations are created one at a time. The first failure is returned, and appointments
        // already created for earlier entries stay in place.
        for (r in reserves) {
            val (startTime, endTime) = appointmentRange(r)
            val response = executor.runRest {
                api.createBasicAppointment(
                    businessId = busId,
                    body = CreateBasicAppointmentRequestDto(
                        businessServiceId = r.service.id,
                        businessEmployeeId = r.partner.id,
                        fromUtc = startTime,
                        toUtc = endTime,
                    )
                )
            }
            if (!response.status) return response
        }
        return BaseResponse(true, null, null, null)
    }

    /**
     * Start/end instants for a reservation, as ISO offset datetimes. The reserve's `HH:mm` time
     * is placed in the Tehran zone at the instant whose UTC date is the reserve's date; the end
     * is the start plus the partner's duration in minutes.
     */
    private fun appointmentRange(r: ReserveVM.Reserve): Pair<String, String> {
        // The time is read as Tehran wall-clock HH:mm, the same form tehranTimeLabel produces, and
        // not as a UTC time.
        val date = gregorianDateFor(r.year, r.weekOfYear, r.dayOfWeek)
        val wallClock = ZonedDateTime.of(
            date,
            LocalTime.parse(r.timeUtc, HOUR_MINUTE_FORMAT),
            TEHRAN_ZONE,
        )
        // A label past Tehran midnight belongs to the next Tehran day of the same UTC date.
        val start = if (wallClock.withZoneSameInstant(ZoneOffset.UTC).toLocalDate() < date) wallClock.plusDays(1) else wallClock
        // Adding minutes to a zoned value keeps the end a correct instant even if the zone offset
        // changes in between.
        val end = start.plusMinutes(r.partner.duration.toLong())
        return start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) to end.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    private suspend fun querySchedule(busId: Int, partnerId: Int, year: Int, week: Int) =
        graphql.query(GetReservePartnerScheduleQuery(busId.toLong(), partnerId.toLong(), year, week)).execute()

    /**
     * The Gregorian date that a backend [backendDayOfWeek] falls on within the displayed week
     * anchored on the Saturday of ISO week [isoYear]/[isoWeekOfYear]; the day offset comes from
     * [weekDisplayOrder].
     */
    private fun gregorianDateFor(isoYear: Int, isoWeekOfYear: Int, backendDayOfWeek: Int): LocalDate =
        saturdayOf(isoYear, isoWeekOfYear).plusDays(weekDisplayOrder(backendDayOfWeek).toLong())

    /** The Saturday of ISO week ([isoYear], [isoWeekOfYear]). */
    private fun saturdayOf(isoYear: Int, isoWeekOfYear: Int): LocalDate =
        LocalDate.now(ZoneOffset.UTC)
            .with(WeekFields.ISO.weekBasedYear(), isoYear.toLong())
            .with(WeekFields.ISO.weekOfWeekBasedYear(), isoWeekOfYear.toLong())
            .with(ChronoField.DAY_OF_WEEK, 6) // Saturday = 6 (Mon=1..Sun=7)

    /** The ISO (year, week) pair of the Monday after the Saturday of ([isoYear], [isoWeekOfYear]). */
    private fun nextIsoWeek(isoYear: Int, isoWeekOfYear: Int): Pair<Int, Int> {
        // DAY_OF_WEEK 6 stays inside the Mon..Sun ISO week, so Saturday + 2 days is the Monday of
        // the next ISO week. Its week-based year is read back so week 52 or 53 rolls over to week
        // 1 of the next year.
        val nextMonday = saturdayOf(isoYear, isoWeekOfYear).plusDays(2)
        // Reading the year from the date itself handles the week-based year differing from the
        // calendar year near January.
        return nextMonday.get(WeekFields.ISO.weekBasedYear()) to nextMonday.get(WeekFields.ISO.weekOfWeekBasedYear())
    }

    /** The concrete Tehran instant a UTC date + time-of-day lands on. */
    private fun tehranDateTime(utcDate: LocalDate, time: LocalTime): ZonedDateTime =
        LocalDateTime.of(utcDate, time)
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(TEHRAN_ZONE)

    /** True when that instant (Tehran) is still in the future. */
    private fun isUpcoming(utcDate: LocalDate, time: LocalTime): Boolean =
        tehranDateTime(utcDate, time).isAfter(ZonedDateTime.now(TEHRAN_ZONE))

    /** Tehran wall-clock `HH:mm` label for a UTC date + time-of-day (e.g. `05:30` UTC -> `09:00`). */
    private fun tehranTimeLabel(utcDate: LocalDate, time: LocalTime): String =
        tehranDateTime(utcDate, time).toLocalTime().format(HOUR_MINUTE_FORMAT)

    /** Parses a time-of-day string from its first 8 characters; null when it isn't a parseable string. */
    private fun parseUtcTime(raw: Any?): LocalTime? =
        (raw as? String)?.let { runCatching { LocalTime.parse(it.take(8)) }.getOrNull() }

    /**
     * Generates the concrete slot start times (as UTC times-of-day) that fit the service
     * [durationMinutes] within a free window, stepping through the window in [minDuration] granules.
     * A slot is offered only when its full length fits before the window end.
     * Returns empty when either value is not positive.
     */
    private fun generateSlotStarts(
        rawFrom: Any?,
        rawTo: Any?,
        minDuration: Int,
        durationMinutes: Int,
    ): List<LocalTime> {
        val windowStart = parseUtcTime(rawFrom) ?: return emptyList()
        val windowEnd = parseUtcTime(rawTo) ?: return emptyList()
        // A non-positive step would never advance t, so the loop below would not end.
        if (minDuration <= 0 || durationMinutes <= 0) return emptyList()
        // Example: window 09:00-11:00, minDuration 30, duration 60 gives t = 540, 570, 600 (09:00,
        // 09:30, 10:00). 630 is rejected because 630 + 60 > 660.
        val endMinutes = windowEnd.hour * 60 + windowEnd.minute
        val slots = mutableListOf<LocalTime>()
        var t = windowStart.hour * 60 + windowStart.minute
        // Since t + durationMinutes stays within endMinutes (at most 1439), t / 60 is always a
        // valid hour for LocalTime.of. A window ending at 00:00 has endMinutes 0 and yields
        // nothing.
        while (t + durationMinutes <= endMinutes) {
            slots += LocalTime.of(t / 60, t % 60)
            t += minDuration
        }
        return slots
    }
}
