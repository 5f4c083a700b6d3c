/*
 * Describes one GraphQL query as an Apollo Kotlin operation, fetching a target's comments and,
 * optionally, pending comments. The instance's three fields are the query variables;
 * serializeVariables passes them to the variables adapter. The response adapter parses the reply
 * into the nested Data tree, and rootField exposes the selection set. Id, name and document text
 * all come from the companion constants.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetPostCommentsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetPostCommentsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetPostCommentsQuerySelections

data class GetPostCommentsQuery(
  val targetId: Long,
  val beforeDate: Optional<String?> = Optional.Absent,
  val withPendings: Boolean,
) : Query<GetPostCommentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is passed through unchanged, so the adapter decides how absent variables
    // are written.
    GetPostCommentsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      GetPostCommentsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, with selections taken
   * from the shared selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(selections = GetPostCommentsQuerySelections.__root).build()

  data class Data(
    val pendings: Pendings?,
    val comments: Comments,
  ) : Query.Data

  data class Pendings(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val content: String,
    val isAuthor: Boolean,
    val commenter: Commenter,
    val createdAt: String,
    val replyTo: ReplyTo?,
    val rating: Rating,
  )

  data class Commenter(
    val name: String?,
    val avatar: Avatar?,
  )

  data class Avatar(
    val url: String,
  )

  /**
   * Commenter1 and Avatar1 repeat the shape of Commenter and Avatar but are distinct types, one
   * per selection path, so values of one cannot be passed as the other.
   */
  data class ReplyTo(
    val id: Long,
    val isAuthor: Boolean,
    val commenter: Commenter1,
    val createdAt: String,
    val totalReplyCount: Int,
    val reaction: Reaction,
    val content: String,
  )

  data class Commenter1(
    val name: String?,
    val avatar: Avatar1?,
  )

  data class Avatar1(
    val url: String,
  )

  data class Reaction(
    val likeCount: Int,
    val userRection: UserRection?,
  )

  data class UserRection(
    val id: Int,
  )

  data class Rating(
    val stars: Double,
  )

  /**
   * Both the obj list and its entries are nullable, so callers must handle a null list as well as
   * null items.
   */
  data class Comments(
    val obj: List<Obj1?>?,
  )

  data class Obj1(
    val id: Long,
    val content: String,
    val createdAt: String,
    val isAuthor: Boolean,
    val commenter: Commenter2,
    val reaction: Reaction1,
    val totalReplyCount: Int,
  )

  data class Commenter2(
    val name: String?,
    val avatar: Avatar2?,
  )

  data class Avatar2(
    val url: String,
  )

  data class Reaction1(
    val likeCount: Int,
    val userRection: UserRection1?,
  )

  data class UserRection1(
    val id: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "cabb434266792f3bdea6930747bf73021505d36a86e9f266545d414186b16b29"

    const val OPERATION_NAME: String = "GetPostCommentsQuery"

    /**
     * The getter rebuilds the string on every access. ${'$'} yields a literal dollar sign for the
     * GraphQL variables. The take limits (20 pending, 10 comments) and targetTypeId are fixed in
     * the text, so changing them means editing this string.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetPostCommentsQuery(${'$'}targetId: Long!, ${'$'}beforeDate: DateTime, ${'$'}withPendings: Boolean!) { pendings: userPendingTargeComments(targetId: ${'$'}targetId, targetTypeId: 2, take: 20) @include(if: ${'$'}withPendings) { obj { id content isAuthor commenter { name avatar { url } } createdAt replyTo { id isAuthor commenter { name avatar { url } } createdAt totalReplyCount reaction { likeCount userRection { id } } content } rating { stars } } } comments: targetComments(beforeDate: ${'$'}beforeDate, take: 10, targetId: ${'$'}targetId, targetTypeId: 2) { obj { id content createdAt isAuthor commenter { name avatar { url } } reaction { likeCount userRection { id } } totalReplyCount } } }"
  }
}
