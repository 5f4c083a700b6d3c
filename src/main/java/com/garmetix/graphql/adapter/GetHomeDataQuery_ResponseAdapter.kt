/*
 * Converts the JSON response of the home-data query into GetHomeDataQuery model objects and back,
 * with one adapter object per selected object type. Data.fromJson reads the five root fields and
 * hands each to its adapter through obj(), which opens and closes that JSON object, and those
 * adapters call the adapters of their own children, so parsing walks the response tree depth
 * first. Each fromJson collects fields into local variables that start as null, in whatever order
 * the JSON supplies them, then calls missingField for the first required field left unset before
 * building the model. Each toJson writes every field back, null ones included, in the same order
 * as its RESPONSE_NAMES list.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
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
import com.garmetix.graphql.GetHomeDataQuery

/**
 * Silences compiler warnings that this uniform adapter layout triggers, such as the locals that
 * share names with fields and the unchecked casts; it has no effect on behavior.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "IncompleteDestructuring")
/**
 * Holds one singleton adapter per response object type; none of them keeps mutable state (each
 * object holds only its fixed RESPONSE_NAMES list), so the same instance serves every parse and
 * every write.
 */
object GetHomeDataQuery_ResponseAdapter {
  /**
   * Adapter for the response root; nothing in this file wraps it with obj(), so whoever calls it
   * must already have the reader or writer positioned inside the root JSON object.
   */
  object Data : Adapter<GetHomeDataQuery.Data> {
    /**
     * The customScalarAdapters argument is only passed down unchanged to every child adapter; all
     * fields in this file are read with built-in adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeDataQuery.Data {
      // All five start as null so the checks after the loop can tell which root fields never
      // appeared in the response.
      var cats: GetHomeDataQuery.Cats? = null
      var events: GetHomeDataQuery.Events? = null
      var discounts: GetHomeDataQuery.Discounts? = null
      var topRatedBuses: GetHomeDataQuery.TopRatedBuses? = null
      var userBuses: GetHomeDataQuery.UserBuses? = null

      // Keeps pulling names until selectName returns an index with no branch here, such as the
      // value it gives at the end of the object; with {"events":…,"cats":…} the indexes come back
      // as 1 then 0, so field order in the response does not matter, and a name seen twice
      // overwrites the earlier value.
      while (true) {
        // The index is the name's position in RESPONSE_NAMES, so the list order and these branch
        // numbers must always change together.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the reader enter and leave the nested JSON object around Cats.fromJson,
          // which itself handles only the names and values inside it.
          0 -> cats = Cats.obj().fromJson(reader, customScalarAdapters)
          1 -> events = Events.obj().fromJson(reader, customScalarAdapters)
          2 -> discounts = Discounts.obj().fromJson(reader, customScalarAdapters)
          3 -> topRatedBuses = TopRatedBuses.obj().fromJson(reader, customScalarAdapters)
          4 -> userBuses = UserBuses.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so the first absent root field in this check order aborts
      // the whole parse, and past these five checks every local is known to be non-null for the
      // constructor call below.
      if (cats == null) {
        missingField(reader, "cats")
      }
      if (events == null) {
        missingField(reader, "events")
      }
      if (discounts == null) {
        missingField(reader, "discounts")
      }
      if (topRatedBuses == null) {
        missingField(reader, "topRatedBuses")
      }
      if (userBuses == null) {
        missingField(reader, "userBuses")
      }
      return GetHomeDataQuery.Data(
        cats = cats,
        events = events,
        discounts = discounts,
        topRatedBuses = topRatedBuses,
        userBuses = userBuses
      )
    }

    /**
     * Writes the five root fields without opening an object of its own, so the writer must already
     * be inside the root object; each nested value goes through obj(), which emits its surrounding
     * braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Data
    ) {
      // Names here are written as literals, separate from RESPONSE_NAMES, so renaming a field
      // means editing this call, the list and the matching when branch together.
      writer.name("cats")
      Cats.obj().toJson(writer, customScalarAdapters, value.cats)
      writer.name("events")
      Events.obj().toJson(writer, customScalarAdapters, value.events)
      writer.name("discounts")
      Discounts.obj().toJson(writer, customScalarAdapters, value.discounts)
      writer.name("topRatedBuses")
      TopRatedBuses.obj().toJson(writer, customScalarAdapters, value.topRatedBuses)
      writer.name("userBuses")
      UserBuses.obj().toJson(writer, customScalarAdapters, value.userBuses)
    }

    /**
     * Lookup table for selectName; positions 0 to 4 correspond to the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("cats", "events", "discounts", "topRatedBuses",
        "userBuses")
  }

  /**
   * Wrapper whose single obj field holds the category list; it has no required fields, so an empty
   * object {} yields Cats with obj set to null.
   */
  object Cats : Adapter<GetHomeDataQuery.Cats> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeDataQuery.Cats {
      // Both the list and its elements are nullable, matching the nullable().list().nullable()
      // chain used to read it.
      var obj: List<GetHomeDataQuery.Obj?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain inside out: the inner nullable() allows null entries, list() reads a
          // JSON array, and the outer nullable() lets the whole value be JSON null; for example
          // [{"id":1}, null] gives a two-element list whose second entry is null.
          0 -> obj =
              Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Cats(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Cats
    ) {
      writer.name("obj")
      // Writes JSON null when obj is null and a null element for each null entry, so the output
      // keeps the same list shape that fromJson accepts.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * Adapter for one category entry: id is required, while title and image may be absent or null.
   */
  object Obj : Adapter<GetHomeDataQuery.Obj> {
    /**
     * Example: {"title":"A"} leaves id null and fails through missingField naming "id", while
     * {"id":5} gives an Obj with id 5 and both strings null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeDataQuery.Obj
        {
      var id: Long? = null
      var title: String? = null
      var image: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter is the non-null reader, and id is the only field of this type checked
          // after the loop.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter maps JSON null to Kotlin null, so an explicit null and an absent
          // key produce the same model value.
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return GetHomeDataQuery.Obj(
        id = id,
        title = title,
        image = image
      )
    }

    /**
     * Always writes all three keys; title and image become JSON null when unset, so written output
     * may contain keys that the parsed input lacked.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image")
  }

  /**
   * Same wrapper shape as Cats, but its entries are Obj1, the event post type with nested media,
   * business and event details.
   */
  object Events : Adapter<GetHomeDataQuery.Events> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeDataQuery.Events {
      var obj: List<GetHomeDataQuery.Obj1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same rules as in Cats: the list may be absent or null and may hold null entries.
          0 -> obj =
              Obj1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Events(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Events
    ) {
      writer.name("obj")
      Obj1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * Adapter for an event post: id, title, createdAt, medias and reactionSummary must be present,
   * while description, business, postEventDetail and commentSummary may be null or absent.
   */
  object Obj1 : Adapter<GetHomeDataQuery.Obj1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Obj1 {
      var id: Long? = null
      var title: String? = null
      var description: String? = null
      // createdAt is kept as the raw string from the JSON; no date parsing or validation happens
      // in this adapter.
      var createdAt: String? = null
      var medias: List<GetHomeDataQuery.Media>? = null
      var business: GetHomeDataQuery.Business? = null
      var postEventDetail: GetHomeDataQuery.PostEventDetail? = null
      var reactionSummary: GetHomeDataQuery.ReactionSummary? = null
      var commentSummary: GetHomeDataQuery.CommentSummary? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // title uses the non-null StringAdapter and is checked below, unlike description, which
          // is read as nullable.
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // medias has list() with no nullable() on either side, so the value must be an array of
          // objects; an empty array [] gives an empty list and still passes the missing-field
          // check.
          4 -> medias =
              Media.obj().list().fromJson(reader, customScalarAdapters)
          // The nullable() wrapper sits outside obj(), so a JSON null is handled before
          // Business.fromJson runs, and that method only ever sees real objects.
          5 -> business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
          // postEventDetail is optional, so a post without event details still parses, with this
          // field left null.
          6 -> postEventDetail = PostEventDetail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // reactionSummary has no nullable wrapper and is checked after the loop, so every event
          // post must carry one.
          7 -> reactionSummary = ReactionSummary.obj().fromJson(reader,
              customScalarAdapters)
          8 -> commentSummary = CommentSummary.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Checks run in this order, so when both id and title are missing the error names id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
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
      return GetHomeDataQuery.Obj1(
        id = id,
        title = title,
        description = description,
        createdAt = createdAt,
        medias = medias,
        business = business,
        postEventDetail = postEventDetail,
        reactionSummary = reactionSummary,
        commentSummary = commentSummary
      )
    }

    /**
     * Writes all nine fields, each nested object through its own adapter; a null business,
     * postEventDetail or commentSummary is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Obj1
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
      writer.name("business")
      Business.obj().nullable().toJson(writer, customScalarAdapters, value.business)
      writer.name("postEventDetail")
      PostEventDetail.obj().nullable().toJson(writer, customScalarAdapters, value.postEventDetail)
      writer.name("reactionSummary")
      ReactionSummary.obj().toJson(writer, customScalarAdapters,
          value.reactionSummary)
      writer.name("commentSummary")
      CommentSummary.obj().nullable().toJson(writer, customScalarAdapters, value.commentSummary)
    }

    /**
     * Nine names match the nine branches 0 to 8; adding a field means appending its name here and
     * adding a branch with index 9, plus a write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "createdAt", "medias",
        "business", "postEventDetail", "reactionSummary", "commentSummary")
  }

  /**
   * Adapter for one media item of an event post: url and mediaType are required, mediaPreview is
   * optional.
   */
  object Media : Adapter<GetHomeDataQuery.Media> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Media {
      var url: String? = null
      var mediaType: GetHomeDataQuery.MediaType? = null
      var mediaPreview: GetHomeDataQuery.MediaPreview? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType is a nested object, not a plain value, read through MediaType without a
          // nullable wrapper, so JSON null is not accepted here.
          1 -> mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          // mediaPreview may be null or missing; MediaPreview.fromJson runs only for an actual
          // object.
          2 -> mediaPreview = MediaPreview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"url":"u"} fails naming mediaType; {"mediaType":{"id":1}} fails naming url, since url is
      // checked first.
      if (url == null) {
        missingField(reader, "url")
      }
      if (mediaType == null) {
        missingField(reader, "mediaType")
      }
      return GetHomeDataQuery.Media(
        url = url,
        mediaType = mediaType,
        mediaPreview = mediaPreview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Media
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("mediaPreview")
      MediaPreview.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }

    val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "mediaPreview")
  }

  /**
   * Pairs a required Int id with an optional name; note the id is Int here, while post ids in this
   * file are read as Long.
   */
  object MediaType : Adapter<GetHomeDataQuery.MediaType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.MediaType {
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
      return GetHomeDataQuery.MediaType(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.MediaType
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * Has only an optional poster, so any object, even {}, parses without error and gives poster
   * null.
   */
  object MediaPreview : Adapter<GetHomeDataQuery.MediaPreview> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.MediaPreview {
      var poster: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.MediaPreview(
        poster = poster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.MediaPreview
    ) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }

    val RESPONSE_NAMES: List<String> = listOf("poster")
  }

  /**
   * Business attached to an event post: id, name and businessAddresses are required; logo and
   * categories may be null or absent.
   */
  object Business : Adapter<GetHomeDataQuery.Business> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Business {
      var id: Long? = null
      var name: String? = null
      var businessAddresses: List<GetHomeDataQuery.BusinessAddress>? = null
      var logo: GetHomeDataQuery.Logo? = null
      var categories: List<GetHomeDataQuery.Category>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // No inner nullable() is applied, so every entry of businessAddresses must be an object;
          // the list itself must be present and non-null.
          2 -> businessAddresses =
              BusinessAddress.obj().list().fromJson(reader, customScalarAdapters)
          // A null or absent logo leaves logo null; Logo.fromJson is reached only for an object,
          // where url is then required.
          3 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // categories is the opposite case from businessAddresses: list().nullable() lets the
          // whole list be null but still requires each entry to be an object.
          4 -> categories =
              Category.obj().list().nullable().fromJson(reader, customScalarAdapters)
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
      return GetHomeDataQuery.Business(
        id = id,
        name = name,
        businessAddresses = businessAddresses,
        logo = logo,
        categories = categories
      )
    }

    /**
     * Output keeps the same nesting as the input: addresses as an array, logo as an object or
     * null, categories as an array or null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Business
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("businessAddresses")
      BusinessAddress.obj().list().toJson(writer, customScalarAdapters, value.businessAddresses)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("categories")
      Category.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "businessAddresses", "logo",
        "categories")
  }

  /**
   * Both fields are optional, so an address object with neither key still parses into a model
   * whose two fields are null.
   */
  object BusinessAddress : Adapter<GetHomeDataQuery.BusinessAddress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.BusinessAddress {
      var distanceMeters: Double? = null
      var neighborhood: GetHomeDataQuery.Neighborhood? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter yields null for JSON null, and the local stays null when the key
          // is absent, so both cases look the same afterwards.
          0 -> distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The neighborhood itself may be null, but when it is an object its name becomes
          // mandatory through Neighborhood.fromJson.
          1 -> neighborhood = Neighborhood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.BusinessAddress(
        distanceMeters = distanceMeters,
        neighborhood = neighborhood
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.BusinessAddress
    ) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }

    val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "neighborhood")
  }

  /**
   * name is required inside a neighborhood object, even though the whole neighborhood may be null
   * in BusinessAddress.
   */
  object Neighborhood : Adapter<GetHomeDataQuery.Neighborhood> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Neighborhood {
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
      return GetHomeDataQuery.Neighborhood(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Neighborhood
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("name")
  }

  /**
   * Requires url; a logo that is null or missing is handled one level up by the nullable() wrapper
   * in Business.
   */
  object Logo : Adapter<GetHomeDataQuery.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Logo {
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
      return GetHomeDataQuery.Logo(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Holds only an optional title, so category entries never fail the missing-field step.
   */
  object Category : Adapter<GetHomeDataQuery.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Category {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Category(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Category
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("title")
  }

  /**
   * Event details: isPaid, price, eventStartAt, eventExpireAt and registeredCount are required,
   * while title, description and capacity may be null.
   */
  object PostEventDetail : Adapter<GetHomeDataQuery.PostEventDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.PostEventDetail {
      var title: String? = null
      var description: String? = null
      // capacity is nullable while price and registeredCount are not, which is why the reads below
      // use NullableIntAdapter for one and IntAdapter for the others.
      var capacity: Int? = null
      var isPaid: Boolean? = null
      var price: Int? = null
      var eventStartAt: String? = null
      var eventExpireAt: String? = null
      var registeredCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> capacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // isPaid and price are read independently; nothing here ties one to the other, so a post
          // with isPaid false must still supply a price value, for example 0.
          3 -> isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
          // Start and expiry times stay as raw strings; this adapter neither parses them nor
          // checks that the start comes before the expiry.
          5 -> eventStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> eventExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> registeredCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"isPaid":false,"price":0} still fails, naming eventStartAt, because both times
      // and registeredCount are required as well.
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
      return GetHomeDataQuery.PostEventDetail(
        title = title,
        description = description,
        capacity = capacity,
        isPaid = isPaid,
        price = price,
        eventStartAt = eventStartAt,
        eventExpireAt = eventExpireAt,
        registeredCount = registeredCount
      )
    }

    /**
     * Writes all eight fields; title, description and capacity appear as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.PostEventDetail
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

    val RESPONSE_NAMES: List<String> = listOf("title", "description", "capacity", "isPaid", "price",
        "eventStartAt", "eventExpireAt", "registeredCount")
  }

  /**
   * likeCount is a required Int; userReaction is an optional nested object.
   */
  object ReactionSummary : Adapter<GetHomeDataQuery.ReactionSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.ReactionSummary {
      var likeCount: Int? = null
      var userReaction: GetHomeDataQuery.UserReaction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing userReaction stays null; when present, its id is required by
          // UserReaction.fromJson.
          1 -> userReaction = UserReaction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }
      return GetHomeDataQuery.ReactionSummary(
        likeCount = likeCount,
        userReaction = userReaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.ReactionSummary
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("userReaction")
      UserReaction.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
    }

    val RESPONSE_NAMES: List<String> = listOf("likeCount", "userReaction")
  }

  /**
   * Holds only a required Int id; an empty object fails through missingField naming id.
   */
  object UserReaction : Adapter<GetHomeDataQuery.UserReaction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.UserReaction {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return GetHomeDataQuery.UserReaction(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.UserReaction
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * totalCount is required and read as a Long, a wider type than the Int likeCount in
   * ReactionSummary.
   */
  object CommentSummary : Adapter<GetHomeDataQuery.CommentSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.CommentSummary {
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
      return GetHomeDataQuery.CommentSummary(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.CommentSummary
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    val RESPONSE_NAMES: List<String> = listOf("totalCount")
  }

  /**
   * Same list shape as Cats and Events, with Obj2 entries for discount posts.
   */
  object Discounts : Adapter<GetHomeDataQuery.Discounts> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Discounts {
      var obj: List<GetHomeDataQuery.Obj2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obj =
              Obj2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Discounts(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Discounts
    ) {
      writer.name("obj")
      Obj2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * Discount post; it has the same required set as Obj1 (id, title, createdAt, medias,
   * reactionSummary) but holds postDiscountDetail instead of postEventDetail and uses its own
   * numbered child adapters.
   */
  object Obj2 : Adapter<GetHomeDataQuery.Obj2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Obj2 {
      var id: Long? = null
      var title: String? = null
      var description: String? = null
      var createdAt: String? = null
      var medias: List<GetHomeDataQuery.Media1>? = null
      var business: GetHomeDataQuery.Business1? = null
      var postDiscountDetail: GetHomeDataQuery.PostDiscountDetail? = null
      var reactionSummary: GetHomeDataQuery.ReactionSummary1? = null
      var commentSummary: GetHomeDataQuery.CommentSummary1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read through Media1, not Media, so changes to the event-post media shape do not carry
          // over here; both chains must be edited separately.
          4 -> medias =
              Media1.obj().list().fromJson(reader, customScalarAdapters)
          5 -> business = Business1.obj().nullable().fromJson(reader, customScalarAdapters)
          // Like postEventDetail in Obj1, this detail is optional, so a post without discount
          // details parses with the field left null.
          6 -> postDiscountDetail = PostDiscountDetail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // reactionSummary is required here too, parsed by ReactionSummary1 rather than
          // ReactionSummary.
          7 -> reactionSummary = ReactionSummary1.obj().fromJson(reader,
              customScalarAdapters)
          8 -> commentSummary = CommentSummary1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Checks mirror Obj1's exactly, so the same inputs fail the same way and the first missing
      // name in this order is the one reported.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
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
      return GetHomeDataQuery.Obj2(
        id = id,
        title = title,
        description = description,
        createdAt = createdAt,
        medias = medias,
        business = business,
        postDiscountDetail = postDiscountDetail,
        reactionSummary = reactionSummary,
        commentSummary = commentSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Obj2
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
      Media1.obj().list().toJson(writer, customScalarAdapters, value.medias)
      writer.name("business")
      Business1.obj().nullable().toJson(writer, customScalarAdapters, value.business)
      writer.name("postDiscountDetail")
      PostDiscountDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.postDiscountDetail)
      writer.name("reactionSummary")
      ReactionSummary1.obj().toJson(writer, customScalarAdapters,
          value.reactionSummary)
      writer.name("commentSummary")
      CommentSummary1.obj().nullable().toJson(writer, customScalarAdapters, value.commentSummary)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "createdAt", "medias",
        "business", "postDiscountDetail", "reactionSummary", "commentSummary")
  }

  /**
   * Same fields and rules as Media, but builds Media1 models for discount posts; url and mediaType
   * are required.
   */
  object Media1 : Adapter<GetHomeDataQuery.Media1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Media1 {
      var url: String? = null
      var mediaType: GetHomeDataQuery.MediaType1? = null
      var mediaPreview: GetHomeDataQuery.MediaPreview1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mediaType = MediaType1.obj().fromJson(reader, customScalarAdapters)
          2 -> mediaPreview = MediaPreview1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (url == null) {
        missingField(reader, "url")
      }
      if (mediaType == null) {
        missingField(reader, "mediaType")
      }
      return GetHomeDataQuery.Media1(
        url = url,
        mediaType = mediaType,
        mediaPreview = mediaPreview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Media1
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType1.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("mediaPreview")
      MediaPreview1.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }

    val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "mediaPreview")
  }

  /**
   * Same shape as MediaType: a required Int id and an optional name.
   */
  object MediaType1 : Adapter<GetHomeDataQuery.MediaType1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.MediaType1 {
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
      return GetHomeDataQuery.MediaType1(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.MediaType1
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * Same as MediaPreview: only an optional poster, so {} parses to a null poster.
   */
  object MediaPreview1 : Adapter<GetHomeDataQuery.MediaPreview1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.MediaPreview1 {
      var poster: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.MediaPreview1(
        poster = poster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.MediaPreview1
    ) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }

    val RESPONSE_NAMES: List<String> = listOf("poster")
  }

  /**
   * Business of a discount post, with the same rules as Business: id, name and businessAddresses
   * required, logo and categories optional.
   */
  object Business1 : Adapter<GetHomeDataQuery.Business1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Business1 {
      var id: Long? = null
      var name: String? = null
      var businessAddresses: List<GetHomeDataQuery.BusinessAddress1>? = null
      var logo: GetHomeDataQuery.Logo1? = null
      var categories: List<GetHomeDataQuery.Category1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // As in Business, the address list must be present and every entry must be an object.
          2 -> businessAddresses =
              BusinessAddress1.obj().list().fromJson(reader, customScalarAdapters)
          3 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but each entry must be an object.
          4 -> categories =
              Category1.obj().list().nullable().fromJson(reader, customScalarAdapters)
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
      return GetHomeDataQuery.Business1(
        id = id,
        name = name,
        businessAddresses = businessAddresses,
        logo = logo,
        categories = categories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Business1
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("businessAddresses")
      BusinessAddress1.obj().list().toJson(writer, customScalarAdapters, value.businessAddresses)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("categories")
      Category1.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "businessAddresses", "logo",
        "categories")
  }

  /**
   * Same shape as BusinessAddress: both distanceMeters and neighborhood may be null or absent.
   */
  object BusinessAddress1 : Adapter<GetHomeDataQuery.BusinessAddress1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.BusinessAddress1 {
      var distanceMeters: Double? = null
      var neighborhood: GetHomeDataQuery.Neighborhood1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> neighborhood = Neighborhood1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.BusinessAddress1(
        distanceMeters = distanceMeters,
        neighborhood = neighborhood
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.BusinessAddress1
    ) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("neighborhood")
      Neighborhood1.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }

    val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "neighborhood")
  }

  /**
   * name is required inside the object, while the neighborhood itself may be null in
   * BusinessAddress1.
   */
  object Neighborhood1 : Adapter<GetHomeDataQuery.Neighborhood1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Neighborhood1 {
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
      return GetHomeDataQuery.Neighborhood1(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Neighborhood1
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("name")
  }

  /**
   * url is required; a null logo is handled by the nullable() wrapper in Business1.
   */
  object Logo1 : Adapter<GetHomeDataQuery.Logo1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Logo1 {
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
      return GetHomeDataQuery.Logo1(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Logo1
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Only an optional title, so entries never fail the missing-field step.
   */
  object Category1 : Adapter<GetHomeDataQuery.Category1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Category1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Category1(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Category1
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("title")
  }

  /**
   * Discount details: discountPercent, discountStartAt and discountExpireAt are required; title,
   * description and discountCode may be null.
   */
  object PostDiscountDetail : Adapter<GetHomeDataQuery.PostDiscountDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.PostDiscountDetail {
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
          // discountCode may be null or absent, so a discount without a code can be represented.
          2 -> discountCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // discountPercent is stored as a whole Int, and nothing here checks its range, so values
          // such as 0 or 150 pass through unchanged.
          3 -> discountPercent = IntAdapter.fromJson(reader, customScalarAdapters)
          // Start and expiry are raw strings, with no parsing or ordering check in this adapter.
          4 -> discountStartAt = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> discountExpireAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"discountPercent":20} fails naming discountStartAt; all three of these fields
      // must be present.
      if (discountPercent == null) {
        missingField(reader, "discountPercent")
      }
      if (discountStartAt == null) {
        missingField(reader, "discountStartAt")
      }
      if (discountExpireAt == null) {
        missingField(reader, "discountExpireAt")
      }
      return GetHomeDataQuery.PostDiscountDetail(
        title = title,
        description = description,
        discountCode = discountCode,
        discountPercent = discountPercent,
        discountStartAt = discountStartAt,
        discountExpireAt = discountExpireAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.PostDiscountDetail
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
   * Same shape as ReactionSummary: required Int likeCount and an optional userReaction.
   */
  object ReactionSummary1 : Adapter<GetHomeDataQuery.ReactionSummary1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.ReactionSummary1 {
      var likeCount: Int? = null
      var userReaction: GetHomeDataQuery.UserReaction1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> userReaction = UserReaction1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }
      return GetHomeDataQuery.ReactionSummary1(
        likeCount = likeCount,
        userReaction = userReaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.ReactionSummary1
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("userReaction")
      UserReaction1.obj().nullable().toJson(writer, customScalarAdapters, value.userReaction)
    }

    val RESPONSE_NAMES: List<String> = listOf("likeCount", "userReaction")
  }

  /**
   * Holds only a required Int id.
   */
  object UserReaction1 : Adapter<GetHomeDataQuery.UserReaction1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.UserReaction1 {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return GetHomeDataQuery.UserReaction1(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.UserReaction1
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * totalCount is a required Long, as in CommentSummary.
   */
  object CommentSummary1 : Adapter<GetHomeDataQuery.CommentSummary1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.CommentSummary1 {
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
      return GetHomeDataQuery.CommentSummary1(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.CommentSummary1
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    val RESPONSE_NAMES: List<String> = listOf("totalCount")
  }

  /**
   * List wrapper like Cats, whose entries are Obj3 business summaries; the list and its entries
   * may each be null.
   */
  object TopRatedBuses : Adapter<GetHomeDataQuery.TopRatedBuses> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.TopRatedBuses {
      var obj: List<GetHomeDataQuery.Obj3?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obj =
              Obj3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.TopRatedBuses(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.TopRatedBuses
    ) {
      writer.name("obj")
      Obj3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * Business summary with six required fields: id, name, openStatus, businessAddresses,
   * followingSummary and rating; cover, description and categories may be null.
   */
  object Obj3 : Adapter<GetHomeDataQuery.Obj3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Obj3 {
      var id: Long? = null
      var name: String? = null
      var cover: GetHomeDataQuery.Cover? = null
      var description: String? = null
      var openStatus: GetHomeDataQuery.OpenStatus? = null
      var businessAddresses: List<GetHomeDataQuery.BusinessAddress2>? = null
      var followingSummary: GetHomeDataQuery.FollowingSummary? = null
      var categories: List<GetHomeDataQuery.Category2>? = null
      var rating: GetHomeDataQuery.Rating? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // cover is optional, but when it is an object its url is required by Cover.fromJson.
          2 -> cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // openStatus has no nullable wrapper and is checked after the loop, so every entry must
          // carry one.
          4 -> openStatus = OpenStatus.obj().fromJson(reader, customScalarAdapters)
          // BusinessAddress2 reads only distanceMeters, so these addresses carry no neighborhood,
          // unlike the ones in Business and Business1.
          5 -> businessAddresses =
              BusinessAddress2.obj().list().fromJson(reader, customScalarAdapters)
          // followingSummary is required and so are both of its fields, isFollowed and totalCount.
          6 -> followingSummary = FollowingSummary.obj().fromJson(reader,
              customScalarAdapters)
          7 -> categories =
              Category2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // rating is required and its average is a required Double, so each entry must supply
          // both.
          8 -> rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six checks run here against three in Obj; the first missing field in this order is the one
      // reported.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (openStatus == null) {
        missingField(reader, "openStatus")
      }
      if (businessAddresses == null) {
        missingField(reader, "businessAddresses")
      }
      if (followingSummary == null) {
        missingField(reader, "followingSummary")
      }
      if (rating == null) {
        missingField(reader, "rating")
      }
      return GetHomeDataQuery.Obj3(
        id = id,
        name = name,
        cover = cover,
        description = description,
        openStatus = openStatus,
        businessAddresses = businessAddresses,
        followingSummary = followingSummary,
        categories = categories,
        rating = rating
      )
    }

    /**
     * Writes all nine fields; cover, description and categories appear as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Obj3
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cover")
      Cover.obj().nullable().toJson(writer, customScalarAdapters, value.cover)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("openStatus")
      OpenStatus.obj().toJson(writer, customScalarAdapters, value.openStatus)
      writer.name("businessAddresses")
      BusinessAddress2.obj().list().toJson(writer, customScalarAdapters, value.businessAddresses)
      writer.name("followingSummary")
      FollowingSummary.obj().toJson(writer, customScalarAdapters,
          value.followingSummary)
      writer.name("categories")
      Category2.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "cover", "description", "openStatus",
        "businessAddresses", "followingSummary", "categories", "rating")
  }

  /**
   * url is required; a null cover is handled by the nullable() wrapper in Obj3.
   */
  object Cover : Adapter<GetHomeDataQuery.Cover> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Cover {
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
      return GetHomeDataQuery.Cover(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Cover
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Same shape as MediaType: a required Int id and an optional name.
   */
  object OpenStatus : Adapter<GetHomeDataQuery.OpenStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.OpenStatus {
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
      return GetHomeDataQuery.OpenStatus(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.OpenStatus
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * Holds only the optional distanceMeters, so {} parses to an address with a null distance.
   */
  object BusinessAddress2 : Adapter<GetHomeDataQuery.BusinessAddress2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.BusinessAddress2 {
      var distanceMeters: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.BusinessAddress2(
        distanceMeters = distanceMeters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.BusinessAddress2
    ) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
    }

    val RESPONSE_NAMES: List<String> = listOf("distanceMeters")
  }

  /**
   * Both fields are required: isFollowed as a Boolean and totalCount as a Long;
   * {"isFollowed":true} fails naming totalCount.
   */
  object FollowingSummary : Adapter<GetHomeDataQuery.FollowingSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.FollowingSummary {
      var isFollowed: Boolean? = null
      var totalCount: Long? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (isFollowed == null) {
        missingField(reader, "isFollowed")
      }
      if (totalCount == null) {
        missingField(reader, "totalCount")
      }
      return GetHomeDataQuery.FollowingSummary(
        isFollowed = isFollowed,
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.FollowingSummary
    ) {
      writer.name("isFollowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowed)
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    val RESPONSE_NAMES: List<String> = listOf("isFollowed", "totalCount")
  }

  /**
   * Only an optional title, so entries never fail the missing-field step.
   */
  object Category2 : Adapter<GetHomeDataQuery.Category2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Category2 {
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Category2(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Category2
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("title")
  }

  /**
   * average uses DoubleAdapter, not the nullable variant, and is checked below, so a rating object
   * must contain a numeric average, for example 4.5.
   */
  object Rating : Adapter<GetHomeDataQuery.Rating> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Rating {
      var average: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (average == null) {
        missingField(reader, "average")
      }
      return GetHomeDataQuery.Rating(
        average = average
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Rating
    ) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }

    val RESPONSE_NAMES: List<String> = listOf("average")
  }

  /**
   * Unlike the other four root wrappers, obj here is a single nullable object rather than a list.
   */
  object UserBuses : Adapter<GetHomeDataQuery.UserBuses> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.UserBuses {
      var obj: GetHomeDataQuery.Obj4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both JSON null and a missing key leave obj null; there is no missing-field check in
          // this adapter.
          0 -> obj = Obj4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.UserBuses(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.UserBuses
    ) {
      writer.name("obj")
      Obj4.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * userBusinesses may be null as a whole, but each entry must be an object since the chain has no
   * inner nullable().
   */
  object Obj4 : Adapter<GetHomeDataQuery.Obj4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.Obj4 {
      var userBusinesses: List<GetHomeDataQuery.UserBusiness>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable(): an empty array gives an empty list, JSON null gives null, and an
          // absent key also leaves null.
          0 -> userBusinesses =
              UserBusiness.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.Obj4(
        userBusinesses = userBusinesses
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.Obj4
    ) {
      writer.name("userBusinesses")
      UserBusiness.obj().list().nullable().toJson(writer, customScalarAdapters, value.userBusinesses)
    }

    val RESPONSE_NAMES: List<String> = listOf("userBusinesses")
  }

  /**
   * businessId is optional, so an entry with no businessId key still parses with the field null.
   */
  object UserBusiness : Adapter<GetHomeDataQuery.UserBusiness> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeDataQuery.UserBusiness {
      var businessId: Long? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter.nullable() turns JSON null into null and otherwise reads a Long, the same
          // result a nullable Long reader would give.
          0 -> businessId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeDataQuery.UserBusiness(
        businessId = businessId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeDataQuery.UserBusiness
    ) {
      writer.name("businessId")
      // Writes JSON null when businessId is null, so the key is always present in the output.
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.businessId)
    }

    val RESPONSE_NAMES: List<String> = listOf("businessId")
  }
}
