/*
 * Describes, as a tree of Apollo compiled selections, the shape of the post comments query so the
 * Apollo runtime can walk the response field by field. Leaf lists are declared first, and each
 * parent passes them to selections(), ending at __root, the only public member and the entry point
 * of the tree. Two root fields fetch comments for the same targetId variable: one aliased pendings
 * under a withPendings condition, one aliased comments. Every list is built once, when the object
 * is first used, and never changes afterwards.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
 * Kotlin initializes these properties in the order written, so a list must be declared above any
 * list that nests it; moving one below its parent would leave the parent holding null while the
 * object initializes.
 */
public object GetPostCommentsQuerySelections {
  /**
   * The avatar object is nullable where it is used, but when one is returned its url is declared
   * non-null.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The commenter is non-null in __obj while its name is nullable; this list serves only the
   * top-level pending comments.
   */
  private val __commenter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    ).selections(__avatar)
    .build()
  )

  /**
   * __avatar1 and __commenter1 repeat __avatar and __commenter field for field, but they are
   * separate lists wired only into __replyTo, so editing one copy changes only the branch that
   * uses it.
   */
  private val __avatar1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __commenter1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    ).selections(__avatar1)
    .build()
  )

  /**
   * userRection is typed as an EnumOutputDto, and only its integer id is selected.
   */
  private val __userRection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __reaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userRection",
      type = EnumOutputDto.type
    ).selections(__userRection)
    .build()
  )

  /**
   * The comment that a pending comment replies to, one level deep: it selects reaction and
   * totalReplyCount but no replyTo or rating of its own, so the reply chain is not followed
   * further.
   */
  private val __replyTo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAuthor",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commenter",
      type = UserOutputDto.type.notNull()
    ).selections(__commenter1)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalReplyCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reaction",
      type = ReactionOutputDto.type.notNull()
    ).selections(__reaction)
    .build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * stars is a non-null Float, so a value such as 4.5 fits.
   */
  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * Each pending comment: unlike __obj1, it carries replyTo, which is nullable and so null for a
   * comment that replies to none, and a non-null rating, but no reaction or totalReplyCount.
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
      name = "isAuthor",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commenter",
      type = UserOutputDto.type.notNull()
    ).selections(__commenter)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "replyTo",
      type = CommentOutputDto.type
    ).selections(__replyTo)
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    ).selections(__rating)
    .build()
  )

  /**
   * The response wrapper exposes its items under obj, a nullable list of nullable comments, so
   * both the list and each entry may be null.
   */
  private val __userPendingTargeComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  private val __avatar2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __commenter2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    ).selections(__avatar2)
    .build()
  )

  private val __userRection1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __reaction1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userRection",
      type = EnumOutputDto.type
    ).selections(__userRection1)
    .build()
  )

  /**
   * Each visible comment has reaction and totalReplyCount but no replyTo or rating; those two are
   * selected only for pending comments in __obj.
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
    ).selections(__commenter2)
    .build(),
    CompiledField.Builder(
      name = "reaction",
      type = ReactionOutputDto.type.notNull()
    ).selections(__reaction1)
    .build(),
    CompiledField.Builder(
      name = "totalReplyCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __targetComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    ).selections(__obj1)
    .build()
  )

  /**
   * Root fields are keyed in the response by their aliases, pendings and comments. The pendings
   * field carries a condition on withPendings with inverted set to false, so it is requested only
   * when that variable is true. Both fields read the same targetId variable and pass targetTypeId
   * as the literal 2. pendings takes a fixed 20, while comments takes 10 and also passes the
   * beforeDate variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userPendingTargeComments",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    ).alias("pendings")
    .condition(listOf(CompiledCondition("withPendings", false)))
    .arguments(listOf(
      CompiledArgument.Builder(Query.__userPendingTargeComments_take).value(20).build(),
      CompiledArgument.Builder(Query.__userPendingTargeComments_targetId).value(CompiledVariable("targetId")).build(),
      CompiledArgument.Builder(Query.__userPendingTargeComments_targetTypeId).value(2).build()
    )).selections(__userPendingTargeComments)
    .build(),
    CompiledField.Builder(
      name = "targetComments",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    ).alias("comments")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__targetComments_beforeDate).value(CompiledVariable("beforeDate")).build(),
      CompiledArgument.Builder(Query.__targetComments_take).value(10).build(),
      CompiledArgument.Builder(Query.__targetComments_targetId).value(CompiledVariable("targetId")).build(),
      CompiledArgument.Builder(Query.__targetComments_targetTypeId).value(2).build()
    )).selections(__targetComments)
    .build()
  )
}
