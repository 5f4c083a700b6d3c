/*
 * Describes a single GraphQL query that loads a home screen in one request: categories fetched by
 * a fixed type id, the six newest event posts and six newest discount posts near the given
 * coordinates, six businesses sorted FOR_YOU, and the current user's business ids. Apollo uses the
 * query object's id, document text and name to send it, writes its variables through
 * GetHomeDataQuery_VariablesAdapter, and parses the reply through GetHomeDataQuery_ResponseAdapter
 * into Data. The nested data classes mirror the selection set path by path, so identical shapes
 * under events and discounts still get separately numbered classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetHomeDataQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetHomeDataQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetHomeDataQuerySelections

/**
 * Each variable defaults to Optional.Absent, which Apollo leaves out of the serialized variables,
 * while Optional.Present(null) sends an explicit null. lat and lng feed latitude and longitude in
 * both post filters and userLat and userLon in the businesses query; regionId feeds only
 * neighborhoodId.
 */
data class GetHomeDataQuery(
    val lat: Optional<Double?> = Optional.Absent,
    val lng: Optional<Double?> = Optional.Absent,
    val regionId: Optional<Long?> = Optional.Absent
) : Query<GetHomeDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, passing withDefaultValues through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = GetHomeDataQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetHomeDataQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field typed as the schema's Query type, with the generated selection
   * tree attached, for code that processes the response field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
      .selections(GetHomeDataQuerySelections.__root)
      .build()

  companion object {
    // Returned by id(). If OPERATION_DOCUMENT changes without this value being updated, the two no
    // longer match for any server that looks up operations by id.
    const val OPERATION_ID: String = "074584022887515b5a5501b21e40939f817b257cd714ceb337c445f11fafde09"

    const val OPERATION_NAME: String = "GetHomeDataQuery"

    // Computed by a getter on each access. The escaped dollar signs keep GraphQL variable
    // references in the text rather than Kotlin templates, and each take: 6 caps its list at six
    // items.
    val OPERATION_DOCUMENT: String
      get() = "query GetHomeDataQuery(\$lat: Float, \$lng: Float, \$regionId: Long) { cats: categoryByType(typeId: 1) { obj { id title image } } events: postsByFilters(input: { postType: EVENT sort: NEWEST take: 6 latitude: \$lat longitude: \$lng } ) { obj { id title description createdAt medias { url mediaType { id name } mediaPreview { poster } } business { id name businessAddresses { distanceMeters neighborhood { name } } logo { url } categories { title } } postEventDetail { title description capacity isPaid price eventStartAt eventExpireAt registeredCount } reactionSummary { likeCount userReaction { id } } commentSummary { totalCount } } } discounts: postsByFilters(input: { postType: DISCOUNT sort: NEWEST take: 6 latitude: \$lat longitude: \$lng } ) { obj { id title description createdAt medias { url mediaType { id name } mediaPreview { poster } } business { id name businessAddresses { distanceMeters neighborhood { name } } logo { url } categories { title } } postDiscountDetail { title description discountCode discountPercent discountStartAt discountExpireAt } reactionSummary { likeCount userReaction { id } } commentSummary { totalCount } } } topRatedBuses: businesses(data: { page: 1 take: 6 sort: FOR_YOU neighborhoodId: \$regionId userLat: \$lat userLon: \$lng } ) { obj { id name cover { url } description openStatus { id name } businessAddresses { distanceMeters } followingSummary { isFollowed totalCount } categories { title } rating { average } } } userBuses: userDetails { obj { userBusinesses { businessId } } } }"
  }

  /**
   * Each property corresponds to one alias in the document: cats, events, discounts, topRatedBuses
   * and userBuses.
   */
  data class Data(
    val cats: Cats,
    val events: Events,
    val discounts: Discounts,
    val topRatedBuses: TopRatedBuses,
    val userBuses: UserBuses
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a null list as well as null
   * items inside it.
   */
  data class Cats(
    val obj: List<Obj?>?
  )

  data class Obj(
    val id: Long,
    val title: String?,
    val image: String?
  )

  data class Events(
    val obj: List<Obj1?>?
  )

  /**
   * One event post. Its event-specific fields live in the nullable postEventDetail rather than on
   * the post itself.
   */
  data class Obj1(
    val id: Long,
    val title: String,
    val description: String?,
    val createdAt: String,
    val medias: List<Media>,
    val business: Business?,
    val postEventDetail: PostEventDetail?,
    val reactionSummary: ReactionSummary,
    val commentSummary: CommentSummary?
  )

  data class Media(
    val url: String,
    val mediaType: MediaType,
    val mediaPreview: MediaPreview?
  )

  data class MediaType(
    val id: Int,
    val name: String?
  )

  data class MediaPreview(
    val poster: String?
  )

  data class Business(
    val id: Long,
    val name: String,
    val businessAddresses: List<BusinessAddress>,
    val logo: Logo?,
    val categories: List<Category>?
  )

  data class BusinessAddress(
    val distanceMeters: Double?,
    val neighborhood: Neighborhood?
  )

  data class Neighborhood(
    val name: String
  )

  data class Logo(
    val url: String
  )

  data class Category(
    val title: String?
  )

  /**
   * The start and expiry times are kept as server-formatted strings and are not parsed here.
   */
  data class PostEventDetail(
    val title: String?,
    val description: String?,
    val capacity: Int?,
    val isPaid: Boolean,
    val price: Int,
    val eventStartAt: String,
    val eventExpireAt: String,
    val registeredCount: Int
  )

  /**
   * The document selects only the id of userReaction, which may be null.
   */
  data class ReactionSummary(
    val likeCount: Int,
    val userReaction: UserReaction?
  )

  data class UserReaction(
    val id: Int
  )

  data class CommentSummary(
    val totalCount: Long
  )

  data class Discounts(
    val obj: List<Obj2?>?
  )

  /**
   * A discount post shaped like Obj1, except that postDiscountDetail replaces postEventDetail. Its
   * nested types are separate classes, so changing one selection does not alter the other.
   */
  data class Obj2(
    val id: Long,
    val title: String,
    val description: String?,
    val createdAt: String,
    val medias: List<Media1>,
    val business: Business1?,
    val postDiscountDetail: PostDiscountDetail?,
    val reactionSummary: ReactionSummary1,
    val commentSummary: CommentSummary1?
  )

  data class Media1(
    val url: String,
    val mediaType: MediaType1,
    val mediaPreview: MediaPreview1?
  )

  data class MediaType1(
    val id: Int,
    val name: String?
  )

  data class MediaPreview1(
    val poster: String?
  )

  data class Business1(
    val id: Long,
    val name: String,
    val businessAddresses: List<BusinessAddress1>,
    val logo: Logo1?,
    val categories: List<Category1>?
  )

  data class BusinessAddress1(
    val distanceMeters: Double?,
    val neighborhood: Neighborhood1?
  )

  data class Neighborhood1(
    val name: String
  )

  data class Logo1(
    val url: String
  )

  data class Category1(
    val title: String?
  )

  data class PostDiscountDetail(
    val title: String?,
    val description: String?,
    val discountCode: String?,
    val discountPercent: Int,
    val discountStartAt: String,
    val discountExpireAt: String
  )

  data class ReactionSummary1(
    val likeCount: Int,
    val userReaction: UserReaction1?
  )

  data class UserReaction1(
    val id: Int
  )

  data class CommentSummary1(
    val totalCount: Long
  )

  data class TopRatedBuses(
    val obj: List<Obj3?>?
  )

  /**
   * One business from the first page of the businesses query, which is limited to six results.
   */
  data class Obj3(
    val id: Long,
    val name: String,
    val cover: Cover?,
    val description: String?,
    val openStatus: OpenStatus,
    val businessAddresses: List<BusinessAddress2>,
    val followingSummary: FollowingSummary,
    val categories: List<Category2>?,
    val rating: Rating
  )

  data class Cover(
    val url: String
  )

  data class OpenStatus(
    val id: Int,
    val name: String?
  )

  data class BusinessAddress2(
    val distanceMeters: Double?
  )

  data class FollowingSummary(
    val isFollowed: Boolean,
    val totalCount: Long
  )

  data class Category2(
    val title: String?
  )

  data class Rating(
    val average: Double
  )

  /**
   * Reaching a business id takes three null checks: obj, userBusinesses and each businessId may
   * all be null.
   */
  data class UserBuses(
    val obj: Obj4?
  )

  data class Obj4(
    val userBusinesses: List<UserBusiness>?
  )

  data class UserBusiness(
    val businessId: Long?
  )
}
