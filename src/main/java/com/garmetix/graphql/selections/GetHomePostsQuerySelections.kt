/*
 * Describes, as a tree of compiled fields, what the home-posts query asks for: one postsByFilters
 * root field whose response wraps a nullable list of posts under obj. Each post expands into its
 * media, reaction and comment summaries, an optional business with its addresses, and optional
 * discount and event details. Each private list is the child selection set of one field, and a
 * parent points at it through selections(). Object properties initialize top to bottom, so a list
 * must be declared above any list that uses it, or it would still be null when read. Only __root
 * is public.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessInPostReadDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfPostOutputDto

object GetHomePostsQuerySelections {
  /**
   * Selection used under EnumOutputDto fields in this query: a required Int id plus a nullable
   * name; __userReaction below repeats the same two fields.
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
   * url and mediaType may not be null, but width and height are nullable, so code reading a media
   * entry must handle missing dimensions.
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
      name = "width",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    )
    .build()
  )

  private val __userReaction: List<CompiledSelection> = listOf(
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
   * userReaction is a nullable EnumOutputDto, unlike mediaType in __medias, so a reaction summary
   * may come back without it while likeCount must always be present.
   */
  private val __reactionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userReaction",
      type = EnumOutputDto.type
    )
    .selections(__userReaction)
    .build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Long here is the schema scalar imported from the type package, not kotlin.Long, so its .type
   * is a compiled scalar like GraphQLInt.type.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    )
    .build()
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __neighborhood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Both address fields are nullable, so an address entry may carry neither a distance nor a
   * neighborhood.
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
   * businessAddresses uses notNull().list().notNull(), the GraphQL type
   * [BusinessAddressOutputDto!]!: the list and every entry in it are required, though the list may
   * still be empty.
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
      name = "logo",
      type = MediaOutputDto.type
    )
    .selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list().notNull()
    )
    .selections(__businessAddresses)
    .build(),
    CompiledField.Builder(
      name = "isFollowed",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Discount and event details share a nullable title and description, and each is attached to a
   * post as a nullable field in __obj, so a post can carry either, both or neither.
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
   * price is declared non-null independently of isPaid, so every event detail carries an Int price
   * whatever isPaid holds.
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
   * Fields of one post: commentSummary, business, postDiscountDetail and postEventDetail are
   * nullable objects, while reactionSummary is required and medias is a required list of required
   * items, like businessAddresses.
   */
  private val __obj: List<CompiledSelection> = listOf(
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
      name = "reactionSummary",
      type = ReactionSummaryOutputDto.type.notNull()
    )
    .selections(__reactionSummary)
    .build(),
    CompiledField.Builder(
      name = "isBookmarked",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type
    )
    .selections(__commentSummary)
    .build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessInPostReadDto.type
    )
    .selections(__business)
    .build(),
    CompiledField.Builder(
      name = "postDiscountDetail",
      type = PostDiscountDetailOutputDto.type
    )
    .selections(__postDiscountDetail)
    .build(),
    CompiledField.Builder(
      name = "postEventDetail",
      type = PostEventDetailOutputDto.type
    )
    .selections(__postEventDetail)
    .build()
  )

  /**
   * obj is PostOutputDto.type.list() with no notNull(), that is [PostOutputDto], so both the list
   * and each post in it may be null.
   */
  private val __postsByFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = PostOutputDto.type.list()
    )
    .selections(__obj)
    .build()
  )

  /**
   * The single argument Query.__postsByFilters_input takes an input-object map. CompiledVariable
   * entries are resolved from the operation's variables by name, so beforeCreatedAt, lat and lng
   * must stay in step with the variables the operation declares; note that the latitude key reads
   * the variable lat and longitude reads lng. sort FOR_YOU and take 15 are literals, so every
   * execution sends them whatever variables are passed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postsByFilters",
      type = ResponseDtoOfListOfPostOutputDto.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__postsByFilters_input)
      .value(mapOf<String, Any>(
        "beforeCreatedAt" to CompiledVariable("beforeCreatedAt"),
        "sort" to "FOR_YOU",
        "latitude" to CompiledVariable("lat"),
        "longitude" to CompiledVariable("lng"),
        "take" to 15))
      .build()
    ))
    .selections(__postsByFilters)
    .build()
  )
}
