/*
 * Defines a GraphQL query that fetches one business's panel summary by its id and turns the
 * response into nested immutable data classes. The query object gives the client its operation id,
 * text and name, and writes its only variable, id, through the variables adapter. It also hands
 * over the response adapter that parses the JSON into Data. The nested classes follow the
 * selection set, with Kotlin nullability matching each field.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelSummaryQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelSummaryQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelSummaryQuerySelections

data class GetBusPanelSummaryQuery(
  val id: Long,
) : Query<GetBusPanelSummaryQuery.Data> {
  /**
   * Returns the fixed operation identifier, which Apollo can send in place of the full query text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes withDefaultValues straight through to the adapter, so this class adds no defaults of
   * its own.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetBusPanelSummaryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusPanelSummaryQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the same selection tree as the query text, rooted at the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetBusPanelSummaryQuerySelections.__root).build()

  data class Data(
    val businessDetails: BusinessDetails,
  ) : Query.Data

  /**
   * obj is nullable, so a lookup that finds no business still parses instead of failing.
   */
  data class BusinessDetails(
    val obj: Obj?,
  )

  data class Obj(
    val id: Long,
    val name: String?,
    val description: String?,
    val logo: Logo?,
    val reaction: Reaction,
    val commentSummary: CommentSummary,
    val businessStatus: BusinessStatus,
    val rating: Rating,
    val categories: List<Category>?,
    val businessFeatures: List<BusinessFeature>?,
  )

  data class Logo(
    val url: String,
  )

  data class Reaction(
    val likeCount: Int,
  )

  data class CommentSummary(
    val totalCount: Long,
  )

  data class BusinessStatus(
    val id: Int,
    val name: String?,
  )

  data class Rating(
    val average: Double,
  )

  data class Category(
    val title: String?,
    val id: Long,
    val children: List<Child>,
    val features: List<Feature>?,
  )

  data class Child(
    val id: Long,
    val title: String?,
    val image: String?,
  )

  data class Feature(
    val icon: String?,
    val title: String?,
    val type: Type?,
  )

  data class Type(
    val id: Int,
    val name: String?,
  )

  /**
   * Feature1 and Type1 carry suffixes because Category already uses the names Feature and Type,
   * with different field orders.
   */
  data class BusinessFeature(
    val feature: Feature1,
    val featureId: Long,
    val isEnabled: Boolean,
  )

  data class Feature1(
    val title: String?,
    val icon: String?,
    val type: Type1?,
  )

  data class Type1(
    val name: String?,
    val id: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "0ef87b145557586b918b351ff6273ea57c368c6730234bf9f957f3fbd0cf9afe"

    /**
     * The $id placeholder is escaped so Kotlin does not interpolate it, and the query declares it
     * as Long! to match the non-null id property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelSummaryQuery(\$id: Long!) { businessDetails(id: \$id) { obj { id name description logo { url } reaction { likeCount } commentSummary { totalCount } businessStatus { id name } rating { average } categories { title id children { id title image } features { icon title type { id name } } } businessFeatures { feature { title icon type { name id } } featureId isEnabled } } } }"

    const val OPERATION_NAME: String = "GetBusPanelSummaryQuery"
  }
}
