/*
 * Converts the JSON response of GetBusPanelGalleryQuery to and from its typed model, with one
 * adapter object per nested level. Data reads businessGalleries, which holds a nullable list "obj"
 * of entries; each entry carries a sortOrder and an optional Media, whose mediaType and optional
 * mediaPreview are read by their own adapters. Each fromJson collects fields into local nulls
 * while selectName matches known names, then builds the model, failing through missingField when a
 * required field never appeared. Each toJson writes every field in a fixed order, null ones
 * included, and leaves the surrounding braces to obj() wrappers or the caller.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.garmetix.graphql.GetBusPanelGalleryQuery

/**
 * @see com.garmetix.graphql.GetBusPanelGalleryQuery
 */
object GetBusPanelGalleryQuery_ResponseAdapter {
  /**
   * @see com.garmetix.graphql.GetBusPanelGalleryQuery.Data
   */
  object Data : Adapter<GetBusPanelGalleryQuery.Data> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches below match
     * on those indices.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "businessGalleries"
    )

    /**
     * Reads fields in whatever order the server sends them; the loop runs until selectName gives
     * an index outside the list, and only then is the object assembled.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelGalleryQuery.Data {
      var _businessGalleries: GetBusPanelGalleryQuery.BusinessGalleries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object's braces are consumed around
          // BusinessGalleries.fromJson; no nullable() is applied, so a JSON null is not accepted
          // here.
          0 -> _businessGalleries = BusinessGalleries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // businessGalleries is required: if the key never appeared, the local stays null and
      // missingField ends parsing with an error instead of building Data.
      return GetBusPanelGalleryQuery.Data(
        businessGalleries = _businessGalleries ?: missingField(reader, "businessGalleries")
      )
    }

    /**
     * Opens no object itself, so the caller must already have begun one before this writes the
     * name and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelGalleryQuery.Data) {
      writer.name("businessGalleries")
      BusinessGalleries.obj().toJson(writer, customScalarAdapters, value.businessGalleries)
    }
  }

  /**
   * @see com.garmetix.graphql.GetBusPanelGalleryQuery.Obj
   */
  object Obj : Adapter<GetBusPanelGalleryQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sortOrder",
      "media"
    )

    /**
     * Same loop pattern as Data; sortOrder is required, while media may be absent or JSON null,
     * and both cases end as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelGalleryQuery.Obj {
      var _sortOrder: Int? = null
      var _media: GetBusPanelGalleryQuery.Media? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sortOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets "media": null give null without calling Media.fromJson.
          1 -> _media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelGalleryQuery.Obj(
        sortOrder = _sortOrder ?: missingField(reader, "sortOrder"),
        media = _media
      )
    }

    /**
     * Writes sortOrder then media; media is written even when null, giving "media": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelGalleryQuery.Obj) {
      writer.name("sortOrder")
      IntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * @see com.garmetix.graphql.GetBusPanelGalleryQuery.BusinessGalleries
   */
  object BusinessGalleries : Adapter<GetBusPanelGalleryQuery.BusinessGalleries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelGalleryQuery.BusinessGalleries {
      var _obj: List<GetBusPanelGalleryQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Two nullable layers: the outer one allows the whole list to be null, the inner one
          // each element; e.g. "obj": [null, {"sortOrder": 2}] gives a two-element list whose
          // first entry is null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj has no missingField check, so an absent key and an explicit null both give obj = null.
      return GetBusPanelGalleryQuery.BusinessGalleries(
        obj = _obj
      )
    }

    /**
     * Mirrors the read chain, so a null list is written as "obj": null and null elements as null
     * array entries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelGalleryQuery.BusinessGalleries) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * @see com.garmetix.graphql.GetBusPanelGalleryQuery.Media
   */
  object Media : Adapter<GetBusPanelGalleryQuery.Media> {
    /**
     * Indices 0 to 3 in the when below follow this order of names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url",
      "mediaType",
      "mediaPreview"
    )

    /**
     * id, url and mediaType are required; mediaPreview is the only optional field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelGalleryQuery.Media {
      var _id: Long? = null
      var _url: String? = null
      var _mediaType: GetBusPanelGalleryQuery.MediaType? = null
      var _mediaPreview: GetBusPanelGalleryQuery.MediaPreview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a 64-bit Long here, while MediaType's id is an Int.
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // mediaType has no nullable(), so a JSON null for it is not accepted.
          2 -> _mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          3 -> _mediaPreview = MediaPreview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are evaluated in order, so when several required fields are missing the error
      // names id first, then url, then mediaType.
      return GetBusPanelGalleryQuery.Media(
        id = _id ?: missingField(reader, "id"),
        url = _url ?: missingField(reader, "url"),
        mediaType = _mediaType ?: missingField(reader, "mediaType"),
        mediaPreview = _mediaPreview
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelGalleryQuery.Media) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      // A null mediaPreview is still written, as "mediaPreview": null.
      writer.name("mediaPreview")
      MediaPreview.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }
  }

  /**
   * @see com.garmetix.graphql.GetBusPanelGalleryQuery.MediaType
   */
  object MediaType : Adapter<GetBusPanelGalleryQuery.MediaType> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * Only id is required; name uses NullableStringAdapter, so both an absent key and a JSON null
     * leave it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelGalleryQuery.MediaType {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelGalleryQuery.MediaType(
        id = _id ?: missingField(reader, "id"),
        name = _name
      )
    }

    /**
     * Writes id then name; a null name goes out as JSON null through NullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelGalleryQuery.MediaType) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @see com.garmetix.graphql.GetBusPanelGalleryQuery.MediaPreview
   */
  object MediaPreview : Adapter<GetBusPanelGalleryQuery.MediaPreview> {
    val RESPONSE_NAMES: List<String> = listOf(
      "poster"
    )

    /**
     * Never reports a missing field: poster is optional, so an empty object {} gives a
     * MediaPreview with poster = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelGalleryQuery.MediaPreview {
      var _poster: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelGalleryQuery.MediaPreview(
        poster = _poster
      )
    }

    /**
     * Always writes the poster key, with JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelGalleryQuery.MediaPreview) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }
  }
}
