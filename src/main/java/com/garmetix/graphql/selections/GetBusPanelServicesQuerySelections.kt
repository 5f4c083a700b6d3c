/*
 * Describes the selection tree for allServicesWithBusinessSelections, which takes the business id
 * from the id variable. For each service it reads the id, title, image, a selection flag and
 * business-specific pricing. __businessService nests in __obj, which nests in the obj list and
 * then __root, and each list is declared before the one that uses it so that object initialization
 * sees an already built list.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessServiceOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfServiceOutputDto
import com.garmetix.graphql.type.ServiceOutputDto

public object GetBusPanelServicesQuerySelections {
  /**
   * The businessService field is nullable. Within it only id is non-null; price and duration are
   * nullable Ints.
   */
  private val __businessService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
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

  /**
   * isSelected is a non-null Boolean, so every service entry carries the flag, while image and
   * businessService may be null.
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
      name = "businessService",
      type = BusinessServiceOutputDto.type
    ).selections(__businessService).build()
  )

  private val __allServicesWithBusinessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = ServiceOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * The operation variable named id feeds the businessId argument, so renaming that variable
   * requires changing CompiledVariable("id") to match.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allServicesWithBusinessSelections",
      type = ResponseDtoOfListOfServiceOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__allServicesWithBusinessSelections_businessId).value(CompiledVariable("id")).build()
    )).selections(__allServicesWithBusinessSelections).build()
  )
}
