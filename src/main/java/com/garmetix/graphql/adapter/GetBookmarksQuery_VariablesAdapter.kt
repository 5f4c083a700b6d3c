/*
 * Writes the variables of the bookmarks query, where beforeCreatedAt is the only one and is
 * optional.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetBookmarksQuery

object GetBookmarksQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBookmarksQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Optional.Absent leaves the key out entirely, so nothing is written. Optional.Present(null)
    // still writes "beforeCreatedAt": null.
    if (value.beforeCreatedAt is Optional.Present)  {
      writer.name("beforeCreatedAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.beforeCreatedAt)
    }

  }
}
