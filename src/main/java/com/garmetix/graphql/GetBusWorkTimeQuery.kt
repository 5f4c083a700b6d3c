/*
 * Defines an Apollo GraphQL query that fetches a business's working hours by the business id. The
 * Apollo runtime reads the query's fixed text, name and id from this object. It asks
 * serializeVariables to write the id variable and adapter to parse the reply into nested Data,
 * BusinessWorkingHours, Obj and DayOfWeek values. rootField exposes the selection tree built from
 * the generated selections.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusWorkTimeQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusWorkTimeQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusWorkTimeQuerySelections

data class GetBusWorkTimeQuery(
  val id: Long,
) : Query<GetBusWorkTimeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the generated variables adapter so it can read the id property and
    // write it as the $id variable.
    GetBusWorkTimeQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusWorkTimeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
  .selections(GetBusWorkTimeQuerySelections.__root)
  .build()

  data class Data(
    val businessWorkingHours: BusinessWorkingHours,
  ) : Query.Data

  data class BusinessWorkingHours(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val openTime: Any,
    val closeTime: Any,
    val isClosed: Boolean,
    val dayOfWeek: DayOfWeek,
  )

  data class DayOfWeek(
    val id: Int,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "504ac93aec7ef1011157ec752148b7ab641b7d48a9cf9a8804e0b9909e67db06"

    const val OPERATION_NAME: String = "GetBusWorkTimeQuery"

    /**
     * The variable reference is split as "$" + "id" so that Kotlin does not treat $id as a string
     * template and the server receives it literally.
     */
    val OPERATION_DOCUMENT: String = "query GetBusWorkTimeQuery(\$id: Long!) { businessWorkingHours(businessId: $" + "id) { obj { id openTime closeTime isClosed dayOfWeek { id name } } } }"
  }
}
