/*
 * Converts the JSON response of the business appointments query into the query's data classes and
 * back. A tree of adapter objects mirrors the shape of the response. Data holds
 * businessAppointments, which holds a nullable list of Obj entries. Each Obj has an optional
 * Avatar and a list of BasicAppointment entries, and these point to Status, BusinessEmployee (with
 * User) and BusinessService (with Service). Each fromJson collects fields by their index in
 * RESPONSE_NAMES, then builds the result, failing through missingField when a required field never
 * arrived. Each toJson writes its fields in a fixed order, and the adapters keep no state beyond
 * their constant name lists.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusinessAppointmentsQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "RedundantSetter",
  "RedundantGetter",
  "CanBeVal",
  "UNCHECKED_CAST",
  "IMPLICIT_CAST_TO_ANY",
)
/**
 * One nested adapter object per object type of the query; parents reach children through obj(),
 * which wraps the child adapter so it enters and leaves the JSON object around the child's own
 * field loop.
 */
public object GetBusinessAppointmentsQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetBusinessAppointmentsQuery.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the when branches below; index 0 is businessAppointments.
     */
    public val RESPONSE_NAMES: List<String> = listOf("businessAppointments")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.Data {
      var businessAppointments: GetBusinessAppointmentsQuery.BusinessAppointments? = null

      // The break sits inside when but leaves the while loop; any result other than 0 ends reading
      // of this object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper consumes the whole nested JSON object before control returns to this
          // loop.
          0 -> businessAppointments = BusinessAppointments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response object lacks businessAppointments the local stays null and missingField
      // fails the parse instead of building a Data with a null field.
      return GetBusinessAppointmentsQuery.Data(
        businessAppointments = businessAppointments ?: missingField(reader, "businessAppointments")
      )
    }

    /**
     * Only a name and its value are written here, with no begin or end of an object, so the caller
     * must already have opened the enclosing JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.Data,
    ) {
      writer.name("businessAppointments")
      BusinessAppointments.obj().toJson(writer, customScalarAdapters, value.businessAppointments)
    }
  }

  /**
   * @nodoc
   */
  public object BusinessAppointments : Adapter<GetBusinessAppointmentsQuery.BusinessAppointments> {
    /**
     * Indices 0, 1 and 2 map to status, message and obj in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status", "message", "obj")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.BusinessAppointments {
      var status: Boolean? = null
      var message: String? = null
      var obj: List<GetBusinessAppointmentsQuery.Obj?>? = null

      // A key seen twice is simply assigned again, so the last occurrence in the JSON wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read inside out: Obj.obj() parses one object, the inner nullable() lets an element be
          // JSON null, list() parses the array, and the outer nullable() lets the whole field be
          // null; for example [null, {...}] yields a two-element list whose first element is null.
          2 -> obj = Obj.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only status is required; a missing message or obj stays null, so an absent key and an
      // explicit JSON null end up the same here.
      return GetBusinessAppointmentsQuery.BusinessAppointments(
        status = status ?: missingField(reader, "status"),
        message = message,
        obj = obj
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.BusinessAppointments,
    ) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

      // The same adapter chain as for reading, so a null list or a null element is written back as
      // JSON null.
      writer.name("obj")
      Obj.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * @nodoc
   */
  public object Obj : Adapter<GetBusinessAppointmentsQuery.Obj> {
    /**
     * Indices 0 to 3 map to name, userName, avatar and basicAppointments.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "userName", "avatar",
        "basicAppointments")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.Obj {
      var name: String? = null
      var userName: String? = null
      var avatar: GetBusinessAppointmentsQuery.Avatar? = null
      // Elements of this list are non-null, unlike the Obj list one level up.
      var basicAppointments: List<GetBusinessAppointmentsQuery.BasicAppointment>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The avatar may be JSON null or absent; otherwise it is parsed as a whole object by the
          // Avatar adapter.
          2 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          // No nullable() sits between obj() and list(), so a null element inside the array is not
          // accepted; only the array as a whole may be null.
          3 -> basicAppointments = BasicAppointment.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are optional, so this adapter never calls missingField; an empty object {}
      // gives an Obj with every field null.
      return GetBusinessAppointmentsQuery.Obj(
        name = name,
        userName = userName,
        avatar = avatar,
        basicAppointments = basicAppointments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.Obj,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("userName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)

      writer.name("avatar")
      // A null avatar is written as JSON null rather than being left out.
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)

      writer.name("basicAppointments")
      BasicAppointment.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.basicAppointments)
    }
  }

  /**
   * @nodoc
   */
  public object Avatar : Adapter<GetBusinessAppointmentsQuery.Avatar> {
    /**
     * The single field url has index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.Avatar {
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url uses the non-nullable string adapter, unlike the optional text fields in this
          // file.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An avatar object without a url fails the parse through missingField.
      return GetBusinessAppointmentsQuery.Avatar(
        url = url ?: missingField(reader, "url")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.Avatar,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @nodoc
   */
  public object BasicAppointment : Adapter<GetBusinessAppointmentsQuery.BasicAppointment> {
    /**
     * Seven names, indices 0 to 6, each matching one branch of the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "fromUtc", "toUtc", "status",
        "businessEmployee", "businessService")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.BasicAppointment {
      var id: Long? = null
      var createdAt: String? = null
      var fromUtc: String? = null
      var toUtc: String? = null
      var status: GetBusinessAppointmentsQuery.Status? = null
      var businessEmployee: GetBusinessAppointmentsQuery.BusinessEmployee? = null
      var businessService: GetBusinessAppointmentsQuery.BusinessService? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Appointment ids are read as Long, while the Status id further down is an Int.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fromUtc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> toUtc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status has no nullable() wrapper, so it must be a JSON object.
          4 -> status = Status.obj().fromJson(reader, customScalarAdapters)
          5 -> businessEmployee = BusinessEmployee.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> businessService = BusinessService.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, createdAt and status are required; for example an entry with id and createdAt but no
      // status key reaches missingField for "status" and the whole parse fails.
      return GetBusinessAppointmentsQuery.BasicAppointment(
        id = id ?: missingField(reader, "id"),
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        fromUtc = fromUtc,
        toUtc = toUtc,
        status = status ?: missingField(reader, "status"),
        businessEmployee = businessEmployee,
        businessService = businessService
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, with the optional ones written as
     * JSON null when unset.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.BasicAppointment,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("fromUtc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fromUtc)

      writer.name("toUtc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.toUtc)

      writer.name("status")
      Status.obj().toJson(writer, customScalarAdapters, value.status)

      writer.name("businessEmployee")
      BusinessEmployee.obj().nullable().toJson(writer, customScalarAdapters, value.businessEmployee)

      writer.name("businessService")
      BusinessService.obj().nullable().toJson(writer, customScalarAdapters, value.businessService)
    }
  }

  /**
   * @nodoc
   */
  public object Status : Adapter<GetBusinessAppointmentsQuery.Status> {
    /**
     * Indices 0 and 1 map to id and name.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.Status {
      var id: Int? = null
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This id is read as Int, unlike the Long ids of the other objects here.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; name may be missing.
      return GetBusinessAppointmentsQuery.Status(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.Status,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @nodoc
   */
  public object BusinessEmployee : Adapter<GetBusinessAppointmentsQuery.BusinessEmployee> {
    /**
     * Indices 0 and 1 map to id and user.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.BusinessEmployee {
      var id: Long? = null
      var user: GetBusinessAppointmentsQuery.User? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent user leaves the employee with user set to null.
          1 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so an employee object without it fails the parse.
      return GetBusinessAppointmentsQuery.BusinessEmployee(
        id = id ?: missingField(reader, "id"),
        user = user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.BusinessEmployee,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @nodoc
   */
  public object User : Adapter<GetBusinessAppointmentsQuery.User> {
    /**
     * The single field name has index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.User {
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is the only field and it is optional, so this adapter never fails for a missing
      // field; {} gives a User with a null name.
      return GetBusinessAppointmentsQuery.User(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.User,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @nodoc
   */
  public object BusinessService : Adapter<GetBusinessAppointmentsQuery.BusinessService> {
    /**
     * Indices 0 to 2 map to id, duration and service.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "duration", "service")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.BusinessService {
      var id: Long? = null
      var duration: Int? = null
      var service: GetBusinessAppointmentsQuery.Service? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // duration is a nullable Int, so JSON null or an absent key leaves it null.
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> service = Service.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; duration and service may be null.
      return GetBusinessAppointmentsQuery.BusinessService(
        id = id ?: missingField(reader, "id"),
        duration = duration,
        service = service
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.BusinessService,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("service")
      // A null service is written as JSON null through the nullable() wrapper.
      Service.obj().nullable().toJson(writer, customScalarAdapters, value.service)
    }
  }

  /**
   * @nodoc
   */
  public object Service : Adapter<GetBusinessAppointmentsQuery.Service> {
    /**
     * Indices 0 and 1 map to id and title.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusinessAppointmentsQuery.Service {
      var id: Long? = null
      var title: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // title uses the non-nullable string adapter, so it must be given as a string.
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; a service with an id but no title fails through missingField for
      // "title".
      return GetBusinessAppointmentsQuery.Service(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusinessAppointmentsQuery.Service,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      // title is never null here, so it is always written as a JSON string.
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
