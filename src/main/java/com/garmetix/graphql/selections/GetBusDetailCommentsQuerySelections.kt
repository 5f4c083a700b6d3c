/*
 * Describes, as Apollo compiled selection trees, which fields a comments query requests, so the
 * runtime can read each response and key its cache records. The public __root holds two top-level
 * fields. Each returns a response wrapper whose nullable obj list holds comment objects. One field
 * is aliased pendings and is sent only when withPendings is true. The other, aliased comments, is
 * always sent. Leaf lists such as __avatar are declared above the lists that embed them, because
 * object properties are initialized in declaration order.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.garmetix.graphql.type.CommentOutputDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ReactionOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfCommentOutputDto
import com.garmetix.graphql.type.UserOutputDto

/**
 * Every property is a fixed, read-only list built once when the object is first accessed.
 */
public object GetBusDetailCommentsQuerySelections {
  /**
   * Avatar under a pending comment's commenter: url is non-null, but the avatar object itself may
   * be null.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The commenter may lack a name or avatar; both are nullable here.
   */
  private val __commenter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    )
    .selections(__avatar)
    .build()
  )

  /**
   * Stars are a non-null float whenever the non-null rating is present.
   */
  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * Shape of one pending comment: the shared scalar fields, commenter and rating, with no reaction
   * or reply count, unlike __obj1.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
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
      name = "isAuthor",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commenter",
      type = UserOutputDto.type.notNull()
    )
    .selections(__commenter)
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    )
    .selections(__rating)
    .build()
  )

  /**
   * The obj list and each of its entries may be null, so a pending comment may arrive as null.
   */
  private val __userPendingTargeComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    )
    .selections(__obj)
    .build()
  )

  /**
   * Same shape as __avatar, kept as its own list for the commenter path under targetComments.
   */
  private val __avatar1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same shape as __commenter, but it points at __avatar1.
   */
  private val __commenter1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    )
    .selections(__avatar1)
    .build()
  )

  /**
   * userRection is nullable, so a comment the user has not reacted to can carry no id.
   */
  private val __userRection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * likeCount is a non-null int, while the user's own reaction is optional.
   */
  private val __reaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userRection",
      type = EnumOutputDto.type
    )
    .selections(__userRection)
    .build()
  )

  private val __rating1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * Shape of a regular comment: pending fields plus reaction and totalReplyCount. Adding a field
   * here does not add it to pending comments.
   */
  private val __obj1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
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
      name = "isAuthor",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commenter",
      type = UserOutputDto.type.notNull()
    )
    .selections(__commenter1)
    .build(),
    CompiledField.Builder(
      name = "reaction",
      type = ReactionOutputDto.type.notNull()
    )
    .selections(__reaction)
    .build(),
    CompiledField.Builder(
      name = "totalReplyCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    )
    .selections(__rating1)
    .build()
  )

  /**
   * Same nullable obj list as the pending wrapper, but each entry uses the richer __obj1 shape.
   */
  private val __targetComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    )
    .selections(__obj1)
    .build()
  )

  /**
   * The first field uses CompiledCondition("withPendings", false). Because inverted is false, the
   * field is included only when withPendings is true. Both fields send take 20 and targetTypeId 1
   * as literals and read targetId from the query variables. Only targetComments also passes
   * beforeDate. Responses use the alias keys, for example pendings.obj, not the schema field
   * names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userPendingTargeComments",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    )
    .alias("pendings")
    .condition(listOf(CompiledCondition("withPendings", false)))
    .arguments(listOf(CompiledArgument.Builder(Query.__userPendingTargeComments_take).value(20).build(),
        CompiledArgument.Builder(Query.__userPendingTargeComments_targetId).value(CompiledVariable("targetId")).build(),
        CompiledArgument.Builder(Query.__userPendingTargeComments_targetTypeId).value(1).build()))
    .selections(__userPendingTargeComments)
    .build(),
    CompiledField.Builder(
      name = "targetComments",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    )
    .alias("comments")
    .arguments(listOf(CompiledArgument.Builder(Query.__targetComments_beforeDate).value(CompiledVariable("beforeDate")).build(),
        CompiledArgument.Builder(Query.__targetComments_take).value(20).build(),
        CompiledArgument.Builder(Query.__targetComments_targetId).value(CompiledVariable("targetId")).build(),
        CompiledArgument.Builder(Query.__targetComments_targetTypeId).value(1).build()))
    .selections(__targetComments)
    .build()
  )
}
