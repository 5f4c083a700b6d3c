/*
 * Writes the variables of GetPostCommentsQuery into an already opened object: targetId and
 * withPendings are always written, while beforeDate is optional.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetPostCommentsQuery

object GetPostCommentsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPostCommentsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("targetId")
    LongAdapter.toJson(writer, customScalarAdapters, value.targetId)

    // Absent leaves the beforeDate key out entirely, whereas Present(null) writes "beforeDate":
    // null, so the two cases produce different JSON.
    if (value.beforeDate is Optional.Present) {
      writer.name("beforeDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.beforeDate)
    }

    writer.name("withPendings")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withPendings)
  }
}
