/*
 * Converts the JSON response of GetUserReservesQuery to and from its generated model classes.
 * Parsing starts at Data, which reads three required sections. Each section (Confirmed, Rejected,
 * Canceled) holds an optional list of reserve records, read by Obj, Obj1 or Obj2. Those three
 * record adapters have the same fields and checks but build different types. Every fromJson uses
 * the same scheme: it collects fields in any order through selectName, then checks the required
 * ones after the loop. Every toJson writes fields in a fixed order.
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
import com.garmetix.graphql.GetUserReservesQuery

public object GetUserReservesQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level object, whose three sections are nested objects handled by the
   * section adapters.
   */
  public object Data : Adapter<GetUserReservesQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and the when branches use.
     * Reordering this list without changing the branches would store a value in the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("confirmed", "rejected", "canceled")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Data {
      var confirmed: GetUserReservesQuery.Confirmed? = null
      var rejected: GetUserReservesQuery.Rejected? = null
      var canceled: GetUserReservesQuery.Canceled? = null
      while (true) {
        // Fields may arrive in any order. If a key appears twice, the later value overwrites the
        // earlier one. The loop stops as soon as selectName returns something other than 0, 1 or
        // 2.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> confirmed = GetUserReservesQuery_ResponseAdapter.Confirmed.obj().fromJson(reader, customScalarAdapters)
          1 -> rejected = GetUserReservesQuery_ResponseAdapter.Rejected.obj().fromJson(reader, customScalarAdapters)
          2 -> canceled = GetUserReservesQuery_ResponseAdapter.Canceled.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required checks run only after the loop has finished, so a missing section is reported
      // once the whole object has been read. They run in the order confirmed, rejected, canceled,
      // so only the first missing name appears in the error.
      if (confirmed == null) {
        throw missingField(reader,
            "confirmed")
      }
      if (rejected == null) {
        throw missingField(reader,
            "rejected")
      }
      if (canceled == null) {
        throw missingField(reader,
            "canceled")
      }
      return GetUserReservesQuery.Data(
        confirmed = confirmed,
        rejected = rejected,
        canceled = canceled
      )
    }

    /**
     * The obj() wrapper around this adapter writes the surrounding braces, which is why this
     * method emits only names and values. The order of the names is fixed, whatever order the
     * parsed input had.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Data,
    ) {
      writer.name("confirmed")
      GetUserReservesQuery_ResponseAdapter.Confirmed.obj().toJson(writer, customScalarAdapters, value.confirmed)
      writer.name("rejected")
      GetUserReservesQuery_ResponseAdapter.Rejected.obj().toJson(writer, customScalarAdapters, value.rejected)
      writer.name("canceled")
      GetUserReservesQuery_ResponseAdapter.Canceled.obj().toJson(writer, customScalarAdapters, value.canceled)
    }
  }

  /**
   * Unlike Data, this adapter has no required check. If "obj" is absent, the model gets a null
   * list and no error is thrown.
   */
  public object Confirmed : Adapter<GetUserReservesQuery.Confirmed> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Confirmed {
      var obj: List<GetUserReservesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers are applied from the inside out. Obj reads one object, the first
          // nullable() allows null entries, list() reads the array, and the outer nullable() lets
          // a JSON null become a null list. For example, [{...}, null] becomes a list of two
          // elements whose second element is null.
          0 -> obj = GetUserReservesQuery_ResponseAdapter.Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserReservesQuery.Confirmed(
        obj = obj
      )
    }

    /**
     * A null list is still written under "obj" as a null value. After a round trip, an absent key
     * and a null key both give a null list.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Confirmed,
    ) {
      writer.name("obj")
      GetUserReservesQuery_ResponseAdapter.Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Reads one reserve record from the confirmed list. Here id, referenceId and createdAt are
   * required and description is optional.
   */
  public object Obj : Adapter<GetUserReservesQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "description", "referenceId", "createdAt")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Obj {
      var id: Long? = null
      var description: String? = null
      var referenceId: String? = null
      var createdAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // Description is the only field read with the nullable adapter. A JSON null here gives
          // null, and so does an absent key, because the variable starts as null.
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> referenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"id": 5, "referenceId": "r", "createdAt": "t"} passes all three checks and
      // gives an Obj whose description is null. If "createdAt" were left out, this method would
      // throw after reading the object, naming only "createdAt".
      if (id == null) {
        throw missingField(reader,
            "id")
      }
      if (referenceId == null) {
        throw missingField(reader,
            "referenceId")
      }
      if (createdAt == null) {
        throw missingField(reader,
            "createdAt")
      }
      return GetUserReservesQuery.Obj(
        id = id,
        description = description,
        referenceId = referenceId,
        createdAt = createdAt
      )
    }

    /**
     * Writes all four keys, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      // Description is written even when it is null. The output therefore always has four keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("referenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }

  /**
   * Has the same structure as Confirmed, but its list elements are built by Obj1. An absent "obj"
   * again gives a null list rather than an error.
   */
  public object Rejected : Adapter<GetUserReservesQuery.Rejected> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Rejected {
      var obj: List<GetUserReservesQuery.Obj1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses the same wrapper chain as in Confirmed: nullable elements inside a nullable
          // list, with Obj1 reading each element.
          0 -> obj = GetUserReservesQuery_ResponseAdapter.Obj1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserReservesQuery.Rejected(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Rejected,
    ) {
      writer.name("obj")
      GetUserReservesQuery_ResponseAdapter.Obj1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Works like Obj, field for field and check for check, for records in the rejected list. A
   * change to the record fields needs the same change in Obj, Obj1 and Obj2.
   */
  public object Obj1 : Adapter<GetUserReservesQuery.Obj1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "description", "referenceId", "createdAt")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Obj1 {
      var id: Long? = null
      var description: String? = null
      var referenceId: String? = null
      var createdAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> referenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        throw missingField(reader,
            "id")
      }
      if (referenceId == null) {
        throw missingField(reader,
            "referenceId")
      }
      if (createdAt == null) {
        throw missingField(reader,
            "createdAt")
      }
      return GetUserReservesQuery.Obj1(
        id = id,
        description = description,
        referenceId = referenceId,
        createdAt = createdAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Obj1,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("referenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }

  /**
   * Has the same structure as Confirmed and Rejected, but its elements are built by Obj2.
   */
  public object Canceled : Adapter<GetUserReservesQuery.Canceled> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Canceled {
      var obj: List<GetUserReservesQuery.Obj2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The element adapter is Obj2, so canceled entries get their own model type even though
          // their fields match the other two record types.
          0 -> obj = GetUserReservesQuery_ResponseAdapter.Obj2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserReservesQuery.Canceled(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Canceled,
    ) {
      writer.name("obj")
      GetUserReservesQuery_ResponseAdapter.Obj2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Works like Obj and Obj1, for records in the canceled list, with the same three required
   * fields.
   */
  public object Obj2 : Adapter<GetUserReservesQuery.Obj2> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "description", "referenceId", "createdAt")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetUserReservesQuery.Obj2 {
      var id: Long? = null
      var description: String? = null
      var referenceId: String? = null
      var createdAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> referenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required checks, like those in Obj and Obj1, look only at whether a value was assigned
      // during the loop. Any field that selectName never matched stays null and fails here.
      if (id == null) {
        throw missingField(reader,
            "id")
      }
      if (referenceId == null) {
        throw missingField(reader,
            "referenceId")
      }
      if (createdAt == null) {
        throw missingField(reader,
            "createdAt")
      }
      // Once the checks above have passed, id, referenceId and createdAt are smart-cast to
      // non-null types, so they can fill the non-null constructor parameters.
      return GetUserReservesQuery.Obj2(
        id = id,
        description = description,
        referenceId = referenceId,
        createdAt = createdAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserReservesQuery.Obj2,
    ) {
      // Writes the keys in the same order as Obj and Obj1, so all three record types serialize to
      // the same key layout.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("referenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
