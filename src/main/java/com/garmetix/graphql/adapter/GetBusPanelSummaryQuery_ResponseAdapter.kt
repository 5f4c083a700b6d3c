/*
 * Converts the JSON response of GetBusPanelSummaryQuery into its Kotlin result types and back
 * again. Parsing starts at Data.fromJson and goes down through businessDetails and obj into the
 * logo, reaction, comment summary, status, rating, categories and business features, with one
 * adapter object for each level. Each fromJson reads keys through its RESPONSE_NAMES list into
 * local variables and ends its loop once selectName gives no index. It then checks the required
 * fields and builds the result. Each toJson writes every field, nulls included, in the same order
 * as that list, and no state is kept between calls apart from the fixed name lists.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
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
import com.garmetix.graphql.GetBusPanelSummaryQuery

/**
 * Groups one stateless adapter object per result type; adapters refer to each other by name, so
 * Obj reaches Logo, Category reaches Child and Feature, and BusinessFeature reaches Feature1 and
 * Type1.
 */
public object GetBusPanelSummaryQuery_ResponseAdapter {
  /**
   * @return [GetBusPanelSummaryQuery.Data]
   */
  public object Data : Adapter<GetBusPanelSummaryQuery.Data> {
    /**
     * Reads the top-level response object, which holds only businessDetails; the result can only
     * be built once that key has been seen and parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Data {
      // Starts as null so that a response lacking the key can be told apart from one that supplied
      // it.
      var businessDetails: GetBusPanelSummaryQuery.BusinessDetails? = null

      while (true) {
        // selectName returns the position of the matched key in RESPONSE_NAMES, so branch 0 must
        // stay paired with "businessDetails"; any other result leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Used without nullable(), so a JSON null here is not accepted as a value; obj() opens
          // and closes the nested JSON object around BusinessDetails.fromJson.
          0 -> businessDetails = BusinessDetails.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Checked only after the loop because keys may arrive in any order; missingField ends the
      // parse with an error naming the absent field.
      if (businessDetails == null) {
        missingField(reader, "businessDetails")
      }
      return GetBusPanelSummaryQuery.Data(
        businessDetails
      )
    }

    /**
     * Writes only the key and its value; the enclosing braces come from the obj() wrapper that
     * callers use, not from this method.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Data,
    ) {
      writer.name("businessDetails")
      BusinessDetails.obj().toJson(writer,
          customScalarAdapters, value.businessDetails)
    }

    /**
     * Key list that selectName matches against; an entry's index is the number its when-branch
     * uses, so reordering the list without the branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "businessDetails",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.BusinessDetails]
   */
  public object BusinessDetails : Adapter<GetBusPanelSummaryQuery.BusinessDetails> {
    /**
     * Has no required fields, so an empty object yields BusinessDetails(null) instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.BusinessDetails {
      var `obj`: GetBusPanelSummaryQuery.Obj? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Through nullable() a JSON null and an absent key both leave obj as null, so the result
          // cannot show which of the two the response sent.
          0 -> `obj` = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelSummaryQuery.BusinessDetails(
        obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.BusinessDetails,
    ) {
      // The key is written even when value.obj is null, producing "obj": null rather than omitting
      // it.
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "obj",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Obj]
   */
  public object Obj : Adapter<GetBusPanelSummaryQuery.Obj> {
    /**
     * Collects ten fields, of which id, reaction, commentSummary, businessStatus and rating are
     * checked as required after the loop; the other five may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Obj {
      var id: Long? = null
      var name: String? = null
      var description: String? = null
      var logo: GetBusPanelSummaryQuery.Logo? = null
      var reaction: GetBusPanelSummaryQuery.Reaction? = null
      var commentSummary: GetBusPanelSummaryQuery.CommentSummary? = null
      var businessStatus: GetBusPanelSummaryQuery.BusinessStatus? = null
      var rating: GetBusPanelSummaryQuery.Rating? = null
      var categories: List<GetBusPanelSummaryQuery.Category>? = null
      var businessFeatures: List<GetBusPanelSummaryQuery.BusinessFeature>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id goes through the non-null LongAdapter, unlike name and description which use
          // NullableStringAdapter.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // logo is optional as a whole, but once present its own url becomes required by
          // Logo.fromJson.
          3 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> reaction = Reaction.obj().fromJson(reader,
              customScalarAdapters)
          5 -> commentSummary = CommentSummary.obj().fromJson(reader,
              customScalarAdapters)
          6 -> businessStatus = BusinessStatus.obj().fromJson(reader,
              customScalarAdapters)
          7 -> rating = Rating.obj().fromJson(reader,
              customScalarAdapters)
          // nullable() applies to the whole list, so "categories": null gives null and [] gives an
          // empty list, while each element still passes through the non-null Category adapter.
          8 -> categories = Category.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          9 -> businessFeatures = BusinessFeature.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Checks run in this order, so a response missing both id and rating fails with the error
      // for "id" and the later checks are never reached.
      if (id == null) {
        missingField(reader, "id")
      }
      if (reaction == null) {
        missingField(reader, "reaction")
      }
      if (commentSummary == null) {
        missingField(reader, "commentSummary")
      }
      if (businessStatus == null) {
        missingField(reader, "businessStatus")
      }
      if (rating == null) {
        missingField(reader, "rating")
      }
      // Named arguments keep each local matched to its constructor parameter regardless of
      // parameter order.
      return GetBusPanelSummaryQuery.Obj(
        id = id,
        name = name,
        description = description,
        logo = logo,
        reaction = reaction,
        commentSummary = commentSummary,
        businessStatus = businessStatus,
        rating = rating,
        categories = categories,
        businessFeatures = businessFeatures
      )
    }

    /**
     * Writes the ten keys in the same order as RESPONSE_NAMES, with optional fields written as
     * explicit nulls rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Obj,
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
      Reaction.obj().toJson(writer,
          customScalarAdapters, value.reaction)
      writer.name("commentSummary")
      CommentSummary.obj().toJson(writer,
          customScalarAdapters, value.commentSummary)
      writer.name("businessStatus")
      BusinessStatus.obj().toJson(writer,
          customScalarAdapters, value.businessStatus)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters,
          value.rating)
      writer.name("categories")
      Category.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("businessFeatures")
      BusinessFeature.obj().list().nullable().toJson(writer, customScalarAdapters, value.businessFeatures)
    }

    /**
     * Index order here drives the when above, e.g. "rating" is entry 7 and so lands in branch 7.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "description",
      "logo",
      "reaction",
      "commentSummary",
      "businessStatus",
      "rating",
      "categories",
      "businessFeatures",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Logo]
   */
  public object Logo : Adapter<GetBusPanelSummaryQuery.Logo> {
    /**
     * Reads a single required url; a logo object without url fails the parse even though the logo
     * itself is optional in Obj.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter rather than NullableStringAdapter, so url is expected as a string value
          // here.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (url == null) {
        missingField(reader, "url")
      }
      return GetBusPanelSummaryQuery.Logo(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Reaction]
   */
  public object Reaction : Adapter<GetBusPanelSummaryQuery.Reaction> {
    /**
     * Reads likeCount as an Int through IntAdapter; it is required, so a reaction object without
     * it ends the parse.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Reaction {
      var likeCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (likeCount == null) {
        missingField(reader, "likeCount")
      }
      return GetBusPanelSummaryQuery.Reaction(
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Reaction,
    ) {
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "likeCount",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.CommentSummary]
   */
  public object CommentSummary : Adapter<GetBusPanelSummaryQuery.CommentSummary> {
    /**
     * totalCount is read as a Long, whereas likeCount in Reaction is read as an Int.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.CommentSummary {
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
      return GetBusPanelSummaryQuery.CommentSummary(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.CommentSummary,
    ) {
      writer.name("totalCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.BusinessStatus]
   */
  public object BusinessStatus : Adapter<GetBusPanelSummaryQuery.BusinessStatus> {
    /**
     * Only id is required; name may be absent or null and then stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.BusinessStatus {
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
      return GetBusPanelSummaryQuery.BusinessStatus(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.BusinessStatus,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Rating]
   */
  public object Rating : Adapter<GetBusPanelSummaryQuery.Rating> {
    /**
     * average is read as a Double and is required, so a rating object lacking it ends the parse.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Rating {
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
      return GetBusPanelSummaryQuery.Rating(
        average = average
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Rating,
    ) {
      writer.name("average")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "average",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Category]
   */
  public object Category : Adapter<GetBusPanelSummaryQuery.Category> {
    /**
     * title and features are optional; id and children are required, though children may be an
     * empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Category {
      var title: String? = null
      var id: Long? = null
      var children: List<GetBusPanelSummaryQuery.Child>? = null
      var features: List<GetBusPanelSummaryQuery.Feature>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // list() without nullable(): an array is expected for children, and each element is
          // parsed by Child.
          2 -> children = Child.obj().list().fromJson(reader, customScalarAdapters)
          // Unlike children, features accepts null or an absent key, both giving null.
          3 -> features = Feature.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"id": 4, "features": []} with no "children" key passes the id check and then
      // fails on "children".
      if (id == null) {
        missingField(reader, "id")
      }
      if (children == null) {
        missingField(reader, "children")
      }
      return GetBusPanelSummaryQuery.Category(
        title = title,
        id = id,
        children = children,
        features = features
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Category,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("children")
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
      writer.name("features")
      Feature.obj().list().nullable().toJson(writer, customScalarAdapters, value.features)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "id",
      "children",
      "features",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Child]
   */
  public object Child : Adapter<GetBusPanelSummaryQuery.Child> {
    /**
     * Only id is required; title and image stay null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Child {
      var id: Long? = null
      var title: String? = null
      var image: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }
      return GetBusPanelSummaryQuery.Child(
        id = id,
        title = title,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Child,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "image",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Feature]
   */
  public object Feature : Adapter<GetBusPanelSummaryQuery.Feature> {
    /**
     * Has no missingField checks at all, so {} becomes Feature(null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Feature {
      var icon: String? = null
      var title: String? = null
      var type: GetBusPanelSummaryQuery.Type? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type is optional, but a present type object must carry an id, as checked in
          // Type.fromJson.
          2 -> type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelSummaryQuery.Feature(
        icon = icon,
        title = title,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Feature,
    ) {
      writer.name("icon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Order is icon, title, type, while Feature1 uses title, icon, type, so branches copied
     * between the two adapters would assign values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "icon",
      "title",
      "type",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Type]
   */
  public object Type : Adapter<GetBusPanelSummaryQuery.Type> {
    /**
     * id is required and read as an Int; name is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Type {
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
      return GetBusPanelSummaryQuery.Type(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Type,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.BusinessFeature]
   */
  public object BusinessFeature : Adapter<GetBusPanelSummaryQuery.BusinessFeature> {
    /**
     * All three fields are required, and feature goes through Feature1.obj() without nullable(),
     * so it must be an object rather than null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.BusinessFeature {
      var feature: GetBusPanelSummaryQuery.Feature1? = null
      var featureId: Long? = null
      var isEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> feature = Feature1.obj().fromJson(reader, customScalarAdapters)
          1 -> featureId = LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Checks follow the order feature, featureId, isEnabled, so the first missing one in that
      // order is the one reported.
      if (feature == null) {
        missingField(reader, "feature")
      }
      if (featureId == null) {
        missingField(reader, "featureId")
      }
      if (isEnabled == null) {
        missingField(reader, "isEnabled")
      }
      return GetBusPanelSummaryQuery.BusinessFeature(
        feature = feature,
        featureId = featureId,
        isEnabled = isEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.BusinessFeature,
    ) {
      writer.name("feature")
      Feature1.obj().toJson(writer, customScalarAdapters, value.feature)
      writer.name("featureId")
      LongAdapter.toJson(writer, customScalarAdapters, value.featureId)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "feature",
      "featureId",
      "isEnabled",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Feature1]
   */
  public object Feature1 : Adapter<GetBusPanelSummaryQuery.Feature1> {
    /**
     * Like Feature, it has no required fields, so an empty object yields all nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Feature1 {
      var title: String? = null
      var icon: String? = null
      var type: GetBusPanelSummaryQuery.Type1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A present type object is parsed by Type1, which requires its id.
          2 -> type = Type1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelSummaryQuery.Feature1(
        title = title,
        icon = icon,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Feature1,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("icon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("type")
      Type1.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "icon",
      "type",
    )
  }

  /**
   * @return [GetBusPanelSummaryQuery.Type1]
   */
  public object Type1 : Adapter<GetBusPanelSummaryQuery.Type1> {
    /**
     * Same fields as Type but with name at index 0 and id at index 1, the reverse of Type's list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelSummaryQuery.Type1 {
      var name: String? = null
      var id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is checked; a missing name leaves it null.
      if (id == null) {
        missingField(reader, "id")
      }
      return GetBusPanelSummaryQuery.Type1(
        name = name,
        id = id
      )
    }

    /**
     * Writes name before id to follow this adapter's RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelSummaryQuery.Type1,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "id",
    )
  }
}
