/*
 * Describes the shape of a query that returns a business's working hours. The root
 * businessWorkingHours field takes businessId from the operation variable named id. Each returned
 * row holds a Long id, opening and closing times, a closed flag and a day of week. Inner lists
 * come first because the object's properties initialize in order.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessWorkingHourOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.LocalTime
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessWorkingHourOutputDto

public object GetBusWorkTimeQuerySelections {
  private val __dayOfWeek: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * openTime and closeTime are non-null LocalTime values even when isClosed is true, so consumers
   * must check isClosed rather than infer closure from the times. dayOfWeek is a required enum
   * object.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "openTime",
      type = LocalTime.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "closeTime",
      type = LocalTime.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "isClosed",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "dayOfWeek",
      type = EnumOutputDto.type.notNull()
    ).selections(__dayOfWeek)
    .build()
  )

  /**
   * Rows arrive as [BusinessWorkingHourOutputDto], a nullable list of nullable rows.
   */
  private val __businessWorkingHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessWorkingHourOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * As in the services query, the argument reads the variable named id, so the operation must
   * declare that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessWorkingHours",
      type = ResponseDtoOfListOfBusinessWorkingHourOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__businessWorkingHours_businessId).value(CompiledVariable("id")).build()
      )).selections(__businessWorkingHours)
    .build()
  )
}
