/*
 * Defines a GraphQL query that fetches one business's panel details by numeric id. The query
 * object holds the id, writes it as the `$id` variable through the variables adapter, and turns
 * the JSON response into the nested Data classes through the response adapter. rootField describes
 * the same selection tree as OPERATION_DOCUMENT.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.adapter.GetBusPanelDetailQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelDetailQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelDetailQuerySelections

/**
 * As a data class, two queries built with the same id compare equal.
 */
data class GetBusPanelDetailQuery(
  val id: Long,
) : Query<GetBusPanelDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The generated adapter does the writing; passing this lets it read the id field.
    GetBusPanelDetailQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetBusPanelDetailQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, with selections that mirror
   * the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
      .selections(GetBusPanelDetailQuerySelections.__root)
      .build()

  /**
   * businessDetails is never null, but its obj can be, so callers must handle a missing business.
   */
  data class Data(
    val businessDetails: BusinessDetails,
  ) : Query.Data

  data class BusinessDetails(
    val obj: Obj?,
  )

  data class Obj(
    val name: String?,
    val description: String?,
    val categories: List<Category>?,
    val businessPhones: List<BusinessPhone>?,
    val businessAddresses: List<BusinessAddress>?,
    val businessSocials: List<BusinessSocial>?,
  )

  /**
   * categories may be null, yet each category present always has a non-null children list.
   */
  data class Category(
    val title: String?,
    val id: Long,
    val children: List<Child>,
  )

  data class Child(
    val id: Long,
    val title: String?,
    val image: String?,
  )

  data class BusinessPhone(
    val id: Long,
    val number: String?,
    val isPrimary: Boolean,
  )

  data class BusinessAddress(
    val id: Long,
    val location: Location?,
    val address: String?,
    val neighborhood: Neighborhood?,
  )

  /**
   * An address's location may be null, but a location that is present has both coordinates.
   */
  data class Location(
    val latitude: Double,
    val longitude: Double,
  )

  data class Neighborhood(
    val id: Long,
    val name: String,
  )

  data class BusinessSocial(
    val id: Long,
    val value: String?,
    val type: Type?,
  )

  data class Type(
    val id: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "d3a1f8b5f69dde68d00510b9005cf2c6716942f3399ff7ee2cf83c7cc7b6677b"

    /**
     * The dollar signs are escaped so that `$id` stays in the GraphQL text instead of being read
     * as Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelDetailQuery(\$id: Long!) { businessDetails(id: \$id) { obj { name description categories { title id children { id title image } } businessPhones { id number isPrimary } businessAddresses { id location { latitude longitude } address neighborhood { id name } } businessSocials { id value type { id } } } } }"

    const val OPERATION_NAME: String = "GetBusPanelDetailQuery"
  }
}
