/*
 * Converts the JSON response of GetBusDetailCommentsQuery to and from its Kotlin model classes
 * using Apollo adapters. Data is the entry point: it reads the "pendings" and "comments" objects,
 * each of which holds an "obj" list. Obj reads the entries of the "pendings" list and Obj1 reads
 * those of the "comments" list, and both nest commenter, avatar, rating and, for Obj1, reaction
 * objects. Every fromJson works the same way: it fills nullable locals while selectName matches
 * names from RESPONSE_NAMES, then calls missingField for each required field before it builds the
 * model. Every toJson writes the fields in RESPONSE_NAMES order and leaves the object braces to
 * the obj() wrapper its caller applies.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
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
import com.garmetix.graphql.GetBusDetailCommentsQuery

// JSON adapters for the response models of GetBusDetailCommentsQuery.
object GetBusDetailCommentsQuery_ResponseAdapter {
  /**
   * Top-level adapter for the operation data. "pendings" may be absent or null, while "comments"
   * must be present.
   */
  object Data : Adapter<GetBusDetailCommentsQuery.Data> {
    /**
     * selectName returns an index into this list, so index 0 maps to "pendings" and 1 to
     * "comments" in the when below. Reordering the list without changing the branches would swap
     * the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("pendings", "comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Data {
      var pendings: GetBusDetailCommentsQuery.Pendings? = null
      var comments: GetBusDetailCommentsQuery.Comments? = null
      // Names may arrive in any order. selectName skips names not in the list and returns -1 once
      // the object has no more fields, which reaches else and ends the loop. For
      // {"comments":{...},"pendings":null} it returns 1, then 0, then -1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper lets a JSON null leave pendings as null. obj() consumes the
          // surrounding braces, so Pendings.fromJson sees only the fields.
          0 -> pendings = Pendings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> comments = Comments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so after this check the compiler treats comments as
      // non-null, which the Data constructor relies on. A response with no "comments" key throws
      // here instead of producing a model.
      if (comments == null) {
        missingField(reader, "comments")
      }
      return GetBusDetailCommentsQuery.Data(
        pendings = pendings,
        comments = comments
      )
    }

    /**
     * Writes both names unconditionally, so a null pendings is emitted as "pendings": null rather
     * than omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Data) {
      writer.name("pendings")
      Pendings.obj().nullable().toJson(writer, customScalarAdapters, value.pendings)
      writer.name("comments")
      Comments.obj().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  /**
   * Wraps the "obj" list of pending entries. Neither the list nor its elements are required, so an
   * object with no "obj" key yields Pendings(obj = null).
   */
  object Pendings : Adapter<GetBusDetailCommentsQuery.Pendings> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Pendings {
      var obj: List<GetBusDetailCommentsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: Obj reads one entry, obj() adds the
          // braces, nullable() allows null entries, list() reads the JSON array, and the outer
          // nullable() allows the whole array to be null. For [ {...}, null ] the result is a
          // two-element list whose second element is null.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailCommentsQuery.Pendings(
        obj = obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Pendings) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * One entry of the "pendings" list. All six fields are required; Obj1 adds reaction and
   * totalReplyCount.
   */
  object Obj : Adapter<GetBusDetailCommentsQuery.Obj> {
    /**
     * The when branches below depend on this order: index 4 is "commenter" and index 5 is
     * "rating".
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "content", "createdAt", "isAuthor", "commenter", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Obj {
      var id: Long? = null
      var content: String? = null
      var createdAt: String? = null
      var isAuthor: Boolean? = null
      var commenter: GetBusDetailCommentsQuery.Commenter? = null
      var rating: GetBusDetailCommentsQuery.Rating? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "id" is read as a Long here and in Obj1, but as an Int in UserRection.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> commenter = Commenter.obj().fromJson(reader, customScalarAdapters)
          5 -> rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in list order and the first failing one throws. An entry holding only
      // "content" therefore fails on "id", and the later fields are never reported.
      if (id == null) {
        missingField(reader, "id")
      }
      if (content == null) {
        missingField(reader, "content")
      }
      if (createdAt == null) {
        missingField(reader, "createdAt")
      }
      if (isAuthor == null) {
        missingField(reader, "isAuthor")
      }
      if (commenter == null) {
        missingField(reader, "commenter")
      }
      if (rating == null) {
        missingField(reader, "rating")
      }
      return GetBusDetailCommentsQuery.Obj(
        id = id,
        content = content,
        createdAt = createdAt,
        isAuthor = isAuthor,
        commenter = commenter,
        rating = rating
      )
    }

    /**
     * Output order follows this sequence rather than the order the fields were read in, so a
     * read-then-write round trip can reorder keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Obj) {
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
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Commenter of a pending entry. Both name and avatar are optional, so {} yields Commenter(name =
   * null, avatar = null) without any missingField call.
   */
  object Commenter : Adapter<GetBusDetailCommentsQuery.Commenter> {
    val RESPONSE_NAMES: List<String> = listOf("name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Commenter {
      var name: String? = null
      var avatar: GetBusDetailCommentsQuery.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, unlike the StringAdapter used for "content"
          // and "createdAt".
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailCommentsQuery.Commenter(
        name = name,
        avatar = avatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Commenter) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * The avatar object may be null in Commenter, but once it is present its "url" is required.
   */
  object Avatar : Adapter<GetBusDetailCommentsQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Avatar {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this check an avatar given as {} would have no url. Instead the read fails with
      // "url" named as the missing field.
      if (url == null) {
        missingField(reader, "url")
      }
      return GetBusDetailCommentsQuery.Avatar(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Avatar) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds the required star value, read through DoubleAdapter and kept as a Double.
   */
  object Rating : Adapter<GetBusDetailCommentsQuery.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("stars")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Rating {
      var stars: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any other key inside the rating object is skipped by selectName and never stored.
          0 -> stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (stars == null) {
        missingField(reader, "stars")
      }
      return GetBusDetailCommentsQuery.Rating(
        stars = stars
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Rating) {
      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }

  /**
   * Same shape as Pendings, but its entries are read by Obj1. Data requires this object even
   * though its own "obj" list may be null or absent.
   */
  object Comments : Adapter<GetBusDetailCommentsQuery.Comments> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Comments {
      var obj: List<GetBusDetailCommentsQuery.Obj1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same nullable-list chain as in Pendings: a null array gives obj = null, and null
          // elements are kept as null in the list.
          0 -> obj = Obj1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailCommentsQuery.Comments(
        obj = obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Comments) {
      writer.name("obj")
      Obj1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * One entry of the "comments" list. It has the same first four fields as Obj, plus "reaction"
   * and "totalReplyCount", and its nested commenter and rating are built as Commenter1 and
   * Rating1.
   */
  object Obj1 : Adapter<GetBusDetailCommentsQuery.Obj1> {
    /**
     * Indices 0 to 7 must stay aligned with the when branches. "reaction" is at 5 and "rating" at
     * 7 here, while in Obj "rating" is at 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "content", "createdAt", "isAuthor", "commenter", "reaction", "totalReplyCount", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Obj1 {
      var id: Long? = null
      var content: String? = null
      var createdAt: String? = null
      var isAuthor: Boolean? = null
      var commenter: GetBusDetailCommentsQuery.Commenter1? = null
      var reaction: GetBusDetailCommentsQuery.Reaction? = null
      var totalReplyCount: Int? = null
      var rating: GetBusDetailCommentsQuery.Rating1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The commenter and reaction adapters are not wrapped in nullable(), so both objects
          // must be present; only fields inside them, such as name, avatar and userRection, are
          // optional.
          4 -> commenter = Commenter1.obj().fromJson(reader, customScalarAdapters)
          5 -> reaction = Reaction.obj().fromJson(reader, customScalarAdapters)
          // totalReplyCount is read as an Int through IntAdapter, the same adapter used for
          // likeCount.
          6 -> totalReplyCount = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> rating = Rating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All eight fields are required. An entry missing only "totalReplyCount" still fails, at the
      // seventh check.
      if (id == null) {
        missingField(reader, "id")
      }
      if (content == null) {
        missingField(reader, "content")
      }
      if (createdAt == null) {
        missingField(reader, "createdAt")
      }
      if (isAuthor == null) {
        missingField(reader, "isAuthor")
      }
      if (commenter == null) {
        missingField(reader, "commenter")
      }
      if (reaction == null) {
        missingField(reader, "reaction")
      }
      if (totalReplyCount == null) {
        missingField(reader, "totalReplyCount")
      }
      if (rating == null) {
        missingField(reader, "rating")
      }
      return GetBusDetailCommentsQuery.Obj1(
        id = id,
        content = content,
        createdAt = createdAt,
        isAuthor = isAuthor,
        commenter = commenter,
        reaction = reaction,
        totalReplyCount = totalReplyCount,
        rating = rating
      )
    }

    /**
     * Emits all eight fields in list order. Every field is non-null by construction, so no null
     * values are written at this level.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Obj1) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isAuthor")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)
      writer.name("commenter")
      Commenter1.obj().toJson(writer, customScalarAdapters, value.commenter)
      writer.name("reaction")
      Reaction.obj().toJson(writer, customScalarAdapters, value.reaction)
      writer.name("totalReplyCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalReplyCount)
      writer.name("rating")
      Rating1.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Same rules as Commenter (optional name and avatar), but builds Commenter1, the type Obj1
   * expects.
   */
  object Commenter1 : Adapter<GetBusDetailCommentsQuery.Commenter1> {
    val RESPONSE_NAMES: List<String> = listOf("name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Commenter1 {
      var name: String? = null
      var avatar: GetBusDetailCommentsQuery.Avatar1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent "avatar" leaves avatar as null; only a present avatar object goes
          // through Avatar1.
          1 -> avatar = Avatar1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailCommentsQuery.Commenter1(
        name = name,
        avatar = avatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Commenter1) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar1.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Same as Avatar for comment entries: the "url" is required once the avatar object exists.
   */
  object Avatar1 : Adapter<GetBusDetailCommentsQuery.Avatar1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Avatar1 {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return GetBusDetailCommentsQuery.Avatar1(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Avatar1) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same as Rating for comment entries: one required Double "stars".
   */
  object Rating1 : Adapter<GetBusDetailCommentsQuery.Rating1> {
    val RESPONSE_NAMES: List<String> = listOf("stars")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Rating1 {
      var stars: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (stars == null) {
        missingField(reader, "stars")
      }
      return GetBusDetailCommentsQuery.Rating1(
        stars = stars
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Rating1) {
      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }

  /**
   * likeCount is required and userRection is optional, so {"likeCount":3} yields
   * Reaction(likeCount = 3, userRection = null).
   */
  object Reaction : Adapter<GetBusDetailCommentsQuery.Reaction> {
    val RESPONSE_NAMES: List<String> = listOf("likeCount", "userRection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.Reaction {
      var likeCount: Int? = null
      var userRection: GetBusDetailCommentsQuery.UserRection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Nullable, unlike likeCount; a JSON null or a missing key both leave userRection as
          // null, with no missingField check.
          1 -> userRection = UserRection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }
      return GetBusDetailCommentsQuery.Reaction(
        likeCount = likeCount,
        userRection = userRection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.Reaction) {
      writer.name("likeCount")
      // likeCount is guaranteed non-null after fromJson, so IntAdapter always receives a value
      // here.
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("userRection")
      UserRection.obj().nullable().toJson(writer, customScalarAdapters, value.userRection)
    }
  }

  /**
   * Holds one required Int "id". This object is read only when Reaction's "userRection" is present
   * and non-null.
   */
  object UserRection : Adapter<GetBusDetailCommentsQuery.UserRection> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailCommentsQuery.UserRection {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A userRection given as {} fails here with "id" as the missing field.
      if (id == null) {
        missingField(reader, "id")
      }
      return GetBusDetailCommentsQuery.UserRection(
        id = id
      )
    }

    /**
     * Writes only the id; the surrounding braces come from the obj() wrapper in Reaction.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusDetailCommentsQuery.UserRection) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
