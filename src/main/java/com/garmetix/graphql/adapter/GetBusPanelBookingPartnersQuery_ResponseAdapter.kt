/*
 * Reads and writes the JSON response of GetBusPanelBookingPartnersQuery, with one adapter object
 * for each nesting level of the result. Data holds a BusinessEmployeesByServiceId object, which
 * holds a nullable list of nullable Obj entries. Each Obj nests a User, a list of EmployeeService,
 * an EmployeeStatus and a Business, and Business in turn nests a Logo. Every fromJson works the
 * same way: it gathers fields into nullable locals while selectName matches a name in
 * RESPONSE_NAMES, then builds the model and passes any required field that is still null to
 * missingField. Every toJson writes the same names in RESPONSE_NAMES order.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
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
import com.garmetix.graphql.GetBusPanelBookingPartnersQuery

public object GetBusPanelBookingPartnersQuery_ResponseAdapter {
  public object Data : Adapter<GetBusPanelBookingPartnersQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson must stay in the same order as the list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("businessEmployeesByServiceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.Data {
      var businessEmployeesByServiceId:
          GetBusPanelBookingPartnersQuery.BusinessEmployeesByServiceId? = null

      // The loop stops at the first selectName result that has no branch, meaning anything other
      // than 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> businessEmployeesByServiceId =
              BusinessEmployeesByServiceId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If businessEmployeesByServiceId was never assigned, the elvis calls missingField, so no
      // Data is built without it.
      return GetBusPanelBookingPartnersQuery.Data(
        businessEmployeesByServiceId = businessEmployeesByServiceId ?: missingField(reader, "businessEmployeesByServiceId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.Data,
    ) {
      writer.name("businessEmployeesByServiceId")
      // There is no nullable() step here, so the value is always written as an object, which
      // matches the required read.
      BusinessEmployeesByServiceId.obj().toJson(writer, customScalarAdapters,
          value.businessEmployeesByServiceId)
    }
  }

  public object BusinessEmployeesByServiceId :
      Adapter<GetBusPanelBookingPartnersQuery.BusinessEmployeesByServiceId> {
    public val RESPONSE_NAMES: List<String> = listOf("obj")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.BusinessEmployeesByServiceId {
      // Unlike the required fields in the other adapters, obj gets no missingField check, so a
      // response without the key yields obj = null.
      var obj:
          List<GetBusPanelBookingPartnersQuery.Obj?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: obj() parses one JSON object, nullable() allows a
          // null element, list() reads the array, and the outer nullable() allows the whole array
          // to be null. For example, [{...}, null] gives a two-entry list whose second entry is
          // null, and null gives obj = null.
          0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelBookingPartnersQuery.BusinessEmployeesByServiceId(
        obj = obj
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.BusinessEmployeesByServiceId,
    ) {
      writer.name("obj")
      // Writing uses the same chain, so a null list or null entries are written back as JSON null.
      Obj.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.obj)
    }
  }

  public object Obj : Adapter<GetBusPanelBookingPartnersQuery.Obj> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "user", "employeeServices",
        "employeeStatus", "business")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.Obj {
      // id, employeeStatus and business end in missingField below, while user and employeeServices
      // may stay null.
      var id: Long? = null
      var user: GetBusPanelBookingPartnersQuery.User? = null
      var employeeServices: List<GetBusPanelBookingPartnersQuery.EmployeeService>? = null
      var employeeStatus: GetBusPanelBookingPartnersQuery.EmployeeStatus? = null
      var business: GetBusPanelBookingPartnersQuery.Business? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          // The entries are read with obj() and no nullable() step, unlike the entries of the
          // outer list in BusinessEmployeesByServiceId; only the list itself may be null.
          2 -> employeeServices = EmployeeService.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> employeeStatus = EmployeeStatus.obj().fromJson(reader, customScalarAdapters)
          4 -> business = Business.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The required checks run in argument order. With "id": 5 present and employeeStatus absent,
      // id passes and missingField is then called for "employeeStatus" before business is checked.
      return GetBusPanelBookingPartnersQuery.Obj(
        id = id ?: missingField(reader, "id"),
        user = user,
        employeeServices = employeeServices,
        employeeStatus = employeeStatus ?: missingField(reader, "employeeStatus"),
        business = business ?: missingField(reader, "business")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.Obj,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      // Because user goes through nullable(), a null user is written as JSON null rather than
      // skipped.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("employeeServices")
      EmployeeService.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.employeeServices)
      writer.name("employeeStatus")
      EmployeeStatus.obj().toJson(writer, customScalarAdapters, value.employeeStatus)
      writer.name("business")
      Business.obj().toJson(writer, customScalarAdapters, value.business)
    }
  }

  public object User : Adapter<GetBusPanelBookingPartnersQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.User {
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter means a JSON null and an absent key both leave name as null.
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelBookingPartnersQuery.User(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.User,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object EmployeeService : Adapter<GetBusPanelBookingPartnersQuery.EmployeeService> {
    /**
     * serviceId is read as a required Long, while price and duration are optional Ints.
     */
    public val RESPONSE_NAMES: List<String> = listOf("serviceId", "price", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.EmployeeService {
      var serviceId: Long? = null
      var price: Int? = null
      var duration: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> serviceId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"serviceId": 3, "price": 1500} becomes EmployeeService(serviceId = 3, price
      // = 1500, duration = null), and an object with no serviceId goes to missingField.
      return GetBusPanelBookingPartnersQuery.EmployeeService(
        serviceId = serviceId ?: missingField(reader, "serviceId"),
        price = price,
        duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.EmployeeService,
    ) {
      writer.name("serviceId")
      LongAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("price")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  public object EmployeeStatus : Adapter<GetBusPanelBookingPartnersQuery.EmployeeStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.EmployeeStatus {
      // This id is an Int read through IntAdapter, unlike the Long ids read through LongAdapter in
      // Obj, EmployeeService and Business.
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelBookingPartnersQuery.EmployeeStatus(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.EmployeeStatus,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Business : Adapter<GetBusPanelBookingPartnersQuery.Business> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.Business {
      var id: Long? = null
      var name: String? = null
      var logo: GetBusPanelBookingPartnersQuery.Logo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // logo itself may be null, but a logo object that is present must carry a url, as
          // Logo.fromJson enforces.
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBusPanelBookingPartnersQuery.Business(
        id = id ?: missingField(reader, "id"),
        name = name,
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.Business,
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  public object Logo : Adapter<GetBusPanelBookingPartnersQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBusPanelBookingPartnersQuery.Logo {
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is read with the non-null StringAdapter, unlike the name fields, which use
          // NullableStringAdapter.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Logo object without a url key leaves url null, and this ends in missingField.
      return GetBusPanelBookingPartnersQuery.Logo(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBusPanelBookingPartnersQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
