/*
 * Describes a GraphQL query with no variables that asks for userDetails. The Apollo runtime takes
 * the query text, id and name from the companion constants and builds the root field from the
 * generated selections. It then parses the JSON reply through the generated response adapter into
 * the nested Data, UserDetails and Obj classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetUserDetailQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetUserDetailQuerySelections

class GetUserDetailQuery : Query<GetUserDetailQuery.Data> {
  /**
   * With no variables, every instance sends the same request, so equality and hash depend only on
   * the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = GetUserDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetUserDetailQuerySelections.__root).build()

  data class Data(
    val userDetails: UserDetails
  ) : Query.Data

  data class UserDetails(
    val obj: Obj?
  )

  /**
   * Every field here is nullable, so a reply may leave out any of them; only Gender.id and
   * Avatar.url below are non-null.
   */
  data class Obj(
    val name: String?,
    val userName: String?,
    val gender: Gender?,
    val avatar: Avatar?,
    val userBusinesses: List<UserBusiness>?
  )

  data class Gender(
    val id: Int
  )

  data class Avatar(
    val url: String
  )

  data class UserBusiness(
    val businessId: Long?
  )

  companion object {
    const val OPERATION_ID: String =
        "2ae53f4847c4eee9b01c825e0d76968eb7832af2d5ba5b11bf30350306f42f14"

    const val OPERATION_NAME: String = "GetUserDetailQuery"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserDetailQuery { userDetails { obj { name userName gender { id } avatar { url } userBusinesses { businessId } } } }"
  }
}
