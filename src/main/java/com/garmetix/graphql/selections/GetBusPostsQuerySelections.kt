/*
 * Describes, as nested lists of compiled fields, the exact shape of a query that fetches a
 * business's posts, so the Apollo runtime can walk a response field by field, for example when
 * reading or writing it through a normalized cache. The public root list holds the single
 * postsByFilters field. Each private list is the sub-selection of one object-typed field and is
 * attached to its parent with selections(). Kotlin initializes the object's properties top to
 * bottom, so every list sits below the lists it nests, ending with the root.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessInPostReadDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.PostDiscountDetailOutputDto
import com.garmetix.graphql.type.PostEventDetailOutputDto
import com.garmetix.graphql.type.PostOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReactionSummaryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfPostOutputDto

public object GetBusPostsQuerySelections {
  /**
   * Logo of the post's business holds only its url, which is non-null whenever a logo is present,
   * while the logo field itself may be null.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ).selections(__logo)
    .build()
  )

  /**
   * Enum-like values arrive as objects with a non-null Int id and an optional name. The same pair
   * is repeated for each enum field below rather than shared.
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
   * One entry of a post's media list; width and height are nullable, so consumers must handle
   * media whose dimensions are absent.
   */
  private val __medias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    ).selections(__mediaType)
    .build(), 
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )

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
   * userReaction may be null while likeCount is always required, so a summary can carry a count
   * with no reaction object.
   */
  private val __reactionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userReaction",
      type = EnumOutputDto.type
    ).selections(__userReaction)
    .build(), 
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The comment total uses the schema's Long scalar rather than Int, and the whole summary object
   * is nullable on the post.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    ).build()
  )

  /**
   * Discount details: only the percent and the two DateTime bounds are non-null; the texts,
   * including discountCode, may be absent.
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
   * Event details: title and capacity may be null, whereas isPaid, price, both DateTime bounds and
   * registeredCount are required whenever the object itself is returned.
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
   * Fields of one post. medias is typed [MediaOutputDto!]!, so neither the list nor any item can
   * be null. business, commentSummary and both detail objects are nullable. postDiscountDetail and
   * postEventDetail are separate fields, so a response may carry either, both or neither.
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
      name = "isBookmarked",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "business",
      type = BusinessInPostReadDto.type
    ).selections(__business)
    .build(), 
    CompiledField.Builder(
      name = "medias",
      type = MediaOutputDto.type.notNull().list().notNull()
    ).selections(__medias)
    .build(), 
    CompiledField.Builder(
      name = "reactionSummary",
      type = ReactionSummaryOutputDto.type.notNull()
    ).selections(__reactionSummary)
    .build(), 
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type
    ).selections(__commentSummary)
    .build(), 
    CompiledField.Builder(
      name = "postDiscountDetail",
      type = PostDiscountDetailOutputDto.type
    ).selections(__postDiscountDetail)
    .build(), 
    CompiledField.Builder(
      name = "postEventDetail",
      type = PostEventDetailOutputDto.type
    ).selections(__postEventDetail)
    .build()
  )

  /**
   * The response wrapper exposes the posts under obj as [PostOutputDto], a nullable list whose
   * items may also be null.
   */
  private val __postsByFilters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = PostOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * The query's only root field. Its single input argument mixes two operation variables,
   * businessId and beforeCreatedAt, with fixed values. Only those two can change between runs:
   * every request asks for sort NEWEST and take 10 unless this map is edited.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postsByFilters",
      type = ResponseDtoOfListOfPostOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__postsByFilters_input).value(mapOf<String, Any>(
        "businessId" to CompiledVariable("businessId"),
        "beforeCreatedAt" to CompiledVariable("beforeCreatedAt"),
        "sort" to "NEWEST",
        "take" to 10
      )).build()
      )).selections(__postsByFilters)
    .build()
  )
}
