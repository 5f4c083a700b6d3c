/*
 * Converts the JSON response of GetReportReasonsQuery into its Kotlin model and back, through four
 * nested adapters: Data reads reportReasons, ReportReasons reads a list under obj, each Obj reads
 * its scalars plus a list of Child entries, and Child reads the same scalars without children.
 * Each fromJson stores fields in local nullable variables as selectName reports them, so JSON key
 * order does not matter, then builds the model once the object ends. Each toJson writes the fields
 * back in a fixed order and hands nested objects to the next adapter, wrapped by obj().
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "RedundantExplicitType",
  "LocalVariableName",
  "UNUSED_VARIABLE")

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetReportReasonsQuery

object GetReportReasonsQuery_ResponseAdapter {
  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object Data : Adapter<GetReportReasonsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, and the when branches below
     * match on those indexes, so reordering entries without the branches would store values in the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "reportReasons"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportReasonsQuery.Data {
      var _reportReasons: GetReportReasonsQuery.ReportReasons? = null
      // Keeps reading until selectName returns an index with no branch, which ends the object; a
      // key that appears twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _reportReasons = ReportReasons.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when reportReasons never appeared, so an absent required field fails
      // the parse instead of producing a partial model.
      return GetReportReasonsQuery.Data(
        reportReasons = _reportReasons ?: missingField(reader, "reportReasons")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReportReasonsQuery.Data) {
      writer.name("reportReasons")
      ReportReasons.obj().toJson(writer, customScalarAdapters, value.reportReasons)
    }
  }

  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object ReportReasons : Adapter<GetReportReasonsQuery.ReportReasons> {
    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportReasonsQuery.ReportReasons {
      var _obj: List<GetReportReasonsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a nullable list of nullable objects: "obj": null gives null, and [
          // {...}, null ] gives a two-element list whose second item is null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent obj key leaves _obj null, the same as an
      // explicit JSON null.
      return GetReportReasonsQuery.ReportReasons(
        obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReportReasonsQuery.ReportReasons) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object Obj : Adapter<GetReportReasonsQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "title",
      "isSelectable",
      "children"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportReasonsQuery.Obj {
      var _id: Int? = null
      var _name: String? = null
      var _title: String? = null
      var _isSelectable: Boolean? = null
      var _children: List<GetReportReasonsQuery.Child>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isSelectable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Child.obj().list() has no nullable() wrapper, so a JSON null for the array or for any
          // element is not accepted, unlike the outer obj list.
          4 -> _children = Child.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required; an entry with id 3 but no title reaches missingField for
      // title and throws, even though the other fields were read.
      return GetReportReasonsQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        title = _title ?: missingField(reader, "title"),
        isSelectable = _isSelectable ?: missingField(reader, "isSelectable"),
        children = _children ?: missingField(reader, "children")
      )
    }

    /**
     * Only names and values are written here; the obj() wrapper that callers use supplies the
     * enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReportReasonsQuery.Obj) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
  
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
  
      writer.name("isSelectable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelectable)
  
      writer.name("children")
      // Each child goes through Child.obj(), so every element is written as its own JSON object
      // inside the array.
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object Child : Adapter<GetReportReasonsQuery.Child> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "title",
      "isSelectable"
    )

    /**
     * Works like Obj.fromJson without children, so in this model nesting stops after one level
     * below Obj.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportReasonsQuery.Child {
      var _id: Int? = null
      var _name: String? = null
      var _title: String? = null
      var _isSelectable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isSelectable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and each absent one throws through missingField.
      return GetReportReasonsQuery.Child(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        title = _title ?: missingField(reader, "title"),
        isSelectable = _isSelectable ?: missingField(reader, "isSelectable")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReportReasonsQuery.Child) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
  
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
  
      writer.name("isSelectable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelectable)
    }
  }
}
