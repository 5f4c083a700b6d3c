/*
 * Defines an Apollo GraphQL query that lists the services of one employee within a business. Each
 * service carries that employee's price and duration. Both ids are required and are sent as
 * $businessId and $employeeId. The Apollo runtime reads document, name and id to build the
 * request, calls serializeVariables to write both variables, and uses adapter to parse the reply
 * into Data, EmployeeServices, Obj and EmployeeService values.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetEmployeeServicesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetEmployeeServicesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetEmployeeServicesQuerySelections

data class GetEmployeeServicesQuery(
  val businessId: Long,
  val employeeId: Long,
) : Query<GetEmployeeServicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the generated variables adapter, which reads businessId and
    // employeeId from it.
    GetEmployeeServicesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      GetEmployeeServicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
  .selections(GetEmployeeServicesQuerySelections.__root)
  .build()

  data class Data(
    val employeeServices: EmployeeServices,
  ) : Query.Data

  data class EmployeeServices(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val title: String,
    val image: String?,
    val isSelected: Boolean,
    val employeeService: EmployeeService?,
  )

  data class EmployeeService(
    val price: Int?,
    val duration: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "813dff7e51ad8cbf140acb7caeab77591903808c39547c5e2ca9ed549b74cd78"

    const val OPERATION_NAME: String = "GetEmployeeServicesQuery"

    /**
     * The Kotlin property employeeId is bound to the server argument businessEmployeeId only in
     * this text. Each "$" is split off so that Kotlin does not expand $businessId or $employeeId
     * as templates.
     */
    val OPERATION_DOCUMENT: String = "query GetEmployeeServicesQuery(\$businessId: Long!, \$employeeId: Long!) { employeeServices(businessId: $" + "businessId, businessEmployeeId: $" + "employeeId) { obj { id title image isSelected employeeService { price duration } } } }"
  }
}
