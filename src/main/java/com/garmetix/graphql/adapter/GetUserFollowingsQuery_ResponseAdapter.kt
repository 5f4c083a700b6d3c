/*
 * Converts the user followings query's JSON response to and from its Kotlin model, with one
 * adapter object per nested type. Each fromJson loops over one JSON object's fields and dispatches
 * on the field's position in that adapter's RESPONSE_NAMES. It hands nested values to the next
 * adapter, wrapped by obj, nullable and list, and fails through missingField when a required field
 * never arrived. The path runs Data, UserFollows, Obj, Business, then Logo, Rating and
 * BusinessAddress, with Neighborhood under BusinessAddress. Each toJson walks the same path back,
 * writing every field by name, nulls included.
 */
@file:Suppress(
  "unused", 
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "RedundantUnitReturnType",
  "UnusedImport",
  "DEPRECATION",
  "KotlinRedundantDiagnosticSuppress",
  "REDUNDANT_PROJECTION"
)

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetUserFollowingsQuery

public object GetUserFollowingsQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetUserFollowingsQuery.Data> {
    /**
     * Reads the top-level object. Its only field is required, so a response without userFollows
     * fails here instead of producing a Data with a null member.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.Data {
      var _userFollows: GetUserFollowingsQuery.UserFollows? = null
      loop@ while (true) {
        // selectName gives the index of the next field's name in RESPONSE_NAMES, so the branch
        // numbers must stay in step with that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userFollows = UserFollows.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, which also lets the compiler treat _userFollows as non-null in the
      // constructor call below.
      if (_userFollows == null) {
        missingField(reader, "userFollows")
      }
      return GetUserFollowingsQuery.Data(
        userFollows = _userFollows,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.Data,
    ) {
      writer.name("userFollows")
      // obj() wraps the adapter so the nested value is written as its own JSON object after the
      // field name.
      UserFollows.obj().toJson(writer, customScalarAdapters, value.userFollows)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "userFollows",
    )
  }

  /**
   * @nodoc
   */
  public object UserFollows : Adapter<GetUserFollowingsQuery.UserFollows> {
    /**
     * There is no required-field check here because obj is nullable at both levels: an absent
     * field and an explicit null both leave it null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.UserFollows {
      var _obj: List<GetUserFollowingsQuery.Obj?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable lets the whole list be null, list reads a JSON array, and the inner
          // nullable lets single entries be null. For example, [null, {...}] becomes a two-element
          // list whose first element is null.
          0 -> _obj =
              Obj.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserFollowingsQuery.UserFollows(
        `obj` = _obj,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.UserFollows,
    ) {
      writer.name("obj")
      // Uses the same wrapped adapter as fromJson, so a null list and null entries are written
      // back as JSON nulls.
      Obj.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.`obj`)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "obj",
    )
  }

  /**
   * @nodoc
   */
  public object Obj : Adapter<GetUserFollowingsQuery.Obj> {
    /**
     * createdAt is required, while business may be missing or null and is then passed on as null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.Obj {
      var _createdAt: String? = null
      var _business: GetUserFollowingsQuery.Business? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _business =
              Business.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_createdAt == null) {
        missingField(reader, "createdAt")
      }
      return GetUserFollowingsQuery.Obj(
        createdAt = _createdAt,
        business = _business,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.Obj,
    ) {
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("business")
      // A null business is written as an explicit JSON null rather than being left out.
      Business.obj().nullable().toJson(writer, customScalarAdapters,
          value.business)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "createdAt",
      "business",
    )
  }

  /**
   * @nodoc
   */
  public object Business : Adapter<GetUserFollowingsQuery.Business> {
    /**
     * Of the five fields, name, id, rating and businessAddresses are required; only logo may be
     * absent or null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.Business {
      var _name: String? = null
      var _id: Long? = null
      var _logo: GetUserFollowingsQuery.Logo? = null
      var _rating: GetUserFollowingsQuery.Rating? = null
      var _businessAddresses: List<GetUserFollowingsQuery.BusinessAddress>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logo =
              Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _rating = Rating.obj().fromJson(reader, customScalarAdapters)
          // Without nullable, both the array and each of its entries must be non-null objects; an
          // empty array is accepted and gives an empty list.
          4 -> _businessAddresses =
              BusinessAddress.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws on the first failing check, so when several fields are missing the
      // error names the first absent one in the order name, id, rating, businessAddresses.
      if (_name == null) {
        missingField(reader, "name")
      }
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_rating == null) {
        missingField(reader, "rating")
      }
      if (_businessAddresses == null) {
        missingField(reader, "businessAddresses")
      }
      return GetUserFollowingsQuery.Business(
        name = _name,
        id = _id,
        logo = _logo,
        rating = _rating,
        businessAddresses = _businessAddresses,
      )
    }

    /**
     * Writes all five fields in RESPONSE_NAMES order; a null logo becomes a JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.Business,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)

      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)

      writer.name("businessAddresses")
      BusinessAddress.obj().list().toJson(writer, customScalarAdapters,
          value.businessAddresses)
    }

    /**
     * The positions in this list are the indices 0 to 4 matched in fromJson, so reordering it
     * without the when branches would route values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "id",
      "logo",
      "rating",
      "businessAddresses",
    )
  }

  /**
   * @nodoc
   */
  public object Logo : Adapter<GetUserFollowingsQuery.Logo> {
    /**
     * Reads a logo object, whose url is required.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.Logo {
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_url == null) {
        missingField(reader, "url")
      }
      return GetUserFollowingsQuery.Logo(
        url = _url,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )
  }

  /**
   * @nodoc
   */
  public object Rating : Adapter<GetUserFollowingsQuery.Rating> {
    /**
     * Rating carries one required average, read as a JSON number into a Double.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.Rating {
      var _average: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _average = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_average == null) {
        missingField(reader, "average")
      }
      return GetUserFollowingsQuery.Rating(
        average = _average,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.Rating,
    ) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "average",
    )
  }

  /**
   * @nodoc
   */
  public object BusinessAddress : Adapter<GetUserFollowingsQuery.BusinessAddress> {
    /**
     * No field of an address is required: a missing or null neighborhood yields an address with a
     * null neighborhood, so {} is a valid entry.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.BusinessAddress {
      var _neighborhood: GetUserFollowingsQuery.Neighborhood? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _neighborhood =
              Neighborhood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserFollowingsQuery.BusinessAddress(
        neighborhood = _neighborhood,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.BusinessAddress,
    ) {
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters,
          value.neighborhood)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "neighborhood",
    )
  }

  /**
   * @nodoc
   */
  public object Neighborhood : Adapter<GetUserFollowingsQuery.Neighborhood> {
    /**
     * A neighborhood, when present, must carry its name.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFollowingsQuery.Neighborhood {
      var _name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_name == null) {
        missingField(reader, "name")
      }
      return GetUserFollowingsQuery.Neighborhood(
        name = _name,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFollowingsQuery.Neighborhood,
    ) {
      writer.name("name")
      // Writes name under the same key fromJson reads, so the output parses back through this
      // adapter.
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
    )
  }
}
