/*
 * Converts between the JSON response of SearchBusinessCustomerByPhoneQuery and its Kotlin model
 * classes, with one adapter object per nesting level. Reading starts at Data, which passes the
 * businessCustomerByUserName object to BusinessCustomerByUserName. That adapter passes its obj
 * field to Obj, which passes avatar to Avatar. Each fromJson gathers fields into local nullable
 * variables in whatever order the keys arrive, then checks the required ones and builds the model.
 * Each toJson writes the keys back in a fixed order through the same chain of adapters.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.SearchBusinessCustomerByPhoneQuery

public object SearchBusinessCustomerByPhoneQuery_ResponseAdapter {

  public object Data : Adapter<SearchBusinessCustomerByPhoneQuery.Data> {

    /**
     * The index of each name here is the case number matched in fromJson, so adding or reordering
     * names must keep the when branches in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "businessCustomerByUserName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchBusinessCustomerByPhoneQuery.Data {
      var _businessCustomerByUserName: SearchBusinessCustomerByPhoneQuery.BusinessCustomerByUserName?
          = null
      // Loops until selectName returns an index outside RESPONSE_NAMES, which ends the object; a
      // key repeated in the JSON overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _businessCustomerByUserName = BusinessCustomerByUserName.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past this line the compiler treats the variable as
      // non-null; a response whose key is absent fails here instead of producing a Data.
      if (_businessCustomerByUserName == null) missingField(reader, "businessCustomerByUserName")
      return SearchBusinessCustomerByPhoneQuery.Data(
        businessCustomerByUserName = _businessCustomerByUserName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchBusinessCustomerByPhoneQuery.Data
    ) {
      writer.name("businessCustomerByUserName")
      // Uses obj() without nullable(), matching the non-null field that fromJson enforces.
      BusinessCustomerByUserName.obj().toJson(writer, customScalarAdapters, value.businessCustomerByUserName)
    }
  }

  public object Obj : Adapter<SearchBusinessCustomerByPhoneQuery.Obj> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "avatar"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchBusinessCustomerByPhoneQuery.Obj {
      var _id: String? = null
      var _name: String? = null
      var _avatar: SearchBusinessCustomerByPhoneQuery.Avatar? = null
      // All three fields are optional: a missing key or a JSON null leaves the variable null, and
      // the model is still built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null avatar pass through as null before Avatar.fromJson is
          // reached.
          2 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchBusinessCustomerByPhoneQuery.Obj(
        id = _id,
        name = _name,
        avatar = _avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchBusinessCustomerByPhoneQuery.Obj
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  public object Avatar : Adapter<SearchBusinessCustomerByPhoneQuery.Avatar> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchBusinessCustomerByPhoneQuery.Avatar {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the only required field here, so an avatar object without it aborts the whole
      // parse, even though avatar itself may be null.
      if (_url == null) missingField(reader, "url")
      return SearchBusinessCustomerByPhoneQuery.Avatar(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchBusinessCustomerByPhoneQuery.Avatar
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object BusinessCustomerByUserName :
      Adapter<SearchBusinessCustomerByPhoneQuery.BusinessCustomerByUserName> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "status",
      "message",
      "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchBusinessCustomerByPhoneQuery.BusinessCustomerByUserName {
      var _status: Boolean? = null
      var _message: String? = null
      var _obj: SearchBusinessCustomerByPhoneQuery.Obj? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is the non-nullable adapter, so a JSON null status fails here, unlike
          // the NullableStringAdapter used for message.
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _obj = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status must be present, while message and obj may be absent or null; for example
      // {"status": true} parses to status=true, message=null, obj=null.
      if (_status == null) missingField(reader, "status")
      return SearchBusinessCustomerByPhoneQuery.BusinessCustomerByUserName(
        status = _status,
        message = _message,
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchBusinessCustomerByPhoneQuery.BusinessCustomerByUserName
    ) {
      // Keys are written in the same order fromJson lists them, so a round trip keeps the key
      // order.
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }
}
