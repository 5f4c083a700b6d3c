/*
 * Builds the compiled selection tree for a query that lists the services of one business. Each
 * entry carries its own id, the serviceId, and an optional service object with a title and an
 * image. The single businessId argument is bound to the operation variable of that name.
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

object GetReserveServicesQuerySelections {
  /**
   * title is a required String and image a nullable one. Both sit under service, which is itself
   * nullable, so a present title still depends on service being non-null.
   */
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

  /**
   * Each entry carries two separate required Long ids: id for the entry itself and serviceId for
   * the linked service.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "serviceId",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "service",
      type = ServiceOutputDto.type
    ).selections(__service).build()
  )

  /**
   * obj is a nullable list of nullable BusinessServiceOutputDto items; list() is applied without
   * notNull() at either level.
   */
  private val __businessServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessServiceOutputDto.type.list()
    ).selections(__obj).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessServices",
      type = ResponseDtoOfListOfBusinessServiceOutputDto.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__businessServices_businessId)
          .value(CompiledVariable(name = "businessId")).build()
      ))
      .selections(__businessServices).build()
  )
}
