/*
 * Writes a GetEmployeeWorkTimeQuery's variables as JSON: businessId then employeeId, each a
 * required Long written by LongAdapter.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetEmployeeWorkTimeQuery

object GetEmployeeWorkTimeQuery_VariablesAdapter {
  /**
   * Emits only names and values, so the caller must already have opened the enclosing JSON object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: GetEmployeeWorkTimeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
    writer.name("employeeId")
    LongAdapter.toJson(writer, customScalarAdapters, value.employeeId)
  }
}
