/*
 * Describes one GraphQL query for Apollo Kotlin that sends a single input object and returns a
 * list of businesses. The class returns the fixed operation id, text and name, and hands variable
 * writing and response reading to separate adapter objects. The nested data classes below mirror
 * the query's selection set: Data holds Businesses, which holds a list of Obj entries with status,
 * logo, categories, addresses and rating. rootField describes that same selection tree, starting
 * from the data field.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusListQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusListQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusListQuerySelections
import com.garmetix.graphql.type.BusinessListQueryInput

import java.io.IOException

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantExplicitType", "LocalVariableType",
    "ObjectPropertyName", "unused", "unused")
data class GetBusListQuery(
  val input: BusinessListQueryInput
) : Query<GetBusListQuery.Data> {
  /**
   * OPERATION_ID is a constant, so editing OPERATION_DOCUMENT does not change the id unless the
   * constant is updated as well.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetBusListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  /**
   * obj() wraps the generated Data adapter so it reads and writes Data as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetBusListQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
      .selections(GetBusListQuerySelections.__root)
      .build()

  public data class Data(
    val businesses: Businesses
  ) : Query.Data
  public data class Businesses(
    val obj: List<Obj?>?
  )
  public data class Obj(
     val id: Long,

    val name: String,

    val description: String?,

    val openStatus: OpenStatus,

    val logo: Logo?,

    val categories: List<Category>?,

    val businessAddresses: List<BusinessAddress>,

    val rating: Rating
  )
  public data class OpenStatus(
    val id: Int,

    val name: String?
  )
  public data class Logo(
    val url: String
  )
  public data class Category(
     val id: Long,

    val image: String?
  )
  public data class BusinessAddress(
    val distanceMeters: Double?,
    val location: Location?
  )
  public data class Location(
    val latitude: Double,

    val longitude: Double
  )
  public data class Rating(
    val average: Double
  )
  public companion object {
    public const val OPERATION_ID: String =
        "a6d6361b27e10ed6b4387621dc492a91911ae5b301bb341a605dbf53754402dd"

    /**
     * The getter builds the string again on every access. ${'$'} produces a literal dollar sign,
     * so $input stays a GraphQL variable instead of becoming a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query GetBusListQuery(${'$'}input: BusinessListQueryInput!) { businesses(data: ${'$'}input)" +
        " { obj { id name description openStatus { id name } logo { url } categories { id image } businessAddresses { distanceMeters location { latitude longitude } } rating { average } } } }"

    public const val OPERATION_NAME: String = "GetBusListQuery"
  }
}
