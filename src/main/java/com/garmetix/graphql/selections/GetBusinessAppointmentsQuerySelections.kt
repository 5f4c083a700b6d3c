/*
 * Declares, as nested lists of compiled fields, the selection tree of the businessAppointments
 * query. At each level it records which fields are requested, their GraphQL types with nullability
 * and list wrapping, and, at the root field, which operation variables feed the arguments. Each
 * private list describes one object level and is attached to its parent field through selections,
 * so the tree reads from __root downward. A Kotlin object initializes its properties in
 * declaration order, so every child list must stay above the parent list that references it, or
 * the parent would capture null.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessBasicAppointmentOutputDto
import com.garmetix.graphql.type.BusinessEmployeeOutputDto
import com.garmetix.graphql.type.BusinessServiceOutputDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfUserAppointmentsOutputDto
import com.garmetix.graphql.type.ServiceOutputDto
import com.garmetix.graphql.type.UserAppointmentsOutputDto
import com.garmetix.graphql.type.UserOutputDto

object GetBusinessAppointmentsQuerySelections {
  /**
   * Only the media url is requested; it is non-null even though the avatar field holding it may
   * itself be null.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for each appointment's status object, which has a required numeric id and a name
   * that may be null.
   */
  private val __status1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Requests only the employee id plus, through __user, the user's name; both the user object and
   * its name may be null.
   */
  private val __businessEmployee: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserOutputDto.type
    ).selections(__user)
    .build()
  )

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

  /**
   * Duration may be null, and the service title is reached one level deeper through __service.
   */
  private val __businessService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "service",
      type = ServiceOutputDto.type
    ).selections(__service)
    .build()
  )

  /**
   * id, createdAt and status are non-null here, while fromUtc, toUtc, businessEmployee and
   * businessService may each be null, so code reading a parsed appointment has to handle a missing
   * time, employee or service.
   */
  private val __basicAppointments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fromUtc",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "toUtc",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = EnumOutputDto.type.notNull()
    ).selections(__status1)
    .build(),
    CompiledField.Builder(
      name = "businessEmployee",
      type = BusinessEmployeeOutputDto.type
    ).selections(__businessEmployee)
    .build(),
    CompiledField.Builder(
      name = "businessService",
      type = BusinessServiceOutputDto.type
    ).selections(__businessService)
    .build()
  )

  /**
   * basicAppointments is typed notNull().list(), which in schema notation is
   * [BusinessBasicAppointmentOutputDto!]: the list may be null, but any element in it is non-null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = MediaOutputDto.type
    ).selections(__avatar)
    .build(),
    CompiledField.Builder(
      name = "basicAppointments",
      type = BusinessBasicAppointmentOutputDto.type.notNull()
          .list()
    ).selections(__basicAppointments)
    .build()
  )

  /**
   * Response envelope: this status is a non-null Boolean, unlike the status enum object inside
   * each appointment, and obj is typed list() alone, so both the list and its entries may be null.
   */
  private val __businessAppointments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "obj",
      type = UserAppointmentsOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * Only public member. Each argument pairs a schema argument definition from Query with an
   * operation variable by name, so renaming a variable in the operation text means changing the
   * matching CompiledVariable string as well.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessAppointments",
      type = ResponseDtoOfListOfUserAppointmentsOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__businessAppointments_businessId
      ).value(CompiledVariable("businessId"))
      .build(),
      CompiledArgument.Builder(
        Query.__businessAppointments_from
      ).value(CompiledVariable("from"))
      .build(),
      CompiledArgument.Builder(
        Query.__businessAppointments_status
      ).value(CompiledVariable("status"))
      .build(),
      CompiledArgument.Builder(
        Query.__businessAppointments_take
      ).value(CompiledVariable("take"))
      .build(),
      CompiledArgument.Builder(
        Query.__businessAppointments_to
      ).value(CompiledVariable("to"))
      .build()
    )).selections(__businessAppointments)
    .build()
  )
}
