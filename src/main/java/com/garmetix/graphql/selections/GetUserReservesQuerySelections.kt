/*
 * Describes, for the Apollo runtime, the selection set of a query that reads userInboxes three
 * times, once per appointment outcome, along with the fields of each inbox item. The private child
 * lists are built first and nested into the public __root through selections(...). They are static
 * data, created once when the object is first used.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.InboxOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfInboxOutputDto

public object GetUserReservesQuerySelections {
  /**
   * id, referenceId and createdAt must be non-null, while description may be null. id uses the
   * schema's Long scalar, written fully qualified so it is not read as kotlin.Long.
   */
  private val __obj: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = com.garmetix.graphql.type.Long.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "description",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "referenceId",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "createdAt",
    type = DateTime.type.notNull()
  ).build(),
  )

  /**
   * Because list() is applied without notNull(), obj is a nullable list whose items may also be
   * null.
   */
  private val __userInboxes: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "obj",
    type = InboxOutputDto.type.list()
  ).selections(__obj
  ).build(),
  )

  /**
   * __obj1 with __userInboxes1 and __obj2 with __userInboxes2 repeat this same shape, one copy per
   * alias, so editing one copy leaves the other two as they are.
   */
  private val __obj1: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = com.garmetix.graphql.type.Long.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "description",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "referenceId",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "createdAt",
    type = DateTime.type.notNull()
  ).build(),
  )

  private val __userInboxes1: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "obj",
    type = InboxOutputDto.type.list()
  ).selections(__obj1
  ).build(),
  )

  private val __obj2: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = com.garmetix.graphql.type.Long.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "description",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "referenceId",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "createdAt",
    type = DateTime.type.notNull()
  ).build(),
  )

  private val __userInboxes2: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "obj",
    type = InboxOutputDto.type.list()
  ).selections(__obj2
  ).build(),
  )

  /**
   * The three fields share the name userInboxes and differ only in a fixed literal argument, so
   * each needs its own alias as its response key. __root comes last because object properties
   * initialize in declaration order, and a child list referenced before its own initializer would
   * be null.
   */
  public val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "userInboxes",
    type = ResponseDtoOfListOfInboxOutputDto.type.notNull()
  ).alias("confirmed")
  .arguments(listOf(
      CompiledArgument.Builder(Query.__userInboxes_type
      ).value("APPOINTMENT_CONFIRMED"
      ).build()
      )
  ).selections(__userInboxes
  ).build(),
  CompiledField.Builder(
    name = "userInboxes",
    type = ResponseDtoOfListOfInboxOutputDto.type.notNull()
  ).alias("rejected")
  .arguments(listOf(
      CompiledArgument.Builder(Query.__userInboxes_type
      ).value("APPOINTMENT_REJECTED"
      ).build()
      )
  ).selections(__userInboxes1
  ).build(),
  CompiledField.Builder(
    name = "userInboxes",
    type = ResponseDtoOfListOfInboxOutputDto.type.notNull()
  ).alias("canceled")
  .arguments(listOf(
      CompiledArgument.Builder(Query.__userInboxes_type
      ).value("APPOINTMENT_CANCELED"
      ).build()
      )
  ).selections(__userInboxes2
  ).build(),
  )
}
