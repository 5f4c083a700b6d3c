/*
 * Writes the query's only variable, its Long id, under the JSON name "id", so the caller must
 * already have opened the enclosing variables object on the writer.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusProvidedServicesQuery

public object GetBusProvidedServicesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusProvidedServicesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    LongAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
