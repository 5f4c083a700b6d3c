/*
 * Describes the response shape of the userBookmarks query as nested lists of compiled fields, with
 * __root as the only public entry. Its field takes a beforeCreatedAt variable plus fixed take and
 * targetType values, and selects obj. Each bookmark in obj carries createdAt and an optional post.
 * The post subtree fans out into media, reaction and comment summaries, the posting business with
 * its addresses and categories, and optional discount and event details. Every nested list sits
 * above the list that references it, since properties initialize top to bottom.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BookmarkOutputDto
import com.garmetix.graphql.type.BuinessListCategoryOutputDto
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessInPostReadDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBookmarkOutputDto

public object GetBookmarksQuerySelections {
  /**
   * The mediaType object of each media has a non-null integer id and a nullable name, the same
   * shape that __userReaction uses.
   */
  private val __mediaType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only the poster string of a media preview is requested, and it may be null.
   */
  private val __mediaPreview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These fields are read for each entry of a post's medias list. url and mediaType are required,
   * while width, height, duration and mediaPreview may be null.
   */
  private val __medias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    ).selections(__mediaType).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    ).selections(__mediaPreview).build()
  )

  /**
   * userReaction is itself nullable in __reactionSummary, so this whole id/name object may be
   * absent. likeCount, by contrast, is required.
   */
  private val __userReaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val __reactionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userReaction",
      type = EnumOutputDto.type
    ).selections(__userReaction).build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * totalCount uses the schema's Long scalar rather than GraphQLInt. Because commentSummary is
   * nullable in __post, the count can be missing as a whole.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build()
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __neighborhood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Within an address, both distanceMeters and the neighborhood object may be null. When a
   * neighborhood is returned, its name is required.
   */
  private val __businessAddresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "distanceMeters",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "neighborhood",
      type = NeighborhoodOutputDto.type
    ).selections(__neighborhood).build()
  )

  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * businessAddresses is [BusinessAddressOutputDto!]!, a required list of required entries.
   * categories is [BuinessListCategoryOutputDto!], so the list itself may be null, but when it is
   * present none of its entries may be.
   */
  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ).selections(__logo).build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list().notNull()
    ).selections(__businessAddresses).build(),
    CompiledField.Builder(
      name = "isFollowed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = BuinessListCategoryOutputDto.type.notNull().list()
    ).selections(__categories).build()
  )

  /**
   * Discount texts are optional, but discountPercent and the start and expiry DateTime values are
   * required whenever postDiscountDetail itself is returned.
   */
  private val __postDiscountDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "discountCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "discountPercent",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "discountStartAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "discountExpireAt",
      type = DateTime.type.notNull()
    ).build()
  )

  /**
   * title and capacity may be null. isPaid, price, the start and expiry times and registeredCount
   * are required whenever postEventDetail is present.
   */
  private val __postEventDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "capacity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "isPaid",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventStartAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventExpireAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "registeredCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * medias and reactionSummary are required, while commentSummary, business, postDiscountDetail
   * and postEventDetail are nullable. As far as this shape goes, a post may carry either detail
   * object, both or neither.
   */
  private val __post: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isBookmarked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "medias",
      type = MediaOutputDto.type.notNull().list().notNull()
    ).selections(__medias).build(),
    CompiledField.Builder(
      name = "reactionSummary",
      type = ReactionSummaryOutputDto.type.notNull()
    ).selections(__reactionSummary).build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type
    ).selections(__commentSummary).build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessInPostReadDto.type
    ).selections(__business).build(),
    CompiledField.Builder(
      name = "postDiscountDetail",
      type = PostDiscountDetailOutputDto.type
    ).selections(__postDiscountDetail).build(),
    CompiledField.Builder(
      name = "postEventDetail",
      type = PostEventDetailOutputDto.type
    ).selections(__postEventDetail).build()
  )

  /**
   * Each bookmark has a required createdAt, but its post may be null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "post",
      type = PostOutputDto.type
    ).selections(__post).build()
  )

  /**
   * obj is a nullable list of nullable bookmarks.
   */
  private val __userBookmarks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BookmarkOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * beforeCreatedAt is read from the operation's variables at run time. take is fixed at 10 and
   * targetType at the string POST, so only those values can be requested through this shape.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userBookmarks",
      type = ResponseDtoOfListOfBookmarkOutputDto.type.notNull()
    ).arguments(listOf(
        com.apollographql.apollo.api.CompiledArgument.Builder(Query.__userBookmarks_beforeCreatedAt).value(CompiledVariable("beforeCreatedAt")).build(),
      com.apollographql.apollo.api.CompiledArgument.Builder(Query.__userBookmarks_take).value(10).build(),
      com.apollographql.apollo.api.CompiledArgument.Builder(Query.__userBookmarks_targetType).value("POST").build(),
    )).selections(__userBookmarks).build()
  )
}
