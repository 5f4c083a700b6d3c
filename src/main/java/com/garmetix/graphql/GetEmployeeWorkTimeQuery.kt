/*
 * Describes a GraphQL query that takes a business id and an employee id and returns, for each day
 * of the week, that employee's working-hour slots. The Apollo runtime reads the operation's text,
 * name and id from this object. It writes variables through the variables adapter and parses the
 * response through the response adapter into the nested Data, EmployeeWorkingHours, Obj, DayOfWeek
 * and Slot classes.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetEmployeeWorkTimeQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetEmployeeWorkTimeQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetEmployeeWorkTimeQuerySelections

/**
 * Fetches the weekly working hours of an employee within a business.
 */
data class GetEmployeeWorkTimeQuery(
  val businessId: Long,
  val employeeId: Long
) : Query<GetEmployeeWorkTimeQuery.Data> {
  companion object {
    /**
     * A getter returns the literal on each access; the escaped dollar signs keep the GraphQL
     * variable markers from being read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetEmployeeWorkTimeQuery(\$businessId: Long!, \$employeeId: Long!) { employeeWorkingHours(businessId: \$businessId, employeeId: \$employeeId) { obj { dayOfWeek { id name } slots { time isActive } } } }"

    const val OPERATION_ID: String = "d8f235f267487fd5d88ea8a3d0c9b4c7ff21295423e8e0c1a4b747f709f2f02f"

    const val OPERATION_NAME: String = "GetEmployeeWorkTimeQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, withDefaultValues: Boolean) {
    // Passes this query itself, so the generated adapter reads both ids from it; withDefaultValues
    // is forwarded unchanged.
    GetEmployeeWorkTimeQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetEmployeeWorkTimeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetEmployeeWorkTimeQuerySelections.__root)
    .build()

  data class Data(
    val employeeWorkingHours: EmployeeWorkingHours
  ) : Query.Data

  data class EmployeeWorkingHours(
    val obj: List<Obj?>?
  )

  data class Obj(
    val dayOfWeek: DayOfWeek,
    val slots: List<Slot>
  )

  data class DayOfWeek(
    val id: Int,
    val name: String?
  )

  data class Slot(
    val time: Any,
    val isActive: Boolean
  )
}
