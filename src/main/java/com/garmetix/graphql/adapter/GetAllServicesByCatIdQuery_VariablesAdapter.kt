/*
 * Writes categoryId, the only variable of the services-by-category query, into a variables object
 * the caller opens. It is written every time because the Long can't be absent.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetAllServicesByCatIdQuery

object GetAllServicesByCatIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetAllServicesByCatIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("categoryId")
    LongAdapter.toJson(writer, customScalarAdapters, value.categoryId)
  }
}
