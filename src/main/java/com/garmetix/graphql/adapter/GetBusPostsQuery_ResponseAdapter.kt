/*
 * Converts the JSON response of GetBusPostsQuery into its typed Kotlin model and back, with one
 * adapter object per nested selection. Reading starts at Data, which descends through
 * PostsByFilters into a list of Obj posts, and each Obj hands its sub-objects (business, medias,
 * reaction and comment summaries, discount and event details) to the matching adapter below it.
 * Every fromJson gathers fields into local nullable variables inside a selectName loop, then
 * builds the model and calls missingField for any required field that never arrived. Every toJson
 * writes the same keys in RESPONSE_NAMES order, null ones included. The adapters keep no state
 * between calls.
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
import com.garmetix.graphql.GetBusPostsQuery

/**
 * @see [com.garmetix.graphql.GetBusPostsQuery.Data]
 */
object GetBusPostsQuery_ResponseAdapter {
  /**
   * Root adapter for the response data. Its fromJson never calls beginObject, so the caller must
   * already have the reader inside the root object; the nested adapters below get their braces
   * from obj() instead.
   */
  object Data : Adapter<GetBusPostsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.Data {
      // Starts as null so that the check after the loop can tell whether the key was ever matched.
      var _postsByFilters: GetBusPostsQuery.PostsByFilters? = null
      while(true) {
        // selectName matches the next key against RESPONSE_NAMES and returns its index; any result
        // other than 0 here ends the loop. The branch numbers must line up with positions in
        // RESPONSE_NAMES, so reordering that list without renumbering these branches would route
        // values to the wrong field.
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          0 -> _postsByFilters =
              PostsByFilters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // postsByFilters is required: if it was never read, the elvis falls through to missingField,
      // which throws instead of returning, so a response without it fails the whole parse.
      return GetBusPostsQuery.Data(
        postsByFilters = _postsByFilters ?: missingField(reader, "postsByFilters")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.Data,
    ) {
      // The key has to be written before its value; the object adapter then emits the braces
      // around the PostsByFilters fields.
      writer.name("postsByFilters")
      PostsByFilters.obj().toJson(writer, customScalarAdapters,
          value.postsByFilters)
    }

    /**
     * The index of each name here is the branch number used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("postsByFilters")
  }

  /**
   * Unlike the other wrappers, its single field is optional, so a response whose obj is null or
   * absent still yields a PostsByFilters with obj = null.
   */
  object PostsByFilters : Adapter<GetBusPostsQuery.PostsByFilters> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.PostsByFilters {
      var _obj: List<GetBusPostsQuery.Obj?>? = null
      while(true) {
        when (reader.selectName(PostsByFilters.RESPONSE_NAMES)) {
          // The chain reads from the outside in: the last nullable() lets the whole array be null,
          // list() reads a JSON array, the inner nullable() lets each element be null, and obj()
          // reads each element as an object through the Obj adapter. For example, "obj": [null,
          // {...}] gives a two-element list whose first entry is null, while "obj": null gives
          // null.
          0 -> _obj =
              Obj.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.PostsByFilters(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.PostsByFilters,
    ) {
      // Uses the same adapter chain as fromJson, so a null list and null elements are written as
      // JSON null rather than skipped.
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * Adapter for one post. Of its eleven fields, id, title, isBookmarked, createdAt, medias and
   * reactionSummary must be present; the other five may be missing or null and stay null in the
   * model.
   */
  object Obj : Adapter<GetBusPostsQuery.Obj> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _description: String? = null
      var _isBookmarked: Boolean? = null
      var _createdAt: String? = null
      var _business: GetBusPostsQuery.Business? = null
      var _medias: List<GetBusPostsQuery.Media>? = null
      var _reactionSummary: GetBusPostsQuery.ReactionSummary? = null
      var _commentSummary: GetBusPostsQuery.CommentSummary? = null
      var _postDiscountDetail: GetBusPostsQuery.PostDiscountDetail? = null
      var _postEventDetail: GetBusPostsQuery.PostEventDetail? = null
      while(true) {
        // Worked example: the key "medias" sits at index 6 of RESPONSE_NAMES, so selectName
        // returns 6 and the media list adapter reads the array. If a key were matched twice, the
        // later assignment would overwrite the earlier value.
        when (reader.selectName(Obj.RESPONSE_NAMES)) {
          // id is read as a Long here, while MediaType and UserReaction read their id through
          // IntAdapter; changing one of these does not change the others.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description goes through the nullable string adapter, so an explicit JSON null is
          // accepted and leaves the variable null, which the constructor below also accepts.
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isBookmarked = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // business is optional: nullable() turns a JSON null into null instead of entering the
          // Business object adapter.
          5 -> _business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
          // medias has no nullable() at either level, matching the model's non-null list of
          // non-null Media; an empty array yields an empty list and still passes the required
          // check.
          6 -> _medias =
              Media.obj().list().fromJson(reader,
              customScalarAdapters)
          // reactionSummary is a required nested object, so it is read without nullable().
          7 -> _reactionSummary =
              ReactionSummary.obj().fromJson(reader, customScalarAdapters)
          8 -> _commentSummary =
              CommentSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          // The discount and event details are each nullable; whether a post carries either, both
          // or neither is decided by the response, not by this adapter.
          9 -> _postDiscountDetail =
              PostDiscountDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> _postEventDetail =
              PostEventDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields reach missingField only while their variable is still null; since
      // missingField throws, the first absent required field in this argument order is the one
      // reported.
      return GetBusPostsQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
        description = _description,
        isBookmarked = _isBookmarked ?: missingField(reader, "isBookmarked"),
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        business = _business,
        medias = _medias ?: missingField(reader, "medias"),
        reactionSummary = _reactionSummary ?: missingField(reader, "reactionSummary"),
        commentSummary = _commentSummary,
        postDiscountDetail = _postDiscountDetail,
        postEventDetail = _postEventDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.Obj,
    ) {
      // Keys are written in RESPONSE_NAMES order, and nullable fields are still written with a
      // null value, so all eleven keys appear in the output.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isBookmarked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("business")
      Business.obj().nullable().toJson(writer, customScalarAdapters, value.business)
      writer.name("medias")
      Media.obj().list().toJson(writer, customScalarAdapters,
          value.medias)
      writer.name("reactionSummary")
      ReactionSummary.obj().toJson(writer, customScalarAdapters,
          value.reactionSummary)
      writer.name("commentSummary")
      CommentSummary.obj().nullable().toJson(writer, customScalarAdapters,
          value.commentSummary)
      writer.name("postDiscountDetail")
      PostDiscountDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.postDiscountDetail)
      writer.name("postEventDetail")
      PostEventDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.postEventDetail)
    }

    /**
     * Positions 0 to 10 match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "isBookmarked",
        "createdAt", "business", "medias", "reactionSummary", "commentSummary", "postDiscountDetail",
        "postEventDetail")
  }

  /**
   * Adapter for a post's business: name is required, and logo is an optional nested object.
   */
  object Business : Adapter<GetBusPostsQuery.Business> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.Business {
      var _name: String? = null
      var _logo: GetBusPostsQuery.Logo? = null
      while(true) {
        when (reader.selectName(Business.RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing logo leaves the Business with logo = null; only a missing name
          // triggers missingField.
          1 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.Business(
        name = _name ?: missingField(reader, "name"),
        logo = _logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.Business,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "logo")
  }

  /**
   * Reads the single required url of a logo; a logo object without url fails through missingField
   * even though the logo itself is optional inside Business.
   */
  object Logo : Adapter<GetBusPostsQuery.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.Logo {
      var _url: String? = null
      while(true) {
        when (reader.selectName(Logo.RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.Logo(
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Adapter for one media entry: url and mediaType are required, while width and height are
   * nullable Ints that stay null when absent.
   */
  object Media : Adapter<GetBusPostsQuery.Media> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.Media {
      var _url: String? = null
      var _mediaType: GetBusPostsQuery.MediaType? = null
      var _width: Int? = null
      var _height: Int? = null
      while(true) {
        when (reader.selectName(Media.RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is a nested object read through the MediaType adapter, not a plain string.
          1 -> _mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          // width and height go through NullableIntAdapter, so a JSON null is accepted and kept as
          // null in the Int? fields.
          2 -> _width =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _height =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.Media(
        url = _url ?: missingField(reader, "url"),
        mediaType = _mediaType ?: missingField(reader, "mediaType"),
        width = _width,
        height = _height
      )
    }

    /**
     * Writes the four keys in this order, with missing dimensions written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.Media,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }

    val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "width", "height")
  }

  /**
   * Adapter for a media type: an Int id that is required and a name that may be null.
   */
  object MediaType : Adapter<GetBusPostsQuery.MediaType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.MediaType {
      var _id: Int? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(MediaType.RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.MediaType(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.MediaType,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * Adapter for a post's reaction summary: userReaction is an optional nested object and likeCount
   * is a required Int.
   */
  object ReactionSummary : Adapter<GetBusPostsQuery.ReactionSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.ReactionSummary {
      var _userReaction: GetBusPostsQuery.UserReaction? = null
      var _likeCount: Int? = null
      while(true) {
        when (reader.selectName(ReactionSummary.RESPONSE_NAMES)) {
          // A JSON null userReaction becomes null through nullable(); only a non-null value enters
          // the UserReaction adapter.
          0 -> _userReaction = UserReaction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A likeCount of 0 passes, because the elvis reacts only to null, not to zero.
      return GetBusPostsQuery.ReactionSummary(
        userReaction = _userReaction,
        likeCount = _likeCount ?: missingField(reader, "likeCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.ReactionSummary,
    ) {
      writer.name("userReaction")
      UserReaction.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }

    val RESPONSE_NAMES: List<String> = listOf("userReaction", "likeCount")
  }

  /**
   * Same shape as MediaType: a required Int id and a nullable name, read by the same selectName
   * loop.
   */
  object UserReaction : Adapter<GetBusPostsQuery.UserReaction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.UserReaction {
      var _id: Int? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(UserReaction.RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.UserReaction(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.UserReaction,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * Adapter for the comment summary, holding a single required totalCount read as a Long.
   */
  object CommentSummary : Adapter<GetBusPostsQuery.CommentSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.CommentSummary {
      var _totalCount: Long? = null
      while(true) {
        when (reader.selectName(CommentSummary.RESPONSE_NAMES)) {
          0 -> _totalCount =
              LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A totalCount of 0 is kept, since only a null value reaches missingField.
      return GetBusPostsQuery.CommentSummary(
        totalCount = _totalCount ?: missingField(reader, "totalCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.CommentSummary,
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    val RESPONSE_NAMES: List<String> = listOf("totalCount")
  }

  /**
   * Adapter for discount details: title, description and discountCode are optional strings, while
   * discountPercent and the start and expiry strings are required.
   */
  object PostDiscountDetail : Adapter<GetBusPostsQuery.PostDiscountDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.PostDiscountDetail {
      var _title: String? = null
      var _description: String? = null
      var _discountCode: String? = null
      var _discountPercent: Int? = null
      var _discountStartAt: String? = null
      var _discountExpireAt: String? = null
      while(true) {
        when (reader.selectName(PostDiscountDetail.RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _discountCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // discountPercent is read as an Int with no range check; whatever integer the response
          // holds is stored as is.
          3 -> _discountPercent =
              IntAdapter.fromJson(reader, customScalarAdapters)
          // The start and expiry values are kept as raw strings; no date parsing happens in this
          // adapter.
          4 -> _discountStartAt =
              StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _discountExpireAt =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPostsQuery.PostDiscountDetail(
        title = _title,
        description = _description,
        discountCode = _discountCode,
        discountPercent = _discountPercent ?: missingField(reader, "discountPercent"),
        discountStartAt = _discountStartAt ?: missingField(reader, "discountStartAt"),
        discountExpireAt = _discountExpireAt ?: missingField(reader, "discountExpireAt")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.PostDiscountDetail,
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

    val RESPONSE_NAMES: List<String> = listOf("title", "description", "discountCode",
        "discountPercent", "discountStartAt", "discountExpireAt")
  }

  /**
   * Adapter for event details: title and capacity may be null, while isPaid, price, both time
   * strings and registeredCount are required.
   */
  object PostEventDetail : Adapter<GetBusPostsQuery.PostEventDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPostsQuery.PostEventDetail {
      var _title: String? = null
      var _capacity: Int? = null
      var _isPaid: Boolean? = null
      var _price: Int? = null
      var _eventStartAt: String? = null
      var _eventExpireAt: String? = null
      var _registeredCount: Int? = null
      while(true) {
        when (reader.selectName(PostEventDetail.RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // capacity uses NullableIntAdapter, so an event may have no capacity; price uses the
          // non-null IntAdapter and must be present even when isPaid is false.
          1 -> _capacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _eventStartAt =
              StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _eventExpireAt =
              StringAdapter.fromJson(reader, customScalarAdapters)
          // registeredCount is required on its own terms; the adapter never compares it with
          // capacity.
          6 -> _registeredCount =
              IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked in this argument order, so if isPaid and price are both absent
      // the failure names isPaid.
      return GetBusPostsQuery.PostEventDetail(
        title = _title,
        capacity = _capacity,
        isPaid = _isPaid ?: missingField(reader, "isPaid"),
        price = _price ?: missingField(reader, "price"),
        eventStartAt = _eventStartAt ?: missingField(reader, "eventStartAt"),
        eventExpireAt = _eventExpireAt ?: missingField(reader, "eventExpireAt"),
        registeredCount = _registeredCount ?: missingField(reader, "registeredCount")
      )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order, with title and capacity written as JSON null
     * when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPostsQuery.PostEventDetail,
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

    /**
     * Positions 0 to 6 match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "capacity", "isPaid", "price", "eventStartAt",
        "eventExpireAt", "registeredCount")
  }
}
