/*
 * Converts the JSON response of the bookmarks query into GetBookmarksQuery's nested model classes
 * and back, with one adapter object per object type in the response tree. Reading starts at Data,
 * which hands the userBookmarks object to UserBookmarks. That reads a list of Obj entries, each
 * holding an optional Post whose fields fan out to Media, ReactionSummary, CommentSummary,
 * Business and the discount and event details. Each fromJson gathers keys into locals in whatever
 * order they arrive, then calls missingField for any required field that never appeared, and only
 * then builds the model. Each toJson writes every field in RESPONSE_NAMES order, nulls included,
 * and none of the adapters keep state between calls.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBookmarksQuery

/**
 * Groups the adapters so they can refer to each other by short name; parents reach children only
 * through obj(), which reads or writes the enclosing braces, so each fromJson below sees only the
 * keys inside its own object.
 */
object GetBookmarksQuery_ResponseAdapter {
  /**
   * Root adapter for the whole query result; it is the only entry point whose output wraps the
   * single userBookmarks field.
   */
  object Data : Adapter<GetBookmarksQuery.Data> {
    /**
     * Index positions in this list are the numbers matched by the when branches below, so
     * reordering it without renumbering the branches would send values to the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("userBookmarks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Data {
      var userBookmarks: GetBookmarksQuery.UserBookmarks? = null

      // selectName matches the next key against RESPONSE_NAMES and returns its index; any other
      // result, as when the object has run out of keys, ends the loop, so keys may come in any
      // order.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated key simply overwrites the earlier value, so the last occurrence wins.
          0 -> userBookmarks = UserBookmarks.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // missingField throws, which lets the compiler treat userBookmarks as non-null on the
      // constructor call below; an explicit JSON null cannot reach this check because the
      // non-nullable obj() adapter would already have rejected it.
      if (userBookmarks == null) {
        missingField(reader, "userBookmarks")
      }
      return GetBookmarksQuery.Data(userBookmarks)
    }

    /**
     * Writes only the field name and value; the braces around them come from whichever caller
     * wraps this adapter with obj() or opens the root object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Data
    ) {
      writer.name("userBookmarks")
      UserBookmarks.obj().toJson(writer, customScalarAdapters, value.userBookmarks)
    }
  }

  /**
   * Reads the wrapper object that holds the bookmark list; it has no required fields, so an empty
   * object yields a model whose obj is null.
   */
  object UserBookmarks : Adapter<GetBookmarksQuery.UserBookmarks> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.UserBookmarks {
      var obj: List<GetBookmarksQuery.Obj?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads outside-in: the whole value may be null, otherwise it is an
          // array whose elements may each be null or an object. For example, null gives null, []
          // gives an empty list, and [null, {...}] gives a two-element list whose first entry is
          // null.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // No missingField check here because obj is nullable; an absent key and an explicit null
      // both end up as null.
      return GetBookmarksQuery.UserBookmarks(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.UserBookmarks
    ) {
      // Uses the same adapter chain as reading, so a null list is written as JSON null and null
      // elements are written as null entries inside the array.
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * One bookmark entry: a required createdAt string plus the bookmarked post, which may be null.
   */
  object Obj : Adapter<GetBookmarksQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "post")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Obj {
      var createdAt: String? = null
      var post: GetBookmarksQuery.Post? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // post may be absent or null without error; only createdAt is enforced below. For
          // {"createdAt":"x","post":null} the result is Obj(createdAt = "x", post = null).
          1 -> post = Post.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // createdAt goes through the non-nullable StringAdapter, so this check only fires when the
      // key is absent altogether; that absence throws instead of returning an entry.
      if (createdAt == null) {
        missingField(reader, "createdAt")
      }
      return GetBookmarksQuery.Obj(
        createdAt = createdAt,
        post = post
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Obj
    ) {
      // Fields are written in a fixed order regardless of the order in which they were read, so a
      // round trip can change key order but not content.
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("post")
      Post.obj().nullable().toJson(writer, customScalarAdapters, value.post)
    }
  }

