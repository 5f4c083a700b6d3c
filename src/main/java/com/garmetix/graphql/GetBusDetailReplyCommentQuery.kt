/*
 * Defines a GraphQL query that fetches replies under one root comment, identified by targetId, and
 * maps the answer to Kotlin classes. The Apollo runtime calls serializeVariables to write
 * targetId. It then decodes the response JSON through adapter() into Data, whose list carries id,
 * content, createdAt and isAuthor per reply. rootField links the response to the generated
 * selection tree under the schema's Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.adapter.GetBusDetailReplyCommentQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusDetailReplyCommentQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusDetailReplyCommentQuerySelections

@Suppress("warnings")
data class GetBusDetailReplyCommentQuery(
  val targetId: Long,
) : Query<GetBusDetailReplyCommentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBusDetailReplyCommentQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusDetailReplyCommentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
  .selections(selections = GetBusDetailReplyCommentQuerySelections.__root)
  .build()

  data class Data(
    val commentRepliesFlatWithReplyTo: CommentRepliesFlatWithReplyTo,
  ) : Query.Data

  data class CommentRepliesFlatWithReplyTo(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val content: String,
    val createdAt: String,
    val isAuthor: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6c4f23e6ff76730d02eb387cfa017575269d3e74da8cfe82a16198efbc64728f"

    public val OPERATION_DOCUMENT: String
      get() = "query GetBusDetailReplyCommentQuery(${'$'}targetId: Long!) { commentRepliesFlatWithReplyTo(take: 1, beforeCreatedAt: null, beforeId: null, rootCommentId: ${'$'}targetId) { obj { id content createdAt isAuthor } } }"

    public const val OPERATION_NAME: String = "GetBusDetailReplyCommentQuery"
  }
}
