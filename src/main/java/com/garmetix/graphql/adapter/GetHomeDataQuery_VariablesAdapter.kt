/*
 * Writes the optional variables of a GetHomeDataQuery as JSON, emitting each of lat, lng and
 * regionId only when its Optional is Present.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetHomeDataQuery

object GetHomeDataQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetHomeDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Absent leaves the key out entirely, while Present(null) writes "lat": null, so a missing key
    // and an explicit null stay distinct in the JSON.
    if (value.lat is Optional.Present) {
      writer.name("lat")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lat)
    }
    if (value.lng is Optional.Present) {
      writer.name("lng")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lng)
    }
    if (value.regionId is Optional.Present) {
      writer.name("regionId")
      // regionId wraps LongAdapter in nullable() so that a null inside Present can be written, as
      // NullableDoubleAdapter already allows for lat and lng.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.regionId)
    }
  }
}
