/*
 * Describes what the partner-services query requests: the employeeServices root field, whose
 * response wraps a nullable list of services under obj. Each service has a required id and title,
 * a required isSelected flag and an optional employeeService carrying price and duration. Children
 * are declared above their parents because object properties initialize in order.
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

object GetPartnerServicesQuerySelections {
  /**
   * price and duration are both nullable Ints and the employeeService object holding them is
   * optional, so a service can come back with no price or duration at all.
   */
  private val __employeeService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    )
    .build()
  )

  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "employeeService",
      type = EmployeeServiceOutputDto.type
    )
    .selections(__employeeService)
    .build()
  )

  private val __employeeServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = ServiceOutputDto.type.list()
    )
    .selections(__obj)
    .build()
  )

  /**
   * There are two arguments, each bound to its own operation variable, businessEmployeeId and
   * businessId, with no fixed values. Both names must match the variables the operation declares.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "employeeServices",
      type = ResponseDtoOfListOfServiceOutputDto.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__employeeServices_businessEmployeeId)
      .value(CompiledVariable("businessEmployeeId"))
      .build(),
      CompiledArgument.Builder(Query.__employeeServices_businessId)
      .value(CompiledVariable("businessId"))
      .build()
    ))
    .selections(__employeeServices)
    .build()
  )
}
