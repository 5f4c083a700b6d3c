/*
 * Holds the variables of one GraphQL query for a business's appointments and lets the Apollo
 * runtime run it. Variables are written by the variables adapter, and the reply is read by the
 * response adapter into the nested data classes below, whose shape matches the query's selection
 * set. The query text, its id and its name come from the companion object.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusinessAppointmentsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusinessAppointmentsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusinessAppointmentsQuerySelections

/**
 * When from or to is left as Optional.Absent, that variable is not sent at all, while
 * Optional.Present(null) sends an explicit null.
 */
data class GetBusinessAppointmentsQuery(
  val businessId: Long,
  val take: Int,
  val status: Int,
  val from: Optional<String?> = Optional.Absent,
  val to: Optional<String?> = Optional.Absent,
) : Query<GetBusinessAppointmentsQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetBusinessAppointmentsQuery_VariablesAdapter.serializeVariables(writer,
      this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = GetBusinessAppointmentsQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named "data", typed as the schema's Query type, carrying the selection tree that
   * the Apollo runtime uses to walk the response, for example when storing it in the normalized
   * cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.garmetix.graphql.type.Query.type
    ).selections(GetBusinessAppointmentsQuerySelections.__root).build()

  data class Data(
    val businessAppointments: BusinessAppointments,
  ) : Query.Data

  /**
   * The status flag and message wrap the result, and obj is nullable and may itself hold null
   * entries.
   */
  data class BusinessAppointments(
    val status: Boolean,
    val message: String?,
    val obj: List<Obj?>?,
  )

  data class Obj(
    val name: String?,
    val userName: String?,
    val avatar: Avatar?,
    val basicAppointments: List<BasicAppointment>?,
  )

  data class Avatar(
    val url: String,
  )

  data class BasicAppointment(
    val id: Long,
    val createdAt: String,
    val fromUtc: String?,
    val toUtc: String?,
    val status: Status,
    val businessEmployee: BusinessEmployee?,
    val businessService: BusinessService?,
  )

  data class Status(
    val id: Int,
    val name: String?,
  )

  data class BusinessEmployee(
    val id: Long,
    val user: User?,
  )

  data class User(
    val name: String?,
  )

  data class BusinessService(
    val id: Long,
    val duration: Int?,
    val service: Service?,
  )

  data class Service(
    val id: Long,
    val title: String,
  )

  companion object {
    /**
     * Identifies this exact query text for persisted queries, so it must change whenever
     * OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "0e053398c0e08f961867955b3e4c2935ff04aeeb89f77d4ecf3d0d027c78f864"

    /**
     * ${'$'} puts a literal $ into the Kotlin string, and the status variable is declared as
     * Short! even though the property is an Int.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetBusinessAppointmentsQuery(${'$'}businessId: Long!, ${'$'}take: Int!, ${'$'}status: Short!, ${'$'}from: DateTime, ${'$'}to: DateTime) { businessAppointments(businessId: ${'$'}businessId, take: ${'$'}take, status: ${'$'}status, from: ${'$'}from, to: ${'$'}to) { status message obj { name userName avatar { url } basicAppointments { id createdAt fromUtc toUtc status { id name } businessEmployee { id user { name } } businessService { id duration service { id title } } } } } }"

    const val OPERATION_NAME: String = "GetBusinessAppointmentsQuery"
  }
}
