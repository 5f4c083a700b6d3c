/*
 * Converts the JSON response of GetRegisteredUsersQuery into its nested data classes and back,
 * with one adapter object per level: Data holds PostEventRegisteredUsers, which holds a nullable
 * list of nullable Obj entries, each with a User that may carry an Avatar. Each fromJson asks the
 * reader for the next key through selectName against its RESPONSE_NAMES, hands that value to the
 * matching field adapter, and leaves the loop once selectName returns anything other than a listed
 * index. Fields declared non-null that never appeared are reported through missingField. Each
 * toJson writes the same keys in RESPONSE_NAMES order, delegating nested values to the adapter of
 * the level below.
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
import com.garmetix.graphql.GetRegisteredUsersQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetRegisteredUsersQuery_ResponseAdapter {
  /**
   * @return [GetRegisteredUsersQuery.Data]
   */
  object Data : Adapter<GetRegisteredUsersQuery.Data> {
    /**
     * The position of each name here is the number matched in the when branch of fromJson, so
     * reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("postEventRegisteredUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRegisteredUsersQuery.Data {
      var postEventRegisteredUsers:
          GetRegisteredUsersQuery.PostEventRegisteredUsers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so it is read as a nested JSON object.
          0 -> postEventRegisteredUsers =
              PostEventRegisteredUsers.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without this key raises an error through missingField instead of building Data
      // with a null value.
      return GetRegisteredUsersQuery.Data(
        postEventRegisteredUsers = postEventRegisteredUsers
            ?: missingField(reader, "postEventRegisteredUsers")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRegisteredUsersQuery.Data
    ) {
        writer.name("postEventRegisteredUsers")
        PostEventRegisteredUsers.obj().toJson(writer, customScalarAdapters,
            value.postEventRegisteredUsers)
    }
  }

  /**
   * @return [GetRegisteredUsersQuery.PostEventRegisteredUsers]
   */
  object PostEventRegisteredUsers : Adapter<GetRegisteredUsersQuery.PostEventRegisteredUsers> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRegisteredUsersQuery.PostEventRegisteredUsers {
      var obj: List<GetRegisteredUsersQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: each element is an Obj object or null, the
          // elements form a list, and the whole list may be null. For example, [{...}, null] gives
          // a two-element list whose second entry is null.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj is nullable, so a response without the key yields obj = null rather than an error.
      return GetRegisteredUsersQuery.PostEventRegisteredUsers(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRegisteredUsersQuery.PostEventRegisteredUsers
    ) {
        writer.name("obj")
        Obj.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.obj)
    }
  }

  /**
   * @return [GetRegisteredUsersQuery.Obj]
   */
  object Obj : Adapter<GetRegisteredUsersQuery.Obj> {
    /**
     * Branch indexes in fromJson: createdAt is 0, id is 1, postId is 2 and user is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "id", "postId", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRegisteredUsersQuery.Obj {
      var createdAt: String? = null
      var id: Long? = null
      var postId: Long? = null
      var user: GetRegisteredUsersQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // Here id and postId are read as Long, whereas User.id below is read as a nullable
          // String.
          1 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> postId = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. If any one is absent, missingField reports that field by
      // name and no Obj is built.
      return GetRegisteredUsersQuery.Obj(
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        id = id ?: missingField(reader, "id"),
        postId = postId ?: missingField(reader, "postId"),
        user = user ?: missingField(reader, "user")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRegisteredUsersQuery.Obj
    ) {
        writer.name("createdAt")
        StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("id")
        LongAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("postId")
        LongAdapter.toJson(writer, customScalarAdapters, value.postId)
        writer.name("user")
        User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @return [GetRegisteredUsersQuery.User]
   */
  object User : Adapter<GetRegisteredUsersQuery.User> {
    /**
     * Unlike Obj, every field of User is nullable, so partial user data is accepted.
     */
    val RESPONSE_NAMES: List<String> = listOf("userName", "id", "name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRegisteredUsersQuery.User {
      var userName: String? = null
      var id: String? = null
      var name: String? = null
      var avatar: GetRegisteredUsersQuery.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for avatar passes through nullable() as null; anything else is parsed as a
          // nested Avatar object.
          3 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField checks here: keys that never appeared simply stay null.
      return GetRegisteredUsersQuery.User(
        userName = userName,
        id = id,
        name = name,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRegisteredUsersQuery.User
    ) {
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * @return [GetRegisteredUsersQuery.Avatar]
   */
  object Avatar : Adapter<GetRegisteredUsersQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRegisteredUsersQuery.Avatar {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is required, so an avatar object without it fails at the missingField check below.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRegisteredUsersQuery.Avatar(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRegisteredUsersQuery.Avatar
    ) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
