/*
 * Decodes the JSON response of GetPostCommentsQuery into its model classes and encodes those
 * models back to JSON, with one adapter object per selection. Data reads the two top-level
 * selections, pendings and comments. Each of those holds an "obj" array whose elements go through
 * Obj or Obj1, which hand nested objects to the commenter, avatar, reply, reaction and rating
 * adapters. Each fromJson collects fields into local variables while the reader yields known
 * names, then builds the model and requires every non-null field. No toJson or fromJson here opens
 * or closes the JSON object itself, so every nested adapter is reached through obj(), which wraps
 * it with the object's braces.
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
import com.garmetix.graphql.GetPostCommentsQuery

/**
 * The suppressed inspections are naming and style warnings, such as those for the
 * underscore-prefixed locals and the backticked value parameters used throughout; suppressing them
 * does not change behavior.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "UnnecessaryVariable", "SpellCheckingInspection")
/**
 * The objects keep no mutable state: RESPONSE_NAMES lists are read-only, and every call depends
 * only on the reader or writer and the value passed in.
 */
public object GetPostCommentsQuery_ResponseAdapter {
  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Data : Adapter<GetPostCommentsQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches match on, so reordering names without renumbering the branches would store values
     * in the wrong variables; here 0 is pendings and 1 is comments.
     */
    public val RESPONSE_NAMES: List<String> = listOf("pendings", "comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Data {
      // Both start as null, so after the loop a null means the key never appeared, or, for
      // pendings, that it appeared as JSON null.
      var _pendings: GetPostCommentsQuery.Pendings? = null
      var _comments: GetPostCommentsQuery.Comments? = null
      // The loop consumes name/value pairs until selectName gives a result the when does not list,
      // which breaks out; if a key comes twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pendings is wrapped in nullable(), so a JSON null value and an absent key both leave
          // _pendings null, and Data accepts that.
          0 -> _pendings = Pendings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _comments = Comments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostCommentsQuery.Data(
              pendings = _pendings,
              comments = _comments ?: missingField(reader, "comments")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Data,
    ) {
      // Both keys are always written; a null pendings is emitted as an explicit JSON null rather
      // than left out, and fromJson reads that back as null.
      writer.name("pendings")
      Pendings.obj().nullable().toJson(writer, customScalarAdapters, value.pendings)
      writer.name("comments")
      Comments.obj().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Pendings : Adapter<GetPostCommentsQuery.Pendings> {
    /**
     * Only the "obj" key is read; this adapter has the same shape as Comments but produces Obj
     * elements.
     */
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Pendings {
      var _obj: List<GetPostCommentsQuery.Obj?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain composes from the inside out: obj() reads one object through Obj,
          // the inner nullable() allows null elements, list() reads the array, and the outer
          // nullable() allows the whole array to be null; for example {"obj": [null, {...}]}
          // yields a two-element list whose first entry is null, and {"obj": null} yields null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // obj has no missingField check, so a pendings object without an "obj" key decodes to
      // Pendings(obj = null) instead of failing.
      return GetPostCommentsQuery.Pendings(
              obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Pendings,
    ) {
      writer.name("obj")
      // This uses the same adapter chain as fromJson, so a list written here, null elements
      // included, reads back with the same shape.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Obj : Adapter<GetPostCommentsQuery.Obj> {
    /**
     * The indices are id 0, content 1, isAuthor 2, commenter 3, createdAt 4, replyTo 5 and rating
     * 6, and each when branch below relies on that numbering.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "content", "isAuthor", "commenter",
            "createdAt", "replyTo", "rating")

    /**
     * Decodes one element of the pendings list; unlike Obj1, it carries replyTo and rating and has
     * no reaction or totalReplyCount.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Obj {
      var _id: Long? = null
      var _content: String? = null
      var _isAuthor: Boolean? = null
      var _commenter: GetPostCommentsQuery.Commenter? = null
      var _createdAt: String? = null
      var _replyTo: GetPostCommentsQuery.ReplyTo? = null
      var _rating: GetPostCommentsQuery.Rating? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with LongAdapter and held as a Long, while the userRection ids further down
          // use IntAdapter and Int.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _commenter = Commenter.obj().fromJson(reader, customScalarAdapters)
          // createdAt is kept as the string from the response; this adapter does no date parsing.
          4 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // replyTo is the only optional field here: nullable() accepts a JSON null, and the
          // constructor below passes _replyTo through without a missingField check.
          5 -> _replyTo = ReplyTo.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except replyTo must have been read; the elvis checks run in argument order, so
      // a response lacking both id and rating reports "id" first.
      return GetPostCommentsQuery.Obj(
              id = _id ?: missingField(reader, "id"),
              content = _content ?: missingField(reader, "content"),
              isAuthor = _isAuthor ?: missingField(reader, "isAuthor"),
              commenter = _commenter ?: missingField(reader, "commenter"),
              createdAt = _createdAt ?: missingField(reader, "createdAt"),
              replyTo = _replyTo,
              rating = _rating ?: missingField(reader, "rating")
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, each with the same adapter that its fromJson
     * branch uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("isAuthor")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)
      writer.name("commenter")
      Commenter.obj().toJson(writer, customScalarAdapters, value.commenter)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("replyTo")
      ReplyTo.obj().nullable().toJson(writer, customScalarAdapters, value.replyTo)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Commenter : Adapter<GetPostCommentsQuery.Commenter> {
    /**
     * These are the same two keys that Commenter1 and Commenter2 read; the three adapters differ
     * only in the model types they produce, one for each place the commenter selection appears.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Commenter {
      var _name: String? = null
      var _avatar: GetPostCommentsQuery.Avatar? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name uses NullableStringAdapter, so a JSON null name is accepted and the Commenter is
          // still built with name = null.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // avatar may be null or absent; when it is present, it is read as an object through
          // Avatar.
          1 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required, so an empty JSON object decodes to Commenter(name = null,
      // avatar = null).
      return GetPostCommentsQuery.Commenter(
              name = _name,
              avatar = _avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Commenter,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Avatar : Adapter<GetPostCommentsQuery.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Avatar {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the single required field: an avatar object without "url" fails here, while the
      // nullable() around avatar in Commenter still lets the avatar itself be null.
      return GetPostCommentsQuery.Avatar(
              url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Avatar,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object ReplyTo : Adapter<GetPostCommentsQuery.ReplyTo> {
    /**
     * The indices run from id 0 to content 6 in a different order from Obj even though several
     * names match, so each adapter's branch numbers must be read against its own list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "isAuthor", "commenter", "createdAt",
            "totalReplyCount", "reaction", "content")

    /**
     * Decodes the comment being replied to; its commenter and reaction go through Commenter1 and
     * Reaction, not through the adapters that Obj and Obj1 use.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.ReplyTo {
      var _id: Long? = null
      var _isAuthor: Boolean? = null
      var _commenter: GetPostCommentsQuery.Commenter1? = null
      var _createdAt: String? = null
      var _totalReplyCount: Int? = null
      var _reaction: GetPostCommentsQuery.Reaction? = null
      var _content: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _commenter = Commenter1.obj().fromJson(reader, customScalarAdapters)
          3 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // totalReplyCount is read with IntAdapter and held as an Int.
          4 -> _totalReplyCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _reaction = Reaction.obj().fromJson(reader, customScalarAdapters)
          6 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are required and none is optional, so a partial reply object fails with
      // missingField on the first absent field in argument order.
      return GetPostCommentsQuery.ReplyTo(
              id = _id ?: missingField(reader, "id"),
              isAuthor = _isAuthor ?: missingField(reader, "isAuthor"),
              commenter = _commenter ?: missingField(reader, "commenter"),
              createdAt = _createdAt ?: missingField(reader, "createdAt"),
              totalReplyCount = _totalReplyCount ?: missingField(reader,
                      "totalReplyCount"),
              reaction = _reaction ?: missingField(reader, "reaction"),
              content = _content ?: missingField(reader, "content")
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order with the same scalar and object adapters that
     * fromJson uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.ReplyTo,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isAuthor")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)
      writer.name("commenter")
      Commenter1.obj().toJson(writer, customScalarAdapters, value.commenter)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("totalReplyCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalReplyCount)
      writer.name("reaction")
      Reaction.obj().toJson(writer, customScalarAdapters, value.reaction)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Commenter1 : Adapter<GetPostCommentsQuery.Commenter1> {
    /**
     * This reads the same two keys as Commenter and produces GetPostCommentsQuery.Commenter1 for
     * use inside ReplyTo.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Commenter1 {
      var _name: String? = null
      var _avatar: GetPostCommentsQuery.Avatar1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // As in Commenter, avatar may be null; when it is present, Avatar1 requires its url.
          1 -> _avatar = Avatar1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so {} yields Commenter1(name = null, avatar = null).
      return GetPostCommentsQuery.Commenter1(
              name = _name,
              avatar = _avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Commenter1,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar1.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Avatar1 : Adapter<GetPostCommentsQuery.Avatar1> {
    /**
     * This has the same single key as Avatar and Avatar2 and is reached only through Commenter1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Avatar1 {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present avatar object without "url" fails with missingField.
      return GetPostCommentsQuery.Avatar1(
              url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Avatar1,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Rating : Adapter<GetPostCommentsQuery.Rating> {
    /**
     * stars is the only key; rating is required on Obj, so this object must be present for every
     * element of the pendings list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("stars")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Rating {
      var _stars: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stars is read through DoubleAdapter and held as a Double, so fractional values such as
          // 4.5 are kept.
          0 -> _stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty rating object such as {} fails here on "stars", which in turn stops the enclosing
      // Obj from being built.
      return GetPostCommentsQuery.Rating(
              stars = _stars ?: missingField(reader, "stars")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Rating,
    ) {
      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Comments : Adapter<GetPostCommentsQuery.Comments> {
    /**
     * This has the same shape as Pendings, but each element is decoded by Obj1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Comments {
      var _obj: List<GetPostCommentsQuery.Obj1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses the same layering as Pendings: a nullable array of nullable Obj1 objects.
          // Because Data requires only the comments key, a present but empty object such as
          // {"comments": {}} still succeeds with obj = null.
          0 -> _obj = Obj1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // obj stays null when the key is absent; no missingField check applies.
      return GetPostCommentsQuery.Comments(
              obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Comments,
    ) {
      writer.name("obj")
      // A null obj is written as an explicit JSON null.
      Obj1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Obj1 : Adapter<GetPostCommentsQuery.Obj1> {
    /**
     * The indices are id 0, content 1, createdAt 2, isAuthor 3, commenter 4, reaction 5 and
     * totalReplyCount 6, which differs from Obj, where createdAt is index 4.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "content", "createdAt", "isAuthor",
            "commenter", "reaction", "totalReplyCount")

    /**
     * Decodes one element of the comments list; compared with Obj, it adds reaction and
     * totalReplyCount and has no replyTo or rating.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Obj1 {
      var _id: Long? = null
      var _content: String? = null
      var _createdAt: String? = null
      var _isAuthor: Boolean? = null
      var _commenter: GetPostCommentsQuery.Commenter2? = null
      var _reaction: GetPostCommentsQuery.Reaction1? = null
      var _totalReplyCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isAuthor = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _commenter = Commenter2.obj().fromJson(reader, customScalarAdapters)
          5 -> _reaction = Reaction1.obj().fromJson(reader, customScalarAdapters)
          6 -> _totalReplyCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are required; each falls back to missingField, and the first absent one
      // in argument order is the one reported.
      return GetPostCommentsQuery.Obj1(
              id = _id ?: missingField(reader, "id"),
              content = _content ?: missingField(reader, "content"),
              createdAt = _createdAt ?: missingField(reader, "createdAt"),
              isAuthor = _isAuthor ?: missingField(reader, "isAuthor"),
              commenter = _commenter ?: missingField(reader, "commenter"),
              reaction = _reaction ?: missingField(reader, "reaction"),
              totalReplyCount = _totalReplyCount ?: missingField(reader,
                      "totalReplyCount")
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Obj1,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isAuthor")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAuthor)
      writer.name("commenter")
      Commenter2.obj().toJson(writer, customScalarAdapters, value.commenter)
      writer.name("reaction")
      Reaction1.obj().toJson(writer, customScalarAdapters, value.reaction)
      writer.name("totalReplyCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalReplyCount)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Commenter2 : Adapter<GetPostCommentsQuery.Commenter2> {
    /**
     * This has the same keys as Commenter and Commenter1 and produces Commenter2 for elements of
     * the comments list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Commenter2 {
      var _name: String? = null
      var _avatar: GetPostCommentsQuery.Avatar2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _avatar = Avatar2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required; a missing name or avatar leaves null in the model.
      return GetPostCommentsQuery.Commenter2(
              name = _name,
              avatar = _avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Commenter2,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar2.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Avatar2 : Adapter<GetPostCommentsQuery.Avatar2> {
    /**
     * This has the same single key as Avatar and is reached only through Commenter2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Avatar2 {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required whenever an avatar object is present.
      return GetPostCommentsQuery.Avatar2(
              url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Avatar2,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Reaction1 : Adapter<GetPostCommentsQuery.Reaction1> {
    /**
     * Reaction1 and Reaction read the same two keys; Reaction1 serves Obj1 and Reaction serves
     * ReplyTo.
     */
    public val RESPONSE_NAMES: List<String> = listOf("likeCount", "userRection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Reaction1 {
      var _likeCount: Int? = null
      var _userRection: GetPostCommentsQuery.UserRection1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // userRection may be null or absent, which leaves null in the model; when it is present,
          // it is read as an object through UserRection1.
          1 -> _userRection = UserRection1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // likeCount is required, so a reaction object holding only userRection fails on "likeCount".
      return GetPostCommentsQuery.Reaction1(
              likeCount = _likeCount ?: missingField(reader, "likeCount"),
              userRection = _userRection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Reaction1,
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("userRection")
      // A null userRection is written as an explicit JSON null rather than left out.
      UserRection1.obj().nullable().toJson(writer, customScalarAdapters, value.userRection)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object UserRection1 : Adapter<GetPostCommentsQuery.UserRection1> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.UserRection1 {
      // This id is read with IntAdapter and held as an Int, unlike the Long ids of comments, so
      // the two kinds of id have different types in the models.
      var _id: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present userRection object without "id" fails with missingField.
      return GetPostCommentsQuery.UserRection1(
              id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.UserRection1,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object Reaction : Adapter<GetPostCommentsQuery.Reaction> {
    /**
     * These are the same keys as Reaction1; this adapter produces GetPostCommentsQuery.Reaction
     * for ReplyTo.
     */
    public val RESPONSE_NAMES: List<String> = listOf("likeCount", "userRection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Reaction {
      var _likeCount: Int? = null
      var _userRection: GetPostCommentsQuery.UserRection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // userRection is optional here as well; nullable() lets it be null or absent.
          1 -> _userRection = UserRection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // likeCount is required, while userRection passes through unchecked.
      return GetPostCommentsQuery.Reaction(
              likeCount = _likeCount ?: missingField(reader, "likeCount"),
              userRection = _userRection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.Reaction,
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("userRection")
      // This pairs with the nullable() read in fromJson, so a null userRection round-trips as a
      // JSON null.
      UserRection.obj().nullable().toJson(writer, customScalarAdapters, value.userRection)
    }
  }

  /**
   * Maps GraphQL response values to Kotlin model instances.
   */
  public object UserRection : Adapter<GetPostCommentsQuery.UserRection> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.UserRection {
      // This id is held as an Int, read with IntAdapter.
      var _id: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present object without "id" fails with missingField naming "id".
      return GetPostCommentsQuery.UserRection(
              id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostCommentsQuery.UserRection,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
