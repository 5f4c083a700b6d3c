/*
 * Converts the JSON response of GetPostReplyCommentQuery to and from its Kotlin model, with one
 * nested adapter per selection level: Data holds CommentRepliesFlatWithReplyTo, which holds a
 * nullable list of nullable Obj entries, and each Obj has a Commenter with an optional Avatar.
 * Each fromJson matches incoming keys against its RESPONSE_NAMES, stores the value for each index,
 * stops at any index without a branch, and then builds the model. Required fields that never
 * appeared are reported through missingField. Each toJson writes the same names in list order and
 * hands nested objects to the adapter for the level below.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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
import com.garmetix.graphql.GetPostReplyCommentQuery

object GetPostReplyCommentQuery_ResponseAdapter {
    object Data: Adapter<GetPostReplyCommentQuery.Data> {
        /**
         * The position of each name is the index that selectName returns, so entry 0 feeds branch
         * 0 in fromJson.
         */
        val RESPONSE_NAMES = listOf(
            "commentRepliesFlatWithReplyTo"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostReplyCommentQuery.Data {
            var commentRepliesFlatWithReplyTo: GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo? = null
            // Keys may arrive in any order. A key that repeats overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested adapter so that it handles the enclosing JSON object
                    // of this field.
                    0 -> commentRepliesFlatWithReplyTo = CommentRepliesFlatWithReplyTo.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The field is non-null in the model, so a missing key throws through missingField
            // instead of producing null.
            return GetPostReplyCommentQuery.Data(
                commentRepliesFlatWithReplyTo = commentRepliesFlatWithReplyTo ?: missingField(reader, "commentRepliesFlatWithReplyTo")
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostReplyCommentQuery.Data) {
            writer.name("commentRepliesFlatWithReplyTo")
            CommentRepliesFlatWithReplyTo.obj().toJson(writer, customScalarAdapters, value.commentRepliesFlatWithReplyTo)
        }
    }

    object CommentRepliesFlatWithReplyTo: Adapter<GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo> {
        val RESPONSE_NAMES = listOf(
            "obj"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo {
            // The value stays null if the key is absent. Unlike in Data, that case is accepted
            // because the list type is nullable.
            var obj: List<GetPostReplyCommentQuery.Obj?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The chain reads from the inside out: each element is a nullable Obj, and the
                    // list itself is nullable. For example, [null, {...}] becomes a two-item list
                    // whose first entry is null.
                    0 -> obj = Obj.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo(
                obj = obj
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo) {
            writer.name("obj")
            // This uses the same adapter chain as fromJson, so null elements and a null list are
            // written back as JSON null.
            Obj.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
        }
    }

    object Obj: Adapter<GetPostReplyCommentQuery.Obj> {
        /**
         * Indices 0 to 4 match the when branches below. If this list is reordered without changing
         * the branches, values go into the wrong fields.
         */
        val RESPONSE_NAMES = listOf(
            "id",
            "content",
            "createdAt",
            "isAuthor",
            "commenter"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostReplyCommentQuery.Obj {
            var id: Long? = null
            var content: String? = null
            var createdAt: String? = null
            var isAuthor: Boolean? = null
            var commenter: GetPostReplyCommentQuery.Commenter? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> commenter = Commenter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required. Arguments are evaluated left to right, so the first
            // missing one, in this order, is the one reported.
            return GetPostReplyCommentQuery.Obj(
                id = id ?: missingField(reader, "id"),
                content = content ?: missingField(reader, "content"),
                createdAt = createdAt ?: missingField(reader, "createdAt"),
                isAuthor = isAuthor ?: missingField(reader, "isAuthor"),
                commenter = commenter ?: missingField(reader, "commenter")
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostReplyCommentQuery.Obj) {
            writer.name("id")
            LongAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("content")
            StringAdapter.toJson(writer, customScalarAdapters, value.content)

            writer.name("createdAt")
            StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

            writer.name("isAuthor")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)

            writer.name("commenter")
            Commenter.obj().toJson(writer, customScalarAdapters, value.commenter)
        }
    }

    object Commenter: Adapter<GetPostReplyCommentQuery.Commenter> {
        val RESPONSE_NAMES = listOf(
            "name",
            "avatar"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostReplyCommentQuery.Commenter {
            var name: String? = null
            var avatar: GetPostReplyCommentQuery.Avatar? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nullable string adapter accepts an explicit JSON null. A missing key
                    // also leaves name null, because Commenter is built without missingField.
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The avatar may be a JSON null. If it is an object, it is decoded by Avatar.
                    1 -> avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike in Obj, neither field is required, so an empty commenter object decodes to
            // two nulls.
            return GetPostReplyCommentQuery.Commenter(
                name = name,
                avatar = avatar
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostReplyCommentQuery.Commenter) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("avatar")
            Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
        }
    }

    object Avatar: Adapter<GetPostReplyCommentQuery.Avatar> {
        val RESPONSE_NAMES = listOf(
            "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostReplyCommentQuery.Avatar {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // url is required whenever an avatar object is present, even though the avatar itself
            // may be null.
            return GetPostReplyCommentQuery.Avatar(
                url = url ?: missingField(reader, "url")
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostReplyCommentQuery.Avatar) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
