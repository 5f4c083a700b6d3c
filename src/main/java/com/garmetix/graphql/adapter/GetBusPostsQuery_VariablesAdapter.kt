/*
 * Serializes the variables of GetBusPostsQuery: businessId is always written, and beforeCreatedAt
 * only when the caller supplied it.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetBusPostsQuery

object GetBusPostsQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, `value`: GetBusPostsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      writer.name("businessId")
      LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
          // Optional.Absent leaves the key out of the request entirely, while Present(null) writes
          // "beforeCreatedAt": null. present() unwraps the Optional before the nullable string
          // adapter writes the value.
          if (value.beforeCreatedAt is Optional.Present) {
          writer.name("beforeCreatedAt")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeCreatedAt)
          }
    }
}
