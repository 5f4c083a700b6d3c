/*
 * Serializes the variables of GetBusPanelSummaryQuery as JSON, consisting of one long-valued id
 * entry.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelSummaryQuery

object GetBusPanelSummaryQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusPanelSummaryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only the id name and value are written here; the caller must open and close the enclosing
    // variables object.
    writer.name("id")
    LongAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
