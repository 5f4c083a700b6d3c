/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that fetches posts matching a
 * PostListQueryInput filter. The filter is the query's only variable, and serializeVariables hands
 * it to GetPostsQuery_VariablesAdapter for writing. adapter() hands response parsing to
 * GetPostsQuery_ResponseAdapter, which builds the nested Data classes. Those classes mirror the
 * selection set in OPERATION_DOCUMENT field for field, and rootField links the same selections to
 * the schema's Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetPostsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetPostsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetPostsQuerySelections
import com.garmetix.graphql.type.PostListQueryInput

/**
 * As a data class, two queries built from equal filters are equal.
 */
data class GetPostsQuery(
  val filters: PostListQueryInput,
) : Query<GetPostsQuery.Data> {
  data class Data(
    val postsByFilters: PostsByFilters,
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list as well as
   * null posts inside it.
   */
  data class PostsByFilters(
    val obj: List<Obj?>?,
  )

  /**
   * Nullability follows the selected schema fields: commentSummary, business, postDiscountDetail
   * and postEventDetail may be null, while medias is a non-null list of non-null items.
   */
  data class Obj(
    val id: Long,
    val title: String,
    val description: String?,
    val isBookmarked: Boolean,
    val createdAt: String,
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
    val duration: Double?,
    val mediaPreview: MediaPreview?,
  )

  data class MediaPreview(
    val poster: String?,
  )

  data class MediaType(
    val id: Int,
    val name: String?,
  )

  data class ReactionSummary(
    val userReaction: UserReaction?,
    val likeCount: Int,
  )

  data class CommentSummary(
    val totalCount: Long,
  )

  data class UserReaction(
    val id: Int,
    val name: String?,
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

  data class Neighborhood(
    val name: String,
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
    // Each field selected here has a matching property in the nested classes above, so changing
    // one side needs the same change on the other. The ${'$'} form yields a literal dollar sign,
    // because a bare $ would start a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query GetPostsQuery(${'$'}filters: PostListQueryInput!) { postsByFilters(input: ${'$'}filters) { obj { id title description isBookmarked createdAt medias { url mediaType { id name } width height duration mediaPreview { poster } } reactionSummary { userReaction { id name } likeCount } commentSummary { totalCount } business { id name logo { url } businessAddresses { distanceMeters neighborhood { name } } isFollowed categories { title } } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } postEventDetail { title capacity isPaid price eventStartAt eventExpireAt registeredCount } } } }"

    // Returned by id() as the identifier for this operation.
    const val OPERATION_ID: String = "f07372fac08c74075b98b174fbcb2063816dc73be5d7faf55162f9b45dce8a85"
    const val OPERATION_NAME: String = "GetPostsQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passing this lets the adapter read filters from the query instance.
    GetPostsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the whole response object.
   */
  override fun adapter(): Adapter<Data> = GetPostsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named "data" of the schema's Query type, carrying the
   * precompiled selections from GetPostsQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetPostsQuerySelections.__root).build()
}
