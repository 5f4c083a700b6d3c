/*
 * Describes, as a tree of Apollo compiled fields, the selection set for a query that calls
 * postsByFilters with the filters variable. For each post it reads the core fields, the media
 * list, the type and status objects, comment and reaction counts, and optional discount or event
 * details. Each private list holds the sub-selection of one object field and is attached to its
 * parent through selections(), so the tree is built bottom-up from the leaf lists to the public
 * __root. A Kotlin object initializes its properties top to bottom, so every list must stay
 * declared above the list that nests it. If one were moved below its parent, the parent would
 * receive a null reference during initialization.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfPostOutputDto

public object GetBusPanelPostsQuerySelections {
  /**
   * Sub-selection for postType: a non-null Int id and a nullable name. __postStatus and
   * __mediaType below have the same shape but are separate lists, one per field, so editing one
   * leaves the others unchanged.
   */
  private val __postType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val __postStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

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
   * Only poster is read from a preview, and it is nullable; the mediaPreview field that nests this
   * list is nullable too.
   */
  private val __mediaPreview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per-item selection for medias. url and mediaType are declared non-null, while width, height
   * and mediaPreview may be null.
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
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    ).selections(__mediaPreview).build()
  )

  /**
   * totalCount uses the Long scalar, not GraphQLInt; likeCount in __reactionSummary uses
   * GraphQLInt, so the two counts map to different Kotlin types.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    ).build()
  )

  /**
   * Discount block: discountPercent and both dates are non-null, and the three strings are
   * nullable. The postDiscountDetail field that nests it is nullable, so the whole block can be
   * absent.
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
   * Event block: title, description and capacity are nullable, while isPaid, price, both dates and
   * registeredCount are non-null.
   */
  private val __postEventDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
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

  private val __reactionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Selection for each post in obj. medias is typed [MediaOutputDto!]!, so neither the list nor
   * its entries may be null. reactionSummary is the only non-null object field here; postType,
   * postStatus, commentSummary and both detail blocks are nullable.
   */
  private val __obj: List<CompiledSelection> = listOf(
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
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postType",
      type = EnumOutputDto.type
    ).selections(__postType).build(),
    CompiledField.Builder(
      name = "postStatus",
      type = EnumOutputDto.type
    ).selections(__postStatus).build(),
    CompiledField.Builder(
      name = "medias",
      type = MediaOutputDto.type.notNull().list().notNull()
    ).selections(__medias).build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type
    ).selections(__commentSummary).build(),
    CompiledField.Builder(
      name = "postDiscountDetail",
      type = PostDiscountDetailOutputDto.type
    ).selections(__postDiscountDetail).build(),
    CompiledField.Builder(
      name = "postEventDetail",
      type = PostEventDetailOutputDto.type
    ).selections(__postEventDetail).build(),
    CompiledField.Builder(
      name = "reactionSummary",
      type = ReactionSummaryOutputDto.type.notNull()
    ).selections(__reactionSummary).build()
  )

  /**
   * obj is PostOutputDto.type.list() with no notNull, so both the list and each of its entries are
   * nullable.
   */
  private val __postsByFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = PostOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * postsByFilters is non-null, and its single input argument is bound to the operation variable
   * filters through CompiledVariable rather than a literal value. Renaming that variable requires
   * changing the string here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postsByFilters",
      type = ResponseDtoOfListOfPostOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__postsByFilters_input).value(CompiledVariable("filters")).build()
    )).selections(__postsByFilters).build()
  )
}
