/*
 * Defines an Apollo GraphQL query that fetches one employee's schedule at a business for a given
 * year and week number. Apollo writes the four variables through the variables adapter and sends
 * the operation text or its id. It then reads the response through the response adapter into the
 * nested data classes. The result is a list of day entries, each with a day id, a minimum duration
 * and time segments flagged as booked or not.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetReservePartnerScheduleQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetReservePartnerScheduleQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetReservePartnerScheduleQuerySelections

data class GetReservePartnerScheduleQuery(
  val businessId: Long,
  val employeeId: Long,
  val year: Int,
  val weekOfYear: Int
) : Query<GetReservePartnerScheduleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands all four constructor properties to the generated variables adapter, passing
    // withDefaultValues through unchanged.
    GetReservePartnerScheduleQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetReservePartnerScheduleQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named "data" of the schema's Query type, and the query's selection set
   * hangs below it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
  )
  .selections(GetReservePartnerScheduleQuerySelections.__root)
  .build()

  data class Data(
    val publicEmployeeSchedules: PublicEmployeeSchedules
  ) : Query.Data

  data class PublicEmployeeSchedules(
    val obj: List<Obj?>?
  )

  data class Obj(
    val dayOfWeek: DayOfWeek,
    val minDuration: Int,
    val segments: List<Segment>
  )

  data class DayOfWeek(
    val id: Int
  )

  data class Segment(
    val from: Any,
    val to: Any,
    val isBooked: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "356bb8b7a10c513a954904318d6df01333b03a852dc62661e5944c1151d22d87"

    const val OPERATION_NAME: String = "GetReservePartnerScheduleQuery"

    val OPERATION_DOCUMENT: String
      get() = "query GetReservePartnerScheduleQuery(${'$'}businessId: Long!, ${'$'}employeeId: Long!, ${'$'}year: Int!, ${'$'}weekOfYear: Int!) { publicEmployeeSchedules(input: { businessId: ${'$'}businessId employeeId: ${'$'}employeeId year: ${'$'}year weekOfYear: ${'$'}weekOfYear } ) { obj { dayOfWeek { id } minDuration segments { from to isBooked } } } }"
  }
}
