/*
 * Writes the optional variables of a GetHomePostsQuery as JSON, including each of beforeCreatedAt,
 * lat and lng only when its Optional is Present.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetHomePostsQuery

object GetHomePostsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetHomePostsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // For example, Optional.Absent leaves beforeCreatedAt out, while Optional.Present(null) writes
    // it as JSON null; present() unwraps the Optional before the nullable adapter writes the
    // value.
    if (value.beforeCreatedAt is Optional.Present) {
      writer.name("beforeCreatedAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeCreatedAt)
    }
    if (value.lat is Optional.Present) {
      writer.name("lat")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lat)
    }
    if (value.lng is Optional.Present) {
      writer.name("lng")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lng)
    }
  }
}
