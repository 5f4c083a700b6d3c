/*
 * Describes the userInboxes query, which takes no arguments. For each inbox item it selects a Long
 * id, a title, an optional description, a type object with id and name, a list of actions and a
 * referenceId string. Each action carries a title, an action object with its own id and name, and
 * a style taken from the InboxActionStyleEnum enum. The nested lists are declared from innermost
 * to outermost, so each one exists when its parent field is built.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.InboxActionDto
import com.garmetix.graphql.type.InboxActionStyleEnum
import com.garmetix.graphql.type.InboxOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfInboxOutputDto

public object GetUserInboxQuerySelections {
  /**
   * __type and __action hold identical field sets but are kept as separate lists, one for each
   * parent field, so editing one leaves the other unchanged.
   */
  private val __type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type =
          GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", type = GraphQLString.type
    ).build()
  )

  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type =
          GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", type = GraphQLString.type
    ).build()
  )

  /**
   * style is an enum leaf, so unlike action it has no selections() call.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title", type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "action", type =
          EnumOutputDto.type.notNull()
    ).selections(__action).build(),
    CompiledField.Builder(
      name = "style", type =
          InboxActionStyleEnum.type.notNull()
    ).build()
  )

  /**
   * Only description may be null here. actions is [InboxActionDto!]!, so the list and each element
   * in it are always present, and referenceId is a non-null String rather than a Long.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type =
          com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title", type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type", type =
          EnumOutputDto.type.notNull()
    ).selections(__type).build(),
    CompiledField.Builder(
      name = "actions", type =
          InboxActionDto.type.notNull().list().notNull()
    ).selections(__actions).build(),
    CompiledField.Builder(
      name = "referenceId", type =
          GraphQLString.type.notNull()
    ).build()
  )

  private val __userInboxes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj", type =
          InboxOutputDto.type.list()
    ).selections(__obj).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userInboxes", type =
          ResponseDtoOfListOfInboxOutputDto.type.notNull()
    ).selections(__userInboxes).build()
  )
}