  /**
   * Adapter for a post; it is the widest object in the tree and delegates five of its ten fields
   * to nested adapters.
   */
  object Post : Adapter<GetBookmarksQuery.Post> {
    /**
     * Ten names give indices 0 through 9, matching the when branches in fromJson one for one.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "isBookmarked", "medias", "reactionSummary", "commentSummary", "business", "postDiscountDetail", "postEventDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Post {
      var id: Long? = null
      var title: String? = null
      var description: String? = null
      var isBookmarked: Boolean? = null
      var medias: List<GetBookmarksQuery.Media>? = null
      var reactionSummary: GetBookmarksQuery.ReactionSummary? = null
      var commentSummary: GetBookmarksQuery.CommentSummary? = null
      var business: GetBookmarksQuery.Business? = null
      var postDiscountDetail: GetBookmarksQuery.PostDiscountDetail? = null
      var postEventDetail: GetBookmarksQuery.PostEventDetail? = null

      // Each key is dispatched to a typed adapter, so a value of the wrong JSON type fails inside
      // that adapter rather than here. For example, keys arriving as title then id yield indices 1
      // then 0, and both values still land in the right locals.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a Long here, while UserReaction and MediaType read their id as Int.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only nullable scalar in Post, so it is absent from the required
          // checks below.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isBookmarked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // medias must be an array whose elements are all non-null objects; [] is accepted and
          // gives an empty list, while a null element fails.
          4 -> medias = Media.obj().list().fromJson(reader, customScalarAdapters)
          5 -> reactionSummary = ReactionSummary.obj().fromJson(reader, customScalarAdapters)
          // The four trailing fields from commentSummary on are optional objects, so an absent key
          // leaves them null and none of them is checked after the loop.
          6 -> commentSummary = CommentSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> postDiscountDetail = PostDiscountDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> postEventDetail = PostEventDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // These five checks cover exactly the fields read with non-nullable adapters; each check
      // throws on the first missing key, in this order, so an object lacking both id and title
      // reports id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (isBookmarked == null) {
        missingField(reader, "isBookmarked")
      }
      if (medias == null) {
        missingField(reader, "medias")
      }
      if (reactionSummary == null) {
        missingField(reader, "reactionSummary")
      }
      // By this point every required local has passed its check, so passing them to non-null
      // constructor parameters compiles without a !! assertion.
      return GetBookmarksQuery.Post(
        id = id,
        title = title,
        description = description,
        isBookmarked = isBookmarked,
        medias = medias,
        reactionSummary = reactionSummary,
        commentSummary = commentSummary,
        business = business,
        postDiscountDetail = postDiscountDetail,
        postEventDetail = postEventDetail
      )
    }

    /**
     * The writing order mirrors RESPONSE_NAMES, and every optional field is emitted as JSON null
     * rather than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Post
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isBookmarked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
      writer.name("medias")
      Media.obj().list().toJson(writer, customScalarAdapters, value.medias)
      writer.name("reactionSummary")
      ReactionSummary.obj().toJson(writer, customScalarAdapters, value.reactionSummary)
      writer.name("commentSummary")
      CommentSummary.obj().nullable().toJson(writer, customScalarAdapters, value.commentSummary)
      writer.name("business")
      Business.obj().nullable().toJson(writer, customScalarAdapters, value.business)
      writer.name("postDiscountDetail")
      PostDiscountDetail.obj().nullable().toJson(writer, customScalarAdapters, value.postDiscountDetail)
      writer.name("postEventDetail")
      PostEventDetail.obj().nullable().toJson(writer, customScalarAdapters, value.postEventDetail)
    }
  }

  /**
   * Discount block of a post: the three text fields may be null, while the percentage and both
   * time strings are required.
   */
  object PostDiscountDetail : Adapter<GetBookmarksQuery.PostDiscountDetail> {
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "discountCode", "discountPercent", "discountStartAt", "discountExpireAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.PostDiscountDetail {
      var title: String? = null
      var description: String? = null
      var discountCode: String? = null
      var discountPercent: Int? = null
      var discountStartAt: String? = null
      var discountExpireAt: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> discountCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // discountPercent is a non-nullable Int, so a JSON null here fails in IntAdapter rather
          // than producing a model.
          3 -> discountPercent = IntAdapter.fromJson(reader, customScalarAdapters)
          // The start and expiry values are kept as raw strings; no parsing or range check happens
          // in this adapter.
          4 -> discountStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> discountExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Three required fields, checked in list order; title, description and discountCode may
      // legitimately stay null.
      if (discountPercent == null) {
        missingField(reader, "discountPercent")
      }
      if (discountStartAt == null) {
        missingField(reader, "discountStartAt")
      }
      if (discountExpireAt == null) {
        missingField(reader, "discountExpireAt")
      }
      return GetBookmarksQuery.PostDiscountDetail(
        title = title,
        description = description,
        discountCode = discountCode,
        discountPercent = discountPercent,
        discountStartAt = discountStartAt,
        discountExpireAt = discountExpireAt
      )
    }

