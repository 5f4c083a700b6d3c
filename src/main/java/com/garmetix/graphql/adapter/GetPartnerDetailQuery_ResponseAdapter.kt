/*
 * Converts the JSON response of a partner detail query to and from nested GetPartnerDetailQuery
 * objects, with one adapter object per level of the response tree. Data hands off to Detail and
 * Gallery. Detail reaches Obj, which uses Logo, CommentSummary and Rating, while Gallery walks a
 * list of Obj1 items, each holding a Media with its MediaType and MediaPreview. Each fromJson
 * pulls known keys with selectName into locals, then calls missingField for any required one that
 * was never set. Each toJson writes its keys in a fixed order, and the obj() wrapper placed around
 * each nested adapter at the call site writes the enclosing object.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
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
import com.garmetix.graphql.GetPartnerDetailQuery

@Suppress(
  "unchecked_cast", 
  "RedundantExplicitType", 
  "LocalVariableName", 
  "RedundantVisibilityModifier", 
  "CanBeVal", 
  "DEPRECATION", 
  "UNUSED_ANONYMOUS_PARAMETER", 
  "CAST_NEVER_SUCCEEDS"
)
/**
 * Every nested adapter keeps no state between calls beyond its immutable RESPONSE_NAMES list, so
 * the same singleton can serve any number of reads and writes.
 */
