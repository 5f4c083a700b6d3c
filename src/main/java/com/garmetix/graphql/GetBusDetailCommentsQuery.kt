/*
 * Describes one GraphQL request that loads the posted comments for a target and, when asked, the
 * caller's pending comments, then maps the JSON reply onto nested Kotlin data classes. The Query
 * instance holds the three variables; serializeVariables hands them to a variables adapter when
 * the request is sent, and adapter() supplies the response adapter that builds Data. The id, name
 * and document come from constants in the companion object. Pending and posted comments use
 * separate element types because the two selections ask for different fields.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusDetailCommentsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusDetailCommentsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusDetailCommentsQuerySelections

data class GetBusDetailCommentsQuery(
  val targetId: Long,
  val beforeDate: Optional<String?> = Optional.Absent,
  val withPendings: Boolean,
) : Query<GetBusDetailCommentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBusDetailCommentsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusDetailCommentsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name="data",
      type=com.garmetix.graphql.type.Query.type).selections(selections =
      GetBusDetailCommentsQuerySelections.__root).build()

  data class Avatar(
    val url: String,
  )

  data class Avatar1(
    val url: String,
  )

  data class UserRection(
    val id: Int,
  )

  data class Reaction(
    val likeCount: Int,
    val userRection: UserRection?,
  )

  data class Rating(
    val stars: Double,
  )

  data class Rating1(
    val stars: Double,
  )

  /**
   * Element of the posted comments list; unlike Obj it also carries reaction data and
   * totalReplyCount.
   */
  data class Obj1(
    val id: Long,
    val content: String,
    val createdAt: String,
    val isAuthor: Boolean,
    val commenter: Commenter1,
    val reaction: Reaction,
    val totalReplyCount: Int,
    val rating: Rating1,
  )

  data class Commenter1(
    val name: String?,
    val avatar: Avatar1?,
  )

  data class Comments(
    val obj: List<Obj1?>?,
  )

  data class Obj(
    val id: Long,
    val content: String,
    val createdAt: String,
    val isAuthor: Boolean,
    val commenter: Commenter,
    val rating: Rating,
  )

  data class Commenter(
    val name: String?,
    val avatar: Avatar?,
  )

  data class Pendings(
    val obj: List<Obj?>?,
  )

  data class Data(
    val pendings: Pendings?,
    val comments: Comments,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "76f6a2a284a1693a2e5126c3bc7e6f1ec99e6152700fefe0c863c10c8d07004f"

    public const val OPERATION_NAME: String = "GetBusDetailCommentsQuery"

    /**
     * A getter, so the string is rebuilt on each read; ${'$'} emits a literal dollar sign for the
     * GraphQL variable names, and both fields request at most 20 items each.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query GetBusDetailCommentsQuery(${'$'}targetId: Long!, ${'$'}beforeDate: DateTime, ${'$'}withPendings: Boolean!) { pendings: userPendingTargeComments(targetId: ${'$'}targetId, targetTypeId: 1, take: 20) @include(if: ${'$'}withPendings) { obj { id content createdAt isAuthor commenter { name avatar { url } } rating { stars } } } comments: targetComments(beforeDate: ${'$'}beforeDate, take: 20, targetId: ${'$'}targetId, targetTypeId: 1) { obj { id content createdAt isAuthor commenter { name avatar { url } } reaction { likeCount userRection { id } } totalReplyCount rating { stars } } } }"
  }
}
