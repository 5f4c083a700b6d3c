/*
 * Converts the JSON response of the user-detail query into GetUserDetailQuery model objects and
 * writes those objects back as JSON. Each nested object owns one adapter: Data holds UserDetails,
 * UserDetails holds an optional Obj, and Obj holds an optional Gender, an optional Avatar and an
 * optional list of UserBusiness. Parsing goes top-down through these adapters, each reading only
 * its own keys. Writing follows the same nesting. Each adapter is wrapped in obj(), which opens
 * and closes the JSON object around it.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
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
import com.garmetix.graphql.GetUserDetailQuery

object GetUserDetailQuery_ResponseAdapter {

  /**
   * Root adapter. Its only key is userDetails, which must be present for parsing to succeed.
   */
  object Data : Adapter<GetUserDetailQuery.Data> {
    val RESPONSE_NAMES = listOf("userDetails")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GetUserDetailQuery.Data {
      var _userDetails: GetUserDetailQuery.UserDetails? = null
      while (true) {
        // selectName gives the index of the current key in RESPONSE_NAMES. Index 0 stores the
        // value. Any other result ends the loop, so a key that appears twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userDetails = UserDetails.obj(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, which lets the compiler treat _userDetails as non-null in
      // the constructor call below. A response without userDetails fails here instead of producing
      // an empty Data.
      if (_userDetails == null) missingField(reader, "userDetails")
      return GetUserDetailQuery.Data(_userDetails)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailQuery.Data) {
      // Keys are written in a fixed order. No beginObject or endObject is called here, because the
      // obj() wrapper used by the caller adds them.
      writer.name("userDetails")
      UserDetails.obj(
          ).toJson(writer, customScalarAdapters, value.userDetails)
    }
  }

  object UserDetails : Adapter<GetUserDetailQuery.UserDetails> {
    val RESPONSE_NAMES = listOf("obj")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GetUserDetailQuery.UserDetails {
      var _obj: GetUserDetailQuery.Obj? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object, and nullable() lets a JSON null become a
          // null Obj. This inner object is optional, unlike userDetails itself.
          0 -> _obj = Obj.obj().nullable(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check here, so an absent obj key and an explicit null give the same
      // result.
      return GetUserDetailQuery.UserDetails(_obj)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailQuery.UserDetails) {
      writer.name("obj")
      Obj.obj().nullable(
          ).toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetUserDetailQuery.Obj> {
    /**
     * Each index that selectName returns maps to the position of a name in this list, so order
     * matters: index 4 is userBusinesses.
     */
    val RESPONSE_NAMES = listOf("name", "userName", "gender", "avatar", "userBusinesses")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDetailQuery.Obj {
      var _name: String? = null
      var _userName: String? = null
      var _gender: GetUserDetailQuery.Gender? = null
      var _avatar: GetUserDetailQuery.Avatar? = null
      var _userBusinesses: List<GetUserDetailQuery.UserBusiness>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _gender = Gender.obj().nullable(
              ).fromJson(reader, customScalarAdapters)
          3 -> _avatar = Avatar.obj().nullable(
              ).fromJson(reader, customScalarAdapters)
          // The list itself may be null, but its elements are read without nullable(). A null
          // entry inside the array is therefore not accepted as a UserBusiness.
          4 -> _userBusinesses = UserBusiness.obj().list().nullable(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the five fields is optional, so an empty object {} yields an Obj with every
      // property null.
      return GetUserDetailQuery.Obj(_name, _userName, _gender, _avatar, _userBusinesses)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailQuery.Obj) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("userName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
      writer.name("gender")
      Gender.obj().nullable(
          ).toJson(writer, customScalarAdapters, value.gender)
      writer.name("avatar")
      Avatar.obj().nullable(
          ).toJson(writer, customScalarAdapters, value.avatar)
      writer.name("userBusinesses")
      UserBusiness.obj().list().nullable(
          ).toJson(writer, customScalarAdapters, value.userBusinesses)
    }
  }

  object Avatar : Adapter<GetUserDetailQuery.Avatar> {
    val RESPONSE_NAMES = listOf("url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDetailQuery.Avatar {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is read with StringAdapter rather than the nullable one, so an Avatar must carry a
      // non-null url.
      if (_url == null) missingField(reader, "url")
      return GetUserDetailQuery.Avatar(_url)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailQuery.Avatar) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Gender : Adapter<GetUserDetailQuery.Gender> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDetailQuery.Gender {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) missingField(reader, "id")
      // _id is smart-cast to Int here, because missingField above never returns.
      return GetUserDetailQuery.Gender(_id)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailQuery.Gender) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object UserBusiness : Adapter<GetUserDetailQuery.UserBusiness> {
    val RESPONSE_NAMES = listOf("businessId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDetailQuery.UserBusiness {
      var _businessId: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // businessId may be null or absent. Either way, a UserBusiness is still built with a
          // null id.
          0 -> _businessId = LongAdapter.nullable(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserDetailQuery.UserBusiness(_businessId)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailQuery.UserBusiness) {
      writer.name("businessId")
      LongAdapter.nullable(
          ).toJson(writer, customScalarAdapters, value.businessId)
    }
  }
}
