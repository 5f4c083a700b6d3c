/*
 * Serializes the query's variables for the request by writing its single variable, businessId, by
 * name as a Long; the caller must already have opened the enclosing JSON object.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelBookingServicesQuery

object GetBusPanelBookingServicesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusPanelBookingServicesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
  }
}
