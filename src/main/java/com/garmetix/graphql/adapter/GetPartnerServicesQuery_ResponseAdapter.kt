/*
 * Converts the JSON response of GetPartnerServicesQuery to and from its Kotlin model through four
 * nested adapters. Data holds employeeServices, EmployeeServices holds the obj array, each Obj
 * entry holds id, title, isSelected and an optional employeeService, and EmployeeService holds
 * price and duration. Each fromJson gathers matched keys into locals until selectName stops
 * matching, then checks the required fields and builds the model. Each toJson writes the keys in
 * RESPONSE_NAMES order and nests by delegating to the child adapter.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetPartnerServicesQuery

object GetPartnerServicesQuery_ResponseAdapter {
  object Data : Adapter<GetPartnerServicesQuery.Data> {
    /**
     * The position of each name is the branch number that selectName yields in fromJson, so
     * reordering this list without the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("employeeServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPartnerServicesQuery.Data {
      var _employeeServices: GetPartnerServicesQuery.EmployeeServices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _employeeServices = EmployeeServices.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // employeeServices must have appeared in the object; otherwise missingField fails the parse
      // rather than returning Data.
      return GetPartnerServicesQuery.Data(
        employeeServices = _employeeServices?:missingField(reader, "employeeServices")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPartnerServicesQuery.Data,
    ) {
      writer.name("employeeServices")
      EmployeeServices.obj().toJson(writer, customScalarAdapters,
          value.employeeServices)
    }
  }

  object EmployeeServices : Adapter<GetPartnerServicesQuery.EmployeeServices> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPartnerServicesQuery.EmployeeServices {
      var _obj: List<GetPartnerServicesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable at both levels: the field itself and each array entry may be null, so an
          // entry of JSON null becomes a null element instead of failing.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPartnerServicesQuery.EmployeeServices(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPartnerServicesQuery.EmployeeServices,
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetPartnerServicesQuery.Obj> {
    /**
     * The four keys map to branches 0 to 3 below; employeeService is the only one read through a
     * nullable adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "isSelected",
        "employeeService")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPartnerServicesQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _isSelected: Boolean? = null
      var _employeeService: GetPartnerServicesQuery.EmployeeService? = null
      // Reads until selectName returns something other than 0 to 3; if a key repeats, the later
      // value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _employeeService = EmployeeService.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and isSelected are required, so an entry lacking any of them fails through
      // missingField; employeeService may be absent or null and then stays null.
      return GetPartnerServicesQuery.Obj(
        id = _id?:missingField(reader, "id"),
        title = _title?:missingField(reader, "title"),
        isSelected = _isSelected?:missingField(reader, "isSelected"),
        employeeService = _employeeService
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPartnerServicesQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isSelected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

      writer.name("employeeService")
      // The nested object goes through the nullable wrapper, which writes JSON null when
      // value.employeeService is null.
      EmployeeService.obj().nullable().toJson(writer, customScalarAdapters, value.employeeService)
    }
  }

  object EmployeeService : Adapter<GetPartnerServicesQuery.EmployeeService> {
    /**
     * Price and duration are both optional ints; neither is checked after the loop, so an
     * EmployeeService with both null is valid.
     */
    val RESPONSE_NAMES: List<String> = listOf("price", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPartnerServicesQuery.EmployeeService {
      var _price: Int? = null
      var _duration: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPartnerServicesQuery.EmployeeService(
        price = _price,
        duration = _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPartnerServicesQuery.EmployeeService,
    ) {
      writer.name("price")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}
