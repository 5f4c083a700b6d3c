/*
 * Describes the field tree of a comment-replies query for Apollo's runtime. One root field,
 * commentRepliesFlatWithReplyTo, takes the targetId variable as its root comment id and has its
 * three other arguments fixed in place. Its non-null wrapper exposes a nullable obj list of
 * comments, each with a Long id, content, createdAt and isAuthor, all non-null.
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
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfCommentOutputDto

public object GetBusDetailReplyCommentQuerySelections {
  /**
   * createdAt uses the DateTime scalar and id the schema's Long scalar, written with its full
   * package so it is not read as kotlin.Long.
   */
  private val objSelections: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * obj is CommentOutputDto.type.list() with no notNull(), so both the list and any comment in it
   * may be null.
   */
  private val commentRepliesFlatWithReplyToSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type =
          CommentOutputDto.type.list()
    )
        .selections(objSelections)
        .build()
  )

  /**
   * Only rootCommentId comes from a variable. take is the literal 1, and beforeCreatedAt and
   * beforeId carry null, so every execution asks for one reply with those two arguments null, and
   * callers can vary only targetId.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commentRepliesFlatWithReplyTo",
      type =
          ResponseDtoOfListOfCommentOutputDto.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_beforeCreatedAt)
              .value(null)
              .build(),
          CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_beforeId)
              .value(null)
              .build(),
          CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_rootCommentId)
              .value(CompiledVariable("targetId"))
              .build(),
          CompiledArgument.Builder(Query.__commentRepliesFlatWithReplyTo_take)
              .value(1)
              .build()
        ))
        .selections(commentRepliesFlatWithReplyToSelections)
        .build()
  )

  /**
   * Returns the same list instance on every read.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