object GetPartnerDetailQuery_ResponseAdapter {
  object Data : Adapter<GetPartnerDetailQuery.Data> {
    /**
     * selectName returns the position of a key in this list, so the list order must match the when
     * branches: "detail" yields 0 and "gallery" yields 1. Reordering one without the other would
     * store values in the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("detail", "gallery")

    /**
     * Keys can arrive in any order, and a repeated key overwrites the earlier value. The loop ends
     * when selectName returns an index that has no branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Data {
      var detail: GetPartnerDetailQuery.Detail? = null
      var gallery: GetPartnerDetailQuery.Gallery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> detail = Detail.obj().fromJson(reader, customScalarAdapters)
          1 -> gallery = Gallery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both children are required. missingField never returns, which is why detail and gallery
      // smart-cast to non-null in the constructor call below.
      if(detail == null)
        missingField(reader, "detail")
      if(gallery == null)
        missingField(reader, "gallery")
      return GetPartnerDetailQuery.Data(detail, gallery)
    }

    /**
     * Keys are written in this fixed order whatever order they were read in, and the surrounding
     * braces come from the obj() wrapper at the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Data) {
      writer.name("detail")
      Detail.obj().toJson(writer, customScalarAdapters, value.detail)
      writer.name("gallery")
      Gallery.obj().toJson(writer, customScalarAdapters, value.gallery)
    }
  }

  object Detail : Adapter<GetPartnerDetailQuery.Detail> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    /**
     * No presence check follows the loop, so an absent "obj" key and an explicit JSON null both
     * produce Detail(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Detail {
      var obj: GetPartnerDetailQuery.Obj? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into a Kotlin null instead of passing it to
          // Obj's own fromJson.
          0 -> obj = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPartnerDetailQuery.Detail(obj)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Detail) {
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj : Adapter<GetPartnerDetailQuery.Obj> {
    /**
     * The six names map to indices 0 through 5, so "rating" is 5 and matches the last branch
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "logo", "commentSummary", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Obj {
      var id: Long? = null
      var name: String? = null
      var description: String? = null
      var logo: GetPartnerDetailQuery.Logo? = null
      var commentSummary: GetPartnerDetailQuery.CommentSummary? = null
      var rating: GetPartnerDetailQuery.Rating? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // name and description accept JSON null, and no missingField check follows for them, so
          // they stay null when absent.
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // logo is optional, but commentSummary and rating are read without nullable() and are
          // checked after the loop.
          3 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> commentSummary = CommentSummary.obj().fromJson(reader, customScalarAdapters)
          5 -> rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, commentSummary and rating are required. A payload with only those three keys
      // yields an Obj whose name, description and logo are null.
      if(id == null)
        missingField(reader, "id")
      if(commentSummary == null)
        missingField(reader, "commentSummary")
      if(rating == null)
        missingField(reader, "rating")
      return GetPartnerDetailQuery.Obj(id, name, description, logo, commentSummary, rating)
    }

    /**
     * Null name, description or logo are written out explicitly as JSON null rather than being
     * omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Obj) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("commentSummary")
      CommentSummary.obj().toJson(writer, customScalarAdapters, value.commentSummary)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  object Logo : Adapter<GetPartnerDetailQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * url is read as a non-null string and must be present, or missingField fires after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if(url == null)
        missingField(reader, "url")
      return GetPartnerDetailQuery.Logo(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Logo) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object CommentSummary : Adapter<GetPartnerDetailQuery.CommentSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    /**
     * totalCount is read as a Long and is the only required field of this object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.CommentSummary {
      var totalCount: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if(totalCount == null)
        missingField(reader, "totalCount")
      return GetPartnerDetailQuery.CommentSummary(totalCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.CommentSummary) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Rating : Adapter<GetPartnerDetailQuery.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("average", "stars", "ratingCount")

    /**
     * For {"average":4.5,"stars":4.0,"ratingCount":12}, this returns Rating(4.5, 4.0, 12). If
     * ratingCount is left out, the loop still ends normally and missingField fires for
     * "ratingCount".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Rating {
      var average: Double? = null
      var stars: Double? = null
      var ratingCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // ratingCount uses the Int adapter, unlike the Double fields above it.
          2 -> ratingCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if(average == null)
        missingField(reader, "average")
      if(stars == null)
        missingField(reader, "stars")
      if(ratingCount == null)
        missingField(reader, "ratingCount")
      return GetPartnerDetailQuery.Rating(average, stars, ratingCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Rating) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
      writer.name("ratingCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingCount)
    }
  }

  object Gallery : Adapter<GetPartnerDetailQuery.Gallery> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    /**
     * No presence check follows the loop, so an absent "obj" key and an explicit null both produce
     * Gallery(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Gallery {
      var obj: List<GetPartnerDetailQuery.Obj1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: each element is an Obj1 object that may be
          // null, the elements form a list, and the whole list may be null.
          // {"obj":[null,{"media":null}]} gives a two-element list whose first entry is null,
          // while "obj":null gives a null list.
          0 -> obj = Obj1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPartnerDetailQuery.Gallery(obj)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Gallery) {
      writer.name("obj")
      // This writing chain must mirror the reading chain exactly, so that null elements and a null
      // list are written back as JSON null.
      Obj1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  object Obj1 : Adapter<GetPartnerDetailQuery.Obj1> {
    public val RESPONSE_NAMES: List<String> = listOf("media")

    /**
     * media is optional, so an empty object yields Obj1(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Obj1 {
      var media: GetPartnerDetailQuery.Media? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPartnerDetailQuery.Obj1(media)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Obj1) {
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Media : Adapter<GetPartnerDetailQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "mediaType", "mediaPreview")

    /**
     * url and mediaType are required, and mediaPreview may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.Media {
      var url: String? = null
      var mediaType: GetPartnerDetailQuery.MediaType? = null
      var mediaPreview: GetPartnerDetailQuery.MediaPreview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike mediaPreview, mediaType is not wrapped in nullable(), so a JSON null here is
          // passed to MediaType's own fromJson.
          1 -> mediaType = MediaType.obj().fromJson(reader, customScalarAdapters)
          2 -> mediaPreview = MediaPreview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if(url == null)
        missingField(reader, "url")
      if(mediaType == null)
        missingField(reader, "mediaType")
      return GetPartnerDetailQuery.Media(url, mediaType, mediaPreview)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.Media) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaType")
      MediaType.obj().toJson(writer, customScalarAdapters, value.mediaType)
      writer.name("mediaPreview")
      MediaPreview.obj().nullable().toJson(writer, customScalarAdapters, value.mediaPreview)
    }
  }

  object MediaType : Adapter<GetPartnerDetailQuery.MediaType> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    /**
     * id is a required Int, and name accepts JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.MediaType {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if(id == null)
        missingField(reader, "id")
      return GetPartnerDetailQuery.MediaType(id, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.MediaType) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object MediaPreview : Adapter<GetPartnerDetailQuery.MediaPreview> {
    public val RESPONSE_NAMES: List<String> = listOf("poster")

    /**
     * poster is the only field and is optional, so both {} and {"poster":null} produce
     * MediaPreview(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerDetailQuery.MediaPreview {
      var poster: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPartnerDetailQuery.MediaPreview(poster)
    }

    /**
     * The "poster" key is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerDetailQuery.MediaPreview) {
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
    }
  }
}
