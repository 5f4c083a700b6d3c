/*
 * Describes, as a tree of compiled fields, the shape of the businessServices query result for one
 * business. The result is a non-null response wrapper whose obj list holds entries, each with a
 * required id and an optional nested service that has a required title and an optional image.
 * Child lists are declared above the lists that nest them, because object properties initialize
 * top to bottom. __root is the only public entry point.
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
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessServiceOutputDto
import com.garmetix.graphql.type.ServiceOutputDto

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused"
)
public object GetBusPanelBookingServicesQuerySelections {
  private val __service: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).build()
  )

  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "service",
      type = ServiceOutputDto.type
    ).selections(__service).build()
  )

  private val __businessServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessServiceOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * The businessId argument is bound by name, so the operation's variables must include businessId
   * for this field to resolve.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessServices",
      type = ResponseDtoOfListOfBusinessServiceOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__businessServices_businessId).apply {
        this.value(CompiledVariable("businessId"))
      }.build()
    )).selections(__businessServices).build()
  )
}
