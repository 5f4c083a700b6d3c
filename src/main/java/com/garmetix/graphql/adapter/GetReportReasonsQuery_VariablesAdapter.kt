/*
 * Serializes GetReportReasonsQuery's single variable, targetType, as a JSON integer; it writes
 * only a name and a value, so the writer must already be inside an open object.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "RedundantExplicitType",
  "LocalVariableName",
  "UNUSED_VARIABLE")

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetReportReasonsQuery

object GetReportReasonsQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GetReportReasonsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("targetType")
    IntAdapter.toJson(writer, customScalarAdapters, value.targetType)
  }
}
