package com.garmetix.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.type.BusinessSortEnum

object BusinessSortEnum_ResponseAdapter : Adapter<BusinessSortEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessSortEnum {
    val rawValue = reader.nextString()!!
    return BusinessSortEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BusinessSortEnum,
  ) {
    writer.value(value.rawValue)
  }
}
