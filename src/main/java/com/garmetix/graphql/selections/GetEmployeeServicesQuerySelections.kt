/*
 * Declares the selection tree of the employeeServices query. The root field takes two arguments
 * from operation variables. Below it only the obj list of services is requested, each with id,
 * title, image, a selected flag and a nested employee-specific price and duration. Child lists
 * precede the lists that reference them, because object properties initialize top to bottom.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EmployeeServiceOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfServiceOutputDto
import com.garmetix.graphql.type.ServiceOutputDto

object GetEmployeeServicesQuerySelections {
  /**
   * Price and duration are both nullable, and the employeeService object holding them may be
   * absent, so a service can come back with neither value.
   */
  private val __employeeService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * id, title and isSelected are required, while image may be null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "employeeService",
      type = EmployeeServiceOutputDto.type
    ).selections(__employeeService)
    .build()
  )

  /**
   * Only obj is selected from the response envelope; no status or message fields are requested for
   * this query.
   */
  private val __employeeServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = ServiceOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * The argument defined by Query.__employeeServices_businessEmployeeId takes its value from the
   * variable employeeId. The variable name therefore does not mirror that constant's suffix, and
   * the operation has to declare a variable spelled employeeId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "employeeServices",
      type = ResponseDtoOfListOfServiceOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__employeeServices_businessEmployeeId
      ).value(CompiledVariable("employeeId"))
      .build(),
      CompiledArgument.Builder(
        Query.__employeeServices_businessId
      ).value(CompiledVariable("businessId"))
      .build()
    )).selections(__employeeServices)
    .build()
  )
}
