/*
 * Defines a GraphQL query that fetches posts matching a filter input, with each post's type,
 * status, media, comment and reaction counts, and discount or event details. The Apollo runtime
 * calls serializeVariables to write the filters, sends the query text from document() or the id
 * from id(), then parses the JSON reply with adapter() into the nested Data classes. The nested
 * classes follow the shape of the selection set in OPERATION_DOCUMENT. rootField() describes that
 * same field tree, built from GetBusPanelPostsQuerySelections.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelPostsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelPostsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelPostsQuerySelections
import com.garmetix.graphql.type.PostListQueryInput

/**
 * As a data class, two queries with equal filters compare equal, so equality depends on
 * PostListQueryInput's own equals.
 */
public data class GetBusPanelPostsQuery(
  public val filters: PostListQueryInput,
) : Query<GetBusPanelPostsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is left to the generated adapter, and withDefaultValues is passed
    // through unchanged.
    GetBusPanelPostsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = GetBusPanelPostsQuery_ResponseAdapter.Data.obj()

  /**
   * The tree is rooted at a field named data of the schema's Query type, with the root selections
   * attached below it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
      .selections(GetBusPanelPostsQuerySelections.__root)
      .build()

  public data class Data(
    public val postsByFilters: PostsByFilters,
  ) : Query.Data

  /**
   * Both the list and each entry may be null, so callers must check both before reading a post.
   */
  public data class PostsByFilters(
    public val obj: List<Obj?>?,
  )

  /**
   * Only medias and reactionSummary are non-null among the nested objects; every other nested
   * object may be absent. Timestamps such as createdAt stay raw strings and are not parsed here.
   */
  public data class Obj(
    public val id: Long,
    public val title: String,
    public val description: String?,
    public val createdAt: String,
    public val postType: PostType?,
    public val postStatus: PostStatus?,
    public val medias: List<Media>,
    public val commentSummary: CommentSummary?,
    public val postDiscountDetail: PostDiscountDetail?,
    public val postEventDetail: PostEventDetail?,
    public val reactionSummary: ReactionSummary,
  )

  public data class PostType(
    public val id: Int,
    public val name: String?,
  )

  public data class PostStatus(
    public val id: Int,
    public val name: String?,
  )

  public data class Media(
    public val url: String,
    public val mediaType: MediaType,
    public val width: Int?,
    public val height: Int?,
    public val mediaPreview: MediaPreview?,
  )

  public data class MediaType(
    public val id: Int,
    public val name: String?,
  )

  public data class MediaPreview(
    public val poster: String?,
  )

  public data class CommentSummary(
    public val totalCount: Long,
  )

  /**
   * discountPercent is a plain Int and not a fraction, for example 15 for a 15 percent discount.
   */
  public data class PostDiscountDetail(
    public val title: String?,
    public val description: String?,
    public val discountCode: String?,
    public val discountPercent: Int,
    public val discountStartAt: String,
    public val discountExpireAt: String,
  )

  public data class PostEventDetail(
    public val title: String?,
    public val description: String?,
    public val capacity: Int?,
    public val isPaid: Boolean,
    public val price: Int,
    public val eventStartAt: String,
    public val eventExpireAt: String,
    public val registeredCount: Int,
  )

  public data class ReactionSummary(
    public val likeCount: Int,
  )

  public companion object {
    // id() returns this constant, so any edit to OPERATION_DOCUMENT needs a matching new value
    // here.
    public const val OPERATION_ID: String =
        "c6da1c5a9f8300a5df55585a742e0b7761f0529d673e56c98e36baa8ba2d397b"

    /**
     * Minified query document; the operation id is derived from this exact text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelPostsQuery(${'$'}filters: PostListQueryInput!) { postsByFilters(input: ${'$'}filters) { obj { id title description createdAt postType { id name } postStatus { id name } medias { url mediaType { id name } width height mediaPreview { poster } } commentSummary { totalCount } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } postEventDetail { title description capacity isPaid price eventStartAt eventExpireAt registeredCount } reactionSummary { likeCount } } } }"

    // This must equal the operation name written inside OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "GetBusPanelPostsQuery"
  }
}
