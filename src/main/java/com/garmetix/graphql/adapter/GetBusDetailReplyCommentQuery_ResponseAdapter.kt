/*
 * Converts the JSON response of the bus detail reply-comment query into generated model objects
 * and writes those objects back out as JSON. Data reads the top-level
 * commentRepliesFlatWithReplyTo object and hands it to the CommentRepliesFlatWithReplyTo adapter.
 * That adapter reads a list under "obj", and each entry goes to the Obj adapter. Obj reads the
 * four scalar fields of a reply. Every fromJson loops over field names with selectName, keeps each
 * value in a local variable, and builds the model once the loop ends.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusDetailReplyCommentQuery

public object GetBusDetailReplyCommentQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object CommentRepliesFlatWithReplyTo :
      Adapter<GetBusDetailReplyCommentQuery.CommentRepliesFlatWithReplyTo> {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusDetailReplyCommentQuery.CommentRepliesFlatWithReplyTo {
      // The field starts as null and no missingField check follows, so a response without "obj"
      // yields a model whose obj is null.
      var _obj: List<GetBusDetailReplyCommentQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element is an Obj that may be null,
          // and the list itself may also be null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop ends when selectName returns an index outside RESPONSE_NAMES.
      return GetBusDetailReplyCommentQuery.CommentRepliesFlatWithReplyTo(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDetailReplyCommentQuery.CommentRepliesFlatWithReplyTo
    ) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * @nodoc
   */
  public object Data : Adapter<GetBusDetailReplyCommentQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("commentRepliesFlatWithReplyTo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailReplyCommentQuery.Data {
      var _commentRepliesFlatWithReplyTo: GetBusDetailReplyCommentQuery.CommentRepliesFlatWithReplyTo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This adapter is not wrapped in nullable(), unlike the "obj" list above.
          0 -> _commentRepliesFlatWithReplyTo = CommentRepliesFlatWithReplyTo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the loop never saw this name, the local variable is still null and missingField is
      // called instead of building Data.
      return GetBusDetailReplyCommentQuery.Data(
        commentRepliesFlatWithReplyTo = _commentRepliesFlatWithReplyTo ?: missingField(reader, "commentRepliesFlatWithReplyTo")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDetailReplyCommentQuery.Data
    ) {
      writer.name("commentRepliesFlatWithReplyTo")
      CommentRepliesFlatWithReplyTo.obj().toJson(writer, customScalarAdapters,
          value.commentRepliesFlatWithReplyTo)
    }
  }

  /**
   * @nodoc
   */
  public object Obj : Adapter<GetBusDetailReplyCommentQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "content", "createdAt", "isAuthor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusDetailReplyCommentQuery.Obj {
      // These locals stay null until their field is read, which lets the constructor below tell
      // absent fields from present ones.
      var _id: Long? = null
      var _content: String? = null
      var _createdAt: String? = null
      var _isAuthor: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, so the first one left null goes to missingField.
      return GetBusDetailReplyCommentQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        content = _content ?: missingField(reader, "content"),
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        isAuthor = _isAuthor ?: missingField(reader, "isAuthor")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusDetailReplyCommentQuery.Obj
    ) {
      // Fields are written in this fixed order, whatever order they had in the JSON that was read.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isAuthor")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)
    }
  }
}
