/*
 * Converts the JSON response of the single-post query to and from the GetSinglePostQuery model
 * types, with one stateless adapter object per nested response type. Data sits at the top of the
 * nesting: it reads postsByFilters, which reads a nullable list of Obj posts, and each post pulls
 * in its medias, reaction and comment summaries, business and discount or event details through
 * the sibling adapters. Every fromJson loops over selectName to fill local variables, then throws
 * through missingField for an absent required field before building the model; every toJson writes
 * each field in RESPONSE_NAMES order. The obj(), list() and nullable() wrappers open and close
 * nested objects and arrays and handle JSON null, so each adapter here only reads or writes the
 * fields inside an object that its caller has already opened.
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
import com.garmetix.graphql.GetSinglePostQuery

/**
 * Silences Kotlin and IDE warnings about patterns repeated throughout the adapters below, such as
 * explicit type arguments, fully qualified names and unused locals; it has no effect at runtime.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE",
    "IMPLICIT_CAST_TO_ANY", "USELESS_CAST", "RedundantNullableReturnType")
/**
 * Groups the adapters under one name; no adapter keeps state between calls, because each fromJson
 * holds what it reads in its own locals.
 */
public object GetSinglePostQuery_ResponseAdapter {
  /**
   * Reads and writes a post's business: id, name, businessAddresses and isFollowed are required,
   * while logo and categories may be null or absent.
   */
  public object Business: Adapter<GetSinglePostQuery.Business> {
    /**
     * The position of a name in this list is the number selectName returns, so the order must
     * match the when branches in fromJson; reordering the list without renumbering them would send
     * each value to the wrong adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "businessAddresses", "isFollowed",
        "categories")

    /**
     * Accepts the keys in any order the JSON gives them; each key sets only its own local, so a
     * repeated key keeps the last value read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.Business {
      // Every local starts null. The non-null adapters used for required fields either return a
      // value or fail, so a null left after the loop means the key was never seen.
      var id: Long? = null
      var name: String? = null
      var logo: GetSinglePostQuery.Logo? = null
      var businessAddresses: List<GetSinglePostQuery.BusinessAddress>? = null
      var isFollowed: Boolean? = null
      var categories: List<GetSinglePostQuery.Category>? = null

      // selectName gives the index of the next key in RESPONSE_NAMES; once it returns a value no
      // branch covers, such as -1 when no further listed name is found, the else branch leaves the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // logo may be JSON null, which becomes a Kotlin null; a present object is opened by
          // obj() and read by Logo.fromJson.
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // businessAddresses is a required array that can't itself be null, and each of its
          // elements is one non-null BusinessAddress object.
          3 -> businessAddresses = BusinessAddress.obj().list().fromJson(reader,
              customScalarAdapters)
          4 -> isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike businessAddresses, the whole categories array may be null, though its elements
          // may not, matching List<Category>?.
          5 -> categories = Category.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so execution gets past these checks only when every required local is
      // non-null, which lets Kotlin smart-cast them for the constructor. logo and categories are
      // left unchecked, so their absence gives null.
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

      return GetSinglePostQuery.Business(
        id = id,
        name = name,
        logo = logo,
        businessAddresses = businessAddresses,
        isFollowed = isFollowed,
        categories = categories
      )
    }

    /**
     * Writes all six names, including a null logo or categories as JSON null, and adds no braces
     * itself; the obj() wrapper used by the caller opens and closes the object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.Business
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
   * Both fields are optional and nothing is checked, so an empty object {} gives
   * BusinessAddress(distanceMeters = null, neighborhood = null).
   */
  public object BusinessAddress: Adapter<GetSinglePostQuery.BusinessAddress> {
    public val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "neighborhood")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.BusinessAddress {
      var distanceMeters: Double? = null
      var neighborhood: GetSinglePostQuery.Neighborhood? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent key both leave distanceMeters null.
          0 -> distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // A neighborhood may be null, but a present neighborhood object without its required
          // name makes Neighborhood.fromJson throw, which fails this whole BusinessAddress read.
          1 -> neighborhood = Neighborhood.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetSinglePostQuery.BusinessAddress(
        distanceMeters = distanceMeters,
        neighborhood = neighborhood
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.BusinessAddress
    ) {
      // Nulls are written out as JSON null rather than skipped, so the output always carries both
      // names.
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }
  }

