/*
 * Writes a PostListQueryInput as JSON object members for a GraphQL input value, and refuses to
 * read one. Optional fields are emitted only when their Optional is Present, so absent ones add no
 * key, while sort and take are always written. The caller must open and close the enclosing
 * object.
 */
package com.garmetix.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.garmetix.graphql.type.PostListQueryInput

object PostListQueryInput_InputAdapter : Adapter<PostListQueryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostListQueryInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostListQueryInput,
  ) {
    if (value.search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.search)
    }
    if (value.postId is Optional.Present) {
      writer.name("postId")
      // postId, businessId and beforeId are Longs wrapped with nullable(), so Present(null) writes
      // a JSON null instead of being rejected by the non-null Long adapter.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.postId)
    }
    if (value.businessId is Optional.Present) {
      writer.name("businessId")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.businessId)
    }
    if (value.beforeCreatedAt is Optional.Present) {
      writer.name("beforeCreatedAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeCreatedAt)
    }
    if (value.beforeId is Optional.Present) {
      writer.name("beforeId")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.beforeId)
    }
    if (value.postType is Optional.Present) {
      writer.name("postType")
      // The post type enum adapter is made nullable and then present, so Present(null) becomes
      // null and a Present value is written by the enum's own adapter.
      PostTypeEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.postType)
    }
    // sort is required and written unconditionally, so its key always sits between postType and
    // the location fields in the output order.
    writer.name("sort")
    PostSortEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.sort)
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.radiusMeters is Optional.Present) {
      writer.name("radiusMeters")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.radiusMeters)
    }
    // take is required and always closes the list of written keys; unlike the business query
    // input, there is no page field here.
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
