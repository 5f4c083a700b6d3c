/*
 * Builds a GraphQL query that fetches a user's post bookmarks, optionally only those created
 * before a given time, and maps the reply into typed Kotlin objects. The query object hands its
 * text, identifier and name to the Apollo runtime. It writes its single variable through the
 * variables adapter and reads the JSON reply through the response adapter into Data. The nested
 * data classes follow the selection set field by field: a nullable Kotlin type matches a field the
 * query allows to be null.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBookmarksQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBookmarksQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBookmarksQuerySelections

/**
 * beforeCreatedAt is absent by default. The operation text declares it as DateTime, but it is
 * carried here as a String.
 */
data class GetBookmarksQuery(
  val beforeCreatedAt: Optional<String?> = Optional.absent()
) : Query<GetBookmarksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Serialization is handed to the variables adapter. withDefaultValues is passed through
    // unchanged.
    GetBookmarksQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = GetBookmarksQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree rooted at the schema's Query type under the name "data". A new
   * tree is built on every call.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.garmetix.graphql.type.Query.type
      )
      .selections(GetBookmarksQuerySelections.__root)
      .build()

  data class Data(
    val userBookmarks: UserBookmarks
  ) : Query.Data

  /**
   * Both the list and its entries may be null, so callers must handle a missing list and null
   * items.
   */
  data class UserBookmarks(
    val obj: List<Obj?>?
  )

  /**
   * post is nullable, so a bookmark entry can arrive without a post.
   */
  data class Obj(
    val createdAt: String,
    val post: Post?
  )

  data class Post(
    val id: Long,
    val title: String,
    val description: String?,
    val isBookmarked: Boolean,
    val medias: List<Media>,
    val reactionSummary: ReactionSummary,
    val commentSummary: CommentSummary?,
    val business: Business?,
    val postDiscountDetail: PostDiscountDetail?,
    val postEventDetail: PostEventDetail?
  )

  data class Media(
    val url: String,
    val mediaType: MediaType,
    val width: Int?,
    val height: Int?,
    val duration: Double?,
    val mediaPreview: MediaPreview?
  )

  data class Business(
    val id: Long,
    val name: String,
    val logo: Logo?,
    val businessAddresses: List<BusinessAddress>,
    val isFollowed: Boolean,
    val categories: List<Category>?
  )

  data class PostDiscountDetail(
    val title: String?,
    val description: String?,
    val discountCode: String?,
    val discountPercent: Int,
    val discountStartAt: String,
    val discountExpireAt: String
  )

  data class PostEventDetail(
    val title: String?,
    val capacity: Int?,
    val isPaid: Boolean,
    val price: Int,
    val eventStartAt: String,
    val eventExpireAt: String,
    val registeredCount: Int
  )

  data class MediaType(
    val id: Int,
    val name: String?
  )

  data class MediaPreview(
    val poster: String?
  )

  data class ReactionSummary(
    val userReaction: UserReaction?,
    val likeCount: Int
  )

  data class UserReaction(
    val id: Int,
    val name: String?
  )

  data class CommentSummary(
    val totalCount: Long
  )

  data class Logo(
    val url: String
  )

  data class BusinessAddress(
    val distanceMeters: Double?,
    val neighborhood: Neighborhood?
  )

  data class Neighborhood(
    val name: String
  )

  data class Category(
    val title: String?
  )

  companion object {
    // Returned by id(). It belongs with the operation text in OPERATION_DOCUMENT, so editing one
    // without the other leaves them out of step.
    const val OPERATION_ID: String =
        "4a6d3768bdf5af596956c3e45b64e9da807b964eeb8812732daf51c36a6179ef"

    const val OPERATION_NAME: String = "GetBookmarksQuery"

    // The text fixes the page size at 10 and the target type at POST; only beforeCreatedAt changes
    // between requests. ${'$'} produces a literal dollar sign, so Kotlin does not read
    // $beforeCreatedAt as a string template.
    val OPERATION_DOCUMENT: String
      get() =
          "query GetBookmarksQuery(${'$'}beforeCreatedAt: DateTime) { userBookmarks(take: 10, beforeCreatedAt: ${'$'}beforeCreatedAt, targetType: POST) { obj { createdAt post { id title description isBookmarked medias { url mediaType { id name } width height duration mediaPreview { poster } } reactionSummary { userReaction { id name } likeCount } commentSummary { totalCount } business { id name logo { url } businessAddresses { distanceMeters neighborhood { name } } isFollowed categories { title } } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } postEventDetail { title capacity isPaid price eventStartAt eventExpireAt registeredCount } } } } }"
  }
}
