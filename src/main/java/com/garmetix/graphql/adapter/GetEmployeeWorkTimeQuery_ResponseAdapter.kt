/*
 * Converts the JSON response of GetEmployeeWorkTimeQuery into its model classes and back. Data
 * holds employeeWorkingHours, which holds an optional list of Obj entries; each Obj pairs a
 * DayOfWeek with a list of Slot entries. Each adapter object handles one level of that tree and
 * hands nested objects to the next level through obj(). Every fromJson collects fields by their
 * position in its RESPONSE_NAMES list into local variables, then builds the model, failing through
 * missingField when a required field never arrived. Every toJson writes the same fields in the
 * same order.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetEmployeeWorkTimeQuery

object GetEmployeeWorkTimeQuery_ResponseAdapter {
  object Data : Adapter<GetEmployeeWorkTimeQuery.Data> {
    /**
     * Reads the fields of an object whose opening brace the caller has already consumed, as the
     * obj() wrappers in this file do for nested types; any selectName result outside the listed
     * cases ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeWorkTimeQuery.Data {
      var _employeeWorkingHours: GetEmployeeWorkTimeQuery.EmployeeWorkingHours? = null
      while (true) {
        // The when branch numbers are positions in RESPONSE_NAMES, so the list and the branches
        // must change together.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _employeeWorkingHours = EmployeeWorkingHours.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent employeeWorkingHours makes missingField fail the whole parse rather than yield a
      // partial Data.
      return GetEmployeeWorkTimeQuery.Data(
        employeeWorkingHours = _employeeWorkingHours ?: missingField(reader, "employeeWorkingHours")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEmployeeWorkTimeQuery.Data,
    ) {
      writer.name("employeeWorkingHours")
      EmployeeWorkingHours.obj().toJson(writer, customScalarAdapters, value.employeeWorkingHours)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "employeeWorkingHours"
    )
  }

  object DayOfWeek : Adapter<GetEmployeeWorkTimeQuery.DayOfWeek> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeWorkTimeQuery.DayOfWeek {
      // Both locals start null so that absence can be detected after the loop; name is optional
      // and stays null when absent, while id is required.
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployeeWorkTimeQuery.DayOfWeek(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEmployeeWorkTimeQuery.DayOfWeek,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )
  }

  object EmployeeWorkingHours : Adapter<GetEmployeeWorkTimeQuery.EmployeeWorkingHours> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeWorkTimeQuery.EmployeeWorkingHours {
      var _obj: List<GetEmployeeWorkTimeQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both nullable() layers apply: obj itself may be null or absent, and each element may
          // be null, so for example [null, {...}] yields a two-item list whose first item is null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployeeWorkTimeQuery.EmployeeWorkingHours(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEmployeeWorkTimeQuery.EmployeeWorkingHours,
    ) {
      writer.name("obj")
      // Mirrors the read chain, so a null list or a null element is written back as JSON null.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )
  }

  object Obj : Adapter<GetEmployeeWorkTimeQuery.Obj> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeWorkTimeQuery.Obj {
      var _dayOfWeek: GetEmployeeWorkTimeQuery.DayOfWeek? = null
      var _slots: List<GetEmployeeWorkTimeQuery.Slot>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dayOfWeek = DayOfWeek.obj().fromJson(reader, customScalarAdapters)
          // slots has no nullable() layers, so the list and each Slot in it are required, and an
          // absent slots fails through missingField below.
          1 -> _slots = Slot.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployeeWorkTimeQuery.Obj(
        dayOfWeek = _dayOfWeek ?: missingField(reader, "dayOfWeek"),
        slots = _slots ?: missingField(reader, "slots")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEmployeeWorkTimeQuery.Obj,
    ) {
      writer.name("dayOfWeek")
      DayOfWeek.obj().toJson(writer, customScalarAdapters, value.dayOfWeek)
      writer.name("slots")
      Slot.obj().list().toJson(writer, customScalarAdapters, value.slots)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "dayOfWeek",
      "slots"
    )
  }

  object Slot : Adapter<GetEmployeeWorkTimeQuery.Slot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeWorkTimeQuery.Slot {
      // time is read by AnyAdapter as an untyped value, so callers must inspect its runtime type;
      // time and isActive are both required by the missingField checks below.
      var _time: Any? = null
      var _isActive: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _time = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployeeWorkTimeQuery.Slot(
        time = _time ?: missingField(reader, "time"),
        isActive = _isActive ?: missingField(reader, "isActive")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEmployeeWorkTimeQuery.Slot,
    ) {
      // Writes fields in RESPONSE_NAMES order; AnyAdapter writes time back from whatever runtime
      // value it holds.
      writer.name("time")
      AnyAdapter.toJson(writer, customScalarAdapters, value.time)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "time",
      "isActive"
    )
  }
}
