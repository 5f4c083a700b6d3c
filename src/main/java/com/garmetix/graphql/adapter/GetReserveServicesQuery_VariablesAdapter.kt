/*
 * Writes the one variable of GetReserveServicesQuery, businessId, as a JSON name followed by its
 * Long value through LongAdapter; the caller writes the enclosing object braces.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetReserveServicesQuery

object GetReserveServicesQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetReserveServicesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("businessId")
        LongAdapter.toJson(writer, customScalarAdapters, value.businessId)

    }
}
