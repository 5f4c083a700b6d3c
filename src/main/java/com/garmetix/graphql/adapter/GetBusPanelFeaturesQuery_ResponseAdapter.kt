/*
 * Converts the JSON response of GetBusPanelFeaturesQuery into its nested result classes and back.
 * Data reads the single categoryFeaturesByBusinessId object, which holds an optional list of Obj
 * entries, and each entry may carry a nested Type. Each fromJson walks its object's fields by
 * matching them against RESPONSE_NAMES and keeps what it finds in local variables. It then builds
 * the result, failing on required fields that never appeared. Each toJson writes the same fields
 * back, in a fixed order, through the matching child adapters.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelFeaturesQuery

public object GetBusPanelFeaturesQuery_ResponseAdapter {
  public object Data : Adapter<GetBusPanelFeaturesQuery.Data> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * dispatch on those positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "categoryFeaturesByBusinessId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelFeaturesQuery.Data {
      var _categoryFeaturesByBusinessId: GetBusPanelFeaturesQuery.CategoryFeaturesByBusinessId? = null
      // Fields may arrive in any order. The loop ends once selectName returns an index with no
      // branch, and only after that are required fields checked.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _categoryFeaturesByBusinessId = CategoryFeaturesByBusinessId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // categoryFeaturesByBusinessId is required, so a response without it raises an error naming
      // the field instead of returning Data.
      return GetBusPanelFeaturesQuery.Data(
          categoryFeaturesByBusinessId = _categoryFeaturesByBusinessId ?: missingField(reader, "categoryFeaturesByBusinessId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelFeaturesQuery.Data,
    ) {
      // Each value must be preceded by its name on the writer.
      writer.name("categoryFeaturesByBusinessId")
      CategoryFeaturesByBusinessId.obj().toJson(writer, customScalarAdapters, value.categoryFeaturesByBusinessId)
    }
  }

  public object CategoryFeaturesByBusinessId : Adapter<GetBusPanelFeaturesQuery.CategoryFeaturesByBusinessId> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelFeaturesQuery.CategoryFeaturesByBusinessId {
      var _obj: List<GetBusPanelFeaturesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The inner nullable lets single entries be null, list() reads the array, and the outer
          // nullable lets the whole field be null, so both {"obj":[null,{...}]} and {"obj":null}
          // parse.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelFeaturesQuery.CategoryFeaturesByBusinessId(
          `obj` = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelFeaturesQuery.CategoryFeaturesByBusinessId,
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  public object Obj : Adapter<GetBusPanelFeaturesQuery.Obj> {
    /**
     * Positions 0 to 4 match the when branches below; reordering one without the other routes
     * values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "icon",
        "isActive",
        "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelFeaturesQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _icon: String? = null
      var _isActive: Boolean? = null
      var _type: GetBusPanelFeaturesQuery.Type? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and isActive go through non-null adapters, unlike title, icon and type, which
          // accept JSON null.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and isActive are required: for {"id":5,"isActive":true}, title, icon and type stay
      // null, while {"id":5} fails on isActive.
      return GetBusPanelFeaturesQuery.Obj(
          id = _id ?: missingField(reader, "id"),
          title = _title,
          icon = _icon,
          isActive = _isActive ?: missingField(reader, "isActive"),
          type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelFeaturesQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("icon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("type")
      // type is written through the same nullable wrapper used to read it, so a null type comes
      // out as JSON null.
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Type : Adapter<GetBusPanelFeaturesQuery.Type> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelFeaturesQuery.Type {
      // Unlike Obj's id, which is a Long, Type's id is read as an Int.
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelFeaturesQuery.Type(
          id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusPanelFeaturesQuery.Type,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
