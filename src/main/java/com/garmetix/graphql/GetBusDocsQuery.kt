/*
 * Describes one GraphQL query that fetches the documents of a single business, given its id. The
 * Apollo client reads the operation id, text and name from the companion constants. It writes
 * businessId through the variables adapter and parses the reply with the response adapter into the
 * nested data classes below. rootField binds the selection tree to the schema's Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusDocsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusDocsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusDocsQuerySelections

public data class GetBusDocsQuery(
  public val businessId: Long,
) : Query<GetBusDocsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only businessId is written, and withDefaultValues is passed on unchanged.
    GetBusDocsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = GetBusDocsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(selections = GetBusDocsQuerySelections.__root).build()

  public companion object {
    // Fixed hash tied to the operation text, so it must be regenerated whenever OPERATION_DOCUMENT
    // changes.
    public const val OPERATION_ID: String =
        "21a8c1f0ff824074323f76555dbba447d8940be2c9f324539818a72321f26933"

    // ${'$'} emits a literal dollar sign, so $businessId reaches the server as a GraphQL variable
    // instead of being read as a Kotlin template.
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetBusDocsQuery(${'$'}businessId: Long!) { businessDocuments(businessId: ${'$'}businessId) { obj { id fileName rejectReason status { id name } categoryRequirement { id description isRequired title type { id name } } } } }"

    public const val OPERATION_NAME: String = "GetBusDocsQuery"
  }

  public data class Data(
    public val businessDocuments: BusinessDocuments,
  ) : Query.Data

  /**
   * Both the list and each entry may be null, so callers must check each one.
   */
  public data class BusinessDocuments(
    public val obj: List<Obj?>?,
  )

  /**
   * status is always present, but categoryRequirement may be absent.
   */
  public data class Obj(
    public val id: Long,
    public val fileName: String,
    public val rejectReason: String?,
    public val status: Status,
    public val categoryRequirement: CategoryRequirement?,
  )

  public data class Status(
    public val id: Int,
    public val name: String?,
  )

  public data class CategoryRequirement(
    public val id: Long,
    public val description: String?,
    public val isRequired: Boolean,
    public val title: String?,
    public val type: Type?,
  )

  public data class Type(
    public val id: Int,
    public val name: String?,
  )
}
