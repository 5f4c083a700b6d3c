/*
 * Writes the appointment query's variables into the request JSON: businessId, take and status
 * always, and from and to only when they were supplied.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetBusinessAppointmentsQuery

/**
 * Top level declarations
 */
object GetBusinessAppointmentsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusinessAppointmentsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)

    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)

    writer.name("status")
    IntAdapter.toJson(writer, customScalarAdapters, value.status)

    // Optional.Present decides whether the key is written at all. Optional.Absent leaves from out
    // of the JSON entirely, while Present(null) writes an explicit null, because present() unwraps
    // the Optional and the nullable string adapter accepts null.
    if(value.from  is Optional.Present) {
      writer.name("from")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.from)
    }

    // The same rule as from applies here: an absent to is omitted rather than sent as null.
    if(value.to  is Optional.Present) {
      writer.name("to")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.to)
    }
  }
}
