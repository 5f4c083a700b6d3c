/*
 * Converts the posts query's JSON response to and from the GetPostsQuery model classes, using one
 * adapter object for each level of nesting. Reading starts at Data, which hands postsByFilters to
 * PostsByFilters. Each Obj entry in its list then branches into the media, reaction, comment,
 * business, discount and event adapters, wrapped with obj(), list() and nullable() to match the
 * JSON shape. Each fromJson gathers keys into locals and throws through missingField for absent
 * required keys. Each toJson writes the keys back in list order.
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
import com.garmetix.graphql.GetPostsQuery

/**
 * None of the nested objects holds per-call state beyond its constant RESPONSE_NAMES list, so all
 * parse state lives in fromJson locals and one instance can serve every call.
 */
public object GetPostsQuery_ResponseAdapter {
  public object Data : Adapter<GetPostsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so it must line up with the
     * when branches in fromJson; here "postsByFilters" is index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("postsByFilters")

    /**
     * Expects the reader to be inside the object with its opening brace already consumed, because
     * this method calls no beginObject itself; the nested adapters get that from the obj()
     * wrapper.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Data {
      var postsByFilters: GetPostsQuery.PostsByFilters? = null

      // selectName gives the index of the next key found in RESPONSE_NAMES and skips keys not in
      // the list. It gives -1 once the object has no keys left, which falls into else and ends the
      // loop. A repeated key overwrites the earlier value, so the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces around PostsByFilters.fromJson, so the inner
          // adapter only sees that object's keys.
          0 -> postsByFilters = PostsByFilters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing and throws, so after this check the compiler treats
      // postsByFilters as non-null, which lets it pass to the constructor. An empty data object {}
      // fails here instead of producing a partial result.
      if (postsByFilters == null) {
        missingField(reader, "postsByFilters")
      }

      return GetPostsQuery.Data(
        postsByFilters = postsByFilters
      )
    }

    /**
     * Writes only the key/value pairs. The caller must have opened the surrounding JSON object and
     * must close it afterwards, as obj() does for the nested adapters.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Data
    ) {
      writer.name("postsByFilters")
      // No nullable wrapper is used, matching fromJson's rule that this field is always present.
      PostsByFilters.obj().toJson(writer, customScalarAdapters, value.postsByFilters)
    }
  }

  public object Obj : Adapter<GetPostsQuery.Obj> {
    /**
     * Eleven keys, indices 0 to 10. For example, the key "isBookmarked" comes back as 3 and is
     * read by branch 3 with BooleanAdapter, so inserting or reordering an entry puts every later
     * branch out of step with its key.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "description",
      "isBookmarked",
      "createdAt",
      "medias",
      "reactionSummary",
      "commentSummary",
      "business",
      "postDiscountDetail",
      "postEventDetail"
    )

    /**
     * Builds one post from keys arriving in any order. id, title, isBookmarked, createdAt, medias
     * and reactionSummary are enforced below. description and the four object fields read through
     * nullable adapters stay null both when the key is absent and when its value is JSON null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Obj {
      var id: Long? = null
      var title: String? = null
      var description: String? = null
      var isBookmarked: Boolean? = null
      var createdAt: String? = null
      var medias: List<GetPostsQuery.Media>? = null
      var reactionSummary: GetPostsQuery.ReactionSummary? = null
      var commentSummary: GetPostsQuery.CommentSummary? = null
      var business: GetPostsQuery.Business? = null
      var postDiscountDetail: GetPostsQuery.PostDiscountDetail? = null
      var postEventDetail: GetPostsQuery.PostEventDetail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id goes through LongAdapter and is read as a 64-bit number, unlike the Int ids of
          // MediaType and UserReaction.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isBookmarked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // medias is a JSON array of objects with no nullable wrapper at either level, so the
          // array and every entry must be non-null. An empty array [] yields an empty list that
          // passes the check below.
          5 -> medias = Media.obj().list().fromJson(reader, customScalarAdapters)
          6 -> reactionSummary = ReactionSummary.obj().fromJson(reader, customScalarAdapters)
          // commentSummary, business, postDiscountDetail and postEventDetail all accept JSON null
          // through nullable(). Because the discount and event details are both optional, a post
          // may carry either, both or neither.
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
      // The checks run in this fixed order and the first absent key throws, so a response missing
      // both title and medias reports title.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (isBookmarked == null) {
        missingField(reader, "isBookmarked")
      }
      if (createdAt == null) {
        missingField(reader, "createdAt")
      }
      if (medias == null) {
        missingField(reader, "medias")
      }
      if (reactionSummary == null) {
        missingField(reader, "reactionSummary")
      }

      // After the checks, smart casts let every required local pass as a non-null argument.
      return GetPostsQuery.Obj(
        id = id,
        title = title,
        description = description,
        isBookmarked = isBookmarked,
        createdAt = createdAt,
        medias = medias,
        reactionSummary = reactionSummary,
        commentSummary = commentSummary,
        business = business,
        postDiscountDetail = postDiscountDetail,
        postEventDetail = postEventDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Obj
    ) {
      // Every key is written even when its value is null, so the output holds all eleven keys in
      // RESPONSE_NAMES order, with nullable adapters emitting JSON null for null fields.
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
      writer.name("medias")
      // obj() wraps each Media in its own JSON object, and list() wraps the whole sequence in a
      // JSON array.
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
      PostEventDetail.obj().nullable().toJson(writer, customScalarAdapters, value.postEventDetail)
    }
  }

  public object Media : Adapter<GetPostsQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "mediaType",
      "width",
      "height",
      "duration",
      "mediaPreview"
    )

    /**
     * Reads one media entry. url and mediaType are required; width, height, duration and
     * mediaPreview become null when absent or JSON null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Media {
      var url: String? = null
      var mediaType: GetPostsQuery.MediaType? = null
      var width: Int? = null
      var height: Int? = null
      var duration: Double? = null
      var mediaPreview: GetPostsQuery.MediaPreview? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is a nested object with id and name, parsed by MediaType below, not a plain
          // string. It has no nullable wrapper, so JSON null here fails inside the adapter.
          1 -> mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          // Dimensions and duration use nullable scalar adapters, so a JSON null is accepted and
          // stored as null rather than as 0.
          2 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // mediaPreview may itself be null, and its poster may also be null, so reaching a poster
          // string means unwrapping two nullable levels.
          5 -> mediaPreview = MediaPreview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (url == null) {
        missingField(reader, "url")
      }
      if (mediaType == null) {
        missingField(reader, "mediaType")
      }

      return GetPostsQuery.Media(
        url = url,
        mediaType = mediaType,
        width = width,
        height = height,
        duration = duration,
        mediaPreview = mediaPreview
      )
    }

    /**
     * Writes all six keys, including null width, height, duration and mediaPreview as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Media
    ) {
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

  public object MediaPreview : Adapter<GetPostsQuery.MediaPreview> {
    public val RESPONSE_NAMES: List<String> = listOf("poster")

    /**
     * There is no missingField check, so an empty object {} yields a MediaPreview whose poster is
     * null, the same result as {"poster": null}.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.MediaPreview {
      var poster: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPostsQuery.MediaPreview(
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.MediaPreview
    ) {
      // poster is written as JSON null when absent, so a round trip of {} produces {"poster":
      // null}.
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }
  }

  public object MediaType : Adapter<GetPostsQuery.MediaType> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    /**
     * Only id is required; name may be absent or JSON null and is then null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.MediaType {
      var id: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no nullable wrapper, so id must be a non-null integer when the key is
          // present.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }

      return GetPostsQuery.MediaType(
        id = id,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.MediaType
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object ReactionSummary : Adapter<GetPostsQuery.ReactionSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("userReaction", "likeCount")

    /**
     * likeCount must be present. userReaction is null both when the key is missing and when the
     * server sends JSON null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.ReactionSummary {
      var userReaction: GetPostsQuery.UserReaction? = null
      var likeCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When userReaction is present, it is parsed by UserReaction, which in turn requires its
          // own id.
          0 -> userReaction = UserReaction.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return GetPostsQuery.ReactionSummary(
        userReaction = userReaction,
        likeCount = likeCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.ReactionSummary
    ) {
      writer.name("userReaction")
      UserReaction.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  public object UserReaction : Adapter<GetPostsQuery.UserReaction> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    /**
     * Has the same id/name shape and rules as MediaType, but builds a different model class, so
     * the two adapters are not interchangeable.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.UserReaction {
      var id: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }

      return GetPostsQuery.UserReaction(
        id = id,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.UserReaction
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object CommentSummary : Adapter<GetPostsQuery.CommentSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    /**
     * totalCount is required and read as a Long, like the post id. The whole CommentSummary stays
     * optional in Obj through its nullable wrapper.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.CommentSummary {
      var totalCount: Long? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (totalCount == null) {
        missingField(reader, "totalCount")
      }

      return GetPostsQuery.CommentSummary(
        totalCount = totalCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.CommentSummary
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  public object Business : Adapter<GetPostsQuery.Business> {
    /**
     * Six keys, indices 0 to 5, matching the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "businessAddresses",
        "isFollowed", "categories")

    /**
     * id, name, businessAddresses and isFollowed are required; logo and categories are optional.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Business {
      var id: Long? = null
      var name: String? = null
      var logo: GetPostsQuery.Logo? = null
      var businessAddresses: List<GetPostsQuery.BusinessAddress>? = null
      var isFollowed: Boolean? = null
      var categories: List<GetPostsQuery.Category>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // businessAddresses is a required array whose array and entries must be non-null. An
          // empty array is accepted and gives an empty list.
          3 -> businessAddresses = BusinessAddress.obj().list().fromJson(reader,
              customScalarAdapters)
          4 -> isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping order decides what may be null. list().nullable() lets the whole array be
          // null but not its entries, whereas PostsByFilters uses nullable().list() to allow null
          // entries.
          5 -> categories = Category.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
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

      return GetPostsQuery.Business(
        id = id,
        name = name,
        logo = logo,
        businessAddresses = businessAddresses,
        isFollowed = isFollowed,
        categories = categories
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Business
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
      // The same chain is used for writing, so a null categories value is emitted as JSON null
      // rather than as an empty array.
      Category.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  public object Logo : Adapter<GetPostsQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * url is required inside Logo, but Logo is nullable in Business, so a business without a logo
     * has logo null rather than a Logo with an empty url.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Logo {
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

      return GetPostsQuery.Logo(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object BusinessAddress : Adapter<GetPostsQuery.BusinessAddress> {
    public val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "neighborhood")

    /**
     * Both fields are optional, so {} yields an address with null distanceMeters and null
     * neighborhood.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.BusinessAddress {
      var distanceMeters: Double? = null
      var neighborhood: GetPostsQuery.Neighborhood? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // distanceMeters is read as a Double; this adapter does no rounding or unit conversion.
          0 -> distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> neighborhood = Neighborhood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPostsQuery.BusinessAddress(
        distanceMeters = distanceMeters,
        neighborhood = neighborhood
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.BusinessAddress
    ) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }
  }

  public object Neighborhood : Adapter<GetPostsQuery.Neighborhood> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * name is required inside Neighborhood, even though BusinessAddress lets the whole
     * neighborhood be null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Neighborhood {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        missingField(reader, "name")
      }

      return GetPostsQuery.Neighborhood(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Neighborhood
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Category : Adapter<GetPostsQuery.Category> {
    public val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * title is nullable and there is no missingField check, so every category object parses, even
     * an empty one.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Category {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPostsQuery.Category(
        title = title
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Category
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object PostsByFilters : Adapter<GetPostsQuery.PostsByFilters> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    /**
     * There is no missingField check. An absent key, JSON null and [] give null, null and an empty
     * list, and entries inside the array may also be null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.PostsByFilters {
      var obj: List<GetPostsQuery.Obj?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj() handles each post's braces, nullable()
          // allows null entries, list() reads the array, and the outer nullable() allows the whole
          // array to be null, giving List<Obj?>?.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetPostsQuery.PostsByFilters(
        obj = obj
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.PostsByFilters
    ) {
      writer.name("obj")
      // The same chain is used for writing, so a null array or null entries are written back as
      // JSON null.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.obj)
    }
  }

  public object PostDiscountDetail : Adapter<GetPostsQuery.PostDiscountDetail> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "discountCode",
      "discountPercent",
      "discountStartAt",
      "discountExpireAt"
    )

    /**
     * The three text fields are optional. discountPercent, discountStartAt and discountExpireAt
     * are required.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.PostDiscountDetail {
      var title: String? = null
      var description: String? = null
      var discountCode: String? = null
      var discountPercent: Int? = null
      var discountStartAt: String? = null
      var discountExpireAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> discountCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // discountPercent is read as a plain Int. Nothing here checks its range, so any integer
          // in the response is accepted.
          3 -> discountPercent = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both timestamps are kept as the raw strings from the response; no date parsing or
          // ordering check happens here.
          4 -> discountStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> discountExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three required checks run in order, so a detail object missing all three reports
      // discountPercent.
      if (discountPercent == null) {
        missingField(reader, "discountPercent")
      }
      if (discountStartAt == null) {
        missingField(reader, "discountStartAt")
      }
      if (discountExpireAt == null) {
        missingField(reader, "discountExpireAt")
      }

      return GetPostsQuery.PostDiscountDetail(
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
      value: GetPostsQuery.PostDiscountDetail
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

  public object PostEventDetail : Adapter<GetPostsQuery.PostEventDetail> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "capacity",
      "isPaid",
      "price",
      "eventStartAt",
      "eventExpireAt",
      "registeredCount"
    )

    /**
     * title and capacity are optional. isPaid, price, eventStartAt, eventExpireAt and
     * registeredCount are required.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.PostEventDetail {
      var title: String? = null
      var capacity: Int? = null
      var isPaid: Boolean? = null
      var price: Int? = null
      var eventStartAt: String? = null
      var eventExpireAt: String? = null
      var registeredCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // capacity may be null. Nothing here compares registeredCount with capacity.
          1 -> capacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // price is required and read as an Int whatever isPaid holds, so a free event must still
          // send a price value.
          3 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> eventStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> eventExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> registeredCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The five required checks run in list order, and the first absent key throws.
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

      return GetPostsQuery.PostEventDetail(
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
     * Writes all seven keys, with title and capacity emitted as JSON null when unset.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.PostEventDetail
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
}
