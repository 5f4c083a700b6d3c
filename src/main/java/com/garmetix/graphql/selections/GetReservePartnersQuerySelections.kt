/*
 * Builds the compiled selection tree for a query that lists the employees of a business who offer
 * a given service. For each employee it selects their per-service prices and durations, a status
 * id and a short business summary. The root field takes two arguments, businessId and serviceId,
 * and each is bound to the operation variable of the same name. Child lists are declared before
 * the parents that nest them, since object properties initialize in declaration order.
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
import com.garmetix.graphql.type.EmployeeServiceOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessEmployeesOutputDto

object GetReservePartnersQuerySelections {
  /**
   * serviceId is a required value of the custom Long scalar, while price and duration are nullable
   * Ints, so an entry may carry no price or no duration.
   */
  private val __employeeServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "serviceId",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build()
  )

  private val __employeeStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The business id is required, and name is nullable. logo is an optional MediaOutputDto that
   * selects only its required url.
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
    ).selections(__logo).build()
  )

  /**
   * employeeServices is [EmployeeServiceOutputDto!], so the list itself may be null but no element
   * inside it may be. employeeStatus and business are both required objects.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "employeeServices",
      type = EmployeeServiceOutputDto.type.notNull().list()
    ).selections(__employeeServices).build(),
    CompiledField.Builder(
      name = "employeeStatus",
      type = EnumOutputDto.type.notNull()
    ).selections(__employeeStatus).build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessOutputDto.type.notNull()
    ).selections(__business).build()
  )

  /**
   * obj is a nullable list of nullable BusinessEmployeesOutputDto items inside the non-null
   * response object.
   */
  private val __businessEmployeesByServiceId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessEmployeesOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * Unlike an input-object argument, each argument here takes a CompiledVariable directly. The
   * names businessId and serviceId must match the variables declared by the operation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessEmployeesByServiceId",
      type = ResponseDtoOfListOfBusinessEmployeesOutputDto.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__businessEmployeesByServiceId_businessId)
          .value(CompiledVariable(name = "businessId")).build(),
        CompiledArgument.Builder(Query.__businessEmployeesByServiceId_serviceId)
          .value(CompiledVariable(name = "serviceId")).build()
      ))
      .selections(__businessEmployeesByServiceId).build()
  )
}
