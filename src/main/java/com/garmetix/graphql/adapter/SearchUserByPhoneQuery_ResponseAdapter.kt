/*
 * Converts the JSON response of SearchUserByPhoneQuery to and from its nested Kotlin data classes,
 * with one adapter object per level. Data holds a BusinessByUserName, which holds an optional Obj;
 * the Obj's Business holds an optional Logo and a required BusinessStatus. Each fromJson walks the
 * keys of one JSON object and hands each known key to the adapter for that field. Nested objects
 * go to the next adapter wrapped by obj(), which reads or writes the object's surrounding braces.
 * Each toJson writes the same fields back in a fixed order, and the adapters share no state.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_VARIABLE",
  "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION")

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.SearchUserByPhoneQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchUserByPhoneQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<SearchUserByPhoneQuery.Data> {
    /**
     * selectName matches keys against this list by position, so index 0 in fromJson means
     * businessByUserName. A new field needs both an entry appended here and a when branch with the
     * same index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("businessByUserName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchUserByPhoneQuery.Data {
      var businessByUserName: SearchUserByPhoneQuery.BusinessByUserName? = null

      // Keys may arrive in any order. The loop ends once selectName returns something other than a
      // listed index, and a key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> businessByUserName =
              BusinessByUserName.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // businessByUserName is required. If the key never appeared, the local is still null and
      // missingField reports it; the !! below depends on this check coming first.
      if (businessByUserName == null) {
        missingField(reader, "businessByUserName")
      }

      return SearchUserByPhoneQuery.Data(
              businessByUserName = businessByUserName!!
              )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchUserByPhoneQuery.Data
    ) {
      // The name and its value must be written as a pair inside the object that obj() opened
      // around this call.
      writer.name("businessByUserName")
      BusinessByUserName.obj().toJson(writer, customScalarAdapters,
          value.businessByUserName)
    }
  }

  /**
   * @nodoc
   */
  public object BusinessByUserName : Adapter<SearchUserByPhoneQuery.BusinessByUserName> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchUserByPhoneQuery.BusinessByUserName {
      var obj: SearchUserByPhoneQuery.Obj? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null here, and an absent key also leaves obj null, so no
          // missingField check follows for this field.
          0 -> obj = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchUserByPhoneQuery.BusinessByUserName(
              obj = obj
              )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchUserByPhoneQuery.BusinessByUserName
    ) {
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * @nodoc
   */
  public object Obj : Adapter<SearchUserByPhoneQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "business")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchUserByPhoneQuery.Obj {
      var id: String? = null
      var business: SearchUserByPhoneQuery.Business? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id goes through the nullable string adapter and may stay null without any check. In
          // Obj only business is required.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> business = Business.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (business == null) {
        missingField(reader, "business")
      }

      return SearchUserByPhoneQuery.Obj(
              id = id,
              business = business!!
              )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchUserByPhoneQuery.Obj
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("business")
      Business.obj().toJson(writer, customScalarAdapters, value.business)
    }
  }

  /**
   * @nodoc
   */
  public object Business : Adapter<SearchUserByPhoneQuery.Business> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "businessStatus")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchUserByPhoneQuery.Business {
      // id and businessStatus are checked after the loop, while name and logo may stay null.
      // Example: {"id":5,"businessStatus":{"id":2}} yields Business(id=5, name=null, logo=null,
      // businessStatus=BusinessStatus(id=2)).
      var id: Long? = null
      var name: String? = null
      var logo: SearchUserByPhoneQuery.Logo? = null
      var businessStatus: SearchUserByPhoneQuery.BusinessStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Business.id is read as a Long, unlike BusinessStatus.id, which is read as an Int.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> businessStatus =
              BusinessStatus.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both required checks run before construction, so the !! operators on id and businessStatus
      // only see values that were actually read.
      if (id == null) {
        missingField(reader, "id")
      }

      if (businessStatus == null) {
        missingField(reader, "businessStatus")
      }

      return SearchUserByPhoneQuery.Business(
              id = id!!,
              name = name,
              logo = logo,
              businessStatus = businessStatus!!
              )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchUserByPhoneQuery.Business
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("logo")
      // A null logo is written as an explicit JSON null rather than left out, because the name is
      // always written first.
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)

      writer.name("businessStatus")
      BusinessStatus.obj().toJson(writer, customScalarAdapters,
          value.businessStatus)
    }
  }

  /**
   * @nodoc
   */
  public object Logo : Adapter<SearchUserByPhoneQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchUserByPhoneQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is read with the non-null string adapter and checked below, so a Logo without a
          // url is reported through missingField.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (url == null) {
        missingField(reader, "url")
      }

      return SearchUserByPhoneQuery.Logo(
              url = url!!
              )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchUserByPhoneQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @nodoc
   */
  public object BusinessStatus : Adapter<SearchUserByPhoneQuery.BusinessStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchUserByPhoneQuery.BusinessStatus {
      // BusinessStatus carries only a required integer id; missingField reports it if the key is
      // absent.
      var id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return SearchUserByPhoneQuery.BusinessStatus(
              id = id!!
              )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchUserByPhoneQuery.BusinessStatus
    ) {
      writer.name("id")
      // Writing back mirrors fromJson, so a round trip through both methods keeps the same single
      // field.
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
