/*
 * Describes the shape of a query that lists the services a business provides. The root
 * businessServices field takes its businessId from the operation variable named id. Each returned
 * entry carries its own Long id plus a nullable nested service with id and title. Lists are
 * declared inner first because the object's properties initialize in order.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessServiceOutputDto
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessServiceOutputDto
import com.garmetix.graphql.type.ServiceOutputDto

public object GetBusProvidedServicesQuerySelections {
  private val __service: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "service",
      type = ServiceOutputDto.type
    ).selections(__service)
    .build()
  )

  /**
   * obj is typed [BusinessServiceOutputDto], a nullable list of nullable entries.
   */
  private val __businessServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessServiceOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * The argument is bound by variable name, so the operation must declare a variable called id,
   * not businessId.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessServices",
      type = ResponseDtoOfListOfBusinessServiceOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__businessServices_businessId).value(CompiledVariable("id")).build()
      )).selections(__businessServices)
    .build()
  )
}
