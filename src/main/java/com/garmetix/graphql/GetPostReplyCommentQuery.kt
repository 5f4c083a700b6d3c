/*
 * Defines a GraphQL query that fetches replies under one root comment, five per request, with
 * beforeId and beforeDate as an optional paging cursor. Variable writing is handed to the
 * generated variables adapter, and response parsing to the generated response adapter. The parsed
 * data nests Data, CommentRepliesFlatWithReplyTo, a list of Obj, then Commenter and Avatar.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetPostReplyCommentQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetPostReplyCommentQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetPostReplyCommentQuerySelections

/**
 * parentCommentId is required, while the two cursor values default to Optional.Absent, which
 * Apollo keeps distinct from a present null.
 */
data class GetPostReplyCommentQuery(
  val parentCommentId: Long,
  val beforeId: Optional<Long?> = Optional.Absent,
  val beforeDate: Optional<String?> = Optional.Absent,
) : Query<GetPostReplyCommentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetPostReplyCommentQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetPostReplyCommentQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the generated selection set with the schema's Query type under the field name data.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
    .selections(GetPostReplyCommentQuerySelections.__root)
    .build()

  data class Data(
    val commentRepliesFlatWithReplyTo: CommentRepliesFlatWithReplyTo,
  ) : Query.Data

  /**
   * Both the list and each of its entries may be null, so callers must handle a missing list and
   * null replies.
   */
  data class CommentRepliesFlatWithReplyTo(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val content: String,
    val createdAt: String,
    val isAuthor: Boolean,
    val commenter: Commenter,
  )

  /**
   * name and avatar may be null, but a present avatar always carries a non-null url.
   */
  data class Commenter(
    val name: String?,
    val avatar: Avatar?,
  )

  data class Avatar(
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "6a5bf45aa4928c43c3778f6c2a434359156f8af76045179118165bf27f2cfda0"

    const val OPERATION_NAME: String = "GetPostReplyCommentQuery"

    /**
     * The ${'$'} escapes write a literal dollar sign, so the GraphQL variable references survive
     * Kotlin string templating; the page size of 5 is fixed in this text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetPostReplyCommentQuery(${'$'}parentCommentId: Long!, ${'$'}beforeId: Long, ${'$'}beforeDate: DateTime) { commentRepliesFlatWithReplyTo(take: 5, beforeCreatedAt: ${'$'}beforeDate, beforeId: ${'$'}beforeId, rootCommentId: ${'$'}parentCommentId) { obj { id content createdAt isAuthor commenter { name avatar { url } } } } }"
  }
}
