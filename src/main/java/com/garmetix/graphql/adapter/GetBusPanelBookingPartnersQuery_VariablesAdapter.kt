/*
 * Writes the query's two variables as JSON names, businessId first and then serviceId, each as a
 * Long through LongAdapter. The withDefaultValues flag is not read, so the output is the same
 * either way.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelBookingPartnersQuery

public object GetBusPanelBookingPartnersQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusPanelBookingPartnersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
    writer.name("serviceId")
    LongAdapter.toJson(writer, customScalarAdapters, value.serviceId)
  }
}
