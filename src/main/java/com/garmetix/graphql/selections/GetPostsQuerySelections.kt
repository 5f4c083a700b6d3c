/*
 * Describes, as a tree of Apollo compiled fields, the response shape of the posts query: which
 * fields are read at each level, their GraphQL types and which of them are non-null. Each private
 * list holds the sub-selection of one object-typed field and is attached to its parent through
 * selections(). The tree runs from rootSelections through postsByFilters and obj, then down
 * through medias, reactionSummary, business and the two detail blocks. Only postsByFilters takes
 * an argument, and it is filled from the operation variable filters. The lists are built once,
 * when the object is first accessed, and __root hands out that same tree.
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
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfPostOutputDto

/**
 * Properties of a Kotlin object initialize in source order, so each list is declared after every
 * list it nests. Moving mediaTypeSelections below mediasSelections, for example, would make
 * mediasSelections capture null during initialization.
 */
public object GetPostsQuerySelections {
  /**
   * Used only under mediaType in mediasSelections. userReactionSelections selects the same two
   * fields for the other EnumOutputDto field but is a separate list, so editing one leaves the
   * other unchanged.
   */
  private val mediaTypeSelections: List<CompiledSelection>
    = listOf(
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
   * Nested under mediaPreview, which is itself nullable, so poster can be absent either because
   * the preview is null or because poster is.
   */
  private val mediaPreviewSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "poster",
        type = GraphQLString.type
      ).build()
    )

  /**
   * Selection for each element of a post's medias. Only url and mediaType are required; width,
   * height, duration and mediaPreview may each be null, so code reading a media item must handle
   * any of them missing.
   */
  private val mediasSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mediaType",
        type = EnumOutputDto.type.notNull()
      ).selections(mediaTypeSelections).build(),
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
      ).selections(mediaPreviewSelections).build()
    )

  /**
   * userReaction is nullable in reactionSummarySelections, so this non-null id is guaranteed only
   * when a reaction object is present.
   */
  private val userReactionSelections: List<CompiledSelection>
    = listOf(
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
   * Attached to reactionSummary, which is non-null on every post, so a non-null likeCount is
   * expected for each post while userReaction may be null.
   */
  private val reactionSummarySelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "userReaction",
        type = EnumOutputDto.type
      ).selections(userReactionSelections).build(),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )

  /**
   * Long here is the imported com.garmetix.graphql.type scalar, not kotlin.Long.
   */
  private val commentSummarySelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = Long.type.notNull()
      ).build()
    )

  /**
   * Used for the business logo, a MediaOutputDto. Unlike mediasSelections it asks only for url, so
   * a logo's type, size and preview are not read by this query.
   */
  private val logoSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * The neighborhood itself is nullable, but when it is present it must carry a non-null name.
   */
  private val neighborhoodSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Applies to each element of businessAddresses, which is typed [BusinessAddressOutputDto!]!. The
   * list and its entries are non-null, yet distanceMeters and neighborhood inside an entry can
   * each be null.
   */
  private val businessAddressesSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "distanceMeters",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "neighborhood",
        type = NeighborhoodOutputDto.type
      ).selections(neighborhoodSelections).build()
    )

  /**
   * Applies to the entries of categories, typed [BuinessListCategoryOutputDto!]: the list itself
   * may be null, no entry may be null, and each entry's title may be null.
   */
  private val categoriesSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build()
    )

  /**
   * Sub-selection of a post's nullable business. Whenever business is present, id (the Long
   * scalar), name, businessAddresses and isFollowed must all be non-null; logo and categories may
   * be null.
   */
  private val businessSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "id",
        type = Long.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "logo",
        type = MediaOutputDto.type
      ).selections(logoSelections).build(),
      CompiledField.Builder(
        name = "businessAddresses",
        type = BusinessAddressOutputDto.type.notNull().list().notNull()
      ).selections(businessAddressesSelections).build(),
      CompiledField.Builder(
        name = "isFollowed",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "categories",
        type = BuinessListCategoryOutputDto.type.notNull().list()
      ).selections(categoriesSelections).build()
    )

  /**
   * The discount block is nullable on the post. When present, discountPercent and both DateTime
   * bounds are required, while title, description and discountCode are optional.
   */
  private val postDiscountDetailSelections: List<CompiledSelection>
    = listOf(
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
   * Follows the same pattern as the discount detail: the block may be null, but inside it isPaid,
   * price, both DateTime bounds and registeredCount are required. price is declared non-null
   * regardless of the value of isPaid.
   */
  private val postEventDetailSelections: List<CompiledSelection>
    = listOf(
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
   * Selection for each post in obj. The required fields are id, title, isBookmarked, createdAt,
   * reactionSummary and medias; medias is [MediaOutputDto!]!, so a post with no media arrives with
   * an empty list. commentSummary, business and the two detail blocks may be null.
   */
  private val objSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "id",
        type = Long.type.notNull()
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
        name = "createdAt",
        type = DateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "medias",
        type = MediaOutputDto.type.notNull().list().notNull()
      ).selections(mediasSelections).build(),
      CompiledField.Builder(
        name = "reactionSummary",
        type = ReactionSummaryOutputDto.type.notNull()
      ).selections(reactionSummarySelections).build(),
      CompiledField.Builder(
        name = "commentSummary",
        type = CommentSummaryDto.type
      ).selections(commentSummarySelections).build(),
      CompiledField.Builder(
        name = "business",
        type = BusinessInPostReadDto.type
      ).selections(businessSelections).build(),
      CompiledField.Builder(
        name = "postDiscountDetail",
        type = PostDiscountDetailOutputDto.type
      ).selections(postDiscountDetailSelections).build(),
      CompiledField.Builder(
        name = "postEventDetail",
        type = PostEventDetailOutputDto.type
      ).selections(postEventDetailSelections).build()
    )

  /**
   * obj is typed [PostOutputDto], so the list may be null and so may any entry in it. Callers
   * cannot assume that the wrapper holds posts.
   */
  private val postsByFiltersSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "obj",
        type = PostOutputDto.type.list()
      ).selections(objSelections).build()
    )

  /**
   * The argument defined by Query.__postsByFilters_input gets its value from the operation
   * variable filters when the query executes, so that variable name must match the one the
   * operation declares. The wrapper returned by postsByFilters is non-null.
   */
  private val rootSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "postsByFilters",
        type = ResponseDtoOfListOfPostOutputDto.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__postsByFilters_input)
        .value(CompiledVariable("filters"))
        .build())
      )
      .selections(postsByFiltersSelections).build()
    )

  /**
   * The getter returns the rootSelections built during initialization, so every access yields the
   * same list instead of building a new tree.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
