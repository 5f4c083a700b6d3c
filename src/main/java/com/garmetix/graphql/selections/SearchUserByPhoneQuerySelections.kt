/*
 * Describes, for the Apollo runtime, the selection set of a query that finds a user's invitation
 * to a business by user name, down to the business id, name, logo url and status id. Each private
 * list is a child selection plugged into its parent through selections(...). They are declared
 * innermost first, so every list is set before __root uses it.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.garmetix.graphql.type.BusinessInInvitationOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfUserInvitationOutputDto
import com.garmetix.graphql.type.UserInvitationOutputDto

public object SearchUserByPhoneQuerySelections {
  private val __logo: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "url",
    type = GraphQLString.type.notNull()
  ).build(),
  )

  private val __businessStatus: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = GraphQLInt.type.notNull()
  ).build(),
  )

  /**
   * business is non-null inside obj, and businessStatus is non-null within it, while name and logo
   * may be null.
   */
  private val __business: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = com.garmetix.graphql.type.Long.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "name",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "logo",
    type = MediaOutputDto.type
  ).selections(__logo
  ).build(),
  CompiledField.Builder(
    name = "businessStatus",
    type = EnumOutputDto.type.notNull()
  ).selections(__businessStatus
  ).build(),
  )

  private val __obj: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "business",
    type = BusinessInInvitationOutputDto.type.notNull()
  ).selections(__business
  ).build(),
  )

  /**
   * Unlike the business customer lookup, only obj is read from this response wrapper; status and
   * message are not selected.
   */
  private val __businessByUserName: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "obj",
    type = UserInvitationOutputDto.type
  ).selections(__obj
  ).build(),
  )

  /**
   * The businessId argument is bound to a variable named busId, not businessId, so the operation
   * must declare $busId. userName uses a variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "businessByUserName",
    type = ResponseDtoOfUserInvitationOutputDto.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(Query.__businessByUserName_businessId
      ).value(CompiledVariable("busId")
      ).build(),
      CompiledArgument.Builder(Query.__businessByUserName_userName
      ).value(CompiledVariable("userName")
      ).build()
      )
  ).selections(__businessByUserName
  ).build(),
  )
}
