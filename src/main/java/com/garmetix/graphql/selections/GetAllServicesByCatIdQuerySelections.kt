/*
 * Describes the response shape of the servicesByCategoryId query, whose root field takes
 * categoryId from an operation variable. Its obj list holds services. Each service nests a
 * children list of services with the same id, title and image fields but no further children.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfServiceOutputDto
import com.garmetix.graphql.type.ServiceOutputDto

public object GetAllServicesByCatIdQuerySelections {
  private val __children: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).build()
  )

  /**
   * children is typed [ServiceOutputDto!]!, so both the list and every element in it must be
   * present. An empty list still fits that type, but a null element does not.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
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
      name = "children",
      type = ServiceOutputDto.type.notNull().list().notNull()
    ).selections(__children).build()
  )

  /**
   * obj is [ServiceOutputDto], a nullable list of nullable services, unlike the stricter children
   * list inside each service.
   */
  private val __servicesByCategoryId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = ServiceOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * CompiledVariable("categoryId") is resolved from the operation's variables when the query runs,
   * so its name must match the variable the operation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "servicesByCategoryId",
      type = ResponseDtoOfListOfServiceOutputDto.type.notNull()
    ).arguments(listOf(
        com.apollographql.apollo.api.CompiledArgument.Builder(Query.__servicesByCategoryId_categoryId).value(CompiledVariable("categoryId")).build(),
    )).selections(__servicesByCategoryId).build()
  )
}
