/*
 * Converts the booking schedule query's JSON response to and from the nested
 * GetBusPanelBookingScheduleQuery model, with one adapter object for each level of nesting. Data
 * holds EmployeeSchedules, which holds a list of Obj entries; each entry has a DayOfWeek and
 * Segments, each Segment holds Appointments with an optional Status and Customer, and a Customer
 * may have an Avatar. Each fromJson scans the keys of its JSON object in any order, keeps matches
 * in local variables, then builds the model, calling missingField when a required key never
 * appeared. Each toJson writes the same keys back in the fixed order of its RESPONSE_NAMES.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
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
import com.garmetix.graphql.GetBusPanelBookingScheduleQuery

object GetBusPanelBookingScheduleQuery_ResponseAdapter {
  object Data : Adapter<GetBusPanelBookingScheduleQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelBookingScheduleQuery.Data {
      var employeeSchedules: GetBusPanelBookingScheduleQuery.EmployeeSchedules? = null
      // Each pass reads one key, and selectName gives that key's position in RESPONSE_NAMES. Any
      // other result ends the loop, so keys may arrive in any order. A key that appears twice is
      // read twice, and its last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> employeeSchedules = EmployeeSchedules.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, employeeSchedules is still null and missingField throws, so a
      // Data is never built without it.
      return GetBusPanelBookingScheduleQuery.Data(
        employeeSchedules = employeeSchedules ?: missingField(reader, "employeeSchedules")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Data
    ) {
      writer.name("employeeSchedules")
      EmployeeSchedules.obj().toJson(writer, customScalarAdapters, value.employeeSchedules)
    }

    /**
     * The positions in this list must match the when branches in fromJson. Reordering the list
     * without the branches would store each value in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("employeeSchedules")
  }

  object EmployeeSchedules : Adapter<GetBusPanelBookingScheduleQuery.EmployeeSchedules> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.EmployeeSchedules {
      var obj: List<GetBusPanelBookingScheduleQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null. Reading the chain from the inside out, the
          // inner nullable() allows a null entry, list() reads the array, and the outer nullable()
          // allows null in place of the whole array.
          0 -> obj =
              Obj.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other required fields in this file, an absent obj key is not an error: obj
      // stays null and the model gets a null list.
      return GetBusPanelBookingScheduleQuery.EmployeeSchedules(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.EmployeeSchedules
    ) {
      writer.name("obj")
      // This uses the same adapter chain as fromJson, so a null list or a null entry is written
      // back as JSON null.
      Obj.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf("obj")
  }

  object Obj : Adapter<GetBusPanelBookingScheduleQuery.Obj> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.Obj {
      var dayOfWeek: GetBusPanelBookingScheduleQuery.DayOfWeek? = null
      var minDuration: Int? = null
      var segments: List<GetBusPanelBookingScheduleQuery.Segment>? = null
      // Example: for {"minDuration":30,"dayOfWeek":{"id":1},"segments":[]}, selectName returns 1,
      // then 0, then 2, so all three variables are set even though the keys are out of list order.
      // The empty array gives an empty list, which is non-null and passes the checks below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dayOfWeek = DayOfWeek.obj().fromJson(reader, customScalarAdapters)
          1 -> minDuration = IntAdapter.fromJson(reader, customScalarAdapters)
          // segments has no nullable() wrapper, so neither the array nor its elements may be JSON
          // null.
          2 -> segments = Segment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. They are checked in this order, so the first one missing
      // raises the error.
      return GetBusPanelBookingScheduleQuery.Obj(
        dayOfWeek = dayOfWeek ?: missingField(reader, "dayOfWeek"),
        minDuration = minDuration ?: missingField(reader, "minDuration"),
        segments = segments ?: missingField(reader, "segments")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Obj
    ) {
      // Keys are written in RESPONSE_NAMES order, whatever order they were read in.
      writer.name("dayOfWeek")
      DayOfWeek.obj().toJson(writer, customScalarAdapters, value.dayOfWeek)
      writer.name("minDuration")
      IntAdapter.toJson(writer, customScalarAdapters, value.minDuration)
      writer.name("segments")
      Segment.obj().list().toJson(writer, customScalarAdapters, value.segments)
    }

    val RESPONSE_NAMES: List<String> = listOf("dayOfWeek", "minDuration", "segments")
  }

  object DayOfWeek : Adapter<GetBusPanelBookingScheduleQuery.DayOfWeek> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.DayOfWeek {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelBookingScheduleQuery.DayOfWeek(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.DayOfWeek
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  object Segment : Adapter<GetBusPanelBookingScheduleQuery.Segment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.Segment {
      // from and to go through AnyAdapter, so each keeps whatever JSON value was sent as an Any,
      // and toJson writes that value back.
      var from: Any? = null
      var to: Any? = null
      var isBooked: Boolean? = null
      var count: Int? = null
      var appointments: List<GetBusPanelBookingScheduleQuery.Appointment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> from = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> to = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> isBooked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> appointments = Appointment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every Segment field is required. A segment missing count, for example, fails even if the
      // other four keys were read.
      return GetBusPanelBookingScheduleQuery.Segment(
        from = from ?: missingField(reader, "from"),
        to = to ?: missingField(reader, "to"),
        isBooked = isBooked ?: missingField(reader, "isBooked"),
        count = count ?: missingField(reader, "count"),
        appointments = appointments ?: missingField(reader, "appointments")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Segment
    ) {
      writer.name("from")
      AnyAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      AnyAdapter.toJson(writer, customScalarAdapters, value.to)
      writer.name("isBooked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBooked)
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("appointments")
      Appointment.obj().list().toJson(writer, customScalarAdapters, value.appointments)
    }

    val RESPONSE_NAMES: List<String> = listOf("from", "to", "isBooked", "count",
        "appointments")
  }

  object Appointment : Adapter<GetBusPanelBookingScheduleQuery.Appointment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.Appointment {
      var id: Long? = null
      var status: GetBusPanelBookingScheduleQuery.Status? = null
      var customer: GetBusPanelBookingScheduleQuery.Customer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a Long. It is the only required field of an appointment.
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> customer = Customer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status and customer pass through as read. An absent key and an explicit JSON null both
      // leave them null.
      return GetBusPanelBookingScheduleQuery.Appointment(
        id = id ?: missingField(reader, "id"),
        status = status,
        customer = customer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Appointment
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      // Through nullable(), a missing status is written as JSON null rather than skipped, so the
      // key is always present in the output.
      Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("customer")
      Customer.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "status", "customer")
  }

  object Status : Adapter<GetBusPanelBookingScheduleQuery.Status> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.Status {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is checked. name comes from NullableStringAdapter, so it may be null or absent.
      return GetBusPanelBookingScheduleQuery.Status(
        id = id ?: missingField(reader, "id"),
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Status
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  object Customer : Adapter<GetBusPanelBookingScheduleQuery.Customer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.Customer {
      var name: String? = null
      var userName: String? = null
      var avatar: GetBusPanelBookingScheduleQuery.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No Customer field is required, so an empty JSON object yields a Customer with name,
      // userName and avatar all null.
      return GetBusPanelBookingScheduleQuery.Customer(
        name = name,
        userName = userName,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Customer
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("userName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "userName", "avatar")
  }

  object Avatar : Adapter<GetBusPanelBookingScheduleQuery.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingScheduleQuery.Avatar {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the Customer strings, url uses StringAdapter and is required. An Avatar object
          // without a url key fails in missingField below.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelBookingScheduleQuery.Avatar(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingScheduleQuery.Avatar
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }
}
