/*
 * Writes the query's single variable, id, as a JSON field named "id" through LongAdapter; it opens
 * no enclosing object, so the caller must already have begun one.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelGalleryQuery

/**
 * @see com.garmetix.graphql.GetBusPanelGalleryQuery
 */
object GetBusPanelGalleryQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusPanelGalleryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    LongAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
