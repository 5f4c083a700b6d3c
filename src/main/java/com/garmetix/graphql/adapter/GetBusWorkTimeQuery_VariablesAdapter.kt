/*
 * Writes the single id variable of the working-hours query into the request's variables JSON as a
 * Long.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusWorkTimeQuery

/**
 * Top level declarations
 */
object GetBusWorkTimeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusWorkTimeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // id is written unconditionally, whatever withDefaultValues is.
    writer.name("id")
    LongAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
