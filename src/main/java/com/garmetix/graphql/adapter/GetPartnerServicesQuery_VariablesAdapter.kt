/*
 * Writes the two variables of GetPartnerServicesQuery, businessId then businessEmployeeId, as name
 * and Long value pairs into an object the caller has already opened; both are always written.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetPartnerServicesQuery

object GetPartnerServicesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPartnerServicesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)

    writer.name("businessEmployeeId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessEmployeeId)
  }
}
