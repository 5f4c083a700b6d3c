/*
 * Describes one GraphQL query that fetches the services linked to a business, for the Apollo
 * client. The single variable, businessId, is written by a separate variables adapter, and
 * adapter() supplies the reader that turns the response into the nested Data, BusinessServices,
 * Obj and Service classes. id(), document() and name() return the companion constants, and
 * rootField attaches the selections to the schema's Query type under a field named data.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetReserveServicesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetReserveServicesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetReserveServicesQuerySelections

data class GetReserveServicesQuery(
  val businessId: Long,
) : Query<GetReserveServicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query so its businessId becomes the $businessId value that the document declares
    // as Long!.
    GetReserveServicesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetReserveServicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
    .selections(GetReserveServicesQuerySelections.__root)
    .build()

  /**
   * Query - Get business services by Id
   */
  data class Data(
    val businessServices: BusinessServices,
  ) : Query.Data

  /**
   * The list and each of its entries may be null, so callers must handle both cases.
   */
  data class BusinessServices(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val serviceId: Long,
    val service: Service?,
  )

  data class Service(
    val title: String,
    val image: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "865ee1b534761da4962d78c9fb9a9c8da367988c61c9d9725b3eade9fd39fb3f"

    /**
     * ${'$'} produces a literal dollar sign, so the text reads $businessId as GraphQL requires.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetReserveServicesQuery(${'$'}businessId: Long!) { businessServices(businessId: ${'$'}businessId) { obj { id serviceId service { title image } } } }"

    const val OPERATION_NAME: String = "GetReserveServicesQuery"
  }
}
