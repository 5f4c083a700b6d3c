/*
 * Describes one GraphQL query that fetches a business's category features by id, for the Apollo
 * runtime to send and parse. The runtime reads the companion constants as operation id, document
 * and name, writes businessId through the variables adapter, and decodes the reply into Data
 * through the response adapter, whose nested classes mirror the selection set.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelFeaturesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelFeaturesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelFeaturesQuerySelections

data class GetBusPanelFeaturesQuery(
  val businessId: Long,
) : Query<GetBusPanelFeaturesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the single businessId variable, which the document declares as a non-null Long.
    GetBusPanelFeaturesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusPanelFeaturesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // These root selections describe the same fields as OPERATION_DOCUMENT and must change
    // together with it.
    return CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
        .selections(selections = GetBusPanelFeaturesQuerySelections.__root)
        .build()
  }

  data class Data(
    val categoryFeaturesByBusinessId: CategoryFeaturesByBusinessId,
  ) : Query.Data

  data class CategoryFeaturesByBusinessId(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val title: String?,
    val icon: String?,
    val isActive: Boolean,
    val type: Type?,
  )

  data class Type(
    val id: Int,
  )

  companion object {
    const val OPERATION_ID: String = "9114c6b6237a55f553f98d159c6acc45f3635d0755d6e9926e8821b21e7b53f2"
    val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelFeaturesQuery(${'$'}businessId: Long!) { categoryFeaturesByBusinessId(businessId: ${'$'}businessId) { obj { id title icon isActive type { id } } } }"

    const val OPERATION_NAME: String = "GetBusPanelFeaturesQuery"
  }
}
