/*
 * Fetches only the phone numbers of one business. businessDetails, selected by the businessId
 * variable, wraps a nullable obj whose businessPhones list gives each number and whether it is
 * primary.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.BusinessPhoneOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfBusinessOutputDto

public object GetReserveBusinessPhoneQuerySelections {
  /**
   * number may be null while isPrimary is required, so an entry can be flagged primary and still
   * have no number.
   */
  private val businessPhonesSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "number",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isPrimary",
        type = GraphQLBoolean.type.notNull()
      ).build()
    )

  /**
   * businessPhones is [BusinessPhoneOutputDto!]: the list itself may be null, but no entry in it
   * may be null.
   */
  private val objSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "businessPhones",
        type = BusinessPhoneOutputDto.type.notNull().list()
      ).selections(businessPhonesSelections).build()
    )

  private val businessDetailsSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "obj",
        type = BusinessOutputDto.type
      ).selections(objSelections).build()
    )

  /**
   * The businessId variable feeds the argument defined by Query.__businessDetails_id, and the
   * returned wrapper is non-null.
   */
  private val rootSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "businessDetails",
        type = ResponseDtoOfBusinessOutputDto.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__businessDetails_id)
        .value(CompiledVariable("businessId"))
        .build())
      )
      .selections(businessDetailsSelections).build()
    )

  /**
   * Returns the same rootSelections list, built once, on every access.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
