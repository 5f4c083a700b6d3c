/*
 * Defines a GraphQL query that sends one Long variable and models its response as nested data
 * classes. Generated adapter objects write the variables and parse the response, while id, name
 * and document return the constants in the companion object. The root field pairs the generated
 * selection tree with the schema's Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelReplyCommentQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelReplyCommentQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelReplyCommentQuerySelections

data class GetBusPanelReplyCommentQuery(
  val targetId: Long,
) : Query<GetBusPanelReplyCommentQuery.Data> {
  /**
   * Returns the fixed hash constant below rather than deriving anything from the document at
   * runtime.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The withDefaultValues flag is passed through unchanged, and targetId is this class's only
   * property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GetBusPanelReplyCommentQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusPanelReplyCommentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.garmetix.graphql.type.Query.type
      )
      .selections(GetBusPanelReplyCommentQuerySelections.__root)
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
    val commenter: Commenter,
    val totalReplyCount: Int,
    val rating: Rating,
  )

  data class Commenter(
    val userBusinesses: List<UserBusiness>?,
  )

  data class Rating(
    val stars: Double,
  )

  data class UserBusiness(
    val business: Business?,
  )

  data class Business(
    val logo: Logo?,
  )

  data class Logo(
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "8d360d59aac31a7438cc50f6f71b086d85824049025ab306475f10558ed077a8"

    // Fetches only the first reply of the root comment given by targetId
    val OPERATION_DOCUMENT: String = "query GetBusPanelReplyCommentQuery(\$targetId: Long!) { commentRepliesFlatWithReplyTo(take: 1, beforeCreatedAt: null, beforeId: null, rootCommentId: \$targetId) { obj { id content createdAt commenter { userBusinesses { business { logo { url } } } } totalReplyCount rating { stars } } } }"

    const val OPERATION_NAME: String = "GetBusPanelReplyCommentQuery"
  }
}
