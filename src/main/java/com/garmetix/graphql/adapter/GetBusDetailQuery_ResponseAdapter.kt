/*
 * Converts the JSON response of GetBusDetailQuery to and from its Kotlin model objects, with one
 * adapter object for each nested response type. Reading starts at Data. Its four required fields
 * pass the reader down through Detail, Gallery, WorkTimes and Partners to the deeper adapters.
 * Callers wrap each adapter in obj() so it sees only the inside of one JSON object, and add
 * nullable() or list() where the response allows null or an array. Every fromJson collects values
 * into local nullable variables as selectName matches keys against its RESPONSE_NAMES, then builds
 * the model and calls missingField for any required field still null. Every toJson writes the keys
 * in that same list order, nulls included, and the adapters keep no state beyond their constant
 * name lists.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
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
import com.garmetix.graphql.GetBusDetailQuery

/**
 * Groups the per-type adapters, which refer to each other freely: a Kotlin object is initialized
 * on first use, so declaration order inside this object does not matter.
 */
object GetBusDetailQuery_ResponseAdapter {
  /**
   * Reads and writes one GetBusDetailQuery.Business. In this file it is reached only through
   * Obj3's business field. Its logo and rating go through Logo1 and Rating1, not Logo and Rating.
   */
  object Business : Adapter<GetBusDetailQuery.Business> {
    /**
     * The index selectName returns is the position of the key in this list, so the when branches
     * in fromJson must stay aligned with this order, and toJson writes the keys in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "id",
        "logo",
        "rating"
    )

    /**
     * Reads only the keys between the braces. The obj() wrapper used by callers opens and closes
     * the object around this call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Business {
      var name: String? = null
      var id: Long? = null
      var logo: GetBusDetailQuery.Logo1? = null
      var rating: GetBusDetailQuery.Rating1? = null
      // Each pass matches one key to its index and reads the value with the matching scalar or
      // nested adapter. Any result outside 0..3 ends the loop, and fields never matched stay null.
      // A key matched twice is simply reassigned, so the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // logo may be JSON null. nullable() turns it into null, which reaches the model
          // unchecked, just as an absent logo key does.
          2 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // rating has no nullable() wrapper, so only an object is accepted here. If the key never
          // arrives, the null left behind is caught by missingField below.
          3 -> rating = Rating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return normally, so a response without id or rating fails the whole
      // parse, while name and logo may stay null. Example:
      // {"name":null,"id":5,"logo":null,"rating":{"average":4.5}} yields Business(name=null, id=5,
      // logo=null, rating=Rating1(average=4.5)).
      return GetBusDetailQuery.Business(
        name = name,
        id = id ?: missingField(reader, "id"),
        logo = logo,
        rating = rating ?: missingField(reader, "rating")
      )
    }

    /**
     * Writes the fields without braces, which obj() supplies. Each writer.name call must come
     * before its value so the value lands under that key. A null name or logo is written as an
     * explicit JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Business
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("rating")
      Rating1.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Reads one GetBusDetailQuery.Obj2, the element type of the WorkTimes obj list. All four of its
   * fields are required.
   */
  object Obj2 : Adapter<GetBusDetailQuery.Obj2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "openTime",
        "closeTime",
        "isClosed",
        "dayOfWeek"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Obj2 {
      // openTime and closeTime are typed Any because AnyAdapter returns the raw JSON value
      // (string, number, map and so on) without converting it to a time type.
      var openTime: Any? = null
      var closeTime: Any? = null
      var isClosed: Boolean? = null
      var dayOfWeek: GetBusDetailQuery.DayOfWeek? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> openTime = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> closeTime = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> isClosed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> dayOfWeek = DayOfWeek.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the four keys is absent, missingField fails the read, so an entry is built only
      // when all four are present.
      return GetBusDetailQuery.Obj2(
        openTime = openTime ?: missingField(reader, "openTime"),
        closeTime = closeTime ?: missingField(reader, "closeTime"),
        isClosed = isClosed ?: missingField(reader, "isClosed"),
        dayOfWeek = dayOfWeek ?: missingField(reader, "dayOfWeek")
      )
    }

