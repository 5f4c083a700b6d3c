/*
 * Converts the JSON response of GetBusProvidedServicesQuery to and from its Kotlin classes, with
 * one stateless adapter object per nesting level. Data holds businessServices, which holds a
 * nullable list obj of nullable Obj entries, and each entry carries an id and an optional Service
 * with id and title. Each fromJson fills local variables in a name-matching loop and then builds
 * the object. It fails through missingField when a required field was absent. Each toJson writes
 * fields in RESPONSE_NAMES order and hands nested objects to the next adapter through obj().
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusProvidedServicesQuery

public object GetBusProvidedServicesQuery_ResponseAdapter {
  public object Data : Adapter<GetBusProvidedServicesQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson must stay in step with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("businessServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusProvidedServicesQuery.Data {
      var _businessServices: GetBusProvidedServicesQuery.BusinessServices? = null
      while (true) {
        // Each matched name stores its value, and any other result from selectName ends the loop,
        // so fields can arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _businessServices =
              BusinessServices.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // businessServices is required, so if it never appeared, missingField fails the whole parse
      // instead of returning a Data.
      return GetBusProvidedServicesQuery.Data(
        businessServices = _businessServices ?: missingField(reader, "businessServices")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetBusProvidedServicesQuery.Data) {
      writer.name("businessServices")
      BusinessServices.obj().toJson(writer, customScalarAdapters, value.businessServices)
    }
  }

  public object BusinessServices : Adapter<GetBusProvidedServicesQuery.BusinessServices> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusProvidedServicesQuery.BusinessServices {
      var _obj: List<GetBusProvidedServicesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads either JSON null or an array whose elements may each be null; for
          // example, {"obj":[null,{"id":5,"service":null}]} gives a two-entry list whose first
          // entry is null.
          0 -> _obj =
              Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj has no fallback, so a missing obj gives BusinessServices(obj = null).
      return GetBusProvidedServicesQuery.BusinessServices(
        obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetBusProvidedServicesQuery.BusinessServices) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  public object Obj : Adapter<GetBusProvidedServicesQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "service")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusProvidedServicesQuery.Obj {
      var _id: Long? = null
      var _service: GetBusProvidedServicesQuery.Service? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null service is accepted, and obj() makes Service consume the whole nested
          // object.
          1 -> _service = Service.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry without id fails the parse, while service simply stays null when it is absent.
      return GetBusProvidedServicesQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        service = _service
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetBusProvidedServicesQuery.Obj) {
      // A null service is written as an explicit JSON null rather than being left out.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("service")
      Service.obj().nullable().toJson(writer, customScalarAdapters, value.service)
    }
  }

  public object Service : Adapter<GetBusProvidedServicesQuery.Service> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusProvidedServicesQuery.Service {
      var _id: Long? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and title are required, so either one missing fails the parse.
      return GetBusProvidedServicesQuery.Service(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetBusProvidedServicesQuery.Service) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
