/*
 * Encodes the field tree for the userDetails query, which takes no arguments. The response
 * wrapper's obj holds the user's name and userName, the gender id, the avatar url and the
 * businessId of each linked business. Each private list is the child selection set of one field.
 * It must be declared above the field that uses it, because an object's properties are initialized
 * top to bottom and a forward reference would still be null. __root is the public entry point.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.FullUserOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.ResponseDtoOfFullUserOutputDto
import com.garmetix.graphql.type.UserBusinessesOutputDto

public object GetUserDetailQuerySelections {
  /**
   * gender is an EnumOutputDto object type rather than a GraphQL enum, so it needs its own
   * sub-selection; only the numeric id is requested.
   */
  private val __gender: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type =
          GraphQLInt.type.notNull()
    ).build()
  )

  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", type =
          GraphQLString.type.notNull()
    ).build()
  )

  private val __userBusinesses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessId", type = com.garmetix.graphql.type.Long.type
    ).build()
  )

  /**
   * userBusinesses has type [UserBusinessesOutputDto!]: the list itself may be null, but each
   * element in it is non-null. Every other field in this list may be null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userName", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gender", type = EnumOutputDto.type
    ).selections(__gender).build(),
    CompiledField.Builder(
      name = "avatar", type = MediaOutputDto.type
    ).selections(__avatar).build(),
    CompiledField.Builder(
      name = "userBusinesses", type =
          UserBusinessesOutputDto.type.notNull().list()
    ).selections(__userBusinesses).build()
  )

  private val __userDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj", type = FullUserOutputDto.type
    ).selections(__obj).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDetails", type =
          ResponseDtoOfFullUserOutputDto.type.notNull()
    ).selections(__userDetails).build()
  )
}