    /**
     * Emits the four keys in list order. dayOfWeek goes through obj(), so it is written as a
     * nested object with its own braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Obj2
    ) {
      writer.name("openTime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.openTime)
      writer.name("closeTime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.closeTime)
      writer.name("isClosed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isClosed)
      writer.name("dayOfWeek")
      DayOfWeek.obj().toJson(writer, customScalarAdapters, value.dayOfWeek)
    }
  }

  /**
   * Reads the dayOfWeek object nested in Obj2. Here id is an Int, unlike the Long ids of Business
   * and Obj. A missing id fails the read, while name may be null or absent.
   */
  object DayOfWeek : Adapter<GetBusDetailQuery.DayOfWeek> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.DayOfWeek
        {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.DayOfWeek(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.DayOfWeek
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one GetBusDetailQuery.Obj, reached from Detail's obj field. It is the widest object in
   * the response, mixing scalars, required nested objects and optional lists.
   */
  object Obj : Adapter<GetBusDetailQuery.Obj> {
    /**
     * Twelve keys at indices 0 to 11, which match the when branches in fromJson one to one.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "description",
        "logo",
        "reaction",
        "commentSummary",
        "rating",
        "followingSummary",
        "businessAddresses",
        "businessPhones",
        "businessSocials",
        "businessFeatures"
    )

    /**
     * Each local stays null unless its key is matched. Only the required ones are checked after
     * the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Obj {
      var id: Long? = null
      var name: String? = null
      var description: String? = null
      var logo: GetBusDetailQuery.Logo? = null
      var reaction: GetBusDetailQuery.Reaction? = null
      var commentSummary: GetBusDetailQuery.CommentSummary? = null
      var rating: GetBusDetailQuery.Rating? = null
      var followingSummary: GetBusDetailQuery.FollowingSummary? = null
      var businessAddresses: List<GetBusDetailQuery.BusinessAddress>? = null
      var businessPhones: List<GetBusDetailQuery.BusinessPhone>? = null
      var businessSocials: List<GetBusDetailQuery.BusinessSocial>? = null
      var businessFeatures: List<GetBusDetailQuery.BusinessFeature>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // logo is optional. nullable() maps a JSON null to null, which the constructor below
          // accepts unchecked.
          3 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // reaction, commentSummary, rating and followingSummary are read with bare obj(), so
          // each must be a JSON object. Absent ones are caught by missingField after the loop.
          4 -> reaction = Reaction.obj().fromJson(reader, customScalarAdapters)
          5 -> commentSummary = CommentSummary.obj().fromJson(reader, customScalarAdapters)
          6 -> rating = Rating.obj().fromJson(reader, customScalarAdapters)
          7 -> followingSummary = FollowingSummary.obj().fromJson(reader, customScalarAdapters)
          // The four business lists use list().nullable(), so the whole array may be null, but
          // elements go straight to obj() with no nullable(), unlike the Gallery list. Example: []
          // yields an empty list and null yields null.
          8 -> businessAddresses = BusinessAddress.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> businessPhones = BusinessPhone.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> businessSocials = BusinessSocial.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          11 -> businessFeatures = BusinessFeature.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id, reaction, commentSummary, rating and followingSummary are required. name, description,
      // logo and the four lists pass through as read, and are null if absent.
      return GetBusDetailQuery.Obj(
        id = id ?: missingField(reader, "id"),
        name = name,
        description = description,
        logo = logo,
        reaction = reaction ?: missingField(reader, "reaction"),
        commentSummary = commentSummary ?: missingField(reader, "commentSummary"),
        rating = rating ?: missingField(reader, "rating"),
        followingSummary = followingSummary ?: missingField(reader, "followingSummary"),
        businessAddresses = businessAddresses,
        businessPhones = businessPhones,
        businessSocials = businessSocials,
        businessFeatures = businessFeatures
      )
    }

    /**
     * Writes the twelve keys in list order. A null list is written as JSON null, and any other
     * list as an array with each element written as an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Obj
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("reaction")
      Reaction.obj().toJson(writer, customScalarAdapters, value.reaction)
      writer.name("commentSummary")
      CommentSummary.obj().toJson(writer, customScalarAdapters, value.commentSummary)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
      writer.name("followingSummary")
      FollowingSummary.obj().toJson(writer, customScalarAdapters, value.followingSummary)
      writer.name("businessAddresses")
      BusinessAddress.obj().list().nullable().toJson(writer, customScalarAdapters, value.businessAddresses)
      writer.name("businessPhones")
      BusinessPhone.obj().list().nullable().toJson(writer, customScalarAdapters, value.businessPhones)
      writer.name("businessSocials")
      BusinessSocial.obj().list().nullable().toJson(writer, customScalarAdapters, value.businessSocials)
      writer.name("businessFeatures")
      BusinessFeature.obj().list().nullable().toJson(writer, customScalarAdapters, value.businessFeatures)
    }
  }

  /**
   * Reads one element of Obj's businessAddresses array. Only id is required. location and
   * neighborhood are optional nested objects.
   */
  object BusinessAddress : Adapter<GetBusDetailQuery.BusinessAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "address",
        "location",
        "neighborhood"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.BusinessAddress {
      var id: Long? = null
      var address: String? = null
      var location: GetBusDetailQuery.Location? = null
      var neighborhood: GetBusDetailQuery.Neighborhood? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // location accepts JSON null through nullable(). A location that is present must carry
          // both coordinates, because Location requires them.
          2 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> neighborhood = Neighborhood.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.BusinessAddress(
        id = id ?: missingField(reader, "id"),
        address = address,
        location = location,
        neighborhood = neighborhood
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.BusinessAddress
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }
  }

  /**
   * Reads a latitude and longitude pair as Doubles. Both are required, so a location missing
   * either coordinate fails the parse, and the enclosing address fails with it.
   */
  object Location : Adapter<GetBusDetailQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
        "latitude",
        "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Location {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"latitude":41.0,"longitude":29.0} yields Location(41.0, 29.0). {"latitude":41.0}
      // ends the loop with longitude still null, so missingField throws.
      return GetBusDetailQuery.Location(
        latitude = latitude ?: missingField(reader, "latitude"),
        longitude = longitude ?: missingField(reader, "longitude")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Location
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Reads the neighborhood of an address. Unlike the other id and name pairs in this file, name
   * here is required as well as id.
   */
  object Neighborhood : Adapter<GetBusDetailQuery.Neighborhood> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Neighborhood {
      var id: Long? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // name uses StringAdapter rather than NullableStringAdapter, so it is a non-null String
          // in the model and is checked by missingField below.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Neighborhood(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Neighborhood
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the logo nested in Business. It has the same single url key as Logo but produces the
   * separate type GetBusDetailQuery.Logo1, so the two adapters are not interchangeable.
   */
  object Logo1 : Adapter<GetBusDetailQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Logo1 {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is required, so a logo object without it fails through missingField. The logo as a
          // whole may still be absent, because the caller wraps it in nullable().
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Logo1(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Logo1
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the full rating nested in Obj, with three required fields. Business instead uses
   * Rating1, which carries only average.
   */
  object Rating : Adapter<GetBusDetailQuery.Rating> {
    val RESPONSE_NAMES: List<String> = listOf(
        "average",
        "stars",
        "ratingCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Rating {
      var average: Double? = null
      var stars: Double? = null
      var ratingCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> ratingCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. If any key is absent, missingField throws and the whole Obj
      // read fails with it.
      return GetBusDetailQuery.Rating(
        average = average ?: missingField(reader, "average"),
        stars = stars ?: missingField(reader, "stars"),
        ratingCount = ratingCount ?: missingField(reader, "ratingCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Rating
    ) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
      writer.name("ratingCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingCount)
    }
  }

  /**
   * Reads one element of the Partners obj list: a required Long id, a required EmployeeStatus
   * object and a required Business object.
   */
  object Obj3 : Adapter<GetBusDetailQuery.Obj3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "employeeStatus",
        "business"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Obj3 {
      var id: Long? = null
      var employeeStatus: GetBusDetailQuery.EmployeeStatus? = null
      var business: GetBusDetailQuery.Business? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> employeeStatus = EmployeeStatus.obj().fromJson(reader, customScalarAdapters)
          // Business.obj() hands the keys inside the braces to the Business adapter above, which
          // applies its own required-field checks.
          2 -> business = Business.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Obj3(
        id = id ?: missingField(reader, "id"),
        employeeStatus = employeeStatus ?: missingField(reader, "employeeStatus"),
        business = business ?: missingField(reader, "business")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Obj3
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("employeeStatus")
      EmployeeStatus.obj().toJson(writer, customScalarAdapters, value.employeeStatus)
      writer.name("business")
      Business.obj().toJson(writer, customScalarAdapters, value.business)
    }
  }

  /**
   * Sits at the top of the adapter tree in this file: every other adapter here is reached through
   * its four fields.
   */
  object Data : Adapter<GetBusDetailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "detail",
        "gallery",
        "workTimes",
        "partners"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Data {
      var detail: GetBusDetailQuery.Detail? = null
      var gallery: GetBusDetailQuery.Gallery? = null
      var workTimes: GetBusDetailQuery.WorkTimes? = null
      var partners: GetBusDetailQuery.Partners? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> detail = Detail.obj().fromJson(reader, customScalarAdapters)
          1 -> gallery = Gallery.obj().fromJson(reader, customScalarAdapters)
          2 -> workTimes = WorkTimes.obj().fromJson(reader, customScalarAdapters)
          3 -> partners = Partners.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four wrappers are required, but the obj field inside each one is optional. So
      // {"detail":{"obj":null},...} still parses, with detail.obj set to null.
      return GetBusDetailQuery.Data(
        detail = detail ?: missingField(reader, "detail"),
        gallery = gallery ?: missingField(reader, "gallery"),
        workTimes = workTimes ?: missingField(reader, "workTimes"),
        partners = partners ?: missingField(reader, "partners")
      )
    }

    /**
     * Writes the four wrapper objects in list order, each through obj() so it gets its own braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Data
    ) {
      writer.name("detail")
      Detail.obj().toJson(writer, customScalarAdapters, value.detail)
      writer.name("gallery")
      Gallery.obj().toJson(writer, customScalarAdapters, value.gallery)
      writer.name("workTimes")
      WorkTimes.obj().toJson(writer, customScalarAdapters, value.workTimes)
      writer.name("partners")
      Partners.obj().toJson(writer, customScalarAdapters, value.partners)
    }
  }

  /**
   * Reads the like and dislike counts nested in Obj as required Ints. Obj also requires the
   * reaction object itself, so both counts must be present for Obj to parse.
   */
  object Reaction : Adapter<GetBusDetailQuery.Reaction> {
    val RESPONSE_NAMES: List<String> = listOf(
        "likeCount",
        "dislikeCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Reaction
        {
      var likeCount: Int? = null
      var dislikeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> dislikeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Reaction(
        likeCount = likeCount ?: missingField(reader, "likeCount"),
        dislikeCount = dislikeCount ?: missingField(reader, "dislikeCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Reaction
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("dislikeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.dislikeCount)
    }
  }

  /**
   * Reads the media of a gallery entry: a required url, a required mediaType and an optional
   * mediaPreview.
   */
  object Media : Adapter<GetBusDetailQuery.Media> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "mediaType",
        "mediaPreview"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Media {
      var url: String? = null
      var mediaType: GetBusDetailQuery.MediaType? = null
      var mediaPreview: GetBusDetailQuery.MediaPreview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          // mediaPreview may be JSON null, and when present it is handed to the MediaPreview
          // adapter, which requires none of its keys.
          2 -> mediaPreview = MediaPreview.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Media(
        url = url ?: missingField(reader, "url"),
        mediaType = mediaType ?: missingField(reader, "mediaType"),
        mediaPreview = mediaPreview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Media
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("mediaPreview")
      MediaPreview.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }
  }

  /**
   * Wraps the gallery entries under the key obj. The field is never required, so an absent key,
   * null or an empty array all yield a Gallery, with obj null in the first two cases.
   */
  object Gallery : Adapter<GetBusDetailQuery.Gallery> {
    val RESPONSE_NAMES: List<String> = listOf(
        "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Gallery {
      var obj: List<GetBusDetailQuery.Obj1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list has two levels of nullability. The outer nullable() lets the array itself be
          // null, and the inner one lets elements be null, which stay in the list as nulls.
          // Example: [{"sortOrder":1,"media":null},null] yields a two-element list whose second
          // entry is null.
          0 -> obj = Obj1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Gallery(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Gallery
    ) {
      writer.name("obj")
      // Writes the same chain in the other direction, so null elements come out as JSON nulls at
      // their positions.
      Obj1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Holds the single optional obj for the detail field. Data requires the Detail wrapper itself,
   * but a null obj inside it is accepted.
   */
  object Detail : Adapter<GetBusDetailQuery.Detail> {
    val RESPONSE_NAMES: List<String> = listOf(
        "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Detail {
      var obj: GetBusDetailQuery.Obj? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obj = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Detail(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Detail
    ) {
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Reads the employeeStatus of an Obj3 entry: a required Int id and a nullable name. DayOfWeek,
   * MediaType, Type and Type1 have the same shape, and each is kept as its own adapter and model
   * type.
   */
  object EmployeeStatus : Adapter<GetBusDetailQuery.EmployeeStatus> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.EmployeeStatus
        {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.EmployeeStatus(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.EmployeeStatus
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one gallery entry. sortOrder is a required Int and media is an optional Media object.
   */
  object Obj1 : Adapter<GetBusDetailQuery.Obj1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sortOrder",
        "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Obj1 {
      var sortOrder: Int? = null
      var media: GetBusDetailQuery.Media? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sortOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          // media accepts JSON null, so an entry can carry a sortOrder with no media.
          1 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // sortOrder is only read here. The list keeps the order of the JSON array, and nothing in
      // this adapter sorts by it.
      return GetBusDetailQuery.Obj1(
        sortOrder = sortOrder ?: missingField(reader, "sortOrder"),
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Obj1
    ) {
      writer.name("sortOrder")
      IntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Reads the mediaType of a Media object: a required Int id and an optional name.
   */
  object MediaType : Adapter<GetBusDetailQuery.MediaType> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.MediaType
        {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.MediaType(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.MediaType
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the optional preview of a Media object. Its one key, poster, is optional, so any object,
   * even {}, yields a MediaPreview, with poster null in that case.
   */
  object MediaPreview : Adapter<GetBusDetailQuery.MediaPreview> {
    val RESPONSE_NAMES: List<String> = listOf(
        "poster"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.MediaPreview
        {
      var poster: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.MediaPreview(
        poster = poster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.MediaPreview
    ) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }
  }

  /**
   * Wraps the list of Obj3 entries under the key obj, with the same null rules as Gallery and
   * WorkTimes: the array and each element may be null.
   */
  object Partners : Adapter<GetBusDetailQuery.Partners> {
    val RESPONSE_NAMES: List<String> = listOf(
        "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Partners {
      var obj: List<GetBusDetailQuery.Obj3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Null elements are kept in place. A non-null element must have Obj3's required id,
          // employeeStatus and business, or the whole read fails.
          0 -> obj = Obj3.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Partners(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Partners
    ) {
      writer.name("obj")
      Obj3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Reads the logo nested in Obj. It has only a required url, the same shape as Logo1 but a
   * separate model type.
   */
  object Logo : Adapter<GetBusDetailQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Logo(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Wraps the list of Obj2 entries under obj. Every Obj2 field is required, so a partly filled
   * entry fails the parse instead of becoming null in the list.
   */
  object WorkTimes : Adapter<GetBusDetailQuery.WorkTimes> {
    val RESPONSE_NAMES: List<String> = listOf(
        "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.WorkTimes {
      var obj: List<GetBusDetailQuery.Obj2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"obj":[null]} yields WorkTimes(obj = [null]), while {"obj":null} or {}
          // yields obj = null.
          0 -> obj = Obj2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.WorkTimes(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.WorkTimes
    ) {
      writer.name("obj")
      Obj2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Reads one element of Obj's businessSocials list: a required Long id, an optional Type object
   * and an optional string value.
   */
  object BusinessSocial : Adapter<GetBusDetailQuery.BusinessSocial> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "type",
        "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.BusinessSocial
        {
      var id: Long? = null
      var type: GetBusDetailQuery.Type? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // type goes through Type, not Type1. The two share the id and name shape, but Type1 is
          // the one used inside Feature.
          1 -> type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.BusinessSocial(
        id = id ?: missingField(reader, "id"),
        type = type,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.BusinessSocial
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the type of a BusinessSocial entry. id is a required Int and name may be null.
   */
  object Type : Adapter<GetBusDetailQuery.Type> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Type {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Type(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Type
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one element of Obj's businessPhones list. isPrimary is a required Boolean and number is
   * an optional string.
   */
  object BusinessPhone : Adapter<GetBusDetailQuery.BusinessPhone> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isPrimary",
        "number"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.BusinessPhone
        {
      var isPrimary: Boolean? = null
      var number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isPrimary is read separately for each entry. Nothing here limits how many entries in
          // the list set it to true.
          0 -> isPrimary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.BusinessPhone(
        isPrimary = isPrimary ?: missingField(reader, "isPrimary"),
        number = number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.BusinessPhone
    ) {
      writer.name("isPrimary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrimary)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Reads one element of Obj's businessFeatures list. All three fields are required: a Long
   * featureId, a Boolean isEnabled and the nested feature object.
   */
  object BusinessFeature : Adapter<GetBusDetailQuery.BusinessFeature> {
    val RESPONSE_NAMES: List<String> = listOf(
        "featureId",
        "isEnabled",
        "feature"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.BusinessFeature
        {
      var featureId: Long? = null
      var isEnabled: Boolean? = null
      var feature: GetBusDetailQuery.Feature? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> featureId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // feature is read with bare obj(), so it must be an object. Inside it, Feature has no
          // required fields.
          2 -> feature = Feature.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.BusinessFeature(
        featureId = featureId ?: missingField(reader, "featureId"),
        isEnabled = isEnabled ?: missingField(reader, "isEnabled"),
        feature = feature ?: missingField(reader, "feature")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.BusinessFeature
    ) {
      writer.name("featureId")
      LongAdapter.toJson(writer, customScalarAdapters, value.featureId)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("feature")
      Feature.obj().toJson(writer, customScalarAdapters, value.feature)
    }
  }

  /**
   * Reads the type nested in Feature, with the same rules as Type: a required Int id and a
   * nullable name.
   */
  object Type1 : Adapter<GetBusDetailQuery.Type1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Type1 {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Type1(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Type1
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the feature object of a BusinessFeature entry. Every field is optional, so an empty
   * object parses to Feature(icon = null, title = null, type = null).
   */
  object Feature : Adapter<GetBusDetailQuery.Feature> {
    val RESPONSE_NAMES: List<String> = listOf(
        "icon",
        "title",
        "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Feature {
      var icon: String? = null
      var title: String? = null
      var type: GetBusDetailQuery.Type1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = Type1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField calls here: whatever the loop matched is passed through, and
      // unmatched fields stay null.
      return GetBusDetailQuery.Feature(
        icon = icon,
        title = title,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Feature
    ) {
      writer.name("icon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      Type1.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads the rating nested in Business and keeps only average, as a required Double, whereas
   * Obj's Rating also needs stars and ratingCount.
   */
  object Rating1 : Adapter<GetBusDetailQuery.Rating1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "average"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.Rating1 {
      var average: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.Rating1(
        average = average ?: missingField(reader, "average")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.Rating1
    ) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }
  }

  /**
   * Reads Obj's comment summary. Its single totalCount is a required Long.
   */
  object CommentSummary : Adapter<GetBusDetailQuery.CommentSummary> {
    val RESPONSE_NAMES: List<String> = listOf(
        "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.CommentSummary
        {
      var totalCount: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusDetailQuery.CommentSummary(
        totalCount = totalCount ?: missingField(reader, "totalCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.CommentSummary
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Reads Obj's following summary: a required Boolean isFollowed and a required Long totalCount.
   */
  object FollowingSummary : Adapter<GetBusDetailQuery.FollowingSummary> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isFollowed",
        "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusDetailQuery.FollowingSummary
        {
      var isFollowed: Boolean? = null
      var totalCount: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isFollowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a summary with only one of them fails through missingField.
      // For example, {"isFollowed":true} ends the loop with totalCount still null, and the read
      // throws.
      return GetBusDetailQuery.FollowingSummary(
        isFollowed = isFollowed ?: missingField(reader, "isFollowed"),
        totalCount = totalCount ?: missingField(reader, "totalCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBusDetailQuery.FollowingSummary
    ) {
      writer.name("isFollowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowed)
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
