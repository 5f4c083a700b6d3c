package com.garmetix.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.type.PostTypeEnum

object PostTypeEnum_ResponseAdapter : Adapter<PostTypeEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTypeEnum {
    val rawValue = reader.nextString()!!
    return PostTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostTypeEnum,
  ) {
    writer.value(value.rawValue)
  }
}
