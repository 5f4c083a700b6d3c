/*
 * Writes the query's variables as JSON, emitting beforeCreatedAt only when the caller set it.
 */
@file:Suppress(
  "unused", 
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "RedundantUnitReturnType",
  "UnusedImport",
  "DEPRECATION",
  "KotlinRedundantDiagnosticSuppress",
  "REDUNDANT_PROJECTION"
)

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetUserFollowingsQuery

public object GetUserFollowingsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetUserFollowingsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Optional.Absent leaves the name out entirely, while Optional.Present(null) writes an
    // explicit JSON null, so the two cases give different JSON.
    if (value.beforeCreatedAt is Optional.Present) {
      writer.name("beforeCreatedAt")
      // present() unwraps the Present value, which NullableStringAdapter writes as a string or
      // null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.beforeCreatedAt as Optional.Present<String?>) 
    }
  }
}
