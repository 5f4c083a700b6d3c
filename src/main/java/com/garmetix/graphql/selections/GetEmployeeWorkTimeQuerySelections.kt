/*
 * Declares the selection tree of the employeeWorkingHours query, which is called with businessId
 * and employeeId variables and returns a nullable list of working-hours entries. Each entry holds
 * a non-null day-of-week enum object with id and name, plus a list of time slots. Each slot
 * carries a non-null LocalTime and an active flag. As in the other selection objects, child lists
 * come before the parents that reference them, so they are already initialized when used.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.LocalTime
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfWorkingHoursOutputDto
import com.garmetix.graphql.type.SlotOutputDto
import com.garmetix.graphql.type.WorkingHoursOutputDto

object GetEmployeeWorkTimeQuerySelections {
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
   * Both time and isActive are non-null, so every slot has a time and an explicit active state.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "time",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * slots is typed notNull().list().notNull(), that is [SlotOutputDto!]!, so both the list and
   * each slot are required. A day without slots must therefore be an empty list, never null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dayOfWeek",
      type = EnumOutputDto.type.notNull()
    ).selections(__dayOfWeek)
    .build(),
    CompiledField.Builder(
      name = "slots",
      type = SlotOutputDto.type.notNull().list().notNull()
    ).selections(__slots)
    .build()
  )

  private val __employeeWorkingHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = WorkingHoursOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * Both arguments take their values from the operation variables businessId and employeeId, and
   * the response obj list is typed list() alone, so it and its entries may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "employeeWorkingHours",
      type = ResponseDtoOfListOfWorkingHoursOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__employeeWorkingHours_businessId
      ).value(CompiledVariable("businessId"))
      .build(),
      CompiledArgument.Builder(
        Query.__employeeWorkingHours_employeeId
      ).value(CompiledVariable("employeeId"))
      .build()
    )).selections(__employeeWorkingHours)
    .build()
  )
}
