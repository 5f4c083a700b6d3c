/*
 * Loads a business's employees and one employee's schedule for a Saturday-to-Friday week through
 * GraphQL. Each call goes through ApiExecutor.runApollo, so results come back as BaseResponse.
 * getWeekSchedule sends two schedule queries, one per ISO week, and keeps only the weekend ids
 * from the first and the weekday ids from the second. It then merges both halves and orders them
 * by weekDisplayOrder. Every day's date is the Saturday of the requested ISO week plus that day's
 * display position, so both halves share one anchor.
 */
package com.garmetix.ui.business.panel.reserve

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.garmetix.domain.model.BaseResponse
import com.garmetix.graphql.GetBusPanelBookingScheduleQuery
import com.garmetix.graphql.GetBusPanelWeeklyViewEmployeesQuery
import com.garmetix.utils.ApiExecutor
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoField
import java.time.temporal.WeekFields
import javax.inject.Inject

class BusPanelWeeklyViewRepoImpl @Inject constructor(
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusPanelWeeklyViewRepo {

    /**
     * A null employee list becomes an empty list, and null entries and employees whose status id
     * is not 12 are dropped.
     */
    override suspend fun getEmployees(busId: Int): BaseResponse<List<WeeklyEmployee>> =
        executor.runApollo(
            call = { graphql.query(GetBusPanelWeeklyViewEmployeesQuery(busId.toLong())).execute() },
            map = { data ->
                data.businessEmployees.obj?.mapNotNull { emp ->
                    // Only employees with status id 12 are listed
                    if (emp == null || emp.employeeStatus.id != 12) return@mapNotNull null
                    // Name and avatar come from the employee's business record, and a null name
                    // becomes an empty string.
                    WeeklyEmployee(
                        id = emp.id.toInt(),
                        name = emp.business.name.orEmpty(),
                        avatar = emp.business.logo?.url
                    )
                }.orEmpty()
            }
        )

    override suspend fun getWeekSchedule(
        busId: Int,
        employeeId: Int,
        year: Int,
        weekOfYear: Int
    ): BaseResponse<List<WeeklyDay>> {
        // The displayed week runs Saturday to Friday: Sat–Sun come from the
        // requested ISO week, Mon–Fri from the ISO week that follows it.
        val (nextYear, nextWeek) = nextIsoWeek(year, weekOfYear)

        // Both halves map with the requested year and week rather than the next ones, because
        // dates are anchored on the requested week's Saturday and shifted by display position.
        val firstHalf = executor.runApollo(
            call = {
                querySchedule(busId, employeeId, year, weekOfYear)
            },
            map = { data ->
                data.employeeSchedules.obj.weeklyDaysFor(
                    weekYear = year,
                    weekOfYear = weekOfYear,
                    allowedIds = SATURDAY_SUNDAY_IDS
                )
            }
        )
        // A failed first query is returned as is, so the second query is never sent.
        if (!firstHalf.status) return firstHalf

        val secondHalf = executor.runApollo(
            call = {
                querySchedule(busId, employeeId, nextYear, nextWeek)
            },
            map = { data ->
                data.employeeSchedules.obj.weeklyDaysFor(
                    weekYear = year,
                    weekOfYear = weekOfYear,
                    allowedIds = MONDAY_FRIDAY_IDS
                )
            }
        )
        // If the second query fails, the weekend days already loaded are discarded and its error
        // response is returned.
        if (!secondHalf.status) return secondHalf

        // A null obj in either half counts as no days, and sorting by weekDisplayOrder puts the
        // days in the same positions used to compute their dates.
        val days = (firstHalf.obj.orEmpty() + secondHalf.obj.orEmpty())
            .sortedBy { weekDisplayOrder(it.dayOfWeek) }
        return BaseResponse(status = true, obj = days)
    }

    /**
     * Returns the raw response, and the calling runApollo blocks handle status and mapping.
     */
    private suspend fun querySchedule(
        busId: Int,
        employeeId: Int,
        year: Int,
        weekOfYear: Int
    ): ApolloResponse<GetBusPanelBookingScheduleQuery.Data> =
        graphql.query(GetBusPanelBookingScheduleQuery(busId.toLong(), employeeId.toLong(), year, weekOfYear)).execute()

    /**
     * Projects the backend's per-day/per-segment shape into the screen model,
     * keeping only the day ids in [allowedIds] and dropping null entries.
     * [weekYear] + [weekOfYear] identify the requested week; combined with
     * each day's id they resolve the calendar date of that day.
     */
    private fun List<GetBusPanelBookingScheduleQuery.Obj?>?.weeklyDaysFor(
        weekYear: Int,
        weekOfYear: Int,
        allowedIds: Set<Int>
    ): List<WeeklyDay> =
        this.orEmpty().mapNotNull { day ->
            if (day == null || day.dayOfWeek.id !in allowedIds) return@mapNotNull null
            // Segment times keep only the first five characters of their string form, so a value
            // like "HH:mm:ss" becomes "HH:mm". A missing appointment status gives id 0 for both
            // the stored id and the label lookup.
            WeeklyDay(
                dayOfWeek = day.dayOfWeek.id,
                date = gregorianDateFor(weekYear, weekOfYear, day.dayOfWeek.id),
                segments = day.segments.map { segment ->
                    WeeklySegment(
                        from = segment.from.toString().take(5),
                        to = segment.to.toString().take(5),
                        isBooked = segment.isBooked,
                        appointments = segment.appointments.map { appointment ->
                            WeeklyAppointment(
                                id = appointment.id,
                                statusId = appointment.status?.id ?: 0,
                                statusName = appointmentStatusLabel(appointment.status?.id ?: 0),
                                customerName = appointment.customer?.name.orEmpty(),
                                customerPhone = appointment.customer?.userName.orEmpty(),
                                customerAvatar = appointment.customer?.avatar?.url
                            )
                        }
                    )
                }
            )
        }

    /**
     * Maps backend `dayOfWeek.id` to the calendar date within the requested
     * week, using its display position as the offset from the week's Saturday.
     */
    private fun gregorianDateFor(
        isoYear: Int,
        isoWeekOfYear: Int,
        backendDayOfWeek: Int
    ): LocalDate {
        // For example, a display position of 2 yields the date two days after that Saturday.
        val saturday = saturdayOf(isoYear, isoWeekOfYear)
        val shift = weekDisplayOrder(backendDayOfWeek)
        return saturday.plusDays(shift.toLong())
    }

    /**
     * Today's UTC date is used only as a starting LocalDate. Its week-based year and week are
     * replaced, and day-of-week 6 then picks Saturday inside that Monday-based ISO week.
     */
    private fun saturdayOf(isoYear: Int, isoWeekOfYear: Int): LocalDate {
        val weekFields = WeekFields.ISO
        // ISO day-of-week 6 is Saturday.
        return LocalDate.now(ZoneOffset.UTC)
            .with(weekFields.weekBasedYear(), isoYear.toLong())
            .with(weekFields.weekOfWeekBasedYear(), isoWeekOfYear.toLong())
            .with(ChronoField.DAY_OF_WEEK, 6L)
    }

    /** Returns the ISO (year, week) pair that immediately follows the input one. */
    private fun nextIsoWeek(isoYear: Int, isoWeekOfYear: Int): Pair<Int, Int> {
        // Saturday plus two days is the Monday that starts the next ISO week. Reading its
        // week-based year and week handles the year rollover, so from the last week of a year the
        // result is week 1 of the next week-based year.
        val saturday = saturdayOf(isoYear, isoWeekOfYear).plusDays(2) // jump to next Monday
        val weekFields = WeekFields.ISO
        return saturday.get(weekFields.weekBasedYear()) to
            saturday.get(weekFields.weekOfWeekBasedYear())
    }
}
