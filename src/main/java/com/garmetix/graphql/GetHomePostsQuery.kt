/*
 * Describes one GraphQL read that fetches a page of home-feed posts, together with the typed shape
 * of its response. The Apollo runtime calls the overriding methods: serializeVariables writes the
 * three optional variables through the generated variables adapter, the response adapter parses
 * the server answer into Data and its nested classes, and rootField exposes the selection tree to
 * the runtime. The nested data classes mirror the selection set in OPERATION_DOCUMENT field by
 * field, so the two must change together.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetHomePostsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetHomePostsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetHomePostsQuerySelections

/**
 * Each variable defaults to Optional.Absent, which leaves it out of the request, while
 * Optional.Present(null) sends an explicit null. Being a data class, two instances with equal
 * variables compare equal and hash alike.
 */
data class GetHomePostsQuery(
  val beforeCreatedAt: Optional<String?> = Optional.Absent,
  val lat: Optional<Double?> = Optional.Absent,
  val lng: Optional<Double?> = Optional.Absent,
) : Query<GetHomePostsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Variable writing is handed to the generated adapter, and withDefaultValues is passed through
    // unchanged.
    GetHomePostsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated response adapter so it reads the Data object type.
   */
  override fun adapter(): Adapter<Data> = GetHomePostsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" over the schema Query type, with the generated selections
   * that must match the fields requested in the document.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
      .selections(GetHomePostsQuerySelections.__root)
      .build()

  data class Data(
    val postsByFilters: PostsByFilters,
  ) : Query.Data

  /**
   * Both the list and each of its entries may be null, so readers have to check both levels.
   */
  data class PostsByFilters(
    val obj: List<Obj?>?,
  )

  /**
   * The discount detail and the event detail are separate nullable fields, and nothing in this
   * type ties them to each other.
   */
  data class Obj(
    val id: Long,
    val title: String,
    val description: String?,
    val createdAt: String,
    val medias: List<Media>,
    val reactionSummary: ReactionSummary,
    val isBookmarked: Boolean,
    val commentSummary: CommentSummary?,
    val business: Business?,
    val postDiscountDetail: PostDiscountDetail?,
    val postEventDetail: PostEventDetail?,
  )

  data class Media(
    val url: String,
    val mediaType: MediaType,
    val width: Int?,
    val height: Int?,
  )

  data class MediaType(
    val id: Int,
    val name: String?,
  )

  data class ReactionSummary(
    val userReaction: UserReaction?,
    val likeCount: Int,
  )

  data class UserReaction(
    val id: Int,
    val name: String?,
  )

  data class CommentSummary(
    val totalCount: Long,
  )

  data class Business(
    val id: Long,
    val name: String,
    val logo: Logo?,
    val businessAddresses: List<BusinessAddress>,
    val isFollowed: Boolean,
  )

  data class Logo(
    val url: String,
  )

  data class BusinessAddress(
    val distanceMeters: Double?,
    val neighborhood: Neighborhood?,
  )

  data class Neighborhood(
    val name: String,
  )

  data class PostDiscountDetail(
    val title: String?,
    val description: String?,
    val discountCode: String?,
    val discountPercent: Int,
    val discountStartAt: String,
    val discountExpireAt: String,
  )

  data class PostEventDetail(
    val title: String?,
    val description: String?,
    val capacity: Int?,
    val isPaid: Boolean,
    val price: Int,
    val eventStartAt: String,
    val eventExpireAt: String,
    val registeredCount: Int,
  )

  companion object {
    // Returned by id() to identify this operation.
    const val OPERATION_ID: String =
        "80b4aa0a4b4d4e0e0dd673a9c01f71a24d0e052ca752000a0dcecba9055ff087"

    const val OPERATION_NAME: String = "GetHomePostsQuery"

    // The document hard-codes sort FOR_YOU and take 15, so each request asks for at most 15 posts,
    // and only the time cutoff and the coordinates vary. $beforeCreatedAt is a DateTime and the
    // coordinates are Float, which map to the String and Double properties above.
    val OPERATION_DOCUMENT: String
      get() = "query GetHomePostsQuery(\$beforeCreatedAt: DateTime, \$lat: Float, \$lng: Float) { postsByFilters(input: { beforeCreatedAt: \$beforeCreatedAt sort: FOR_YOU take: 15 latitude: \$lat longitude: \$lng } ) { obj { id title description createdAt medias { url mediaType { id name } width height } reactionSummary { userReaction { id name } likeCount } isBookmarked commentSummary { totalCount } business { id name logo { url } businessAddresses { distanceMeters neighborhood { name } } isFollowed } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } postEventDetail { title description capacity isPaid price eventStartAt eventExpireAt registeredCount } } } }"
  }
}
