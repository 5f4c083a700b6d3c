/*
 * Turns the JSON response of GetBusPanelReplyCommentQuery into its nested model objects and writes
 * those models back to JSON. Reading starts at Data, which passes its one top-level field to
 * CommentRepliesFlatWithReplyTo, then to a list of Obj entries. Each entry descends into
 * Commenter, UserBusiness, Business and Logo, and separately into Rating. Every fromJson keeps its
 * fields in local variables, fills them in whatever order the names arrive, and builds the model
 * only after the object ends. Nesting goes through obj(), which opens and closes the JSON object
 * around each inner adapter, so these bodies run inside an object that is already open.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelReplyCommentQuery
import java.io.IOException

public object GetBusPanelReplyCommentQuery_ResponseAdapter {
  /**
   * Root adapter for the operation's data object and the entry point for reading or writing the
   * whole tree.
   */
  public object Data : Adapter<GetBusPanelReplyCommentQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, and it picks the
     * branch in fromJson, so reordering the list without the when branches would put values in the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("commentRepliesFlatWithReplyTo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.Data {
      var commentRepliesFlatWithReplyTo: GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo? = null
      while(true) {
        // A matched name gives its index, and any result without a branch ends the loop, so
        // reading stops once the object has no further name from the list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commentRepliesFlatWithReplyTo = CommentRepliesFlatWithReplyTo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This field is required: if its name never appeared, missingField throws instead of Data
      // being built with null.
      return GetBusPanelReplyCommentQuery.Data(
        commentRepliesFlatWithReplyTo = commentRepliesFlatWithReplyTo ?: missingField(reader, "commentRepliesFlatWithReplyTo")
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.Data,
    ) {
      writer.name("commentRepliesFlatWithReplyTo")
      // obj() wraps the inner adapter in beginObject and endObject, so the value is written as a
      // nested JSON object.
      CommentRepliesFlatWithReplyTo.obj().toJson(writer, customScalarAdapters, value.commentRepliesFlatWithReplyTo)
    }
  }

  public object CommentRepliesFlatWithReplyTo : Adapter<GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo {
      // Stays null both when the name is absent and when the JSON value is null, and unlike Data,
      // no missingField check follows.
      var obj: List<GetBusPanelReplyCommentQuery.Obj?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj() reads one entry, nullable() lets that entry
          // be null, list() reads the array, and the outer nullable() lets the whole field be
          // null. For example, [{...}, null] gives a two-element list whose second item is null.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo(
        obj = obj
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo,
    ) {
      writer.name("obj")
      // Must use the same wrapper chain as fromJson, so that a null list or a null entry is
      // written as JSON null and reads back the same way.
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Adapter for one reply entry, the only level here that branches into two subtrees, Commenter
   * and Rating.
   */
  public object Obj : Adapter<GetBusPanelReplyCommentQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "content", "createdAt", "commenter", "totalReplyCount", "rating")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelReplyCommentQuery.Obj {
      // All six fields are required, and each stays null until its name is read, so their order in
      // the JSON does not matter.
      var id: Long? = null
      var content: String? = null
      var createdAt: String? = null
      var commenter: GetBusPanelReplyCommentQuery.Commenter? = null
      var totalReplyCount: Int? = null
      var rating: GetBusPanelReplyCommentQuery.Rating? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> commenter = Commenter.obj().fromJson(reader, customScalarAdapters)
          4 -> totalReplyCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first absent field in this argument order is the one reported, so an entry lacking
      // both content and rating fails on content.
      return GetBusPanelReplyCommentQuery.Obj(
        id = id ?: missingField(reader, "id"),
        content = content ?: missingField(reader, "content"),
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        commenter = commenter ?: missingField(reader, "commenter"),
        totalReplyCount = totalReplyCount ?: missingField(reader, "totalReplyCount"),
        rating = rating ?: missingField(reader, "rating")
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.Obj,
    ) {
      // Writes the six fields in RESPONSE_NAMES order with none skipped, matching fromJson, which
      // requires all of them.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("commenter")
      Commenter.obj().toJson(writer, customScalarAdapters, value.commenter)
      writer.name("totalReplyCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalReplyCount)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  public object Commenter : Adapter<GetBusPanelReplyCommentQuery.Commenter> {
    public val RESPONSE_NAMES: List<String> = listOf("userBusinesses")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.Commenter {
      var userBusinesses: List<GetBusPanelReplyCommentQuery.UserBusiness>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the Obj list, the entries have no nullable() wrapper, so a null item inside the
          // array is rejected by the object adapter, while a null or absent array gives null.
          0 -> userBusinesses = UserBusiness.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelReplyCommentQuery.Commenter(
        userBusinesses = userBusinesses
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.Commenter,
    ) {
      writer.name("userBusinesses")
      UserBusiness.obj().list().nullable().toJson(writer, customScalarAdapters, value.userBusinesses)
    }
  }

  public object UserBusiness : Adapter<GetBusPanelReplyCommentQuery.UserBusiness> {
    public val RESPONSE_NAMES: List<String> = listOf("business")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.UserBusiness {
      var business: GetBusPanelReplyCommentQuery.Business? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing business leaves this field null rather than failing.
          0 -> business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelReplyCommentQuery.UserBusiness(
        business = business
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.UserBusiness,
    ) {
      writer.name("business")
      Business.obj().nullable().toJson(writer, customScalarAdapters, value.business)
    }
  }

  public object Business : Adapter<GetBusPanelReplyCommentQuery.Business> {
    public val RESPONSE_NAMES: List<String> = listOf("logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.Business {
      var logo: GetBusPanelReplyCommentQuery.Logo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Logo is optional in the same way, so the path from a commenter down to a url can end
          // here with null.
          0 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelReplyCommentQuery.Business(
        logo = logo
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.Business,
    ) {
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  public object Logo : Adapter<GetBusPanelReplyCommentQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.Logo {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required once a logo object is present, even though the logo itself may be null.
      return GetBusPanelReplyCommentQuery.Logo(
        url = url ?: missingField(reader, "url")
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Rating : Adapter<GetBusPanelReplyCommentQuery.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("stars")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelReplyCommentQuery.Rating {
      // Read as a Double, so a fractional value such as 4.5 keeps its fraction, and an integer 4
      // becomes 4.0.
      var stars: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A rating object without stars fails through missingField.
      return GetBusPanelReplyCommentQuery.Rating(
        stars = stars ?: missingField(reader, "stars")
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelReplyCommentQuery.Rating,
    ) {
      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }
}
