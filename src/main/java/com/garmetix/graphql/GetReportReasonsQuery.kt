/*
 * Models a GraphQL query that fetches report reasons for a numeric target type. Each reason
 * carries an id, name, title, a selectability flag and nested child reasons. The Apollo runtime
 * writes targetType through the generated variables adapter, sends the document text, and decodes
 * the reply through adapter() into Data. rootField links the root Query type to the generated
 * selection set.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetReportReasonsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetReportReasonsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetReportReasonsQuerySelections

data class GetReportReasonsQuery(
  val targetType: Int,
) : Query<GetReportReasonsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetReportReasonsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetReportReasonsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.garmetix.graphql.type.Query.type).selections(GetReportReasonsQuerySelections.__root).build()

  data class Data(
    val reportReasons: ReportReasons,
  ) : Query.Data

  /**
   * Both the obj list and each of its entries are nullable, so callers must handle a missing list
   * and null gaps, whereas children and its entries are never null.
   */
  data class ReportReasons(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Int,
    val name: String,
    val title: String,
    val isSelectable: Boolean,
    val children: List<Child>,
  )

  data class Child(
    val id: Int,
    val name: String,
    val title: String,
    val isSelectable: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "a9a72aefaff48aa5481bdfff81c8ce418ed09b6070970817102dd5bc56b9aed3"

    const val OPERATION_NAME: String = "GetReportReasonsQuery"

    /**
     * Built by a getter on each read; the ${'$'} template emits a literal dollar sign so the sent
     * text declares the variable as $targetType.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetReportReasonsQuery(${'$'}targetType: Short!) { reportReasons(targetType: ${'$'}targetType) { obj { id name title isSelectable children { id name title isSelectable } } } }"
  }
}
