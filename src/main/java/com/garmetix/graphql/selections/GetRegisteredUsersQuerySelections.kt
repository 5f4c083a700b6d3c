/*
 * Describes the response tree for postEventRegisteredUsers. Its obj list holds registration
 * entries, each with a user whose avatar is reduced to a url. Lists are declared innermost first
 * because object properties initialize in source order, and an outer list needs its inner lists
 * already built. Three arguments come from variables, and the fourth is fixed.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.FullUserOutputDto
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.PostEventRegisteredDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfPostEventRegisteredDto

public object GetRegisteredUsersQuerySelections {
  private val avatarSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Every user field here is nullable, including id. That id is a String, unlike the Long scalar
   * used for the registration id and postId.
   */
  private val userSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "userName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "avatar",
        type = MediaOutputDto.type
      ).selections(avatarSelections).build()
    )

  /**
   * Each registration carries a non-null createdAt, non-null Long id and postId, and a required
   * user.
   */
  private val objSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "createdAt",
        type = DateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = Long.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "postId",
        type = Long.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "user",
        type = FullUserOutputDto.type.notNull()
      ).selections(userSelections).build()
    )

  private val postEventRegisteredUsersSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "obj",
        type = PostEventRegisteredDto.type.list()
      ).selections(objSelections).build()
    )

  /**
   * beforeCreatedAt and postId are filled from variables of the same name, but the businessId
   * argument is fed by the variable busId. take is the literal 20 rather than a variable, so
   * callers cannot change it without editing this list.
   */
  private val rootSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "postEventRegisteredUsers",
        type = ResponseDtoOfListOfPostEventRegisteredDto.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__postEventRegisteredUsers_beforeCreatedAt)
        .value(CompiledVariable("beforeCreatedAt"))
        .build(),
        CompiledArgument.Builder(Query.__postEventRegisteredUsers_businessId)
        .value(CompiledVariable("busId"))
        .build(),
        CompiledArgument.Builder(Query.__postEventRegisteredUsers_postId)
        .value(CompiledVariable("postId"))
        .build(),
        CompiledArgument.Builder(Query.__postEventRegisteredUsers_take)
        .value(20)
        .build())
      )
      .selections(postEventRegisteredUsersSelections).build()
    )

  /**
   * Returns the single rootSelections list that was built at initialization.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
