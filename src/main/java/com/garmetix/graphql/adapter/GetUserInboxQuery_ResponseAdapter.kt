/*
 * Converts the JSON response of the user inbox query into GetUserInboxQuery model objects and
 * back. Each nested adapter object handles one level of the response: Data holds UserInboxes,
 * which holds a list of Obj, and each Obj holds a Type and a list of Action, each with its own
 * Action1. Reading walks down this tree, with each level collecting its fields from the reader
 * into local variables and then building its model. Writing walks the same tree and emits the
 * fields in a fixed order. The adapters keep no state between calls beyond their constant name
 * lists.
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
import com.garmetix.graphql.GetUserInboxQuery
import com.garmetix.graphql.type.InboxActionStyleEnum
import com.garmetix.graphql.type.adapter.InboxActionStyleEnum_ResponseAdapter

public object GetUserInboxQuery_ResponseAdapter {
  public object Data : Adapter<GetUserInboxQuery.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must follow the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userInboxes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInboxQuery.Data {
      var _userInboxes: GetUserInboxQuery.UserInboxes? = null

      // Fields may arrive in any order. The loop stops at the first result that is not a listed
      // index, which is how the end of the object is reached.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so that the nested JSON object is opened and closed around the
          // fields read inside it.
          0 -> _userInboxes = UserInboxes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so a response without userInboxes fails here. Because missingField
      // never returns, _userInboxes is known to be non-null in the constructor call below.
      if (_userInboxes == null) {
        missingField(reader, "userInboxes")
      }

      return GetUserInboxQuery.Data(
        userInboxes = _userInboxes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInboxQuery.Data) {
      writer.name("userInboxes")
      UserInboxes.obj().toJson(writer, customScalarAdapters, value.userInboxes)
    }
  }

  public object UserInboxes : Adapter<GetUserInboxQuery.UserInboxes> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInboxQuery.UserInboxes {
      var _obj: List<GetUserInboxQuery.Obj?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable lets obj itself be JSON null, and the inner one lets single entries
          // be null. For example, [{...}, null] yields a list of one Obj followed by one null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check here, so an absent obj field simply leaves the list null.
      return GetUserInboxQuery.UserInboxes(
        obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInboxQuery.UserInboxes) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  public object Obj : Adapter<GetUserInboxQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "type", "actions", "referenceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInboxQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _description: String? = null
      var _type: GetUserInboxQuery.Type? = null
      var _actions: List<GetUserInboxQuery.Action>? = null
      var _referenceId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only Obj field read with a nullable adapter and not checked below,
          // so it may be null or absent without failing.
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = Type.obj().fromJson(reader, customScalarAdapters)
          // Unlike the inbox list, both this list and each of its entries must be non-null.
          4 -> _actions = Action.obj().list().fromJson(reader, customScalarAdapters)
          5 -> _referenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each required field is checked in turn, and the first absent one throws. For example, an
      // object with only id and title fails on type.
      if (_id == null) {
        missingField(reader, "id")
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      if (_type == null) {
        missingField(reader, "type")
      }

      if (_actions == null) {
        missingField(reader, "actions")
      }

      if (_referenceId == null) {
        missingField(reader, "referenceId")
      }

      return GetUserInboxQuery.Obj(
        id = _id,
        title = _title,
        description = _description,
        type = _type,
        actions = _actions,
        referenceId = _referenceId
      )
    }

    /**
     * Fields are written in the order of RESPONSE_NAMES, whatever order they were read in. A null
     * description is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInboxQuery.Obj) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("type")
      Type.obj().toJson(writer, customScalarAdapters, value.type)
      writer.name("actions")
      Action.obj().list().toJson(writer, customScalarAdapters, value.actions)
      writer.name("referenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
    }
  }

  /**
   * Reads a required Int id and an optional name. For example, {"id": 3} yields id 3 with name
   * null, while {"name": "x"} throws for id.
   */
  public object Type : Adapter<GetUserInboxQuery.Type> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInboxQuery.Type {
      var _id: Int? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (_id == null) {
        missingField(reader, "id")
      }

      return GetUserInboxQuery.Type(
        id = _id,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInboxQuery.Type) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Action : Adapter<GetUserInboxQuery.Action> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "action", "style")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInboxQuery.Action {
      var _title: String? = null
      var _action: GetUserInboxQuery.Action1? = null
      var _style: InboxActionStyleEnum? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _action = Action1.obj().fromJson(reader, customScalarAdapters)
          // style is decoded by the adapter of the InboxActionStyleEnum type, not by a string
          // adapter.
          2 -> _style = InboxActionStyleEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      if (_action == null) {
        missingField(reader, "action")
      }

      if (_style == null) {
        missingField(reader, "style")
      }

      return GetUserInboxQuery.Action(
        title = _title,
        action = _action,
        style = _style
      )
    }

    /**
     * Action1 goes through obj() so that it is written as its own nested JSON object under the
     * name action.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInboxQuery.Action) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("action")
      Action1.obj().toJson(writer, customScalarAdapters, value.action)
      writer.name("style")
      InboxActionStyleEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.style)
    }
  }

  /**
   * Follows the same reading and writing rules as Type, but builds the Action1 model held in each
   * action's action field.
   */
  public object Action1 : Adapter<GetUserInboxQuery.Action1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInboxQuery.Action1 {
      var _id: Int? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (_id == null) {
        missingField(reader, "id")
      }

      return GetUserInboxQuery.Action1(
        id = _id,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInboxQuery.Action1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
