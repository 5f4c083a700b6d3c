/*
 * Describes a GraphQL query that fetches comments on a target, chosen by targetId and optionally
 * limited by beforeDate. Each comment is mapped with its author, avatar url, reply count and star
 * rating into nested data classes. The runtime takes the text, name and id from the companion
 * object and writes both variables through the variables adapter. It then parses the reply with
 * the response adapter into Data, which holds the comments under targetComments.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelCommentsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelCommentsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelCommentsQuerySelections

public data class GetBusPanelCommentsQuery(
  public val targetId: Long,
  public val beforeDate: Optional<String?> = Optional.Absent,
) : Query<GetBusPanelCommentsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBusPanelCommentsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = GetBusPanelCommentsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
      .selections(selections = GetBusPanelCommentsQuerySelections.__root)
      .build()

  public data class Data(
    public val targetComments: TargetComments,
  ) : Query.Data

  /**
   * The list and each entry in it may be null, so readers must skip null comments.
   */
  public data class TargetComments(
    public val obj: List<Obj?>?,
  )

  /**
   * Every field of a comment is non-null, so only the comment entry itself can be missing.
   */
  public data class Obj(
    public val id: Long,
    public val content: String,
    public val createdAt: String,
    public val commenter: Commenter,
    public val totalReplyCount: Int,
    public val rating: Rating,
  )

  /**
   * name and avatar may each be null, but an avatar that is present always has a url.
   */
  public data class Commenter(
    public val name: String?,
    public val avatar: Avatar?,
  )

  public data class Avatar(
    public val url: String,
  )

  public data class Rating(
    public val stars: Double,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "8c95e57ede4e17add710905101f9c6a42c5ed3c9a76992513479dca499ad73eb"

    public const val OPERATION_NAME: String = "GetBusPanelCommentsQuery"

    /**
     * The query text fixes take at 20 and targetTypeId at 1, so only targetId and beforeDate vary
     * between calls.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelCommentsQuery(${'$'}targetId: Long!, ${'$'}beforeDate: DateTime) { targetComments(beforeDate: ${'$'}beforeDate, take: 20, targetId: ${'$'}targetId, targetTypeId: 1) { obj { id content createdAt commenter { name avatar { url } } totalReplyCount rating { stars } } } }"
  }
}
