/*
 * Describes, as Apollo compiled selections, the employees returned by businessEmployeesByServiceId
 * for the operation variables businessId and serviceId. Each employee under obj brings its user
 * name, per-service id, price and duration, status id, and the owning business with its logo.
 * Lists nest leaves-first up to rootFields, which __root returns unchanged.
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
import com.garmetix.graphql.type.EmployeeServiceOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessEmployeesOutputDto
import com.garmetix.graphql.type.UserOutputDto

public object GetBusPanelBookingPartnersQuerySelections {
  private val userFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only serviceId is required; price and duration are nullable Ints, so code reading them must
   * handle null.
   */
  private val employeeServicesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "serviceId",
      type = com.garmetix.graphql.type.Long.type.notNull()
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
   * Only the status id is selected here, unlike the status selections elsewhere that also ask for
   * name.
   */
  private val employeeStatusFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val logoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The owning business: id is the schema Long and required, while name and logo may be null.
   */
  private val businessFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ).selections(logoFields).build()
  )

  /**
   * employeeServices uses notNull().list(), so its items are non-null but the list itself may be
   * null. business and employeeStatus are required objects, and user is optional.
   */
  private val objFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserOutputDto.type
    ).selections(userFields).build(),
    CompiledField.Builder(
      name = "employeeServices",
      type = EmployeeServiceOutputDto.type.notNull().list()
    ).selections(employeeServicesFields).build(),
    CompiledField.Builder(
      name = "employeeStatus",
      type = EnumOutputDto.type.notNull()
    ).selections(employeeStatusFields).build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessOutputDto.type.notNull()
    ).selections(businessFields).build()
  )

  /**
   * obj is a nullable list of nullable employees because list() is applied without notNull().
   */
  private val businessEmployeesByServiceIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessEmployeesOutputDto.type.list()
    ).selections(objFields).build()
  )

  /**
   * Both arguments read operation variables by name, businessId and serviceId, so those names must
   * match the variables the query declares.
   */
  private val rootFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessEmployeesByServiceId",
      type = ResponseDtoOfListOfBusinessEmployeesOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__businessEmployeesByServiceId_businessId
      ).value(CompiledVariable("businessId")).build(),
      CompiledArgument.Builder(
        Query.__businessEmployeesByServiceId_serviceId
      ).value(CompiledVariable("serviceId")).build()
    )).selections(businessEmployeesByServiceIdFields).build()
  )

  /**
   * Exposes rootFields as the entry point; the getter returns the one shared list each time.
   */
  public val __root: List<CompiledSelection>
    get() = rootFields
}
