/*
 * Describes the selection tree of the weekly view employees query. The businessEmployees field,
 * called with a businessId argument, returns a non-null response whose obj is a list of employee
 * records. Each record carries its id, its status id and the business it belongs to, with that
 * business's name and logo url. The private lists are built leaf first and passed up through
 * selections(), so declaration order must stay child before parent.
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

public object GetBusPanelWeeklyViewEmployeesQuerySelections {
  /**
   * Only the status id is selected here, while the partners query also reads its name.
   */
  private val __employeeStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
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

  /**
   * business is non-null in its parent, so by GraphQL null propagation a null in its non-null id
   * would null the whole enclosing employee entry.
   */
  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    )
    .selections(__logo)
    .build()
  )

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
      name = "business",
      type = BusinessOutputDto.type.notNull()
    )
    .selections(__business)
    .build()
  )

  /**
   * obj is BusinessEmployeesOutputDto.type.list() with no notNull, so both the list and each entry
   * may be null, and readers must handle either case.
   */
  private val __businessEmployees: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessEmployeesOutputDto.type.list()
    )
    .selections(__obj)
    .build()
  )

  /**
   * The businessId argument is fed from the operation variable businessId, which is resolved when
   * the query executes.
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
          name = "businessId",
        )
      )
      .build()))
    .selections(__businessEmployees)
    .build()
  )
}
