package com.garmetix.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.type.PostSortEnum

object PostSortEnum_ResponseAdapter : Adapter<PostSortEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostSortEnum {
    val rawValue = reader.nextString()!!
    return PostSortEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostSortEnum,
  ) {
    writer.value(value.rawValue)
  }
}
