/*
 * Converts between the JSON response of the services-by-category query and its nested objects.
 * Data holds servicesByCategoryId, which holds a nullable list of nullable Obj entries, and each
 * entry carries a required list of Child entries. On every level, fromJson gathers fields by their
 * index in RESPONSE_NAMES, in whatever order the JSON gives them, and then enforces required
 * fields through missingField once the object ends. toJson writes every field name in one fixed
 * order and hands nested values to the inner adapters, wrapped by obj(), list() and nullable().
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
import com.garmetix.graphql.GetAllServicesByCatIdQuery

object GetAllServicesByCatIdQuery_ResponseAdapter {

  object Data : Adapter<GetAllServicesByCatIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("servicesByCategoryId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllServicesByCatIdQuery.Data {
      var _servicesByCategoryId: GetAllServicesByCatIdQuery.ServicesByCategoryId? = null
      while (true) {
        // Index 0 is servicesByCategoryId, and any other result ends the loop. If the same name
        // comes twice, the later value replaces the earlier one because the local is just
        // reassigned.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _servicesByCategoryId =
              ServicesByCategoryId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty data object leaves the local null, so missingField is reached and no Data is
      // returned.
      return GetAllServicesByCatIdQuery.Data(
        servicesByCategoryId = _servicesByCategoryId ?: missingField(reader, "servicesByCategoryId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllServicesByCatIdQuery.Data
    ) {
      writer.name("servicesByCategoryId")
      ServicesByCategoryId.obj().toJson(writer, customScalarAdapters,
          value.servicesByCategoryId)
    }
  }

  object ServicesByCategoryId : Adapter<GetAllServicesByCatIdQuery.ServicesByCategoryId> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllServicesByCatIdQuery.ServicesByCategoryId {
      var _obj: List<GetAllServicesByCatIdQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here both the list and its entries may be null, and a missing key is allowed too,
          // since no check follows the loop.
          0 -> _obj = Obj.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllServicesByCatIdQuery.ServicesByCategoryId(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllServicesByCatIdQuery.ServicesByCategoryId
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetAllServicesByCatIdQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllServicesByCatIdQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _image: String? = null
      // Unlike the category entries in GetAllCatsQuery, title here is read with StringAdapter and
      // is required, while image stays optional. children must be present, but an empty list []
      // passes the check because it is non-null.
      var _children: List<GetAllServicesByCatIdQuery.Child>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Child.obj().list() has no nullable() layers, so neither the list nor any of its
          // entries is typed to hold null.
          3 -> _children = Child.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAllServicesByCatIdQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
        image = _image,
        children = _children ?: missingField(reader, "children")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllServicesByCatIdQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("children")
      // children is always written, and an empty list comes out as [].
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  object Child : Adapter<GetAllServicesByCatIdQuery.Child> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllServicesByCatIdQuery.Child {
      // Child needs the same id and title as Obj but has no children, so {"id": 5} on its own
      // reaches missingField for title.
      var _id: Long? = null
      var _title: String? = null
      var _image: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllServicesByCatIdQuery.Child(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllServicesByCatIdQuery.Child
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }
}
