/*
 * Writes the query's two variables, businessId and then serviceId, into the writer's open JSON
 * object as named Long values, using the same LongAdapter that parses the ids in the response.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetReservePartnersQuery

object GetReservePartnersQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: GetReservePartnersQuery, customScalarAdapters: CustomScalarAdapters , withDefaultValues: Boolean) {
        writer.name("businessId")
        com.apollographql.apollo.api.LongAdapter.toJson(writer, customScalarAdapters, value.businessId)

        writer.name("serviceId")
        com.apollographql.apollo.api.LongAdapter.toJson(writer, customScalarAdapters, value.serviceId)
    }
}
