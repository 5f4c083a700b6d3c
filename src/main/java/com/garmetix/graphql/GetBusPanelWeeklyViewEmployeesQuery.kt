/*
 * Defines a GraphQL query that fetches, for one business id, its employee records with each
 * record's status id and its business id, name and logo URL. Apollo reads the operation id, text
 * and name from this object, writes the businessId variable through the generated variables
 * adapter, and parses the reply into the nested Data classes through the response adapter.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelWeeklyViewEmployeesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelWeeklyViewEmployeesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelWeeklyViewEmployeesQuerySelections

data class GetBusPanelWeeklyViewEmployeesQuery(
  val businessId: Long,
) : Query<GetBusPanelWeeklyViewEmployeesQuery.Data> {
  data class Data(
    val businessEmployees: BusinessEmployees,
  ) : Query.Data

  data class BusinessEmployees(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val employeeStatus: EmployeeStatus,
    val business: Business,
  )

  data class EmployeeStatus(
    val id: Int,
  )

  data class Business(
    val id: Long,
    val name: String?,
    val logo: Logo?,
  )

  data class Logo(
    val url: String,
  )

  companion object {
    /**
     * Returned by id(), so it identifies this operation when it is sent by id rather than as text.
     */
    const val OPERATION_ID: String =
        "f6d53a93871339929734cfd3a412a45fa962e97fc883b7315c4acf106c1db32f"

    val OPERATION_DOCUMENT: String
      get() =
          "query GetBusPanelWeeklyViewEmployeesQuery(${'$'}businessId: Long!) { businessEmployees(businessId: ${'$'}businessId) { obj { id employeeStatus { id } business { id name logo { url } } } } }"

    const val OPERATION_NAME: String = "GetBusPanelWeeklyViewEmployeesQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBusPanelWeeklyViewEmployeesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      GetBusPanelWeeklyViewEmployeesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
          .selections(GetBusPanelWeeklyViewEmployeesQuerySelections.__root)
          .build()
}
