/*
 * Writes the single busId variable of GetPartnerDetailQuery as a name and a Long value into an
 * object that the caller must already have opened.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetPartnerDetailQuery

object GetPartnerDetailQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPartnerDetailQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("busId")
    LongAdapter.toJson(writer, customScalarAdapters, value.busId)
  }
}
