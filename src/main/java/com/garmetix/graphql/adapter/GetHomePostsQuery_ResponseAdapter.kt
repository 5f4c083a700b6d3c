/*
 * Converts the JSON response of GetHomePostsQuery into its Kotlin model classes and back, using
 * Apollo Kotlin's Adapter interface with one adapter object per nested type. Parsing starts at
 * Data, which passes the postsByFilters object to PostsByFilters, which reads a list of Obj posts.
 * Each Obj hands its nested objects (media, reactions, comments, business, discount and event
 * details) to their own adapters, so control goes down the JSON tree depth first. Every fromJson
 * matches keys through selectName against its RESPONSE_NAMES list, collects values in local
 * nullable variables, and builds the model only after its loop ends. Each toJson writes the same
 * keys in the fixed RESPONSE_NAMES order, and no adapter keeps state between calls; the reader and
 * writer hold all position state.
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
import com.garmetix.graphql.GetHomePostsQuery

/**
 * Groups the response adapters as nested singletons; each holds only a constant name list, so the
 * same instances can serve any number of parses, one after another or side by side.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION", "DEPRECATION")
object GetHomePostsQuery_ResponseAdapter {
  /**
   * @type GetHomePostsQuery.Data
   */
  public object Data : Adapter<GetHomePostsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so index 0 is what the when
     * branch below matches for postsByFilters; adding or reordering names means renumbering the
     * branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("postsByFilters")

    /**
     * Reads the top-level fields. The nested adapters are reached through obj(), but this one
     * never opens or closes a JSON object itself, so its caller must already have entered the
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.Data {
      var _postsByFilters: GetHomePostsQuery.PostsByFilters? = null
      // Runs once per recognised key, in whatever order the keys arrive; the else branch ends the
      // loop when selectName returns a value no branch matches, such as when no further listed
      // name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps PostsByFilters so the nested JSON object is opened and closed around its
          // fromJson; if the key appears twice, the second value overwrites the first.
          0 -> _postsByFilters = PostsByFilters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // postsByFilters is required: if the key never appeared, _postsByFilters is still null, and
      // missingField, whose result type is Nothing, throws instead of letting a Data be built.
      return GetHomePostsQuery.Data(
        postsByFilters = _postsByFilters ?: missingField(reader, "postsByFilters")
      )
    }

    /**
     * Writes only the field name and value; as with fromJson, the surrounding object braces are
     * left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.Data,
    ) {
      writer.name("postsByFilters")
      PostsByFilters.obj().toJson(writer, customScalarAdapters, value.postsByFilters)
    }
  }

  /**
   * @type GetHomePostsQuery.PostsByFilters
   */
  public object PostsByFilters : Adapter<GetHomePostsQuery.PostsByFilters> {
    /**
     * The key is literally named obj; it has nothing to do with the obj() wrapper function called
     * on the adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.PostsByFilters {
      var _obj: List<GetHomePostsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: Obj.obj() parses one post object, the inner
          // nullable() lets an element be null, list() reads the JSON array, and the outer
          // nullable() lets the whole value be null. For example, "obj": [{...}, null] gives a
          // two-element list whose second item is null, and "obj": null gives null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj has no missingField check, so an object without the key yields PostsByFilters(obj =
      // null), the same result as an explicit JSON null.
      return GetHomePostsQuery.PostsByFilters(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.PostsByFilters,
    ) {
      writer.name("obj")
      // Uses the same adapter chain as fromJson, so null elements and a null list are written back
      // as JSON null.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * @type GetHomePostsQuery.Obj
   */
  public object Obj : Adapter<GetHomePostsQuery.Obj> {
    /**
     * Eleven names, indices 0 through 10; each index must stay in step with the when branch of the
     * same number in fromJson. For example, isBookmarked at index 6 is read by BooleanAdapter in
     * branch 6.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "createdAt",
        "medias", "reactionSummary", "isBookmarked", "commentSummary", "business",
        "postDiscountDetail", "postEventDetail")

    /**
     * Each local starts null and records whether its key was seen; required fields are checked
     * only after the loop, so the order of keys in the JSON does not matter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.Obj {
      var _id: Long? = null
      var _title: String? = null
      var _description: String? = null
      var _createdAt: String? = null
      var _medias: List<GetHomePostsQuery.Media>? = null
      var _reactionSummary: GetHomePostsQuery.ReactionSummary? = null
      var _isBookmarked: Boolean? = null
      var _commentSummary: GetHomePostsQuery.CommentSummary? = null
      var _business: GetHomePostsQuery.Business? = null
      var _postDiscountDetail: GetHomePostsQuery.PostDiscountDetail? = null
      var _postEventDetail: GetHomePostsQuery.PostEventDetail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description uses the nullable adapter, so a JSON null and an absent key both leave
          // _description null, and the model cannot tell the two apart.
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // medias is a list of non-null Media objects; unlike PostsByFilters.obj, no nullable()
          // wrapper appears at either level, so this chain has no path for a null element or a
          // null list.
          4 -> _medias = Media.obj().list().fromJson(reader, customScalarAdapters)
          5 -> _reactionSummary = ReactionSummary.obj().fromJson(reader, customScalarAdapters)
          6 -> _isBookmarked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The four optional sub-objects from index 7 to index 10 are wrapped in nullable() and
          // get no missingField check below, so a post may lack any of them.
          7 -> _commentSummary = CommentSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _postDiscountDetail = PostDiscountDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> _postEventDetail = PostEventDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields go through missingField: id, title, createdAt, medias, reactionSummary and
      // isBookmarked. Kotlin evaluates the arguments left to right, so the first of these found
      // null throws and stops the build; the other five fields pass through as read, possibly
      // null.
      return GetHomePostsQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
        description = _description,
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        medias = _medias ?: missingField(reader, "medias"),
        reactionSummary = _reactionSummary ?: missingField(reader, "reactionSummary"),
        isBookmarked = _isBookmarked ?: missingField(reader, "isBookmarked"),
        commentSummary = _commentSummary,
        business = _business,
        postDiscountDetail = _postDiscountDetail,
        postEventDetail = _postEventDetail
      )
    }

    /**
     * Emits all eleven keys in list order whether or not a value is null; nullable fields are
     * written as JSON null through their nullable adapters rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("medias")
      Media.obj().list().toJson(writer, customScalarAdapters, value.medias)
      writer.name("reactionSummary")
      ReactionSummary.obj().toJson(writer, customScalarAdapters, value.reactionSummary)
      writer.name("isBookmarked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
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
   * @type GetHomePostsQuery.CommentSummary
   */
  public object CommentSummary : Adapter<GetHomePostsQuery.CommentSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    /**
     * totalCount is a required Long. commentSummary itself may be null on a post, but when the
     * object is present it must carry this key or the parse throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.CommentSummary {
      var _totalCount: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.CommentSummary(
        totalCount = _totalCount ?: missingField(reader, "totalCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.CommentSummary,
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * @type GetHomePostsQuery.Business
   */
  public object Business : Adapter<GetHomePostsQuery.Business> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "businessAddresses",
        "isFollowed")

    /**
     * Index 3, businessAddresses, is a required list of non-null BusinessAddress objects, while
     * logo at index 2 is an optional object read through nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.Business {
      var _id: Long? = null
      var _name: String? = null
      var _logo: GetHomePostsQuery.Logo? = null
      var _businessAddresses: List<GetHomePostsQuery.BusinessAddress>? = null
      var _isFollowed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _businessAddresses = BusinessAddress.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four of the five fields are required; only logo may be absent or null, so a business with
      // no logo still parses.
      return GetHomePostsQuery.Business(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        logo = _logo,
        businessAddresses = _businessAddresses ?: missingField(reader, "businessAddresses"),
        isFollowed = _isFollowed ?: missingField(reader, "isFollowed")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.Business,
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
    }
  }

  /**
   * @type GetHomePostsQuery.Logo
   */
  public object Logo : Adapter<GetHomePostsQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * A logo object, when present, must have a url; a missing url throws even though the logo
     * itself is optional on Business.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.Logo(
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @type GetHomePostsQuery.BusinessAddress
   */
  public object BusinessAddress : Adapter<GetHomePostsQuery.BusinessAddress> {
    public val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "neighborhood")

    /**
     * Neither field is required, so an empty object {} parses to BusinessAddress(distanceMeters =
     * null, neighborhood = null), and no missingField call can throw here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.BusinessAddress {
      var _distanceMeters: Double? = null
      var _neighborhood: GetHomePostsQuery.Neighborhood? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _neighborhood = Neighborhood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.BusinessAddress(
        distanceMeters = _distanceMeters,
        neighborhood = _neighborhood
      )
    }

    /**
     * Writes both keys even when their values are null, so an empty address goes back out as
     * distanceMeters and neighborhood both set to JSON null, inside the braces that the obj()
     * wrapper adds.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.BusinessAddress,
    ) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }
  }

  /**
   * @type GetHomePostsQuery.Neighborhood
   */
  public object Neighborhood : Adapter<GetHomePostsQuery.Neighborhood> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * name is required once a neighborhood object appears, even though the neighborhood itself is
     * optional on BusinessAddress.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.Neighborhood {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.Neighborhood(
        name = _name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.Neighborhood,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @type GetHomePostsQuery.PostEventDetail
   */
  public object PostEventDetail : Adapter<GetHomePostsQuery.PostEventDetail> {
    /**
     * Eight names. title, description and capacity at indices 0 to 2 use nullable adapters, while
     * indices 3 to 7 use non-null adapters and are enforced after the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "description", "capacity", "isPaid",
        "price", "eventStartAt", "eventExpireAt", "registeredCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.PostEventDetail {
      var _title: String? = null
      var _description: String? = null
      var _capacity: Int? = null
      var _isPaid: Boolean? = null
      var _price: Int? = null
      var _eventStartAt: String? = null
      var _eventExpireAt: String? = null
      var _registeredCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _capacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _price = IntAdapter.fromJson(reader, customScalarAdapters)
          // eventStartAt and eventExpireAt are kept as the strings read; this adapter does no date
          // parsing or range check between them.
          5 -> _eventStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _eventExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _registeredCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isPaid, price, eventStartAt, eventExpireAt and registeredCount must all be present. price
      // is required even when isPaid is false, so the JSON must still carry a number for it.
      return GetHomePostsQuery.PostEventDetail(
        title = _title,
        description = _description,
        capacity = _capacity,
        isPaid = _isPaid ?: missingField(reader, "isPaid"),
        price = _price ?: missingField(reader, "price"),
        eventStartAt = _eventStartAt ?: missingField(reader, "eventStartAt"),
        eventExpireAt = _eventExpireAt ?: missingField(reader, "eventExpireAt"),
        registeredCount = _registeredCount ?: missingField(reader, "registeredCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.PostEventDetail,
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
   * @type GetHomePostsQuery.Media
   */
  public object Media : Adapter<GetHomePostsQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "width", "height")

    /**
     * A media item needs url and mediaType; width and height are optional Ints, so an item with
     * unknown dimensions yields null for both.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.Media {
      var _url: String? = null
      var _mediaType: GetHomePostsQuery.MediaType? = null
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is a nested object read through MediaType.obj() without nullable(), and the
          // build below requires it.
          1 -> _mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          2 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.Media(
        url = _url ?: missingField(reader, "url"),
        mediaType = _mediaType ?: missingField(reader, "mediaType"),
        width = _width,
        height = _height
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.Media,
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
  }

  /**
   * @type GetHomePostsQuery.MediaType
   */
  public object MediaType : Adapter<GetHomePostsQuery.MediaType> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.MediaType {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This id is read with IntAdapter, unlike the ids of Obj and Business, which use
          // LongAdapter.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is checked; a media type object with just an id parses, with name set to null.
      return GetHomePostsQuery.MediaType(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.MediaType,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @type GetHomePostsQuery.PostDiscountDetail
   */
  public object PostDiscountDetail : Adapter<GetHomePostsQuery.PostDiscountDetail> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "description", "discountCode",
        "discountPercent", "discountStartAt", "discountExpireAt")

    /**
     * Three text fields may be null, while discountPercent and both timestamps are required, so a
     * discount with no code still parses but one with no percent throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.PostDiscountDetail {
      var _title: String? = null
      var _description: String? = null
      var _discountCode: String? = null
      var _discountPercent: Int? = null
      var _discountStartAt: String? = null
      var _discountExpireAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _discountCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // discountPercent is read as a plain Int, and this adapter applies no bound to it.
          3 -> _discountPercent = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _discountStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _discountExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.PostDiscountDetail(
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
      value: GetHomePostsQuery.PostDiscountDetail,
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
   * @type GetHomePostsQuery.ReactionSummary
   */
  public object ReactionSummary : Adapter<GetHomePostsQuery.ReactionSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("userReaction", "likeCount")

    /**
     * userReaction is null when the key is absent or null, and the model keeps it that way;
     * likeCount is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.ReactionSummary {
      var _userReaction: GetHomePostsQuery.UserReaction? = null
      var _likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userReaction = UserReaction.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.ReactionSummary(
        userReaction = _userReaction,
        likeCount = _likeCount ?: missingField(reader, "likeCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.ReactionSummary,
    ) {
      writer.name("userReaction")
      UserReaction.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * @type GetHomePostsQuery.UserReaction
   */
  public object UserReaction : Adapter<GetHomePostsQuery.UserReaction> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    /**
     * Same shape as MediaType: id is a required Int and name an optional string, so a reaction
     * object with no id throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomePostsQuery.UserReaction {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomePostsQuery.UserReaction(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    /**
     * Writes id, then name; a null name is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomePostsQuery.UserReaction,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
