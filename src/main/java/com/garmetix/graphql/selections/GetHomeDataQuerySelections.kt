/*
 * Holds, as static Apollo CompiledSelection data, the whole field tree of the GetHomeData
 * operation: five top-level Query fields with their aliases, arguments and nested selections. Each
 * field's nullability and list wrapping comes from schema types. Lists are built bottom-up: each
 * inner list is declared first and handed to its parent through selections(), and __root comes
 * last. Object properties initialise in declaration order, so this top-to-bottom order is
 * required. The events and discounts branches repeat near-identical lists under numbered names
 * instead of sharing them, so editing one branch leaves the other unchanged.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BuinessListCategoryOutputDto
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessInPostReadDto
import com.garmetix.graphql.type.BusinessListItemDto
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.FollowingSummaryOutputModel
import com.garmetix.graphql.type.FullUserOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfFullUserOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessListItemDto
import com.garmetix.graphql.type.ResponseDtoOfListOfCategoryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfPostOutputDto
import com.garmetix.graphql.type.UserBusinessesOutputDto

/**
 * Field tree for the GetHomeData query, one private list per nested selection set, with __root as
 * the only public entry. `Long` in this file is the imported com.garmetix.graphql.type.Long, not
 * kotlin.Long, because explicit imports shadow default ones; every `Long.type` below refers to
 * that schema type.
 */