    /**
     * Writes all six keys even when the three text fields are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.PostDiscountDetail
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("discountCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.discountCode)
      writer.name("discountPercent")
      IntAdapter.toJson(writer, customScalarAdapters, value.discountPercent)
      writer.name("discountStartAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.discountStartAt)
      writer.name("discountExpireAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.discountExpireAt)
    }
  }

  /**
   * Event block of a post: capacity and title may be null, while isPaid, price, both times and
   * registeredCount are required.
   */
  object PostEventDetail : Adapter<GetBookmarksQuery.PostEventDetail> {
    val RESPONSE_NAMES: List<String> = listOf("title", "capacity", "isPaid", "price", "eventStartAt", "eventExpireAt", "registeredCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.PostEventDetail {
      var title: String? = null
      var capacity: Int? = null
      var isPaid: Boolean? = null
      var price: Int? = null
      var eventStartAt: String? = null
      var eventExpireAt: String? = null
      var registeredCount: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // capacity alone among the counts uses NullableIntAdapter, so an event without a
          // capacity reads as null rather than failing.
          1 -> capacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // price is required even when isPaid is false; the adapter does not tie the two
          // together.
          3 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> eventStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> eventExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> registeredCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Five required checks, one per non-nullable field; the first absent one throws, in this
      // listed order.
      if (isPaid == null) {
        missingField(reader, "isPaid")
      }
      if (price == null) {
        missingField(reader, "price")
      }
      if (eventStartAt == null) {
        missingField(reader, "eventStartAt")
      }
      if (eventExpireAt == null) {
        missingField(reader, "eventExpireAt")
      }
      if (registeredCount == null) {
        missingField(reader, "registeredCount")
      }
      return GetBookmarksQuery.PostEventDetail(
        title = title,
        capacity = capacity,
        isPaid = isPaid,
        price = price,
        eventStartAt = eventStartAt,
        eventExpireAt = eventExpireAt,
        registeredCount = registeredCount
      )
    }

