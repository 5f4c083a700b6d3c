/*
 * Writes the query's variables as JSON, which is a single businessId entry encoded with
 * LongAdapter.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelWeeklyViewEmployeesQuery

object GetBusPanelWeeklyViewEmployeesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusPanelWeeklyViewEmployeesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only a name and a value are written here, so the caller's writer must already be positioned
    // inside an object.
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
  }
}
