/*
 * Describes the field tree of the targetComments query. A non-null wrapper has an obj list of
 * comments, each with an id, content, creation time, reply count, a required rating with stars,
 * and a required commenter whose optional avatar exposes a url. Nested lists are built bottom-up,
 * avatar into commenter and then commenter and rating into each comment, because object properties
 * initialize in declaration order and a parent must find its children already set. Only __root is
 * public, and two of its four arguments come from operation variables while two are fixed
 * literals.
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
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfCommentOutputDto
import com.garmetix.graphql.type.UserOutputDto

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused"
)
public object GetBusPanelCommentsQuerySelections {
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __commenter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    ).selections(__avatar).build()
  )

  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * Non-null markers mirror schema nullability: every comment entry carries all six fields, while
   * the commenter's name and avatar may be absent.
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

  private val __targetComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CommentOutputDto.type.list()
    ).selections(__obj).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "targetComments",
      type = ResponseDtoOfListOfCommentOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__targetComments_beforeDate).apply {
        // beforeDate is read from the operation variables when the query runs, unlike take and
        // targetTypeId below.
        this.value(CompiledVariable("beforeDate"))
      }.build(),
      CompiledArgument.Builder(Query.__targetComments_take).apply {
        // The page size is fixed at 20 in the query itself, so callers cannot change it through
        // variables.
        this.value(20)
      }.build(),
      CompiledArgument.Builder(Query.__targetComments_targetId).apply {
        this.value(CompiledVariable("targetId"))
      }.build(),
      CompiledArgument.Builder(Query.__targetComments_targetTypeId).apply {
        // targetTypeId is a constant literal, so this selection only ever requests one target
        // type.
        this.value(1)
      }.build()
    )).selections(__targetComments).build()
  )
}