    /**
     * Output order is title, capacity, isPaid, price, eventStartAt, eventExpireAt,
     * registeredCount, with null written for missing title or capacity.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.PostEventDetail
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("capacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.capacity)
      writer.name("isPaid")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
      writer.name("price")
      IntAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("eventStartAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventStartAt)
      writer.name("eventExpireAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventExpireAt)
      writer.name("registeredCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.registeredCount)
    }
  }

  /**
   * Reaction counts for a post; Post requires this object, but its userReaction part may be null.
   */
  object ReactionSummary : Adapter<GetBookmarksQuery.ReactionSummary> {
    val RESPONSE_NAMES: List<String> = listOf("userReaction", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.ReactionSummary {
      var userReaction: GetBookmarksQuery.UserReaction? = null
      var likeCount: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // userReaction is an optional nested object, so null or an absent key both leave it
          // null.
          0 -> userReaction = UserReaction.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // likeCount is the only enforced field, read as a non-nullable Int.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }
      return GetBookmarksQuery.ReactionSummary(
        userReaction = userReaction,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.ReactionSummary
    ) {
      writer.name("userReaction")
      UserReaction.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * The reaction attached to the current user: a required Int id and an optional name.
   */
  object UserReaction : Adapter<GetBookmarksQuery.UserReaction> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.UserReaction {
      var id: Int? = null
      var name: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only the id can throw here; name stays null when absent.
      if (id == null) {
        missingField(reader, "id")
      }
      return GetBookmarksQuery.UserReaction(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.UserReaction
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * One media item of a post: a required URL and type, optional dimensions, duration and preview.
   */
  object Media : Adapter<GetBookmarksQuery.Media> {
    val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "width", "height", "duration", "mediaPreview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Media {
      var url: String? = null
      var mediaType: GetBookmarksQuery.MediaType? = null
      var width: Int? = null
      var height: Int? = null
      var duration: Double? = null
      var mediaPreview: GetBookmarksQuery.MediaPreview? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is a required nested object; unlike the other nested objects here it has no
          // nullable() wrapper, so a JSON null fails.
          1 -> mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          // width, height and duration are all nullable, so items without measurements still read
          // successfully.
          2 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> mediaPreview = MediaPreview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only url and mediaType are required; the check order decides which name is reported when
      // both are missing.
      if (url == null) {
        missingField(reader, "url")
      }
      if (mediaType == null) {
        missingField(reader, "mediaType")
      }
      return GetBookmarksQuery.Media(
        url = url,
        mediaType = mediaType,
        width = width,
        height = height,
        duration = duration,
        mediaPreview = mediaPreview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Media
    ) {
      // Writes the nested mediaType object through obj(), which emits its braces, and writes null
      // for any missing measurement or preview.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("mediaPreview")
      MediaPreview.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }
  }

  /**
   * Same shape as UserReaction but a separate class: Int id required, name optional.
   */
  object MediaType : Adapter<GetBookmarksQuery.MediaType> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.MediaType {
      var id: Int? = null
      var name: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws when the id key is absent, so every MediaType returned has an id.
      if (id == null) {
        missingField(reader, "id")
      }
      return GetBookmarksQuery.MediaType(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.MediaType
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Holds an optional poster string; no field is required, so an empty object reads as
   * MediaPreview(poster = null).
   */
  object MediaPreview : Adapter<GetBookmarksQuery.MediaPreview> {
    val RESPONSE_NAMES: List<String> = listOf("poster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.MediaPreview {
      var poster: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Returned without any check since poster is nullable.
      return GetBookmarksQuery.MediaPreview(
        poster = poster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.MediaPreview
    ) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }
  }

  /**
   * Comment totals for a post; the single field is required.
   */
  object CommentSummary : Adapter<GetBookmarksQuery.CommentSummary> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.CommentSummary {
      // totalCount is a Long here, while likeCount in ReactionSummary is an Int.
      var totalCount: Long? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Absence of totalCount throws, so a CommentSummary, when present, always carries a count.
      if (totalCount == null) {
        missingField(reader, "totalCount")
      }
      return GetBookmarksQuery.CommentSummary(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.CommentSummary
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Business that owns a post: id, name, address list and follow flag are required, while logo and
   * categories are optional.
   */
  object Business : Adapter<GetBookmarksQuery.Business> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "businessAddresses", "isFollowed", "categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Business {
      var id: Long? = null
      var name: String? = null
      var logo: GetBookmarksQuery.Logo? = null
      var businessAddresses: List<GetBookmarksQuery.BusinessAddress>? = null
      var isFollowed: Boolean? = null
      var categories: List<GetBookmarksQuery.Category>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // businessAddresses must be a non-null array of non-null objects; an empty array is
          // accepted.
          3 -> businessAddresses = BusinessAddress.obj().list().fromJson(reader, customScalarAdapters)
          4 -> isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // categories may be null as a whole, but if present every element must be an object,
          // because nullable() wraps list() rather than the element adapter.
          5 -> categories = Category.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Four required checks, matching the fields read with non-nullable adapters; logo and
      // categories are left unchecked.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (businessAddresses == null) {
        missingField(reader, "businessAddresses")
      }
      if (isFollowed == null) {
        missingField(reader, "isFollowed")
      }
      return GetBookmarksQuery.Business(
        id = id,
        name = name,
        logo = logo,
        businessAddresses = businessAddresses,
        isFollowed = isFollowed,
        categories = categories
      )
    }

    /**
     * Nested lists are written with the same adapter chains used for reading, so a null categories
     * list becomes JSON null and businessAddresses is always an array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Business
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("businessAddresses")
      BusinessAddress.obj().list().toJson(writer, customScalarAdapters, value.businessAddresses)
      writer.name("isFollowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowed)
      writer.name("categories")
      Category.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  /**
   * Logo object whose url is required; the logo itself is optional in Business.
   */
  object Logo : Adapter<GetBookmarksQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Logo {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only an absent url key reaches this check; a JSON null url is already rejected by
      // StringAdapter.
      if (url == null) {
        missingField(reader, "url")
      }
      return GetBookmarksQuery.Logo(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * One address entry of a business; both fields are optional, so an empty object is valid.
   */
  object BusinessAddress : Adapter<GetBookmarksQuery.BusinessAddress> {
    val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "neighborhood")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.BusinessAddress {
      var distanceMeters: Double? = null
      var neighborhood: GetBookmarksQuery.Neighborhood? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // distanceMeters is read as a nullable Double, so addresses without a computed distance
          // still parse.
          0 -> distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> neighborhood = Neighborhood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // No checks are needed since every field tolerates null.
      return GetBookmarksQuery.BusinessAddress(
        distanceMeters = distanceMeters,
        neighborhood = neighborhood
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.BusinessAddress
    ) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }
  }

  /**
   * Neighborhood of an address; the object may be null in BusinessAddress, but when present its
   * name is required.
   */
  object Neighborhood : Adapter<GetBookmarksQuery.Neighborhood> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Neighborhood {
      var name: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws when name is absent, so a present Neighborhood always has a name.
      if (name == null) {
        missingField(reader, "name")
      }
      return GetBookmarksQuery.Neighborhood(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Neighborhood
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Category of a business with an optional title; an empty object reads as Category(title =
   * null).
   */
  object Category : Adapter<GetBookmarksQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBookmarksQuery.Category {
      var title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Returned without any check because the only field is nullable.
      return GetBookmarksQuery.Category(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBookmarksQuery.Category
    ) {
      // Writes title even when null, so each category always appears as an object with one key.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
