/*
 * Describes a GraphQL query that fetches one post by its id, to be run through the Apollo runtime.
 * The Query overrides return the operation id, document text and name from the companion object.
 * serializeVariables hands the postId variable to the generated variables adapter. adapter()
 * returns the response adapter, which reads the JSON into the nested Data classes below.
 * rootField() builds the field tree from the generated selections.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetSinglePostQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetSinglePostQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetSinglePostQuerySelections

/**
 * postId is the only variable. Because this is a data class, two queries with the same postId
 * compare equal.
 */
data class GetSinglePostQuery(val postId: Long): Query<GetSinglePostQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetSinglePostQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated object adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = GetSinglePostQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" typed as the schema's Query type, with children taken from
   * GetSinglePostQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
  .selections(GetSinglePostQuerySelections.__root)
  .build()

  data class Data(
    val postsByFilters: PostsByFilters,
  ) : Query.Data

  /**
   * The document asks for take: 1 and the given postId. Both the list and each of its entries may
   * be null, so reads need null checks.
   */
  data class PostsByFilters(
    val obj: List<Obj?>?,
  )

  /**
   * createdAt and the other time fields are plain Strings, with no custom scalar parsing. The
   * discount and event details are separate nullable objects.
   */
  data class Obj(
    val id: Long,
    val title: String,
    val description: String?,
    val createdAt: String,
    val isBookmarked: Boolean,
    val medias: List<Media>,
    val reactionSummary: ReactionSummary,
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
    val categories: List<Category>?,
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

  data class Category(
    val title: String?,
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
    val capacity: Int?,
    val isPaid: Boolean,
    val price: Int,
    val eventStartAt: String,
    val eventExpireAt: String,
    val registeredCount: Int,
  )

  companion object {
    // Returned by id() as the fixed identifier of this operation.
    const val OPERATION_ID: String =
        "569992c30211cee072aead9b862e9654d5073532b6e08058e1ca4bb38bed03fa"

    const val OPERATION_NAME: String = "GetSinglePostQuery"

    // ${'$'} puts a literal dollar sign in the text so Kotlin does not treat $postId as a
    // template. The field names and nesting here must match the data classes and the response
    // adapter.
    val OPERATION_DOCUMENT: String =
        "query GetSinglePostQuery(${'$'}postId: Long!) { postsByFilters(input: { sort: NEWEST take: 1 postId: ${'$'}postId } ) { obj { id title description createdAt isBookmarked medias { url mediaType { id name } width height } reactionSummary { userReaction { id name } likeCount } commentSummary { totalCount } business { id name logo { url } businessAddresses { distanceMeters neighborhood { name } } isFollowed categories { title } } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } postEventDetail { title capacity isPaid price eventStartAt eventExpireAt registeredCount } } } }"
  }
}
