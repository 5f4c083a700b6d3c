/*
 * Converts the JSON response of the business-list query to and from the GetBusListQuery model
 * tree, with one adapter object for each nested type. Parsing starts at Data, which reads
 * businesses, and Businesses reads the obj list, whose elements go to Obj. Obj hands its nested
 * objects to OpenStatus, Logo, Category, BusinessAddress (which uses Location) and Rating. Every
 * fromJson collects known keys into nullable locals, then calls missingField for each required
 * field that never arrived. Every toJson writes the keys in a fixed order through the same child
 * adapters, so a parsed tree can be written back in the same shape.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusListQuery

object GetBusListQuery_ResponseAdapter {
  object Data: Adapter<GetBusListQuery.Data> {
    /**
     * Each position in this list is the number selectName returns for that key, so branch 0 below
     * handles "businesses"; reordering or inserting names means renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("businesses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Data {
      var _businesses: GetBusListQuery.Businesses? = null

      // Keys may arrive in any order, and the loop keeps reading until selectName yields a value
      // with no branch, which breaks out; a key that appears twice simply overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested object's opening and closing braces are consumed
          // around Businesses.fromJson.
          0 -> _businesses = Businesses.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, so a response without businesses aborts parsing
      // instead of producing Data.
      val businesses = _businesses ?: missingField(reader, "businesses")
      return GetBusListQuery.Data(
        businesses = businesses
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Data) {
      // toJson only writes names and values; the surrounding object is opened and closed by the
      // caller, such as the obj() wrapper used for nested adapters.
      writer.name("businesses")
      Businesses.obj().toJson(writer, customScalarAdapters, value.businesses)
    }
  }

  object Businesses: Adapter<GetBusListQuery.Businesses> {
    val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Businesses {
      var _obj: List<GetBusListQuery.Obj?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element are nullable: a JSON null gives a null list, and [null,
          // {...}] gives a two-element list whose first entry is null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj is optional, so an absent key just leaves it null and no missingField check is made.
      return GetBusListQuery.Businesses(
        obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Businesses) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj: Adapter<GetBusListQuery.Obj> {
    /**
     * Indexes 0 to 7 of this list match the when branches in fromJson, one for each key.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "openStatus", "logo", "categories", "businessAddresses", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Obj {
      var _id: Long? = null
      var _name: String? = null
      var _description: String? = null
      var _openStatus: GetBusListQuery.OpenStatus? = null
      var _logo: GetBusListQuery.Logo? = null
      var _categories: List<GetBusListQuery.Category>? = null
      var _businessAddresses: List<GetBusListQuery.BusinessAddress>? = null
      var _rating: GetBusListQuery.Rating? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // description uses the nullable string adapter, so a JSON null is accepted and stored as
          // null.
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _openStatus = OpenStatus.obj().fromJson(reader, customScalarAdapters)
          4 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // categories may be null as a whole, but its elements are not wrapped in nullable(),
          // unlike the elements of Businesses.obj.
          5 -> _categories = Category.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // businessAddresses is a required, non-null list; an empty JSON array is still valid and
          // yields an empty list.
          6 -> _businessAddresses = BusinessAddress.obj().list().fromJson(reader, customScalarAdapters)
          7 -> _rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required and are checked in this order, so the first absent one among id,
      // name, openStatus, businessAddresses and rating is the one reported; description, logo and
      // categories may stay null.
      val id = _id ?: missingField(reader, "id")
      val name = _name ?: missingField(reader, "name")
      val openStatus = _openStatus ?: missingField(reader, "openStatus")
      val businessAddresses = _businessAddresses ?: missingField(reader, "businessAddresses")
      val rating = _rating ?: missingField(reader, "rating")
      return GetBusListQuery.Obj(
        id = id,
        name = name,
        description = _description,
        openStatus = openStatus,
        logo = _logo,
        categories = _categories,
        businessAddresses = businessAddresses,
        rating = rating
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order; nullable fields are written with their null
     * value rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Obj) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("openStatus")
      OpenStatus.obj().toJson(writer, customScalarAdapters, value.openStatus)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("categories")
      Category.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("businessAddresses")
      BusinessAddress.obj().list().toJson(writer, customScalarAdapters, value.businessAddresses)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  object OpenStatus: Adapter<GetBusListQuery.OpenStatus> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.OpenStatus {
      // OpenStatus.id is read as an Int, unlike the Long ids of Obj and Category, so it cannot
      // hold a value beyond the Int range.
      var _id: Int? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; name may be absent or null.
      val id = _id ?: missingField(reader, "id")
      return GetBusListQuery.OpenStatus(
        id = id,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.OpenStatus) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Logo: Adapter<GetBusListQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Logo {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Logo object must carry a url, although the logo itself is optional in Obj.
      val url = _url ?: missingField(reader, "url")
      return GetBusListQuery.Logo(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Logo) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Category: Adapter<GetBusListQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("id", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Category {
      var _id: Long? = null
      var _image: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Category needs an id; image is optional.
      val id = _id ?: missingField(reader, "id")
      return GetBusListQuery.Category(
        id = id,
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Category) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }

  object BusinessAddress: Adapter<GetBusListQuery.BusinessAddress> {
    val RESPONSE_NAMES: List<String> = listOf("distanceMeters", "location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.BusinessAddress {
      var _distanceMeters: Double? = null
      var _location: GetBusListQuery.Location? = null

      // Both fields are nullable, so there is no missingField check, and an empty object yields a
      // BusinessAddress with distanceMeters and location both null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _distanceMeters = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusListQuery.BusinessAddress(
        distanceMeters = _distanceMeters,
        location = _location
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.BusinessAddress) {
      writer.name("distanceMeters")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceMeters)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  object Location: Adapter<GetBusListQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Location {
      var _latitude: Double? = null
      var _longitude: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Latitude and longitude use the non-null DoubleAdapter and are both checked below, so a
          // Location is only built when the JSON has both coordinates.
          0 -> _latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val latitude = _latitude ?: missingField(reader, "latitude")
      val longitude = _longitude ?: missingField(reader, "longitude")
      return GetBusListQuery.Location(
        latitude = latitude,
        longitude = longitude
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Location) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  object Rating: Adapter<GetBusListQuery.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("average")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusListQuery.Rating {
      var _average: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _average = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // average is required; a Rating without it stops parsing through missingField.
      val average = _average ?: missingField(reader, "average")
      return GetBusListQuery.Rating(
        average = average
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusListQuery.Rating) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }
  }
}
