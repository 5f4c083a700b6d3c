/*
 * Describes, as Apollo compiled selections, an employee's weekly schedule returned by
 * employeeSchedules. Each day under obj gives its day-of-week id, a minimum duration and a
 * required list of time segments. Each segment holds from and to LocalTime values, a booked flag,
 * a count, and the appointments in it with their status and customer details. Leaf lists precede
 * the lists that nest them, and __root returns the finished rootFields tree.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.LocalTime
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfSchedulesOutputDto
import com.garmetix.graphql.type.ScheduleAppointmentOutputDto
import com.garmetix.graphql.type.ScheduleSegmentOutputDto
import com.garmetix.graphql.type.SchedulesOutputDto
import com.garmetix.graphql.type.UserAppointmentsOutputDto

public object GetBusPanelBookingScheduleQuerySelections {
  private val dayOfWeekFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Appointment status carries both id and a nullable name, unlike dayOfWeekFields, which needs
   * only the id.
   */
  private val statusFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * avatar is nullable on the customer, but when present its url is declared non-null.
   */
  private val avatarFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val customerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    ).selections(avatarFields).build()
  )

  /**
   * An appointment's id is required; its status and customer may each be null.
   */
  private val appointmentsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = EnumOutputDto.type
    ).selections(statusFields).build(),
    CompiledField.Builder(
      name = "customer",
      type = UserAppointmentsOutputDto.type
    ).selections(customerFields).build()
  )

  /**
   * from and to use the schema LocalTime scalar. appointments is [ScheduleAppointmentOutputDto!]!,
   * so a segment always carries a list, possibly empty, with no null entries.
   */
  private val segmentsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "from",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isBooked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "appointments",
      type = ScheduleAppointmentOutputDto.type.notNull().list().notNull()
    ).selections(appointmentsFields).build()
  )

  /**
   * dayOfWeek selects only id, and both minDuration and segments are required for every day entry.
   */
  private val objFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dayOfWeek",
      type = EnumOutputDto.type.notNull()
    ).selections(dayOfWeekFields).build(),
    CompiledField.Builder(
      name = "minDuration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "segments",
      type = ScheduleSegmentOutputDto.type.notNull().list().notNull()
    ).selections(segmentsFields).build()
  )

  /**
   * obj alone is declared list() without notNull(), so the outer list and each day may be null.
   */
  private val employeeSchedulesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = SchedulesOutputDto.type.list()
    ).selections(objFields).build()
  )

  /**
   * Unlike the other root fields, the single argument is an input object written as a map literal.
   * Its four keys, employeeId, businessId, weekOfYear and year, are each resolved from the
   * operation variable of the same name.
   */
  private val rootFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "employeeSchedules",
      type = ResponseDtoOfListOfSchedulesOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__employeeSchedules_input
      ).value(mapOf<String, Any>(
            "employeeId" to CompiledVariable("employeeId"),
            "businessId" to CompiledVariable("businessId"),
            "weekOfYear" to CompiledVariable("weekOfYear"),
            "year" to CompiledVariable("year")
          )).build()
    )).selections(employeeSchedulesFields).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootFields
}
