/*
 * Defines a GraphQL query that takes a business id and a service id and reads the
 * businessEmployeesByServiceId list, with each entry's user name, per-service price and duration,
 * status id, and business with its logo. The two constructor properties are the query variables,
 * which the variables adapter writes to JSON. The response adapter parses the reply into the
 * nested data classes below. The companion object supplies the values returned by id(), document()
 * and name().
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelBookingPartnersQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelBookingPartnersQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelBookingPartnersQuerySelections

data class GetBusPanelBookingPartnersQuery(
  val businessId: Long,
  val serviceId: Long,
) : Query<GetBusPanelBookingPartnersQuery.Data> {
  /**
   * The fixed hash lets a server that supports persisted queries find the operation without
   * receiving the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetBusPanelBookingPartnersQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBusPanelBookingPartnersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The root field is named "data" and has the Query schema type, with the generated selections
   * attached; Apollo's normalized cache uses it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.garmetix.graphql.type.Query.type
  )
    .selections(GetBusPanelBookingPartnersQuerySelections.__root)
    .build()

  data class BusinessEmployeesByServiceId(
    val obj: List<Obj?>?,
  )

  data class User(
    val name: String?,
  )

  data class EmployeeService(
    val serviceId: Long,
    val price: Int?,
    val duration: Int?,
  )

  data class EmployeeStatus(
    val id: Int,
  )

  data class Logo(
    val url: String,
  )

  data class Business(
    val id: Long,
    val name: String?,
    val logo: Logo?,
  )

  /**
   * Only employeeStatus and business are non-null here; user and employeeServices may be null.
   */
  data class Obj(
    val id: Long,
    val user: User?,
    val employeeServices: List<EmployeeService>?,
    val employeeStatus: EmployeeStatus,
    val business: Business,
  )

  data class Data(
    val businessEmployeesByServiceId: BusinessEmployeesByServiceId,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "542c936cbdebf40cac6b16b45c61061f66b85c23641624ae86eaf6a2c8c40b22"

    /**
     * The three ${'$'} templates each produce a literal dollar sign, so the variable names stay
     * GraphQL syntax rather than Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetBusPanelBookingPartnersQuery(${'$'}businessId: Long!, ${'$'}serviceId: Long!) { businessEmployeesByServiceId(businessId: ${'$'}businessId, serviceId: ${'$'}serviceId) { obj { id user { name } employeeServices { serviceId price duration } employeeStatus { id } business { id name logo { url } } } } }"

    const val OPERATION_NAME: String = "GetBusPanelBookingPartnersQuery"
  }
}