public object GetHomeDataQuerySelections {
  /**
   * Item shape for the cats result: a non-null id of the schema Long scalar, plus nullable title
   * and image, so a category without an image still parses.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * obj is [CategoryOutputDto], with the list and its items both nullable, because list() is
   * applied to a type that has no notNull(). It sits below __obj because it reads that list during
   * initialisation.
   */
  private val __categoryByType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CategoryOutputDto.type.list()
    ) 
    .selections(__obj)
    .build()
  )

  /**
   * Enum-like object for event-post media, reduced to a non-null Int id and a nullable name.
   */
  private val __mediaType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Only the poster string of a preview is asked for; the preview itself is optional on a media.
   */
  private val __mediaPreview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Media entry for event posts. url and the mediaType object are non-null, while mediaPreview may
   * be absent.
   */
  private val __medias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    ) 
    .selections(__mediaType)
    .build(),
    CompiledField.Builder(
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    ) 
    .selections(__mediaPreview)
    .build()
  )

  /**
   * Neighborhood reduced to its non-null name.
   */
  private val __neighborhood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ) 
    .build()
  )

  /**
   * Addresses of an event post's business: distanceMeters is a nullable Float, and neighborhood is
   * optional but must carry a name when present.
   */
  private val __businessAddresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "distanceMeters",
      type = GraphQLFloat.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "neighborhood",
      type = NeighborhoodOutputDto.type
    ) 
    .selections(__neighborhood)
    .build()
  )

  /**
   * A logo is read only for its non-null url.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ) 
    .build()
  )

  /**
   * Category title only, nullable.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Business attached to an event post. businessAddresses is [BusinessAddressOutputDto!]!: it is
   * never null and holds no null entries, though it may be empty. categories is
   * [BuinessListCategoryOutputDto!]: the list may be null, but its entries may not.
   */
  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list().notNull()
    ) 
    .selections(__businessAddresses)
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ) 
    .selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = BuinessListCategoryOutputDto.type.notNull().list()
    ) 
    .selections(__categories)
    .build()
  )

  /**
   * Event-only detail. isPaid, price, eventStartAt, eventExpireAt and registeredCount are
   * non-null. title, description and capacity are nullable, so a missing capacity stays distinct
   * from a capacity of 0.
   */
  private val __postEventDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "capacity",
      type = GraphQLInt.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "isPaid",
      type = GraphQLBoolean.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "eventStartAt",
      type = DateTime.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "eventExpireAt",
      type = DateTime.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "registeredCount",
      type = GraphQLInt.type.notNull()
    ) 
    .build()
  )

  /**
   * The caller's reaction, reduced to its non-null Int id.
   */
  private val __userReaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ) 
    .build()
  )

  /**
   * likeCount is always present. userReaction may be null as a whole, but once present its id is
   * non-null.
   */
  private val __reactionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "userReaction",
      type = EnumOutputDto.type
    ) 
    .selections(__userReaction)
    .build()
  )

  /**
   * commentSummary is nullable on the post, but when present its totalCount is non-null.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    ) 
    .build()
  )

  /**
   * Post item for the events alias. Under GraphQL null rules, a null url in one media makes that
   * media null. Because medias is [MediaOutputDto!]!, the null then moves up to the post, which
   * becomes a null entry in the nullable obj list. It matches __obj2 except that it has
   * postEventDetail where __obj2 has postDiscountDetail.
   */
  private val __obj1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "medias",
      type = MediaOutputDto.type.notNull().list().notNull()
    ) 
    .selections(__medias)
    .build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessInPostReadDto.type
    ) 
    .selections(__business)
    .build(),
    CompiledField.Builder(
      name = "postEventDetail",
      type = PostEventDetailOutputDto.type
    ) 
    .selections(__postEventDetail)
    .build(),
    CompiledField.Builder(
      name = "reactionSummary",
      type = ReactionSummaryOutputDto.type.notNull()
    ) 
    .selections(__reactionSummary)
    .build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type
    ) 
    .selections(__commentSummary)
    .build()
  )

  /**
   * obj for events is [PostOutputDto]: a nullable list of nullable posts.
   */
  private val __postsByFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = PostOutputDto.type.list()
    ) 
    .selections(__obj1)
    .build()
  )

  /**
   * Same fields as __mediaType, kept as a separate list for the discounts branch.
   */
  private val __mediaType1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Discount-branch copy of __mediaPreview: poster only.
   */
  private val __mediaPreview1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Discount-branch media entry. Its url and mediaType are non-null like those in __medias, but it
   * points at the numbered child lists.
   */
  private val __medias1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    ) 
    .selections(__mediaType1)
    .build(),
    CompiledField.Builder(
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    ) 
    .selections(__mediaPreview1)
    .build()
  )

  /**
   * Discount-branch neighborhood, with a non-null name.
   */
  private val __neighborhood1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ) 
    .build()
  )

  /**
   * Same address shape as __businessAddresses, wired to __neighborhood1.
   */
  private val __businessAddresses1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "distanceMeters",
      type = GraphQLFloat.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "neighborhood",
      type = NeighborhoodOutputDto.type
    ) 
    .selections(__neighborhood1)
    .build()
  )

  /**
   * Discount-branch logo url.
   */
  private val __logo1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ) 
    .build()
  )

  /**
   * Discount-branch category title.
   */
  private val __categories1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Business shown on a discount post. It has the same nullability as __business but uses the
   * numbered child lists.
   */
  private val __business1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list().notNull()
    ) 
    .selections(__businessAddresses1)
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ) 
    .selections(__logo1)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = BuinessListCategoryOutputDto.type.notNull().list()
    ) 
    .selections(__categories1)
    .build()
  )

  /**
   * Discount-only detail. discountPercent, discountStartAt and discountExpireAt are non-null,
   * while title, description and discountCode may each be null.
   */
  private val __postDiscountDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "discountCode",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "discountPercent",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "discountStartAt",
      type = DateTime.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "discountExpireAt",
      type = DateTime.type.notNull()
    ) 
    .build()
  )

  /**
   * Discount-branch user reaction id.
   */
  private val __userReaction1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ) 
    .build()
  )

  /**
   * Discount-branch reaction summary: non-null likeCount and a nullable userReaction.
   */
  private val __reactionSummary1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "userReaction",
      type = EnumOutputDto.type
    ) 
    .selections(__userReaction1)
    .build()
  )

  /**
   * Discount-branch comment count, non-null inside a nullable commentSummary.
   */
  private val __commentSummary1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    ) 
    .build()
  )

  /**
   * Post item for the discounts alias. It has the same shape and null propagation as __obj1 but
   * carries postDiscountDetail.
   */
  private val __obj2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "medias",
      type = MediaOutputDto.type.notNull().list().notNull()
    ) 
    .selections(__medias1)
    .build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessInPostReadDto.type
    ) 
    .selections(__business1)
    .build(),
    CompiledField.Builder(
      name = "postDiscountDetail",
      type = PostDiscountDetailOutputDto.type
    ) 
    .selections(__postDiscountDetail)
    .build(),
    CompiledField.Builder(
      name = "reactionSummary",
      type = ReactionSummaryOutputDto.type.notNull()
    ) 
    .selections(__reactionSummary1)
    .build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type
    ) 
    .selections(__commentSummary1)
    .build()
  )

  /**
   * obj for discounts, with the list and items both nullable, as with events.
   */
  private val __postsByFilters1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = PostOutputDto.type.list()
    ) 
    .selections(__obj2)
    .build()
  )

  /**
   * A business cover is read only for its url, which is non-null; cover itself is optional.
   */
  private val __cover: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ) 
    .build()
  )

  /**
   * openStatus has the same id/name shape as the mediaType lists, but it is its own list.
   */
  private val __openStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * Addresses in the business list ask only for distanceMeters, with no neighborhood, unlike the
   * post business lists.
   */
  private val __businessAddresses2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "distanceMeters",
      type = GraphQLFloat.type
    ) 
    .build()
  )

  /**
   * isFollowed and totalCount are both non-null.
   */
  private val __followingSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isFollowed",
      type = GraphQLBoolean.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    ) 
    .build()
  )

  /**
   * Business-list category title, nullable.
   */
  private val __categories2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ) 
    .build()
  )

  /**
   * average is a non-null Float. Since rating is non-null in __obj3, each listed business must
   * carry a number here.
   */
  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type.notNull()
    ) 
    .build()
  )

  /**
   * Business item for the topRatedBuses alias. id, name, openStatus, businessAddresses,
   * followingSummary and rating are non-null; cover, description and categories may be null.
   */
  private val __obj3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ) 
    .build(),
    CompiledField.Builder(
      name = "cover",
      type = MediaOutputDto.type
    ) 
    .selections(__cover)
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ) 
    .build(),
    CompiledField.Builder(
      name = "openStatus",
      type = EnumOutputDto.type.notNull()
    ) 
    .selections(__openStatus)
    .build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list().notNull()
    ) 
    .selections(__businessAddresses2)
    .build(),
    CompiledField.Builder(
      name = "followingSummary",
      type = FollowingSummaryOutputModel.type.notNull()
    ) 
    .selections(__followingSummary)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = BuinessListCategoryOutputDto.type.notNull().list()
    ) 
    .selections(__categories2)
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    ) 
    .selections(__rating)
    .build()
  )

  /**
   * obj is [BusinessListItemDto], with the list and items both nullable.
   */
  private val __businesses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessListItemDto.type.list()
    ) 
    .selections(__obj3)
    .build()
  )

  /**
   * businessId is a nullable schema Long.
   */
  private val __userBusinesses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessId",
      type = Long.type
    ) 
    .build()
  )

  /**
   * Full user reduced to userBusinesses, typed [UserBusinessesOutputDto!]: the list may be null,
   * but it has no null entries.
   */
  private val __obj4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userBusinesses",
      type = UserBusinessesOutputDto.type.notNull().list()
    ) 
    .selections(__userBusinesses)
    .build()
  )

  /**
   * Unlike the other obj fields, this one is a single nullable FullUserOutputDto, not a list.
   */
  private val __userDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = FullUserOutputDto.type
    ) 
    .selections(__obj4)
    .build()
  )

  /**
   * Aliases set the response keys cats, events, discounts, topRatedBuses and userBuses.
   * postsByFilters appears twice with different inputs; it needs distinct aliases, because GraphQL
   * rejects two same-key fields with different arguments. CompiledVariable values are bound from
   * operation variables lat, lng and regionId. For example, events resolves to {postType: EVENT,
   * sort: NEWEST, latitude: $lat, longitude: $lng, take: 6}, and discounts differs only in
   * postType. businesses passes lat and lng as userLat and userLon. categoryByType gets a literal
   * typeId of 1, and userDetails takes no arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryByType",
      type = ResponseDtoOfListOfCategoryOutputDto.type.notNull()
    ) 
    .alias("cats")
    .arguments(listOf(
        CompiledArgument.Builder(Query.__categoryByType_typeId)
        .value(1)
        .build()
      ))
    .selections(__categoryByType)
    .build(),
    CompiledField.Builder(
      name = "postsByFilters",
      type = ResponseDtoOfListOfPostOutputDto.type.notNull()
    ) 
    .alias("events")
    .arguments(listOf(
        CompiledArgument.Builder(Query.__postsByFilters_input)
        .value(mapOf<String, Any?>("postType" to "EVENT",
              "sort" to "NEWEST",
              "latitude" to CompiledVariable("lat"),
              "longitude" to CompiledVariable("lng"), "take" to 6))
        .build()
      ))
    .selections(__postsByFilters)
    .build(),
    CompiledField.Builder(
      name = "postsByFilters",
      type = ResponseDtoOfListOfPostOutputDto.type.notNull()
    ) 
    .alias("discounts")
    .arguments(listOf(
        CompiledArgument.Builder(Query.__postsByFilters_input)
        .value(mapOf<String, Any?>("postType" to "DISCOUNT",
              "sort" to "NEWEST",
              "latitude" to CompiledVariable("lat"),
              "longitude" to CompiledVariable("lng"), "take" to 6))
        .build()
      ))
    .selections(__postsByFilters1)
    .build(),
    CompiledField.Builder(
      name = "businesses",
      type = ResponseDtoOfListOfBusinessListItemDto.type.notNull()
    ) 
    .alias("topRatedBuses")
    .arguments(listOf(
        CompiledArgument.Builder(Query.__businesses_data)
        .value(mapOf<String, Any?>("neighborhoodId" to CompiledVariable("regionId"),
              "userLat" to CompiledVariable("lat"),
              "userLon" to CompiledVariable("lng"), "sort" to "FOR_YOU", "page" to 1,
              "take" to 6))
        .build()
      ))
    .selections(__businesses)
    .build(),
    CompiledField.Builder(
      name = "userDetails",
      type = ResponseDtoOfFullUserOutputDto.type.notNull()
    ) 
    .alias("userBuses")
    .selections(__userDetails)
    .build()
  )
}
