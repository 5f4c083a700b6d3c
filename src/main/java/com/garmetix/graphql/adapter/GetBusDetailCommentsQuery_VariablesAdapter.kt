/*
 * Writes the three variables of the bus-detail comments query in a fixed order: targetId, then
 * beforeDate only when present, then withPendings.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetBusDetailCommentsQuery

object GetBusDetailCommentsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusDetailCommentsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("targetId")
    LongAdapter.toJson(writer, customScalarAdapters, value.targetId)
    // An absent beforeDate omits the key, while Present(null) sends an explicit null. targetId and
    // withPendings are not optional and are always written.
    if (value.beforeDate is Optional.Present)  {
      writer.name("beforeDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.beforeDate)
    }

    writer.name("withPendings")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withPendings)
  }
}
