/*
 * Turns the JSON response of GetBusDocsQuery into nested Kotlin objects and writes those objects
 * back to JSON. Data reads businessDocuments. That holds an optional list "obj" of optional Obj
 * entries. Each Obj holds a required Status and an optional CategoryRequirement, which may hold a
 * Type. Each fromJson loops on reader.selectName, stores each value in a local nullable variable
 * and leaves the loop once no branch matches. It then builds the object, calling missingField for
 * any required field still null. Each toJson writes the same names in the same order with the same
 * adapters.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusDocsQuery

object GetBusDocsQuery_ResponseAdapter {
  /**
   * @return - [com.garmetix.graphql.GetBusDocsQuery.Data]
   */
  object Data: Adapter<GetBusDocsQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions, so adding or reordering names here must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "businessDocuments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDocsQuery.Data {
      // Stays null unless the response has businessDocuments, in which case the return below goes
      // to missingField instead of building Data.
      var _businessDocuments: GetBusDocsQuery.BusinessDocuments? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _businessDocuments = BusinessDocuments.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusDocsQuery.Data(
        businessDocuments = _businessDocuments ?: missingField(reader, "businessDocuments")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDocsQuery.Data
    ) {
      writer.name("businessDocuments")
      // obj() wraps the object adapter so the nested fields are written inside their own JSON
      // object.
      BusinessDocuments.obj().toJson(writer, customScalarAdapters, value.businessDocuments)
    }
  }

  /**
   * @return - [com.garmetix.graphql.GetBusDocsQuery.BusinessDocuments]
   */
  object BusinessDocuments: Adapter<GetBusDocsQuery.BusinessDocuments> {
    val RESPONSE_NAMES: List<String> = listOf(
        "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusDocsQuery.BusinessDocuments {
      // Both the list and its elements may be null: a JSON null for "obj" gives null, and an array
      // like [{...}, null] gives a two-element list whose second element is null.
      var _obj: List<GetBusDocsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj is optional, so an absent "obj" key simply leaves it null with no missingField check.
      return GetBusDocsQuery.BusinessDocuments(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDocsQuery.BusinessDocuments
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * @return - [com.garmetix.graphql.GetBusDocsQuery.Obj]
   */
  object Obj: Adapter<GetBusDocsQuery.Obj> {
    /**
     * Branch indexes 0 to 4 in fromJson follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "fileName",
        "rejectReason",
        "status",
        "categoryRequirement"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDocsQuery.Obj {
      // id, fileName and status are required; rejectReason and categoryRequirement may be left
      // null.
      var _id: Long? = null
      var _fileName: String? = null
      var _rejectReason: String? = null
      var _status: GetBusDocsQuery.Status? = null
      var _categoryRequirement: GetBusDocsQuery.CategoryRequirement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a 64-bit Long here, while Status and Type read their ids with
          // IntAdapter.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter expects a non-null string, unlike NullableStringAdapter on the next
          // branch, which also accepts JSON null.
          1 -> _fileName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rejectReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status has no nullable() wrapper, so the nested object must be present.
          3 -> _status = Status.obj().fromJson(reader, customScalarAdapters)
          4 -> _categoryRequirement = CategoryRequirement.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field still null after the loop, for example an entry without "status", ends in
      // missingField instead of a partly filled Obj.
      return GetBusDocsQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        fileName = _fileName ?: missingField(reader, "fileName"),
        rejectReason = _rejectReason,
        status = _status ?: missingField(reader, "status"),
        categoryRequirement = _categoryRequirement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDocsQuery.Obj
    ) {
      // All five names are written even when rejectReason or categoryRequirement is null, in which
      // case the value written is JSON null.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fileName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("rejectReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rejectReason)
      writer.name("status")
      Status.obj().toJson(writer, customScalarAdapters, value.status)
      writer.name("categoryRequirement")
      CategoryRequirement.obj().nullable().toJson(writer, customScalarAdapters, value.categoryRequirement)
    }
  }

  /**
   * @return - [com.garmetix.graphql.GetBusDocsQuery.Status]
   */
  object Status: Adapter<GetBusDocsQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDocsQuery.Status {
      // id is required and read as Int; name may be null or absent.
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Status without "id" goes to missingField; a missing name stays null.
      return GetBusDocsQuery.Status(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDocsQuery.Status
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @return - [com.garmetix.graphql.GetBusDocsQuery.CategoryRequirement]
   */
  object CategoryRequirement: Adapter<GetBusDocsQuery.CategoryRequirement> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "description",
        "isRequired",
        "title",
        "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusDocsQuery.CategoryRequirement {
      // id and isRequired are required; description, title and type may be left null.
      var _id: Long? = null
      var _description: String? = null
      var _isRequired: Boolean? = null
      var _title: String? = null
      var _type: GetBusDocsQuery.Type? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter takes no null, so isRequired must be a JSON true or false.
          2 -> _isRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type is the only nested object here and is wrapped in nullable(), so JSON null gives a
          // null Type.
          4 -> _type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object with only "id" and "isRequired" builds a CategoryRequirement whose
      // other three fields are null.
      return GetBusDocsQuery.CategoryRequirement(
        id = _id ?: missingField(reader, "id"),
        description = _description,
        isRequired = _isRequired ?: missingField(reader, "isRequired"),
        title = _title,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDocsQuery.CategoryRequirement
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isRequired")
      // isRequired is non-null in the model, so it is always written as a boolean.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @return - [com.garmetix.graphql.GetBusDocsQuery.Type]
   */
  object Type: Adapter<GetBusDocsQuery.Type> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDocsQuery.Type {
      // Same shape as Status: an Int id that must be present and a nullable name.
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing "id" goes to missingField; missing "name" leaves null.
      return GetBusDocsQuery.Type(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDocsQuery.Type
    ) {
      // Written in the same order as RESPONSE_NAMES, so a written Type reads back through fromJson
      // into the same fields.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
