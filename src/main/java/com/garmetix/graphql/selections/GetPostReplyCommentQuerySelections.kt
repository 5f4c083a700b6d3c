/*
 * Describes the selection tree for fetching replies under one root comment, which the Apollo
 * runtime walks to read the response. Leaf lists come first and are nested upward into __root, the
 * only public member. The single root field passes a date and an id from variables and asks for at
 * most 5 replies per call.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CommentOutputDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfCommentOutputDto
import com.garmetix.graphql.type.UserOutputDto

public object GetPostReplyCommentQuerySelections {
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * name is nullable and the avatar is optional, though its url is non-null when an avatar is
   * present.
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
   * Each reply selects only id, content, createdAt, isAuthor and commenter; despite the field name
   * commentRepliesFlatWithReplyTo, no replyTo, reaction or totalReplyCount is selected.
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
    ).selections(__commenter)
    .build()
  )

  private val __commentRepliesFlatWithReplyTo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * The variable parentCommentId feeds the argument rootCommentId, and beforeDate feeds
   * beforeCreatedAt, so variable and argument names differ here. beforeDate and beforeId are both
   * passed, and take is the literal 5.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commentRepliesFlatWithReplyTo",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_beforeCreatedAt).value(CompiledVariable("beforeDate")).build(),
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_beforeId).value(CompiledVariable("beforeId")).build(),
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_rootCommentId).value(CompiledVariable("parentCommentId")).build(),
      CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_take).value(5).build()
    )).selections(__commentRepliesFlatWithReplyTo)
    .build()
  )
}
