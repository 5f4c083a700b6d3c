/*
 * Converts the JSON response of the favourite-categories query into GetUserFavCatsQuery model
 * objects and writes them back. The root Data requires categoryByType. Its obj field is an
 * optional list whose entries may each be null. Each entry is an Obj with a required id and
 * isFollowed flag, plus an optional title and image. Reading and writing go through the same chain
 * of nested adapters, each wrapped in obj() so that it handles its own JSON braces.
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
import com.garmetix.graphql.GetUserFavCatsQuery

object GetUserFavCatsQuery_ResponseAdapter {

  object Data : Adapter<GetUserFavCatsQuery.Data> {
    val RESPONSE_NAMES = listOf("categoryByType")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavCatsQuery.Data {
      var _categoryByType: GetUserFavCatsQuery.CategoryByType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // categoryByType is read without nullable(), so a JSON null here is not treated as an
          // absent category.
          0 -> _categoryByType = CategoryByType.obj(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_categoryByType == null) missingField(reader, "categoryByType")
      return GetUserFavCatsQuery.Data(_categoryByType)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserFavCatsQuery.Data) {
      writer.name("categoryByType")
      CategoryByType.obj(
          ).toJson(writer, customScalarAdapters, value.categoryByType)
    }
  }

  object CategoryByType : Adapter<GetUserFavCatsQuery.CategoryByType> {
    val RESPONSE_NAMES = listOf("obj")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GetUserFavCatsQuery.CategoryByType {
      var _obj: List<GetUserFavCatsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out. The first nullable() allows null elements,
          // list() reads the array, and the outer nullable() allows the whole array to be null.
          // For example, [{...}, null] gives a list of two, the second entry null.
          0 -> _obj = Obj.obj().nullable(
              ).list().nullable(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFavCatsQuery.CategoryByType(_obj)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserFavCatsQuery.CategoryByType) {
      writer.name("obj")
      Obj.obj().nullable(
          ).list().nullable(
          ).toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetUserFavCatsQuery.Obj> {
    /**
     * id and isFollowed use non-null adapters, while title and image may be null.
     */
    val RESPONSE_NAMES = listOf("id", "title", "image", "isFollowed")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavCatsQuery.Obj {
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
      // Both required fields are checked after the loop, so their order in the JSON does not
      // matter. If an object lacks id, it fails at the first check even when isFollowed is
      // present.
      if (_id == null) missingField(reader, "id")
      if (_isFollowed == null) missingField(reader, "isFollowed")
      return GetUserFavCatsQuery.Obj(_id, _title, _image, _isFollowed)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserFavCatsQuery.Obj) {
      writer.name("id")
      // Properties are written in the same order as RESPONSE_NAMES, with null title or image
      // written as JSON null rather than left out.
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
