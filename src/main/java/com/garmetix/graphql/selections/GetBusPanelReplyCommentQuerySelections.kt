/*
 * Describes the selection tree for a query on commentRepliesFlatWithReplyTo, reading each returned
 * comment's id, content, creation time, reply count, star rating and the logos of the commenter's
 * businesses. The leaf lists __logo and __rating come first and are nested upward through
 * __business, __userBusinesses, __commenter and __obj into the public __root. This top-to-bottom
 * order is required because the object's properties initialize in declaration order.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.CommentOutputDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfCommentOutputDto
import com.garmetix.graphql.type.UserBusinessesOutputDto
import com.garmetix.graphql.type.UserOutputDto

public object GetBusPanelReplyCommentQuerySelections {
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ).selections(__logo).build()
  )

  private val __userBusinesses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "business",
      type = BusinessOutputDto.type
    ).selections(__business).build()
  )

  /**
   * userBusinesses is typed [UserBusinessesOutputDto!], so the list may be null but its entries
   * may not. Each entry's business and that business's logo are nullable; url is non-null only
   * once a logo is present.
   */
  private val __commenter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userBusinesses",
      type = UserBusinessesOutputDto.type.notNull().list()
    ).selections(__userBusinesses).build()
  )

  /**
   * stars is a non-null Float, and the rating field that nests this list is also declared non-null
   * in __obj.
   */
  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commenter",
      type = UserOutputDto.type.notNull()
    ).selections(__commenter).build(),
    CompiledField.Builder(
      name = "totalReplyCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    ).selections(__rating).build()
  )

  private val __commentRepliesFlatWithReplyTo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * Of the four arguments, only rootCommentId is bound to a variable, targetId. beforeCreatedAt
   * and beforeId are fixed nulls, and take is the fixed literal 1, so changing any of these
   * literals changes the request for every caller.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commentRepliesFlatWithReplyTo",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_beforeCreatedAt).value(null).build(),
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_beforeId).value(null).build(),
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_rootCommentId).value(CompiledVariable("targetId")).build(),
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_take).value(1).build()
    )).selections(__commentRepliesFlatWithReplyTo).build()
  )
}
