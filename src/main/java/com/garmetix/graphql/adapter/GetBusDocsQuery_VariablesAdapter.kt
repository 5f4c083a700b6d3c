/*
 * Writes GetBusDocsQuery's only variable, businessId, as a Long under that name. The
 * withDefaultValues flag does not change what is written.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusDocsQuery

object GetBusDocsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusDocsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
  }
}
