/*
 * Writes busId, the only variable of the bus-detail query, as a required Long inside the variables
 * object that the caller opens and closes.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusDetailQuery

object GetBusDetailQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusDetailQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("busId")
    LongAdapter.toJson(writer, customScalarAdapters, value.busId)
  }
}
