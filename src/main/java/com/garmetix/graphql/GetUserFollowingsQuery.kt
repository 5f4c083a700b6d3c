/*
 * Declares an Apollo GraphQL query that fetches the businesses a user follows, and the typed data
 * classes that mirror its response. The query's only variable is the optional beforeCreatedAt
 * cursor. serializeVariables passes this instance to the generated variables adapter, and
 * adapter() parses the JSON response into Data. rootField() describes the selection tree under the
 * root data field.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.adapter.GetUserFollowingsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetUserFollowingsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetUserFollowingsQuerySelections

/**
 * Obtiene los negocios que el usuario sigue
 * Solo permite follows de tipo BUSINESS
 * Recibe opcionalmente un cursor beforeCreatedAt para paginación keyset
 */
data class GetUserFollowingsQuery(
  val beforeCreatedAt: Optional<String> = Optional.Absent
) : Query<GetUserFollowingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is forwarded unchanged, so the generated adapter alone decides how an
    // Absent cursor is written.
    GetUserFollowingsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetUserFollowingsQuery_ResponseAdapter.Data.obj()

  /**
   * The builder's selections come from the generated selections object and should match the fields
   * in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
  .selections(selections = GetUserFollowingsQuerySelections.__root)
  .build()

  data class Data(
    val userFollows: UserFollows,
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a null list and null items
   * separately.
   */
  data class UserFollows(
    val obj: List<Obj?>?,
  )

  /**
   * createdAt has the same String type as the beforeCreatedAt cursor that the query accepts.
   */
  data class Obj(
    val createdAt: String,
    val business: Business?,
  )

  data class Business(
    val name: String,
    val id: Long,
    val logo: Logo?,
    val rating: Rating,
    val businessAddresses: List<BusinessAddress>,
  )

  data class Logo(
    val url: String,
  )

  data class Rating(
    val average: Double,
  )

  data class BusinessAddress(
    val neighborhood: Neighborhood?,
  )

  data class Neighborhood(
    val name: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "ee4f055177ac693b31942107f73053e4ad5ff0f270eebdf4ecc44c8ce753fa9a"

    /**
     * Page size 20 and target type BUSINESS are fixed in the text, so callers can vary only the
     * cursor.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """
        query GetUserFollowings(${'$'}beforeCreatedAt: DateTime) { userFollows(beforeCreatedAt: ${'$'}beforeCreatedAt, take: 20, targetType: BUSINESS) { obj { createdAt business { name id logo { url } rating { average } businessAddresses { neighborhood { name } } } } } }
        """.trimIndent()

    const val OPERATION_NAME: String = "GetUserFollowings"
  }
}
