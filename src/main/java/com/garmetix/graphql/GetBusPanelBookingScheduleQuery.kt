/*
 * Describes one GraphQL query that fetches an employee's booking schedule for a given business,
 * year and week. Apollo writes the four constructor values as query variables through the
 * variables adapter and reads the response JSON through the response adapter into the nested data
 * classes below. The result runs from days through time segments to appointments with their status
 * and customer. The companion's operation id, text and name identify the query to the server.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelBookingScheduleQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelBookingScheduleQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelBookingScheduleQuerySelections

data class GetBusPanelBookingScheduleQuery(
    val businessId: Long,
    val employeeId: Long,
    val year: Int,
    val weekOfYear: Int
) : Query<GetBusPanelBookingScheduleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance whole, so the adapter reads businessId, employeeId, year and weekOfYear
    // from it to fill the four declared variables.
    GetBusPanelBookingScheduleQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data response adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetBusPanelBookingScheduleQuery_ResponseAdapter.Data.obj()

  /**
   * Root selection set named "data" on the schema's Query type, which Apollo's normalized cache
   * walks.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetBusPanelBookingScheduleQuerySelections.__root).build()

  data class Data(
    val employeeSchedules: EmployeeSchedules,
  ) : Query.Data

  data class EmployeeSchedules(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val dayOfWeek: DayOfWeek,
    val minDuration: Int,
    val segments: List<Segment>,
  )

  data class DayOfWeek(
    val id: Int,
  )

  data class Segment(
    val from: Any,
    val to: Any,
    val isBooked: Boolean,
    val count: Int,
    val appointments: List<Appointment>,
  )

  data class Appointment(
    val id: Long,
    val status: Status?,
    val customer: Customer?,
  )

  data class Status(
    val id: Int,
    val name: String?,
  )

  data class Customer(
    val name: String?,
    val userName: String?,
    val avatar: Avatar?,
  )

  data class Avatar(
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "60558931332588479713a6b36859dd52259867587392d1142e85b4468eec6460"

    /**
     * ${'$'} writes a literal dollar sign so the GraphQL variable names are not read as Kotlin
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetBusPanelBookingScheduleQuery(${'$'}businessId: Long!, ${'$'}employeeId: Long!, ${'$'}year: Int!, ${'$'}weekOfYear: Int!) { employeeSchedules(input: { businessId: ${'$'}businessId employeeId: ${'$'}employeeId year: ${'$'}year weekOfYear: ${'$'}weekOfYear } ) { obj { dayOfWeek { id } minDuration segments { from to isBooked count appointments { id status { id name } customer { name userName avatar { url } } } } } } }"

    const val OPERATION_NAME: String = "GetBusPanelBookingScheduleQuery"
  }
}
