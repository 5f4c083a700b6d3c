/*
 * Serializes the variables of GetBusPartnersQuery into the request JSON as a single key, id.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPartnersQuery

object GetBusPartnersQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, `value`: GetBusPartnersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      // id is always written as a Long, with no Optional check.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
