/*
 * Describes, for the Apollo runtime, the selection set of a query that looks up a business
 * customer by user name. It returns a status flag, an optional message and an optional user with
 * id, name and avatar url. The child lists are declared before __root, which nests them through
 * selections(...), so each one is set before it is used.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfUserOutputDto
import com.garmetix.graphql.type.UserOutputDto

public object SearchBusinessCustomerByPhoneQuerySelections {
  /**
   * url is non-null only when the nullable avatar object that holds it is present.
   */
  private val __avatar: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "url",
    type = GraphQLString.type.notNull()
  ).build(),
  )

  private val __obj: List<CompiledSelection> = listOf(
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
  ).selections(__avatar
  ).build(),
  )

  /**
   * status is the only non-null field of this response wrapper.
   */
  private val __businessCustomerByUserName: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "status",
    type = GraphQLBoolean.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "message",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "obj",
    type = UserOutputDto.type
  ).selections(__obj
  ).build(),
  )

  /**
   * Both arguments take their values from operation variables named businessId and userName, which
   * must be supplied when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "businessCustomerByUserName",
    type = ResponseDtoOfUserOutputDto.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(Query.__businessCustomerByUserName_businessId
      ).value(CompiledVariable("businessId")
      ).build(),
      CompiledArgument.Builder(Query.__businessCustomerByUserName_userName
      ).value(CompiledVariable("userName")
      ).build()
      )
  ).selections(__businessCustomerByUserName
  ).build(),
  )
}
