/*
 * Converts between JSON and the response types of GetBusPanelServicesQuery, field by field, using
 * Apollo Kotlin adapters. Data is the entry point. It delegates to
 * AllServicesWithBusinessSelections, which reads a list of Obj entries, and each Obj may hold a
 * nested BusinessService. Each fromJson expects the caller to have already opened the enclosing
 * JSON object. Nested calls go through obj(), which supplies the object's begin and end around the
 * inner call.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelServicesQuery

object GetBusPanelServicesQuery_ResponseAdapter {
  object Obj : Adapter<GetBusPanelServicesQuery.Obj> {
    /**
     * The index of each name is the number its when branch matches, so reordering or inserting
     * names here requires renumbering the branches in fromJson to match.
     */
    val RESPONSE_NAMES = listOf("id", "title", "image", "isSelected", "businessService")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelServicesQuery.Obj {
      // Locals start as null so the code can tell afterwards whether a required field was ever
      // read.
      var id: Long? = null
      var title: String? = null
      var image: String? = null
      var isSelected: Boolean? = null
      var businessService: GetBusPanelServicesQuery.BusinessService? = null
      // Fields are accepted in whatever order the JSON gives them. A repeated key overwrites the
      // earlier value. The loop ends when selectName returns anything outside 0 to 4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nested object may be JSON null. For example, "businessService": null leaves this
          // local null, and it is passed through unchecked.
          4 -> businessService = BusinessService.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so a response lacking id, title or isSelected fails here
      // instead of producing an Obj; image and businessService stay optional.
      return GetBusPanelServicesQuery.Obj(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        image = image,
        isSelected = isSelected ?: missingField(reader, "isSelected"),
        businessService = businessService
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelServicesQuery.Obj
    ) {
      // Each name is written just before its value, in a fixed order. The surrounding object
      // braces come from the caller or the obj() wrapper.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("isSelected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
      writer.name("businessService")
      BusinessService.obj().nullable().toJson(writer, customScalarAdapters, value.businessService)
    }
  }

  object BusinessService : Adapter<GetBusPanelServicesQuery.BusinessService> {
    val RESPONSE_NAMES = listOf("id", "price", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelServicesQuery.BusinessService {
      // Only id is required; price and duration are read with the nullable int adapter and may be
      // absent or null.
      var id: Long? = null
      var price: Int? = null
      var duration: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent price or duration simply remains null, while an absent id throws through
      // missingField.
      return GetBusPanelServicesQuery.BusinessService(
        id = id ?: missingField(reader, "id"),
        price = price,
        duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelServicesQuery.BusinessService
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("price")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  object AllServicesWithBusinessSelections : Adapter<GetBusPanelServicesQuery.AllServicesWithBusinessSelections> {
    val RESPONSE_NAMES = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelServicesQuery.AllServicesWithBusinessSelections {
      // Both the list and each element may be null. For example, "obj": [null, {...}] yields a
      // two-element list whose first entry is null.
      var obj: List<GetBusPanelServicesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obj =
              Obj.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No missingField check is made, so a response without the obj key produces a result whose
      // obj is null.
      return GetBusPanelServicesQuery.AllServicesWithBusinessSelections(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelServicesQuery.AllServicesWithBusinessSelections
    ) {
      writer.name("obj")
      // The wrapper order mirrors reading: each element goes through obj() and nullable(), and the
      // whole list goes through nullable().
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.obj)
    }
  }

  object Data : Adapter<GetBusPanelServicesQuery.Data> {
    val RESPONSE_NAMES = listOf("allServicesWithBusinessSelections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelServicesQuery.Data {
      var allServicesWithBusinessSelections: GetBusPanelServicesQuery.AllServicesWithBusinessSelections? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allServicesWithBusinessSelections =
              AllServicesWithBusinessSelections.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This top-level field is required, so its absence throws instead of producing Data.
      return GetBusPanelServicesQuery.Data(
        allServicesWithBusinessSelections =
            allServicesWithBusinessSelections
                ?: missingField(reader, "allServicesWithBusinessSelections")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelServicesQuery.Data
    ) {
      writer.name("allServicesWithBusinessSelections")
      // This field is not wrapped in nullable(), matching the non-null value that fromJson
      // guarantees.
      AllServicesWithBusinessSelections.obj().toJson(writer, customScalarAdapters,
          value.allServicesWithBusinessSelections)
    }
  }
}
