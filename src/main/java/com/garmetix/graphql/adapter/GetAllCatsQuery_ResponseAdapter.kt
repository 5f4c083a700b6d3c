/*
 * Converts between the JSON data of the all-categories query and GetAllCatsQuery objects, with one
 * adapter per nesting level: Data holds categoryByType, CategoryByType holds a list of entries,
 * and Obj holds the fields of each entry. Reading goes down through Data, then CategoryByType,
 * then Obj, each reached through an obj() wrapper that reads one JSON object. Every fromJson
 * collects fields in whatever order they arrive and checks required ones only after the loop ends.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetAllCatsQuery

object GetAllCatsQuery_ResponseAdapter {

  object Data : Adapter<GetAllCatsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("categoryByType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllCatsQuery.Data {
      var _categoryByType: GetAllCatsQuery.CategoryByType? = null
      while (true) {
        // selectName gives the position of the next field name in RESPONSE_NAMES, so 0 means
        // categoryByType. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _categoryByType = CategoryByType.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // categoryByType is required, so if it was never read, missingField is reached in place of a
      // value and no Data is built.
      return GetAllCatsQuery.Data(
        categoryByType = _categoryByType ?: missingField(reader, "categoryByType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllCatsQuery.Data
    ) {
      writer.name("categoryByType")
      CategoryByType.obj().toJson(writer, customScalarAdapters, value.categoryByType)
    }
  }

  object CategoryByType : Adapter<GetAllCatsQuery.CategoryByType> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllCatsQuery.CategoryByType {
      var _obj: List<GetAllCatsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers read from the inside out: each element is an object that may be null,
          // held in a list that may itself be null. For example "obj": [{...}, null] gives a
          // two-entry list whose second entry is null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check follows, so a response without the obj key yields obj = null rather
      // than a failure.
      return GetAllCatsQuery.CategoryByType(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllCatsQuery.CategoryByType
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetAllCatsQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image", "isFollowed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllCatsQuery.Obj {
      // id and isFollowed are required and checked after the loop. title and image simply stay
      // null when absent or null.
      var _id: Long? = null
      var _title: String? = null
      var _image: String? = null
      var _isFollowed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllCatsQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        title = _title,
        image = _image,
        isFollowed = _isFollowed ?: missingField(reader, "isFollowed")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllCatsQuery.Obj
    ) {
      // Fields are written in RESPONSE_NAMES order. The enclosing braces come from the obj()
      // wrapper, as used in CategoryByType.toJson.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("isFollowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowed)
    }
  }
}
