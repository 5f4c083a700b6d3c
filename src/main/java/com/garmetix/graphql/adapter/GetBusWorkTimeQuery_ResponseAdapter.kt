/*
 * Converts the JSON response of the business working-hours query into GetBusWorkTimeQuery model
 * objects, and writes them back out. Parsing starts at Data, which hands the nested object to
 * BusinessWorkingHours. That adapter reads a nullable list of nullable Obj entries, and each Obj
 * reads one nested DayOfWeek. Every fromJson walks the current object's fields with selectName and
 * holds each value in a local variable, building the model only after the loop ends, so fields may
 * arrive in any order. Each toJson writes every field in a fixed order through the same adapter
 * chain used for reading.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusWorkTimeQuery

/**
 * Top level declarations
 */
object GetBusWorkTimeQuery_ResponseAdapter {
  /**
   * Adapter for [GetBusWorkTimeQuery.BusinessWorkingHours]
   */
  object BusinessWorkingHours : Adapter<GetBusWorkTimeQuery.BusinessWorkingHours> {
    /**
     * The index positions must match the when branches in fromJson, because selectName returns the
     * position of the matched name; here index 0 is the obj list.
     */
    val RESPONSE_NAMES: List<String> = listOf("obj")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusWorkTimeQuery.BusinessWorkingHours {
      // This starts as null and stays null when the key is absent; no missingField check follows,
      // so this field is optional.
      var obj: List<GetBusWorkTimeQuery.Obj?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: obj() reads one JSON object with Obj,
          // nullable() allows a null element, list() reads a JSON array of those, and the outer
          // nullable() allows the whole array to be null. For example, {"obj":[{...},null]} gives
          // a two-element list whose second entry is null.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusWorkTimeQuery.BusinessWorkingHours(
          obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusWorkTimeQuery.BusinessWorkingHours
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Adapter for [GetBusWorkTimeQuery.Data]
   */
  object Data : Adapter<GetBusWorkTimeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("businessWorkingHours")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusWorkTimeQuery.Data {
      var businessWorkingHours: GetBusWorkTimeQuery.BusinessWorkingHours? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BusinessWorkingHours is wrapped in obj() so that the braces of the nested JSON object
          // are consumed around its fromJson call.
          0 -> businessWorkingHours = BusinessWorkingHours.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key never appeared, so a response without
      // businessWorkingHours fails here instead of producing a Data with a null field.
      return GetBusWorkTimeQuery.Data(
          businessWorkingHours = businessWorkingHours ?: missingField(reader, "businessWorkingHours")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusWorkTimeQuery.Data
    ) {
      writer.name("businessWorkingHours")
      BusinessWorkingHours.obj().toJson(writer, customScalarAdapters, value.businessWorkingHours)
    }
  }

  /**
   * Adapter for [GetBusWorkTimeQuery.DayOfWeek]
   */
  object DayOfWeek : Adapter<GetBusWorkTimeQuery.DayOfWeek> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusWorkTimeQuery.DayOfWeek {
      var id: Int? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a non-null Int and is enforced below with missingField, while name goes
          // through the nullable string adapter and may be null or absent.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusWorkTimeQuery.DayOfWeek(
          id = id ?: missingField(reader, "id"),
          name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusWorkTimeQuery.DayOfWeek
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for [GetBusWorkTimeQuery.Obj]
   */
  object Obj : Adapter<GetBusWorkTimeQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf("id", "openTime", "closeTime", "isClosed",
        "dayOfWeek")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusWorkTimeQuery.Obj {
      var id: Long? = null
      // openTime and closeTime use AnyAdapter, so the JSON value the server sends is kept untyped,
      // and callers must cast it themselves.
      var openTime: Any? = null
      var closeTime: Any? = null
      var isClosed: Boolean? = null
      var dayOfWeek: GetBusWorkTimeQuery.DayOfWeek? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> openTime = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> closeTime = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> isClosed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> dayOfWeek = DayOfWeek.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required; the first key that never appeared, checked in the order id
      // to dayOfWeek, makes missingField throw.
      return GetBusWorkTimeQuery.Obj(
          id = id ?: missingField(reader, "id"),
          openTime = openTime ?: missingField(reader, "openTime"),
          closeTime = closeTime ?: missingField(reader, "closeTime"),
          isClosed = isClosed ?: missingField(reader, "isClosed"),
          dayOfWeek = dayOfWeek ?: missingField(reader, "dayOfWeek")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusWorkTimeQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("openTime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.openTime)

      writer.name("closeTime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.closeTime)

      writer.name("isClosed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isClosed)

      writer.name("dayOfWeek")
      // This mirrors the reading side: DayOfWeek is wrapped in obj() so it is written as a nested
      // JSON object under the dayOfWeek key.
      DayOfWeek.obj().toJson(writer, customScalarAdapters, value.dayOfWeek)
    }
  }
}
