/*
 * Defines a GraphQL query that asks for the registered users of a post under a business, with an
 * optional createdAt bound. The query instance carries the variables, and the generated variables
 * adapter writes them into the request. The response adapter parses the reply into the nested Data
 * → PostEventRegisteredUsers → Obj → User → Avatar classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetRegisteredUsersQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetRegisteredUsersQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetRegisteredUsersQuerySelections

/**
 * Because beforeCreatedAt defaults to Optional.absent(), the variable is left out unless a caller
 * sets it.
 */
data class GetRegisteredUsersQuery(
    val busId: Long,
    val beforeCreatedAt: Optional<String?> = Optional.absent(),
    val postId: Long,
) : Query<GetRegisteredUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Variable writing is delegated to the generated adapter, which receives this instance and the
    // withDefaultValues flag.
    GetRegisteredUsersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetRegisteredUsersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
  ).selections(GetRegisteredUsersQuerySelections.__root).build()

  data class Data(
    val postEventRegisteredUsers: PostEventRegisteredUsers,
  ) : Query.Data

  data class PostEventRegisteredUsers(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val createdAt: String,
    val id: Long,
    val postId: Long,
    val user: User,
  )

  /**
   * Every user field is nullable, but when an avatar is present its url is non-null.
   */
  data class User(
    val userName: String?,
    val id: String?,
    val name: String?,
    val avatar: Avatar?,
  )

  data class Avatar(
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "ef32f87b86f67caf80d99164512b8be2db7504701d3c8e272bded55318f8d8fa"

    /**
     * The query text fixes take: 20. The dollar signs are escaped so that Kotlin does not treat
     * them as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetRegisteredUsersQuery(\$busId: Long!, \$beforeCreatedAt: DateTime, \$postId: Long!) { postEventRegisteredUsers(businessId: \$busId, beforeCreatedAt: \$beforeCreatedAt, postId: \$postId, take: 20) { obj { createdAt id postId user { userName id name avatar { url } } } } }"

    const val OPERATION_NAME: String = "GetRegisteredUsersQuery"
  }
}
