/*
 * Converts the employee-services query response into GetEmployeeServicesQuery model objects, and
 * back. Data requires an employeeServices object, which holds a nullable list of nullable Obj
 * entries. Each Obj carries service details plus an optional nested EmployeeService with price and
 * duration. Every fromJson collects fields from the current JSON object in any order using
 * selectName, then checks the required ones with missingField before building the model. Each
 * toJson writes all fields in a fixed order with the matching adapters.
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
import com.garmetix.graphql.GetEmployeeServicesQuery

/**
 * Top level declarations
 */
object GetEmployeeServicesQuery_ResponseAdapter {
  /**
   * Adapter for [GetEmployeeServicesQuery.Data]
   */
  object Data : Adapter<GetEmployeeServicesQuery.Data> {
    /**
     * With a single entry, selectName can match only index 0 for employeeServices; any other
     * result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("employeeServices")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeServicesQuery.Data {
      var employeeServices: GetEmployeeServicesQuery.EmployeeServices? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> employeeServices = EmployeeServices.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This throws through missingField when employeeServices never appeared. The obj() adapter
      // here has no nullable wrapper.
      return GetEmployeeServicesQuery.Data(
          employeeServices = employeeServices ?: missingField(reader, "employeeServices")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployeeServicesQuery.Data
    ) {
      writer.name("employeeServices")
      EmployeeServices.obj().toJson(writer, customScalarAdapters, value.employeeServices)
    }
  }

  /**
   * Adapter for [GetEmployeeServicesQuery.EmployeeService]
   */
  object EmployeeService : Adapter<GetEmployeeServicesQuery.EmployeeService> {
    /**
     * price and duration are both optional: they use NullableIntAdapter and are passed through
     * without a missingField check, so a missing key and an explicit null both give null.
     */
    val RESPONSE_NAMES: List<String> = listOf("price", "duration")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeServicesQuery.EmployeeService {
      var price: Int? = null
      var duration: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployeeServicesQuery.EmployeeService(
          price = price,
          duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployeeServicesQuery.EmployeeService
    ) {
      writer.name("price")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Adapter for [GetEmployeeServicesQuery.EmployeeServices]
   */
  object EmployeeServices : Adapter<GetEmployeeServicesQuery.EmployeeServices> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeServicesQuery.EmployeeServices {
      var obj: List<GetEmployeeServicesQuery.Obj?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a nullable JSON array of nullable Obj objects, and an absent obj key also leaves
          // the list null, so callers must handle null at both the list level and the element
          // level.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployeeServicesQuery.EmployeeServices(
          obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployeeServicesQuery.EmployeeServices
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Adapter for [GetEmployeeServicesQuery.Obj]
   */
  object Obj : Adapter<GetEmployeeServicesQuery.Obj> {
    /**
     * The order must match the when branches: 0 is id, 1 title, 2 image, 3 isSelected and 4
     * employeeService.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image", "isSelected",
        "employeeService")

    @Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployeeServicesQuery.Obj {
      var id: Long? = null
      var title: String? = null
      var image: String? = null
      var isSelected: Boolean? = null
      var employeeService: GetEmployeeServicesQuery.EmployeeService? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets employeeService be JSON null as well as a nested object.
          4 -> employeeService = EmployeeService.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id, title and isSelected are required and throw through missingField if absent, while
      // image and employeeService may be null. For example,
      // {"id":5,"title":"Cut","isSelected":false} gives an Obj with a null image and a null
      // employeeService.
      return GetEmployeeServicesQuery.Obj(
          id = id ?: missingField(reader, "id"),
          title = title ?: missingField(reader, "title"),
          image = image,
          isSelected = isSelected ?: missingField(reader, "isSelected"),
          employeeService = employeeService
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployeeServicesQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("isSelected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

      writer.name("employeeService")
      // This is written with the same nullable obj() chain used to read it, so a null
      // employeeService goes through the nullable wrapper under its key.
      EmployeeService.obj().nullable().toJson(writer, customScalarAdapters,
          value.employeeService)
    }
  }
}
