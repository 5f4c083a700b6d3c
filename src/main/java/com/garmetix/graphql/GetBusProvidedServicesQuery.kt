/*
 * Describes one GraphQL query that fetches, for the business with the given id, its provided
 * services with each entry's id and its service's id and title. Apollo reads the operation id,
 * text and name from the companion constants, writes the id variable through the variables
 * adapter, and parses the reply into the nested Data, BusinessServices, Obj and Service classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusProvidedServicesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusProvidedServicesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusProvidedServicesQuerySelections

data class GetBusProvidedServicesQuery(
  val id: Long,
) : Query<GetBusProvidedServicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates so that the id field is written as the $id variable, which the document declares
    // as a non-null Long.
    GetBusProvidedServicesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusProvidedServicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetBusProvidedServicesQuerySelections.__root)
    .build()
  }

  data class Data(
    val businessServices: BusinessServices,
  ) : Query.Data

  data class BusinessServices(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val service: Service?,
  )

  data class Service(
    val id: Long,
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "2cf58a43a89eed7bb7261f08e5110bd9b1030dc1f095fd256fd7a5d994aba218"

    val OPERATION_DOCUMENT: String
      get() = "query GetBusProvidedServices(\$id: Long!) { businessServices(businessId: \$id) { obj { id service { id title } } } }"

    const val OPERATION_NAME: String = "GetBusProvidedServices"
  }
}
