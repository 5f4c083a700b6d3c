/*
 * Describes one GraphQL query that fetches a business's posts, newest first, ten at a time,
 * optionally only those created before a given time. The constructor properties are the query
 * variables. serializeVariables hands them to the generated variables adapter, and adapter()
 * parses the response into the nested Data classes below. rootField() gives the same selection set
 * in compiled form, starting at the root "data" field of the schema's Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPostsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPostsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPostsQuerySelections

/**
 * beforeCreatedAt defaults to Optional.Absent, which leaves the variable out of the request
 * entirely. Optional.Present(null) sends an explicit null instead.
 */
data class GetBusPostsQuery(
  val businessId: Long,
  val beforeCreatedAt: Optional<String?> = Optional.Absent,
) : Query<GetBusPostsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Variable writing is delegated to the generated adapter, with withDefaultValues passed through
   * unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GetBusPostsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the field-level Data adapter so it reads and writes a whole JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetBusPostsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.garmetix.graphql.type.Query.type
  )
    .selections(GetBusPostsQuerySelections.__root)
    .build()

  public data class Data(
    public val postsByFilters: PostsByFilters,
  ) : Query.Data

  public data class PostsByFilters(
    public val obj: List<Obj?>?,
  )

  /**
   * Holds one post; postDiscountDetail and postEventDetail are each nullable, so either, both or
   * neither may be present.
   */
  public data class Obj(
    public val id: Long,
    public val title: String,
    public val description: String?,
    public val isBookmarked: Boolean,
    public val createdAt: String,
    public val business: Business?,
    public val medias: List<Media>,
    public val reactionSummary: ReactionSummary,
    public val commentSummary: CommentSummary?,
    public val postDiscountDetail: PostDiscountDetail?,
    public val postEventDetail: PostEventDetail?,
  )

  public data class Business(
    public val name: String,
    public val logo: Logo?,
  )

  public data class Logo(
    public val url: String,
  )

  public data class Media(
    public val url: String,
    public val mediaType: MediaType,
    public val width: Int?,
    public val height: Int?,
  )

  public data class MediaType(
    public val id: Int,
    public val name: String?,
  )

  public data class ReactionSummary(
    public val userReaction: UserReaction?,
    public val likeCount: Int,
  )

  public data class UserReaction(
    public val id: Int,
    public val name: String?,
  )

  public data class CommentSummary(
    public val totalCount: Long,
  )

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
    public val capacity: Int?,
    public val isPaid: Boolean,
    public val price: Int,
    public val eventStartAt: String,
    public val eventExpireAt: String,
    public val registeredCount: Int,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "da41e4f82d04357fa0a0e794464a422b1d7280a0b0fb36daee795ec12d06b01b"

    // Writing ${'$'} produces a literal dollar sign for the GraphQL variables. The text fixes sort
    // to NEWEST and take to 10, so page size cannot be changed through the variables. To get older
    // posts, pass a createdAt from a returned post as beforeCreatedAt.
    public val OPERATION_DOCUMENT: String
      get() = "query GetBusPostsQuery(${'$'}businessId: Long!, ${'$'}beforeCreatedAt: DateTime) { postsByFilters(input: { businessId: ${'$'}businessId beforeCreatedAt: ${'$'}beforeCreatedAt sort: NEWEST take: 10 } ) { obj { id title description isBookmarked createdAt business { name logo { url } } medias { url mediaType { id name } width height } reactionSummary { userReaction { id name } likeCount } commentSummary { totalCount } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } postEventDetail { title capacity isPaid price eventStartAt eventExpireAt registeredCount } } } }"

    // Matches the operation name written in OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "GetBusPostsQuery"
  }
}
