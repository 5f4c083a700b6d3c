/*
 * Converts the JSON response of GetBusPanelBookingServicesQuery into its model classes and back,
 * with one adapter object per nesting level. Data reads the businessServices object, which holds
 * the optional obj list; each list element has an id and an optional service, and each service has
 * a title and an image. Each fromJson calls selectName in a loop until it returns an index outside
 * RESPONSE_NAMES, keeps the fields it finds in local nullable variables, and then builds the
 * model. A required field that never arrived fails through missingField. Each toJson writes every
 * field by name in a fixed order and hands nested values to the next adapter.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelBookingServicesQuery

object GetBusPanelBookingServicesQuery_ResponseAdapter {
  object Data : Adapter<GetBusPanelBookingServicesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "businessServices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingServicesQuery.Data {
      var _businessServices: GetBusPanelBookingServicesQuery.BusinessServices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the adapter consume the braces of the nested JSON object, so
          // BusinessServices itself only reads the fields inside it.
          0 -> _businessServices = BusinessServices.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // businessServices is required: if the loop ended without seeing it, missingField reports it
      // instead of building Data.
      return GetBusPanelBookingServicesQuery.Data(
        businessServices = _businessServices ?: missingField(reader, "businessServices")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingServicesQuery.Data
    ) {
      writer.name("businessServices")
      BusinessServices.obj().toJson(writer, customScalarAdapters, value.businessServices)
    }
  }

  object BusinessServices : Adapter<GetBusPanelBookingServicesQuery.BusinessServices> {
    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingServicesQuery.BusinessServices {
      var _obj: List<GetBusPanelBookingServicesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: the outer nullable() accepts obj being null, list() reads
          // the array, and the inner nullable() accepts null entries. So [{...}, null] gives a
          // two-element list whose second item is null.
          0 -> _obj =
              Obj.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike the required fields in the other adapters, an absent obj simply stays null here.
      return GetBusPanelBookingServicesQuery.BusinessServices(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingServicesQuery.BusinessServices
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetBusPanelBookingServicesQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "service"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingServicesQuery.Obj {
      var _id: Long? = null
      var _service: GetBusPanelBookingServicesQuery.Service? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter reads the id as a Long. The id is required, so a missing id fails below
          // through missingField.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          // service may be null in the JSON or absent altogether, and in both cases it stays null.
          1 -> _service = Service.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelBookingServicesQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        service = _service
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingServicesQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("service")
      Service.obj().nullable().toJson(writer, customScalarAdapters, value.service)
    }
  }

  object Service : Adapter<GetBusPanelBookingServicesQuery.Service> {
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "image"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingServicesQuery.Service {
      var _title: String? = null
      var _image: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title is required and non-null, while image accepts JSON null through
          // NullableStringAdapter.
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelBookingServicesQuery.Service(
        title = _title ?: missingField(reader, "title"),
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingServicesQuery.Service
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      // image is written even when it is null, so the key is always present in the output.
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }
}
