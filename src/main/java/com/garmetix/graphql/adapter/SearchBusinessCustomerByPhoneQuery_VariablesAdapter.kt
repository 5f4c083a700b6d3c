/*
 * Writes the two query variables, businessId as a Long and userName as a String, as name/value
 * pairs into a JSON object the caller has already opened. Both are written unconditionally through
 * non-nullable adapters, so neither value may be null.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.SearchBusinessCustomerByPhoneQuery

public object SearchBusinessCustomerByPhoneQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SearchBusinessCustomerByPhoneQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
    writer.name("userName")
    StringAdapter.toJson(writer, customScalarAdapters, value.userName)
  }
}
