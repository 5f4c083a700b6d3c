/*
 * Describes one GraphQL query for the Apollo runtime: all services, each flagged as selected or
 * not for a business, with that business's price and duration. The runtime writes the id argument
 * through serializeVariables, then reads the response with adapter(), shaped by the selections in
 * rootField(), into the nested Data, AllServicesWithBusinessSelections, Obj and BusinessService
 * classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelServicesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelServicesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelServicesQuerySelections

data class GetBusPanelServicesQuery(val id: Long) : Query<GetBusPanelServicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the id property as the $id variable of the document and passes withDefaultValues
    // through unchanged.
    GetBusPanelServicesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> {
    return GetBusPanelServicesQuery_ResponseAdapter.Data.obj()
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.garmetix.graphql.type.Query.type)
        .selections(GetBusPanelServicesQuerySelections.__root)
        .build()
  }

  data class Data(
    val allServicesWithBusinessSelections: AllServicesWithBusinessSelections,
  ) : Query.Data

  data class AllServicesWithBusinessSelections(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val title: String,
    val image: String?,
    val isSelected: Boolean,
    val businessService: BusinessService?,
  )

  data class BusinessService(
    val id: Long,
    val price: Int?,
    val duration: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "038997b4bcc9f203a913c6badf5c559b456164f7bd9e8ca770b9cae6ffb650b5"

    const val OPERATION_NAME: String = "GetBusPanelServices"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetBusPanelServices(\$id: Long!) { allServicesWithBusinessSelections(businessId: \$id) { obj { id title image isSelected businessService { id price duration } } } }"
  }
}
