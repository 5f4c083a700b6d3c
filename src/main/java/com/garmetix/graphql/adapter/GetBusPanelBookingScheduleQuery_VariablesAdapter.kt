/*
 * Writes the four query variables as named JSON values: businessId and employeeId as Long, and
 * year and weekOfYear as Int.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelBookingScheduleQuery

object GetBusPanelBookingScheduleQuery_VariablesAdapter {
  /**
   * Writes names and values only, so the caller must already have opened the enclosing JSON
   * object. All four variables are written every time.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusPanelBookingScheduleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
    writer.name("employeeId")
    LongAdapter.toJson(writer, customScalarAdapters, value.employeeId)
    writer.name("year")
    IntAdapter.toJson(writer, customScalarAdapters, value.year)
    writer.name("weekOfYear")
    IntAdapter.toJson(writer, customScalarAdapters, value.weekOfYear)
  }
}
