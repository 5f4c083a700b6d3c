/*
 * Describes the selection tree of the partners query. It reads the same businessEmployees field as
 * the weekly view query, but follows each employee to its user rather than straight to a business.
 * For each entry it selects the id, the status id and name, and a nullable user with user name,
 * name, avatar url and the businesses linked to that user, each with name, id and logo url. Child
 * lists are declared before the parents that pass them to selections(), which matches Kotlin's
 * top-down initialisation of object properties.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessEmployeesOutputDto
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessEmployeesOutputDto
import com.garmetix.graphql.type.UserBusinessesOutputDto
import com.garmetix.graphql.type.UserOutputDto

public object GetBusPartnersQuerySelections {
  private val __employeeStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    )
    .selections(__logo)
    .build()
  )

  /**
   * business is nullable inside each userBusinesses entry, so an entry can exist without any
   * business data.
   */
  private val __userBusinesses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "business",
      type = BusinessOutputDto.type
    )
    .selections(__business)
    .build()
  )

  /**
   * __logo and __avatar hold the same single url field but stay separate lists, one for each field
   * they describe in the query.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * userBusinesses is [UserBusinessesOutputDto!]. The list may be null, but a null entry inside it
   * would propagate up and null the whole list.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userBusinesses",
      type = UserBusinessesOutputDto.type.notNull().list()
    )
    .selections(__userBusinesses)
    .build(),
    CompiledField.Builder(
      name = "userName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    )
    .selections(__avatar)
    .build()
  )

  /**
   * user is nullable, so an employee entry can come back with its id and status but no user.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "employeeStatus",
      type = EnumOutputDto.type.notNull()
    )
    .selections(__employeeStatus)
    .build(),
    CompiledField.Builder(
      name = "user",
      type = UserOutputDto.type
    )
    .selections(__user)
    .build()
  )

  private val __businessEmployees: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessEmployeesOutputDto.type.list()
    )
    .selections(__obj)
    .build()
  )

  /**
   * The businessId argument is bound to an operation variable named id, not businessId, so callers
   * of this query supply the business identifier under id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessEmployees",
      type = ResponseDtoOfListOfBusinessEmployeesOutputDto.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__businessEmployees_businessId,
      ).value(
        CompiledVariable(
          name = "id",
        )
      )
      .build()))
    .selections(__businessEmployees)
    .build()
  )
}
