/*
 * Writes the query's only variable, businessId, as a named Long; withDefaultValues is not read
 * here.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelFeaturesQuery

public object GetBusPanelFeaturesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetBusPanelFeaturesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must come before the value on the writer.
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
  }
}
