/*
 * Converts the JSON response of GetBusPanelDetailQuery into its Kotlin model classes and back,
 * with one Apollo Adapter object for each object type in the response. Reading starts at Data,
 * which hands businessDetails to BusinessDetails, then to Obj, which fans out into lists of
 * categories, phones, addresses and socials, and these in turn reach Child, Location, Neighborhood
 * and Type. Each fromJson loops over field names matched against its own RESPONSE_NAMES, keeps the
 * latest value of each field in a local var, and fails through missingField when a required field
 * never appeared. Each toJson writes the same fields in RESPONSE_NAMES order. The surrounding
 * braces are left to the obj() wrapper or to the caller.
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
import com.garmetix.graphql.GetBusPanelDetailQuery

/**
 * Groups stateless adapter singletons that refer to each other by name, so the nesting of calls
 * follows the shape of the response rather than any shared state.
 */
public object GetBusPanelDetailQuery_ResponseAdapter {

  /**
   * @nodoc
   */
  public object BusinessAddress : Adapter<GetBusPanelDetailQuery.BusinessAddress> {
    /**
     * Reads one address from a reader that is already inside its JSON object; the obj() wrapper
     * used by Obj opens and closes the braces around this call.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelDetailQuery.BusinessAddress {
      var id: Long? = null
      var location: GetBusPanelDetailQuery.Location? = null
      var address: String? = null
      var neighborhood: GetBusPanelDetailQuery.Neighborhood? = null
      // selectName gives the position in RESPONSE_NAMES of the next known field, so the branch
      // numbers must stay aligned with that list; any other result, including the end of the
      // object, leaves the loop, and a repeated field simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // location and neighborhood go through nullable(), so a JSON null yields a null property
          // instead of an error, while obj() adds the object braces around the nested reader.
          1 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> neighborhood = Neighborhood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required here: if no "id" field was read, missingField throws instead of
      // building the object, whereas an absent location, address or neighborhood just stays null.
      return GetBusPanelDetailQuery.BusinessAddress(
        id = id ?: missingField(reader, "id"),
        location = location,
        address = address,
        neighborhood = neighborhood
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.BusinessAddress,
    ) {
      // Writes fields only, so the caller must already have opened the JSON object; the field
      // order matches RESPONSE_NAMES.
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("neighborhood")
      Neighborhood.obj().nullable().toJson(writer, customScalarAdapters,
          value.neighborhood)
    }

    /**
     * The index order of this list defines the branch numbers in fromJson, so reordering or
     * inserting a name without renumbering the when branches would put values into the wrong
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "location", "address", "neighborhood")
  }

  /**
   * @nodoc
   */
  public object BusinessDetails : Adapter<GetBusPanelDetailQuery.BusinessDetails> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.BusinessDetails {
      var obj: GetBusPanelDetailQuery.Obj? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The single obj field may be JSON null, giving BusinessDetails(obj = null); nothing
          // here is required, so an empty {} also succeeds.
          0 -> obj = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelDetailQuery.BusinessDetails(
        obj = obj
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.BusinessDetails,
    ) {
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    public val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  /**
   * @nodoc
   */
  public object BusinessPhone : Adapter<GetBusPanelDetailQuery.BusinessPhone> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.BusinessPhone {
      var id: Long? = null
      var number: String? = null
      var isPrimary: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isPrimary uses the non-null BooleanAdapter, so a JSON null in this field fails inside
          // the adapter rather than reaching missingField.
          2 -> isPrimary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and isPrimary must be present: for {"id": 7, "number": null} isPrimary stays null
      // and missingField throws for "isPrimary", while number stays null without error.
      return GetBusPanelDetailQuery.BusinessPhone(
        id = id ?: missingField(reader, "id"),
        number = number,
        isPrimary = isPrimary ?: missingField(reader, "isPrimary")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.BusinessPhone,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("isPrimary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrimary)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "number", "isPrimary")
  }

  /**
   * @nodoc
   */
  public object BusinessSocial : Adapter<GetBusPanelDetailQuery.BusinessSocial> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.BusinessSocial {
      var id: Long? = null
      // This local var holds the entry's text field and is not an adapter argument; toJson reaches
      // the same data as value.value.
      var value: String? = null
      var type: GetBusPanelDetailQuery.Type? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type is a nested object carrying only an int id, read through Type wrapped in obj()
          // and nullable().
          2 -> type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelDetailQuery.BusinessSocial(
        id = id ?: missingField(reader, "id"),
        value = value,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.BusinessSocial,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "value", "type")
  }

  /**
   * @nodoc
   */
  public object Category : Adapter<GetBusPanelDetailQuery.Category> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Category {
      var title: String? = null
      var id: Long? = null
      var children: List<GetBusPanelDetailQuery.Child>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // children uses list() without nullable(), so the array itself must be non-null; an
          // empty [] is accepted and gives an empty list.
          2 -> children = Child.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Category needs both id and children, so a response that omits "children" throws via
      // missingField even when title and id are set.
      return GetBusPanelDetailQuery.Category(
        title = title,
        id = id ?: missingField(reader, "id"),
        children = children ?: missingField(reader, "children")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Category,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("children")
      // Writes children as a JSON array, with obj() wrapping each element in braces.
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
    }

    public val RESPONSE_NAMES: List<String> = listOf("title", "id", "children")
  }

  /**
   * @nodoc
   */
  public object Child : Adapter<GetBusPanelDetailQuery.Child> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Child {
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
      // Only id is required for a Child; title and image stay null when absent or null.
      return GetBusPanelDetailQuery.Child(
        id = id ?: missingField(reader, "id"),
        title = title,
        image = image
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Child,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "image")
  }

  /**
   * @nodoc
   */
  public object Data : Adapter<GetBusPanelDetailQuery.Data> {
    /**
     * Reads the top level of the response; the caller must place the reader inside the data object
     * before this runs.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Data {
      var businessDetails: GetBusPanelDetailQuery.BusinessDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // businessDetails is not wrapped in nullable(), so a JSON null here fails in the reader,
          // and an absent key fails through missingField below.
          0 -> businessDetails = BusinessDetails.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelDetailQuery.Data(
        businessDetails = businessDetails ?: missingField(reader, "businessDetails")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Data,
    ) {
      writer.name("businessDetails")
      // Writes businessDetails as a nested object; it is never written as null because the
      // property is required.
      BusinessDetails.obj().toJson(writer, customScalarAdapters, value.businessDetails)
    }

    public val RESPONSE_NAMES: List<String> = listOf("businessDetails")
  }

  /**
   * @nodoc
   */
  public object Location : Adapter<GetBusPanelDetailQuery.Location> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Location {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both coordinates use the non-null DoubleAdapter; for example {"latitude": 41.0,
          // "longitude": 29.0} gives Location(41.0, 29.0), while a body without "longitude" throws
          // via missingField for "longitude".
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelDetailQuery.Location(
        latitude = latitude ?: missingField(reader, "latitude"),
        longitude = longitude ?: missingField(reader, "longitude")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Location,
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    public val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude")
  }

  /**
   * @nodoc
   */
  public object Neighborhood : Adapter<GetBusPanelDetailQuery.Neighborhood> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Neighborhood {
      var id: Long? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // name uses StringAdapter rather than NullableStringAdapter, so unlike the other string
          // fields in this file a neighborhood name must be a non-null string.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and name are required; a Neighborhood with only an id fails with missingField for
      // "name".
      return GetBusPanelDetailQuery.Neighborhood(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Neighborhood,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * @nodoc
   */
  public object Obj : Adapter<GetBusPanelDetailQuery.Obj> {
    /**
     * Every field of this object is optional, and each of its list fields reads a JSON array of
     * objects, with nullable() allowing the whole array to be null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Obj {
      var name: String? = null
      var description: String? = null
      var categories: List<GetBusPanelDetailQuery.Category>? = null
      var businessPhones: List<GetBusPanelDetailQuery.BusinessPhone>? = null
      var businessAddresses: List<GetBusPanelDetailQuery.BusinessAddress>? = null
      var businessSocials: List<GetBusPanelDetailQuery.BusinessSocial>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For "categories": null the result is null, for [] an empty list, and for [{...}] each
          // element is parsed by Category, which still throws if an element lacks id or children.
          2 -> categories = Category.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> businessPhones = BusinessPhone.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> businessAddresses = BusinessAddress.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> businessSocials = BusinessSocial.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField checks here: an object with none of the six keys yields an Obj
      // whose properties are all null.
      return GetBusPanelDetailQuery.Obj(
        name = name,
        description = description,
        categories = categories,
        businessPhones = businessPhones,
        businessAddresses = businessAddresses,
        businessSocials = businessSocials
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Obj,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("categories")
      // list() writes a JSON array whose elements obj() wraps in braces, and a null list is
      // written as JSON null through nullable().
      Category.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.categories)
      writer.name("businessPhones")
      BusinessPhone.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.businessPhones)
      writer.name("businessAddresses")
      BusinessAddress.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.businessAddresses)
      writer.name("businessSocials")
      BusinessSocial.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.businessSocials)
    }

    /**
     * The six names fix the branch numbers 0 to 5 in fromJson above.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "description", "categories",
        "businessPhones", "businessAddresses", "businessSocials")
  }

  /**
   * @nodoc
   */
  public object Type : Adapter<GetBusPanelDetailQuery.Type> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelDetailQuery.Type {
      // Type reads its id as Int through IntAdapter, unlike the Long ids of every other type in
      // this file, so both sides must keep using the Int type.
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Type object without "id" throws through missingField, and because of the nullable()
      // wrapper in BusinessSocial, only a JSON null for the whole type object avoids this.
      return GetBusPanelDetailQuery.Type(
        id = id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelDetailQuery.Type,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