  /**
   * Category has a single nullable title, so {} or {"title": null} both give Category(title =
   * null).
   */
  public object Category: Adapter<com.garmetix.graphql.GetSinglePostQuery.Category> {
    public val RESPONSE_NAMES: List<String> = listOf("title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.garmetix.graphql.GetSinglePostQuery.Category {
      var title: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No missingField call here, because the only field is nullable.
      return com.garmetix.graphql.GetSinglePostQuery.Category(
        title = title
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.garmetix.graphql.GetSinglePostQuery.Category
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the comment count of a post; {"totalCount": 3} gives CommentSummary(totalCount = 3),
   * while {} throws through missingField.
   */
  public object CommentSummary: Adapter<GetSinglePostQuery.CommentSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.CommentSummary {
      var totalCount: Long? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount uses the non-null LongAdapter, so only an absent key can leave it null.
          0 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (totalCount == null) {
        missingField(reader, "totalCount")
      }

      return GetSinglePostQuery.CommentSummary(
        totalCount = totalCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.CommentSummary
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Top-level adapter for the query result; like the others, its fromJson reads fields from an
   * object that its caller has already opened.
   */
  public object Data: Adapter<GetSinglePostQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postsByFilters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.Data {
      var postsByFilters: GetSinglePostQuery.PostsByFilters? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // postsByFilters is wrapped with obj() but not with nullable(), so it must be a present
          // object.
          0 -> postsByFilters = PostsByFilters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without postsByFilters no Data is built: the read ends with the exception from
      // missingField.
      if (postsByFilters == null) {
        missingField(reader, "postsByFilters")
      }

      return GetSinglePostQuery.Data(
        postsByFilters = postsByFilters
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.Data
    ) {
      writer.name("postsByFilters")
      // Mirrors fromJson: the same obj() wrapper writes the nested object, with its braces.
      PostsByFilters.obj().toJson(writer, customScalarAdapters, value.postsByFilters)
    }
  }

  /**
   * A logo holds only its required url, so a logo object without url throws even though Business
   * treats the logo itself as optional.
   */
  public object Logo: Adapter<GetSinglePostQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.Logo {
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (url == null) {
        missingField(reader, "url")
      }

      return GetSinglePostQuery.Logo(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one media item of a post: url and mediaType are required, width and height are nullable
   * Ints.
   */
  public object Media: Adapter<GetSinglePostQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "width", "height")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.Media {
      var url: String? = null
      var mediaType: GetSinglePostQuery.MediaType? = null
      var width: Int? = null
      var height: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is a nested object read by the MediaType adapter, with no nullable()
          // wrapper.
          1 -> mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          2 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"url": "a", "mediaType": {"id": 1}} passes both checks and gives Media with
      // width and height null and MediaType(id = 1, name = null); dropping mediaType instead
      // throws here.
      if (url == null) {
        missingField(reader, "url")
      }
      if (mediaType == null) {
        missingField(reader, "mediaType")
      }

      return GetSinglePostQuery.Media(
        url = url,
        mediaType = mediaType,
        width = width,
        height = height
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.Media
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      // Writes mediaType as a full nested object through the same obj() wrapper used for reading.
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * id is a required Int and name a nullable String, so only an absent id triggers missingField.
   */
  public object MediaType: Adapter<GetSinglePostQuery.MediaType> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.MediaType {
      var id: Int? = null
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return GetSinglePostQuery.MediaType(
        id = id,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.MediaType
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * name is required, so a present neighborhood object must carry it.
   */
  public object Neighborhood: Adapter<GetSinglePostQuery.Neighborhood> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.Neighborhood {
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (name == null) {
        missingField(reader, "name")
      }

      return GetSinglePostQuery.Neighborhood(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.Neighborhood
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one post. The eleven names map to indices 0 through 10 in the when below, and all of
   * them are written back out by toJson.
   */
  public object Obj: Adapter<GetSinglePostQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "createdAt",
        "isBookmarked", "medias", "reactionSummary", "commentSummary", "business", "postDiscountDetail",
        "postEventDetail")

    /**
     * Scalars and nested objects are read into locals in any key order; the required ones are
     * checked only after the object has been fully read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSinglePostQuery.Obj {
      var id: Long? = null
      var title: String? = null
      var description: String? = null
      var createdAt: String? = null
      var isBookmarked: Boolean? = null
      var medias: List<GetSinglePostQuery.Media>? = null
      var reactionSummary: GetSinglePostQuery.ReactionSummary? = null
      var commentSummary: GetSinglePostQuery.CommentSummary? = null
      var business: GetSinglePostQuery.Business? = null
      var postDiscountDetail: GetSinglePostQuery.PostDiscountDetail? = null
      var postEventDetail: GetSinglePostQuery.PostEventDetail? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only nullable scalar of a post; title and createdAt use the
          // non-null StringAdapter.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isBookmarked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // medias is a required array of non-null Media items; an empty array [] is accepted and
          // gives an empty list.
          5 -> medias = Media.obj().list().fromJson(reader, customScalarAdapters)
          // reactionSummary is required and has no nullable() wrapper, unlike the four nested
          // objects that follow it.
          6 -> reactionSummary = ReactionSummary.obj().fromJson(reader, customScalarAdapters)
          7 -> commentSummary = CommentSummary.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> postDiscountDetail = PostDiscountDetail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> postEventDetail = PostEventDetail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Six fields are required: id, title, createdAt, isBookmarked, medias and reactionSummary.
      // description, commentSummary, business, postDiscountDetail and postEventDetail stay null
      // when absent.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (createdAt == null) {
        missingField(reader, "createdAt")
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

      return GetSinglePostQuery.Obj(
        id = id,
        title = title,
        description = description,
        createdAt = createdAt,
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
     * Writes every field in RESPONSE_NAMES order, using the same wrapper chain for each field as
     * fromJson, so JSON written here reads back into an equal Obj.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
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
      PostDiscountDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.postDiscountDetail)
      writer.name("postEventDetail")
      PostEventDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.postEventDetail)
    }
  }

  /**
   * title, description and discountCode are optional strings, while discountPercent,
   * discountStartAt and discountExpireAt are required.
   */
  public object PostDiscountDetail: Adapter<GetSinglePostQuery.PostDiscountDetail> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "description", "discountCode",
        "discountPercent", "discountStartAt", "discountExpireAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.PostDiscountDetail {
      var title: String? = null
      var description: String? = null
      var discountCode: String? = null
      var discountPercent: Int? = null
      var discountStartAt: String? = null
      var discountExpireAt: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> discountCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // discountPercent uses the non-null IntAdapter and is whole-numbered.
          3 -> discountPercent = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> discountStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> discountExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"discountPercent": 20, "discountStartAt": "s", "discountExpireAt": "e"} passes
      // all three checks and gives PostDiscountDetail with title, description and discountCode
      // null; leaving out discountPercent throws.
      if (discountPercent == null) {
        missingField(reader, "discountPercent")
      }
      if (discountStartAt == null) {
        missingField(reader, "discountStartAt")
      }
      if (discountExpireAt == null) {
        missingField(reader, "discountExpireAt")
      }

      return GetSinglePostQuery.PostDiscountDetail(
        title = title,
        description = description,
        discountCode = discountCode,
        discountPercent = discountPercent,
        discountStartAt = discountStartAt,
        discountExpireAt = discountExpireAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.PostDiscountDetail
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("discountCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.discountCode)
      writer.name("discountPercent")
      // The three required fields are written with non-null adapters because the model properties
      // they come from are non-null.
      IntAdapter.toJson(writer, customScalarAdapters, value.discountPercent)
      writer.name("discountStartAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.discountStartAt)
      writer.name("discountExpireAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.discountExpireAt)
    }
  }

  /**
   * Only title and capacity may be null or absent; isPaid, price, eventStartAt, eventExpireAt and
   * registeredCount are required.
   */
  public object PostEventDetail: Adapter<GetSinglePostQuery.PostEventDetail> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "capacity", "isPaid", "price",
        "eventStartAt", "eventExpireAt", "registeredCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.PostEventDetail {
      var title: String? = null
      var capacity: Int? = null
      var isPaid: Boolean? = null
      var price: Int? = null
      var eventStartAt: String? = null
      var eventExpireAt: String? = null
      var registeredCount: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> capacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // price is read as a required Int whatever the value of isPaid, so an event with isPaid
          // false must still send a price.
          3 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> eventStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> eventExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> registeredCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // These checks run in field order, so when several keys are missing the exception names the
      // first one checked, for example isPaid before price.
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

      return GetSinglePostQuery.PostEventDetail(
        title = title,
        capacity = capacity,
        isPaid = isPaid,
        price = price,
        eventStartAt = eventStartAt,
        eventExpireAt = eventExpireAt,
        registeredCount = registeredCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.PostEventDetail
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("capacity")
      // A null capacity is written as JSON null rather than left out.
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
   * Holds the list of matching posts under the key obj.
   */
  public object PostsByFilters: Adapter<GetSinglePostQuery.PostsByFilters> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.PostsByFilters {
      var obj: List<GetSinglePostQuery.Obj?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: Obj.obj() reads one post object, nullable()
          // lets one element be null, list() reads the array and the outer nullable() lets the
          // whole array be null. For example [{...}, null] gives a two-element list whose second
          // entry is null.
          0 ->
              obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing is checked, so an absent obj key gives PostsByFilters(obj = null).
      return GetSinglePostQuery.PostsByFilters(
        obj = obj
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.PostsByFilters
    ) {
      writer.name("obj")
      // The wrapper chain must stay identical to the one in fromJson; otherwise null elements or a
      // null list could not be written back the same way they were read.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * userReaction may be null or absent, while likeCount is required; {"likeCount": 0} gives
   * ReactionSummary(userReaction = null, likeCount = 0).
   */
  public object ReactionSummary: Adapter<GetSinglePostQuery.ReactionSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("userReaction", "likeCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.ReactionSummary {
      var userReaction: GetSinglePostQuery.UserReaction? = null
      var likeCount: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A present userReaction object is read by the UserReaction adapter, which itself
          // requires an id.
          0 -> userReaction = UserReaction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return GetSinglePostQuery.ReactionSummary(
        userReaction = userReaction,
        likeCount = likeCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.ReactionSummary
    ) {
      writer.name("userReaction")
      UserReaction.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Same shape as MediaType: a required Int id and a nullable name, so {"id": 2} gives
   * UserReaction(id = 2, name = null).
   */
  public object UserReaction: Adapter<GetSinglePostQuery.UserReaction> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSinglePostQuery.UserReaction {
      var id: Int? = null
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is checked, because name uses the nullable adapter and may legitimately stay null.
      if (id == null) {
        missingField(reader, "id")
      }

      return GetSinglePostQuery.UserReaction(
        id = id,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSinglePostQuery.UserReaction
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
