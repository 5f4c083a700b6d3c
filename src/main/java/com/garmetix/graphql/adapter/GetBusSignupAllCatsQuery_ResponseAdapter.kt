/*
 * Converts the JSON response of GetBusSignupAllCatsQuery to and from its Kotlin model classes,
 * with one adapter object for each nested model type. Reading starts at Data, which passes
 * categoryByType to CategoryByType; that adapter reads the obj list through Obj. Each Obj reads
 * its requirements through CategoryRequirement and Type, and its children through Child,
 * CategoryRequirement1 and Type1. Every fromJson gathers fields into local nullable variables as
 * names arrive, then builds the model, and every toJson writes the fields back in RESPONSE_NAMES
 * order. The adapters keep no mutable state, only constant name lists.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusSignupAllCatsQuery

object GetBusSignupAllCatsQuery_ResponseAdapter {
  /**
   * Reads and writes the outermost model, which holds a single required categoryByType field.
   */
  object Data : Adapter<GetBusSignupAllCatsQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "categoryByType"
    )

    /**
     * Fields may arrive in any order because each branch is chosen by index, not by position in
     * the stream. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.Data {
      var _categoryByType: GetBusSignupAllCatsQuery.CategoryByType? = null

      // The loop ends on the else branch, which is taken when selectName finds no further listed
      // name in this object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps CategoryByType so that the nested JSON object is entered and left around
          // its fields.
          0 -> _categoryByType = CategoryByType.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without categoryByType fails here rather than producing
      // a model that holds null.
      return GetBusSignupAllCatsQuery.Data(
          categoryByType = _categoryByType ?: missingField(reader, "categoryByType")
      )
    }

    /**
     * Writes only the field name and its value. The enclosing object is opened and closed by
     * whichever caller wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.Data) {
      writer.name("categoryByType")
      CategoryByType.obj().toJson(writer, customScalarAdapters, value.categoryByType)
    }
  }

  /**
   * Reads the object that holds the obj list. Here the list itself and each of its entries may be
   * null.
   */
  object CategoryByType : Adapter<GetBusSignupAllCatsQuery.CategoryByType> {
    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.CategoryByType {
      var _obj: List<GetBusSignupAllCatsQuery.Obj?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read from the inside out: Obj as an object, then each element nullable,
          // then a list of those, then the whole list nullable. For example, "obj": null gives a
          // null list, while [null, {…}] gives a two-element list whose first entry is null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check is made, so an absent obj key and an explicit null both leave obj as
      // null.
      return GetBusSignupAllCatsQuery.CategoryByType(
          obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.CategoryByType) {
      writer.name("obj")
      // The same adapter chain is used for writing, so a null list or a null entry is written back
      // as JSON null.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Reads one entry of the obj list. id and children are required, and the other fields may be
   * absent or null.
   */
  object Obj : Adapter<GetBusSignupAllCatsQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "image",
      "categoryRequirements",
      "children"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _image: String? = null
      var _categoryRequirements: List<GetBusSignupAllCatsQuery.CategoryRequirement>? = null
      var _children: List<GetBusSignupAllCatsQuery.Child>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter is used for id here, whereas the Type adapters read their id with
          // IntAdapter.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The requirement list may be null, but each of its elements must be a non-null
          // CategoryRequirement object.
          3 -> _categoryRequirements = CategoryRequirement.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // children carries no nullable() wrapper, so neither the list nor its elements may be
          // null.
          4 -> _children = Child.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title, image and categoryRequirements stay null when their keys are missing, while id and
      // children throw through missingField.
      return GetBusSignupAllCatsQuery.Obj(
          id = _id ?: missingField(reader, "id"),
          title = _title,
          image = _image,
          categoryRequirements = _categoryRequirements,
          children = _children ?: missingField(reader, "children")
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, pairing each field with the adapter
     * its reader used.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.Obj) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("categoryRequirements")
      CategoryRequirement.obj().list().nullable().toJson(writer, customScalarAdapters, value.categoryRequirements)

      writer.name("children")
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Reads a requirement belonging to an Obj. id and isRequired are required, and type may be null.
   */
  object CategoryRequirement : Adapter<GetBusSignupAllCatsQuery.CategoryRequirement> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "description",
      "isRequired",
      "type"
    )

    /**
     * The field set matches CategoryRequirement1, but this adapter builds CategoryRequirement with
     * a Type, so the two adapters must be changed together when the fields change.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.CategoryRequirement {
      var _id: Long? = null
      var _title: String? = null
      var _description: String? = null
      var _isRequired: Boolean? = null
      var _type: GetBusSignupAllCatsQuery.Type? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter yields a non-null Boolean. A missing isRequired key is caught below by
          // missingField.
          3 -> _isRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // type is read as a nested object when present and left null when the JSON value is
          // null.
          4 -> _type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and isRequired are checked, and the three text and object fields accept absence.
      return GetBusSignupAllCatsQuery.CategoryRequirement(
          id = _id ?: missingField(reader, "id"),
          title = _title,
          description = _description,
          isRequired = _isRequired ?: missingField(reader, "isRequired"),
          type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.CategoryRequirement) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("isRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)

      writer.name("type")
      // A null type is written as JSON null, not left out, so the key is always present in the
      // output.
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads the small id and name object nested under a CategoryRequirement. Its id is an Int.
   */
  object Type : Adapter<GetBusSignupAllCatsQuery.Type> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * id must appear exactly as a key, while name may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.Type {
      var _id: Int? = null
      var _name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws if id never appeared, so a Type is never built without an id.
      return GetBusSignupAllCatsQuery.Type(
          id = _id ?: missingField(reader, "id"),
          name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.Type) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one child of an Obj. It has the same fields as Obj except children, so the nesting stops
   * at this level.
   */
  object Child : Adapter<GetBusSignupAllCatsQuery.Child> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "image",
      "categoryRequirements"
    )

    /**
     * Each arriving field name picks its branch by index, and the loop ends when selectName
     * reports no further listed name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.Child {
      var _id: Long? = null
      var _title: String? = null
      var _image: String? = null
      var _categoryRequirements: List<GetBusSignupAllCatsQuery.CategoryRequirement1>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null but holds only non-null CategoryRequirement1 objects, which
          // mirrors the rule for Obj.
          3 -> _categoryRequirements = CategoryRequirement1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. A child with no requirement list is built with categoryRequirements
      // set to null.
      return GetBusSignupAllCatsQuery.Child(
          id = _id ?: missingField(reader, "id"),
          title = _title,
          image = _image,
          categoryRequirements = _categoryRequirements
      )
    }

    /**
     * Four fields are written, in the same order they appear in RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.Child) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("categoryRequirements")
      CategoryRequirement1.obj().list().nullable().toJson(writer, customScalarAdapters, value.categoryRequirements)
    }
  }

  /**
   * Reads requirements nested under a Child. It follows the same rules as CategoryRequirement but
   * yields CategoryRequirement1 with a Type1.
   */
  object CategoryRequirement1 : Adapter<GetBusSignupAllCatsQuery.CategoryRequirement1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "description",
      "isRequired",
      "type"
    )

    /**
     * The five local variables start as null, so any key that is not sent keeps null until the
     * checks below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.CategoryRequirement1 {
      var _id: Long? = null
      var _title: String? = null
      var _description: String? = null
      var _isRequired: Boolean? = null
      var _type: GetBusSignupAllCatsQuery.Type1? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = Type1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and isRequired throw through missingField when absent, and the other fields pass
      // through as nullable values.
      return GetBusSignupAllCatsQuery.CategoryRequirement1(
          id = _id ?: missingField(reader, "id"),
          title = _title,
          description = _description,
          isRequired = _isRequired ?: missingField(reader, "isRequired"),
          type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.CategoryRequirement1) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("isRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)

      writer.name("type")
      // A null type is written as JSON null through the nullable() wrapper.
      Type1.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads the id and name object nested under CategoryRequirement1. It has the same shape as Type
   * but a separate model class.
   */
  object Type1 : Adapter<GetBusSignupAllCatsQuery.Type1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * The id is read as an Int, and name may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusSignupAllCatsQuery.Type1 {
      var _id: Int? = null
      var _name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when id is absent, so a Type1 cannot be built without an id.
      return GetBusSignupAllCatsQuery.Type1(
          id = _id ?: missingField(reader, "id"),
          name = _name
      )
    }

    /**
     * Both keys are always written, and a null name becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusSignupAllCatsQuery.Type1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
