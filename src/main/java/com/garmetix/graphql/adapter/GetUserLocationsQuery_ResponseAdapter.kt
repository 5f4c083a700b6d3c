/*
 * Converts the JSON response of GetUserLocationsQuery to and from its Kotlin model types through
 * Apollo's Adapter interface, one adapter object per nesting level: Data, UserLocations, Obj,
 * Location and Neighborhood. Each level hands its nested fields to the next adapter, wrapped in
 * obj() for objects, nullable() for optional values and list() for arrays. Parsing collects fields
 * into local nullable variables in any order the JSON gives them, then enforces required fields
 * with missingField. Serialising writes every field in a fixed order, writing explicit nulls for
 * optional ones.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetUserLocationsQuery

public object `GetUserLocationsQuery_ResponseAdapter` {
  public object `Data` : Adapter<GetUserLocationsQuery.Data> {
    /**
     * Each name's position in this list is the index that selectName returns, so the order must
     * match the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userLocations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserLocationsQuery.Data {
      var _userLocations: GetUserLocationsQuery.UserLocations? = null
      // The loop reads fields until selectName returns an index with no branch, so fields may
      // arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userLocations = `UserLocations`.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val userLocations = _userLocations
      // missingField does not return, which is what lets userLocations be passed below as
      // non-null; a response without this key fails here.
      if (userLocations == null) {
        missingField(reader, "userLocations")
      }
      return GetUserLocationsQuery.Data(
        userLocations = userLocations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserLocationsQuery.Data,
    ) {
      // No braces are written here; the obj() wrapper used by callers opens and closes the JSON
      // object around these name/value pairs.
      writer.name("userLocations")
      `UserLocations`.obj().toJson(writer, customScalarAdapters, value.userLocations)
    }
  }

  public object `UserLocations` : Adapter<GetUserLocationsQuery.UserLocations> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserLocationsQuery.UserLocations {
      var _obj: List<GetUserLocationsQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the array and each of its elements may be JSON null. Because no missingField
          // check follows, an absent "obj" key also yields null rather than an error.
          0 -> _obj = `Obj`.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLocationsQuery.UserLocations(
        obj = _obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserLocationsQuery.UserLocations,
    ) {
      writer.name("obj")
      `Obj`.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  public object `Obj` : Adapter<GetUserLocationsQuery.Obj> {
    /**
     * The indices are 0 receiveNotification, 1 id, 2 name, 3 location, 4 neighborhood, matching
     * the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("receiveNotification", "id", "name", "location", "neighborhood")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserLocationsQuery.Obj {
      var _receiveNotification: Boolean? = null
      var _id: Long? = null
      var _name: String? = null
      var _location: GetUserLocationsQuery.Location? = null
      var _neighborhood: GetUserLocationsQuery.Neighborhood? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _receiveNotification = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          // Here name is optional and may be null, unlike Neighborhood.name, which is read with
          // the non-null StringAdapter.
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _location = `Location`.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _neighborhood = `Neighborhood`.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only receiveNotification and id are required. The three remaining fields default to null
      // when absent.
      val receiveNotification = _receiveNotification
      if (receiveNotification == null) {
        missingField(reader, "receiveNotification")
      }
      val id = _id
      if (id == null) {
        missingField(reader, "id")
      }
      return GetUserLocationsQuery.Obj(
        receiveNotification = receiveNotification,
        id = id,
        name = _name,
        location = _location,
        neighborhood = _neighborhood
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserLocationsQuery.Obj,
    ) {
      writer.name("receiveNotification")
      // receiveNotification and id are non-null in the model, so the non-nullable adapters are
      // used. Optional fields below go through nullable wrappers that write a JSON null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.receiveNotification)
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("location")
      `Location`.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("neighborhood")
      `Neighborhood`.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhood)
    }
  }

  public object `Location` : Adapter<GetUserLocationsQuery.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserLocationsQuery.Location {
      var _latitude: Double? = null
      var _longitude: Double? = null
      // For example, {"latitude": 1.5, "longitude": 2.0} sets index 0 then 1 and yields
      // Location(1.5, 2.0). The same JSON with the keys swapped gives the same result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val latitude = _latitude
      if (latitude == null) {
        missingField(reader, "latitude")
      }
      // If only latitude is present, this check stops parsing, so a half-filled Location is never
      // built.
      val longitude = _longitude
      if (longitude == null) {
        missingField(reader, "longitude")
      }
      return GetUserLocationsQuery.Location(
        latitude = latitude,
        longitude = longitude
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserLocationsQuery.Location,
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  public object `Neighborhood` : Adapter<GetUserLocationsQuery.Neighborhood> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserLocationsQuery.Neighborhood {
      var _id: Long? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter rejects a JSON null here, so a neighborhood must carry a non-null name
          // as well as an id.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        missingField(reader, "id")
      }
      val name = _name
      if (name == null) {
        missingField(reader, "name")
      }
      return GetUserLocationsQuery.Neighborhood(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserLocationsQuery.Neighborhood,
    ) {
      // The output order is id then name, regardless of the order in which the fields were parsed.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
