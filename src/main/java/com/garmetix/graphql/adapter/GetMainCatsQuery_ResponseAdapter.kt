/*
 * Converts the JSON response of GetMainCatsQuery to and from its Kotlin model, with one adapter
 * object per nesting level. Data reads categoryByType through CategoryByType, which reads the obj
 * array through Obj, which reads each entry's id, title and image. Each fromJson collects values
 * into locals until selectName stops matching keys, then builds the model; each toJson writes the
 * same keys in the same order.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetMainCatsQuery

object GetMainCatsQuery_ResponseAdapter {
  object Data : Adapter<GetMainCatsQuery.Data> {
    /**
     * Keys are matched by position: the index that selectName returns picks the branch of the when
     * below, so this list and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("categoryByType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMainCatsQuery.Data {
      var _categoryByType: GetMainCatsQuery.CategoryByType? = null
      // Loops until selectName gives anything other than a listed index; if a key repeats, the
      // later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _categoryByType = CategoryByType.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // categoryByType is required: if the key never appeared, the local is still null and
      // missingField fails the parse instead of building Data.
      return GetMainCatsQuery.Data(
        categoryByType = _categoryByType?:missingField(reader, "categoryByType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMainCatsQuery.Data,
    ) {
      writer.name("categoryByType")
      CategoryByType.obj().toJson(writer, customScalarAdapters, value.categoryByType)
    }
  }

  object CategoryByType : Adapter<GetMainCatsQuery.CategoryByType> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMainCatsQuery.CategoryByType {
      var _obj: List<GetMainCatsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapped from the inside out: each entry may be JSON null, the entries form an array,
          // and the whole field may be null, so [null, {...}] gives a null element and one Obj.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMainCatsQuery.CategoryByType(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMainCatsQuery.CategoryByType,
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetMainCatsQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMainCatsQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _image: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id must be present; title and image stay null when absent, and NullableStringAdapter
      // also accepts an explicit JSON null for them.
      return GetMainCatsQuery.Obj(
        id = _id?:missingField(reader, "id"),
        title = _title,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMainCatsQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }
}
