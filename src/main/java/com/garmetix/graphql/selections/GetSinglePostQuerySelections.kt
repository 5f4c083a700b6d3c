/*
 * Builds the compiled selection tree for a query that loads one post through the postsByFilters
 * field. It selects the post's media, reaction and comment counts, the owning business, and
 * optional discount and event details. Only postId comes from an operation variable, while sort
 * and take are fixed values written into the argument. Each private list is the child selection
 * set of one field and is declared before any parent that nests it, because object properties
 * initialize in declaration order.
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
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfPostOutputDto

object GetSinglePostQuerySelections {
  /**
   * mediaType and userReaction select the same id and nullable name from EnumOutputDto, yet each
   * field keeps its own list, so changing one does not change the other.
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
   * url and mediaType are required, while width and height are nullable Ints, so a media item may
   * have no dimensions.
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
    ).build()
  )

  /**
   * userReaction selects a required Int id and a nullable name.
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

  /**
   * userReaction is a nullable object, while likeCount is a required Int.
   */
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
   * totalCount uses the custom Long scalar, not GraphQLInt as likeCount does, so the two counts
   * decode to different Kotlin types.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build()
  )

  /**
   * The business logo selects only its required url.
   */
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
   * distanceMeters is a nullable Float. neighborhood is a nullable object that selects only its
   * required name.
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
   * Here name is required, unlike the nullable name in the reserve partners business selection.
   * businessAddresses is [BusinessAddressOutputDto!]!, so neither the list nor its entries may be
   * null. categories is [BuinessListCategoryOutputDto!], so the whole list may be null. isFollowed
   * is a required Boolean.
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
   * discountPercent and both DateTime bounds, discountStartAt and discountExpireAt, are required.
   * title, description and discountCode are nullable Strings.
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
   * isPaid, price, eventStartAt, eventExpireAt and registeredCount are required. Only title and
   * capacity are nullable.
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
   * id, title, createdAt, isBookmarked and reactionSummary are declared non-null, and medias is
   * [MediaOutputDto!]!. description, commentSummary, business, postDiscountDetail and
   * postEventDetail are nullable, so any of them may be absent on a given post.
   */
  private val __obj: List<CompiledSelection> = listOf(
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
      name = "createdAt",
      type = DateTime.type.notNull()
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
   * obj is a nullable list of nullable PostOutputDto items. With take fixed at 1 in the argument,
   * the query asks for a single post.
   */
  private val __postsByFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = PostOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * The map becomes the single input argument. postId is resolved from the operation variable of
   * that name, while "NEWEST" and 1 are sent as constant values. Changing the sort order or the
   * number of posts means editing this map, not passing variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postsByFilters",
      type = ResponseDtoOfListOfPostOutputDto.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__postsByFilters_input)
          .value(mapOf<String, Any?>("postId" to CompiledVariable("postId"),
              "sort" to "NEWEST",
              "take" to 1)).build()
      ))
      .selections(__postsByFilters).build()
  )
}
