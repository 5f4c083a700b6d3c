/*
 * Describes the GetPartnerServices GraphQL query for the Apollo runtime. It pairs two required
 * Long variables with the query text and with the adapters that encode the variables and decode
 * the reply. The runtime calls serializeVariables when sending the request and adapter() to parse
 * the JSON response into the nested Data, EmployeeServices, Obj and EmployeeService classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetPartnerServicesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetPartnerServicesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetPartnerServicesQuerySelections
import java.io.IOException

data class GetPartnerServicesQuery(
  val businessId: Long,
  val businessEmployeeId: Long,
) : Query<GetPartnerServicesQuery.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the variables adapter, which writes businessId and businessEmployeeId as JSON,
    // and passes withDefaultValues through unchanged.
    GetPartnerServicesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetPartnerServicesQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds a new root field on each call, with selections that mirror the document's fields, so
   * cache reads and writes follow the same shape as the response.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetPartnerServicesQuerySelections.__root)
    .build()

  data class Data(
    val employeeServices: EmployeeServices,
  ) : Query.Data

  /**
   * Both the obj list and its entries may be null, so consumers must handle a missing list and
   * null gaps within it.
   */
  data class EmployeeServices(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val title: String,
    val isSelected: Boolean,
    val employeeService: EmployeeService?,
  )

  /**
   * price and duration are each nullable, separately from whether employeeService itself is
   * present.
   */
  data class EmployeeService(
    val price: Int?,
    val duration: Int?,
  )

  companion object {
    const val OPERATION_ID: String = "6e921538565ea0ec8af09d31d4d0386e284669eaffe2ee6c027af5028620a949"

    const val OPERATION_NAME: String = "GetPartnerServices"

    /**
     * ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPartnerServices(${'$'}businessId: Long!, ${'$'}businessEmployeeId: Long!) { employeeServices(businessId: ${'$'}businessId, businessEmployeeId: ${'$'}businessEmployeeId) { obj { id title isSelected employeeService { price duration } } } }"
  }
}
