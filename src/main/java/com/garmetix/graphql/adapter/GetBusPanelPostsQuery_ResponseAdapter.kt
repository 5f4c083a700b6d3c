/*
 * Converts the JSON response of GetBusPanelPostsQuery to its Kotlin model classes and back, with
 * one stateless adapter object for each nested selection. Reading starts at Data, which passes
 * postsByFilters to PostsByFilters. That adapter reads an array of posts through Obj, which hands
 * each nested object (type, status, media with its type and preview, comments, discount, event,
 * reactions) to its own adapter. Each fromJson gathers fields into locals by matching keys against
 * its RESPONSE_NAMES, then builds the model and throws through missingField for required keys that
 * never appeared. The nested adapters handle only the inside of an object, so they are reached
 * through obj(), which supplies the enclosing braces.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelPostsQuery

/**
 * Holds no mutable state: each call keeps its parse progress in its own local variables, so
 * nothing carries over between calls.
 */
object GetBusPanelPostsQuery_ResponseAdapter {
  object Data : Adapter<GetBusPanelPostsQuery.Data> {
    /**
     * Key order sets the index that selectName returns, and that index picks the when branch
     * below. Adding a key means appending it here and adding a branch with the matching number;
     * reordering the list shifts every branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("postsByFilters")

    /**
     * Reads only the fields of an object whose opening brace has already been consumed. No
     * beginObject or endObject call is made here, as in every adapter in this object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelPostsQuery.Data {
      var postsByFilters_: GetBusPanelPostsQuery.PostsByFilters? = null
      // Loops until selectName yields an index outside RESPONSE_NAMES, such as -1 at the end of
      // the object. A key seen twice overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper consumes the nested object's braces around the field loop in
          // PostsByFilters.fromJson.
          0 -> postsByFilters_ = PostsByFilters.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // postsByFilters is required: if the key never appeared, missingField throws, naming the
      // field, instead of a model being built with a null.
      return GetBusPanelPostsQuery.Data(
          postsByFilters = postsByFilters_ ?: missingField(reader, "postsByFilters")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.Data,
    ) {
      // Writes the key and then the value. The caller must already have opened the enclosing
      // object, and for nested levels obj() does this.
      writer.name("postsByFilters")
      PostsByFilters.obj()
          .toJson(writer, customScalarAdapters, value.postsByFilters)
    }
  }

  object PostsByFilters : Adapter<GetBusPanelPostsQuery.PostsByFilters> {
    /**
     * Here "obj" is a JSON field name of the response. It has no tie to the obj() wrapper function
     * used to build adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.PostsByFilters {
      // Stays null both when the key is absent and when its value is JSON null. There is no
      // missingField check because the list is optional.
      var _obj: List<GetBusPanelPostsQuery.Obj?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: each element is an object (obj), may be null
          // (nullable), sits in an array (list), and the whole array may be null (nullable). For
          // example, [ {...}, null ] gives a two-item list whose second item is null, and null
          // gives null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.PostsByFilters(
          obj = _obj
      )
    }

    /**
     * Writes only the inner key. The braces come from the obj() wrapper that Data.toJson uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.PostsByFilters,
    ) {
      writer.name("obj")
      // Uses the same chain as reading, so a null list is written as null and null entries keep
      // their places in the array.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetBusPanelPostsQuery.Obj> {
    /**
     * Eleven keys, each matched to the when branch with the same number below. For example, medias
     * is 6 and reactionSummary is 10.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "createdAt", "postType", "postStatus", "medias", "commentSummary", "postDiscountDetail", "postEventDetail", "reactionSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.Obj {
      // One nullable local per key. Null means not yet seen, which lets the builder below tell a
      // required key that never arrived from one that did.
      var id_: Long? = null
      var title_: String? = null
      var description_: String? = null
      var createdAt_: String? = null
      var postType_: GetBusPanelPostsQuery.PostType? = null
      var postStatus_: GetBusPanelPostsQuery.PostStatus? = null
      var medias_: List<GetBusPanelPostsQuery.Media>? = null
      var commentSummary_: GetBusPanelPostsQuery.CommentSummary? = null
      var postDiscountDetail_: GetBusPanelPostsQuery.PostDiscountDetail? = null
      var postEventDetail_: GetBusPanelPostsQuery.PostEventDetail? = null
      var reactionSummary_: GetBusPanelPostsQuery.ReactionSummary? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a Long here, while PostType, PostStatus and MediaType read their id as
          // an Int.
          0 -> id_ = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title_ = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is kept as the raw string with no date parsing. The same holds for the
          // discount and event start and end values.
          3 -> createdAt_ = StringAdapter.fromJson(reader, customScalarAdapters)
          // postType and postStatus may be JSON null. The nested object adapter runs only when a
          // value is present.
          4 -> postType_ = PostType.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> postStatus_ = PostStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          // medias has no nullable() layer at either level, so neither the array nor its elements
          // are read as null. An empty array gives an empty list.
          6 -> medias_ = Media.obj().list().fromJson(reader, customScalarAdapters)
          7 -> commentSummary_ = CommentSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both detail objects are optional, so this adapter accepts a post with a discount
          // detail, an event detail, both or neither.
          8 -> postDiscountDetail_ = PostDiscountDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> postEventDetail_ = PostEventDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          // reactionSummary is the only nested object of a post read without nullable(), which
          // matches its missingField check below.
          10 -> reactionSummary_ = ReactionSummary.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required keys (id, title, createdAt, medias, reactionSummary) throw through missingField
      // when absent, and the rest pass through as null. For example, a post lacking only
      // postEventDetail still builds, but one lacking title makes missingField throw and the whole
      // parse fails.
      return GetBusPanelPostsQuery.Obj(
          id = id_ ?: missingField(reader, "id"),
          title = title_ ?: missingField(reader, "title"),
          description = description_,
          createdAt = createdAt_ ?: missingField(reader, "createdAt"),
          postType = postType_,
          postStatus = postStatus_,
          medias = medias_ ?: missingField(reader, "medias"),
          commentSummary = commentSummary_,
          postDiscountDetail = postDiscountDetail_,
          postEventDetail = postEventDetail_,
          reactionSummary = reactionSummary_ ?: missingField(reader, "reactionSummary")
      )
    }

    /**
     * Emits every key in RESPONSE_NAMES order, optional ones included, so each written post
     * carries all eleven keys, with null values where the model holds null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("postType")
      PostType.obj().nullable().toJson(writer, customScalarAdapters, value.postType)
      writer.name("postStatus")
      PostStatus.obj().nullable().toJson(writer, customScalarAdapters, value.postStatus)
      writer.name("medias")
      Media.obj().list().toJson(writer, customScalarAdapters, value.medias)
      writer.name("commentSummary")
      CommentSummary.obj().nullable().toJson(writer, customScalarAdapters, value.commentSummary)
      writer.name("postDiscountDetail")
      PostDiscountDetail.obj().nullable().toJson(writer, customScalarAdapters, value.postDiscountDetail)
      writer.name("postEventDetail")
      PostEventDetail.obj().nullable().toJson(writer, customScalarAdapters, value.postEventDetail)
      writer.name("reactionSummary")
      ReactionSummary.obj().toJson(writer, customScalarAdapters, value.reactionSummary)
    }
  }

  /**
   * id is required and name may be null or absent. PostStatus and MediaType use the same layout.
   */
  object PostType : Adapter<GetBusPanelPostsQuery.PostType> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.PostType {
      var id_: Int? = null
      var name_: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_ = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"name":"x"} throws at id, while {"id":3} builds with name null.
      return GetBusPanelPostsQuery.PostType(
          id = id_ ?: missingField(reader, "id"),
          name = name_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.PostType,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same layout as PostType but yields a distinct model type, so the two adapters cannot stand in
   * for each other.
   */
  object PostStatus : Adapter<GetBusPanelPostsQuery.PostStatus> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.PostStatus {
      var id_: Int? = null
      var name_: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_ = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.PostStatus(
          id = id_ ?: missingField(reader, "id"),
          name = name_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.PostStatus,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one element of the medias array. The list() adapter in Obj calls it once for each
   * element.
   */
  object Media : Adapter<GetBusPanelPostsQuery.Media> {
    val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "width", "height", "mediaPreview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.Media {
      var url_: String? = null
      var mediaType_: GetBusPanelPostsQuery.MediaType? = null
      var width_: Int? = null
      var height_: Int? = null
      var mediaPreview_: GetBusPanelPostsQuery.MediaPreview? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url_ = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is required: it is read without nullable() and checked with missingField
          // below.
          1 -> mediaType_ = MediaType.obj().fromJson(reader, customScalarAdapters)
          // width and height are optional on their own, so a media item can have one dimension
          // without the other.
          2 -> width_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> height_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> mediaPreview_ = MediaPreview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.Media(
          url = url_ ?: missingField(reader, "url"),
          mediaType = mediaType_ ?: missingField(reader, "mediaType"),
          width = width_,
          height = height_,
          mediaPreview = mediaPreview_
      )
    }

    /**
     * Writes all five keys in a fixed order. width, height and mediaPreview go out as null when
     * absent in the model.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.Media,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("mediaPreview")
      MediaPreview.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }
  }

  /**
   * Same id and name pattern as PostType, reached only through Media.
   */
  object MediaType : Adapter<GetBusPanelPostsQuery.MediaType> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.MediaType {
      var id_: Int? = null
      var name_: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_ = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.MediaType(
          id = id_ ?: missingField(reader, "id"),
          name = name_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.MediaType,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Holds a single optional poster string. An empty object and an explicit null poster both give a
   * preview whose poster is null.
   */
  object MediaPreview : Adapter<GetBusPanelPostsQuery.MediaPreview> {
    val RESPONSE_NAMES: List<String> = listOf("poster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.MediaPreview {
      var poster_: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.MediaPreview(
          poster = poster_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.MediaPreview,
    ) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }
  }

  /**
   * totalCount is required and read as a Long, whereas likeCount in ReactionSummary is an Int.
   */
  object CommentSummary : Adapter<GetBusPanelPostsQuery.CommentSummary> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.CommentSummary {
      var totalCount_: Long? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount_ = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.CommentSummary(
          totalCount = totalCount_ ?: missingField(reader, "totalCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.CommentSummary,
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object PostDiscountDetail : Adapter<GetBusPanelPostsQuery.PostDiscountDetail> {
    /**
     * The three text fields are optional, while discountPercent and both times are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "discountCode", "discountPercent", "discountStartAt", "discountExpireAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.PostDiscountDetail {
      var title_: String? = null
      var description_: String? = null
      var discountCode_: String? = null
      var discountPercent_: Int? = null
      var discountStartAt_: String? = null
      var discountExpireAt_: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> discountCode_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The percent is stored as given, with no bounds checked here.
          3 -> discountPercent_ = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> discountStartAt_ = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> discountExpireAt_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"discountPercent":10,"discountStartAt":"a","discountExpireAt":"b"} builds with
      // title, description and discountCode null. Dropping discountExpireAt makes missingField
      // throw.
      return GetBusPanelPostsQuery.PostDiscountDetail(
          title = title_,
          description = description_,
          discountCode = discountCode_,
          discountPercent = discountPercent_ ?: missingField(reader, "discountPercent"),
          discountStartAt = discountStartAt_ ?: missingField(reader, "discountStartAt"),
          discountExpireAt = discountExpireAt_ ?: missingField(reader, "discountExpireAt")
      )
    }

    /**
     * Key order matches RESPONSE_NAMES, so reading the output back hits the when branches in
     * sequence.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.PostDiscountDetail,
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

  object PostEventDetail : Adapter<GetBusPanelPostsQuery.PostEventDetail> {
    /**
     * Only title, description and capacity may be missing or null. isPaid, price, both times and
     * registeredCount must be present.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "capacity", "isPaid", "price", "eventStartAt", "eventExpireAt", "registeredCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.PostEventDetail {
      var title_: String? = null
      var description_: String? = null
      var capacity_: Int? = null
      var isPaid_: Boolean? = null
      var price_: Int? = null
      var eventStartAt_: String? = null
      var eventExpireAt_: String? = null
      var registeredCount_: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> capacity_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // isPaid is read with BooleanAdapter, so its JSON value is read as a boolean.
          3 -> isPaid_ = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> price_ = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> eventStartAt_ = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> eventExpireAt_ = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> registeredCount_ = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: an event object without capacity builds with capacity null, but one without
      // registeredCount makes missingField throw.
      return GetBusPanelPostsQuery.PostEventDetail(
          title = title_,
          description = description_,
          capacity = capacity_,
          isPaid = isPaid_ ?: missingField(reader, "isPaid"),
          price = price_ ?: missingField(reader, "price"),
          eventStartAt = eventStartAt_ ?: missingField(reader, "eventStartAt"),
          eventExpireAt = eventExpireAt_ ?: missingField(reader, "eventExpireAt"),
          registeredCount = registeredCount_ ?: missingField(reader, "registeredCount")
      )
    }

    /**
     * Writes all eight keys, including capacity as null when the model holds no value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.PostEventDetail,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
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
   * Every post must carry this object (see Obj), and its single likeCount field is also required.
   */
  object ReactionSummary : Adapter<GetBusPanelPostsQuery.ReactionSummary> {
    val RESPONSE_NAMES: List<String> = listOf("likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelPostsQuery.ReactionSummary {
      var likeCount_: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> likeCount_ = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetBusPanelPostsQuery.ReactionSummary(
          likeCount = likeCount_ ?: missingField(reader, "likeCount")
      )
    }

    /**
     * Writes just likeCount. The braces come from the obj() call in Obj.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelPostsQuery.ReactionSummary,
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }
}
