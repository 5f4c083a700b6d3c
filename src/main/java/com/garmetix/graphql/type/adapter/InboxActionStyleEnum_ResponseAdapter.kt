package com.garmetix.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.type.InboxActionStyleEnum

object InboxActionStyleEnum_ResponseAdapter : Adapter<InboxActionStyleEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxActionStyleEnum {
    val rawValue = reader.nextString()!!
    return InboxActionStyleEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboxActionStyleEnum,
  ) {
    writer.value(value.rawValue)
  }
}
