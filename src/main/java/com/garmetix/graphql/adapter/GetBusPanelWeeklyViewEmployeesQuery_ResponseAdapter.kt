/*
 * Converts this GraphQL query's JSON response into nested Kotlin objects and back, with one
 * adapter per object level. Data holds BusinessEmployees, which holds a list of Obj; each Obj has
 * an EmployeeStatus and a Business, and a Business may carry a Logo. Each fromJson collects fields
 * into local variables while selectName matches keys, then builds the object, throwing through
 * missingField when a required key never arrived. Nested reads and writes go through obj(), which
 * opens and closes the JSON object, so these methods handle only the fields inside it.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelWeeklyViewEmployeesQuery

object GetBusPanelWeeklyViewEmployeesQuery_ResponseAdapter {
  object Data : Adapter<GetBusPanelWeeklyViewEmployeesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelWeeklyViewEmployeesQuery.Data {
      var _businessEmployees: GetBusPanelWeeklyViewEmployeesQuery.BusinessEmployees? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, and any other result
        // falls to else and ends the loop; only after that are the collected values checked.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _businessEmployees = BusinessEmployees.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // businessEmployees is required: if the key never appeared, missingField throws rather than
      // returning, so Data is never built with a null here.
      return GetBusPanelWeeklyViewEmployeesQuery.Data(
        businessEmployees = _businessEmployees ?: missingField(reader, "businessEmployees")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelWeeklyViewEmployeesQuery.Data) {
      writer.name("businessEmployees")
      BusinessEmployees.obj().toJson(writer, customScalarAdapters, value.businessEmployees)
    }

    /**
     * A name's position in this list is the number matched in fromJson's when, so reordering or
     * inserting names must be mirrored there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "businessEmployees"
    )
  }

  object BusinessEmployees : Adapter<GetBusPanelWeeklyViewEmployeesQuery.BusinessEmployees> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelWeeklyViewEmployeesQuery.BusinessEmployees {
      var _obj: List<GetBusPanelWeeklyViewEmployeesQuery.Obj?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are three layers here: the outer nullable() lets the whole list be null, list()
          // reads a JSON array, and the inner nullable() lets each element be null, so [{...},
          // null] yields one Obj followed by a null.
          0 -> _obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obj is passed through without missingField, so a response with no obj key gives
      // BusinessEmployees(obj = null) rather than an error.
      return GetBusPanelWeeklyViewEmployeesQuery.BusinessEmployees(
        obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelWeeklyViewEmployeesQuery.BusinessEmployees) {
      writer.name("obj")
      Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )
  }

  object Obj : Adapter<GetBusPanelWeeklyViewEmployeesQuery.Obj> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelWeeklyViewEmployeesQuery.Obj {
      var _id: Long? = null
      var _employeeStatus: GetBusPanelWeeklyViewEmployeesQuery.EmployeeStatus? = null
      var _business: GetBusPanelWeeklyViewEmployeesQuery.Business? = null
      while (true) {
        // For example, the key employeeStatus sits at position 1 of RESPONSE_NAMES, so it takes
        // branch 1 and is read as a nested object; if a key repeats, the later value overwrites
        // the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _employeeStatus = EmployeeStatus.obj().fromJson(reader, customScalarAdapters)
          2 -> _business = Business.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and the first absent one, in argument order, throws through
      // missingField.
      return GetBusPanelWeeklyViewEmployeesQuery.Obj(
        id = _id ?: missingField(reader, "id"),
        employeeStatus = _employeeStatus ?: missingField(reader, "employeeStatus"),
        business = _business ?: missingField(reader, "business")
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and the writer must already be inside
     * an object, which obj() provides for nested calls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelWeeklyViewEmployeesQuery.Obj) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("employeeStatus")
      EmployeeStatus.obj().toJson(writer, customScalarAdapters, value.employeeStatus)
      writer.name("business")
      Business.obj().toJson(writer, customScalarAdapters, value.business)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "employeeStatus",
      "business"
    )
  }

  object Logo : Adapter<GetBusPanelWeeklyViewEmployeesQuery.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelWeeklyViewEmployeesQuery.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required inside Logo, so an absent url throws through missingField, even though a
      // Logo may be missing entirely from Business.
      return GetBusPanelWeeklyViewEmployeesQuery.Logo(
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelWeeklyViewEmployeesQuery.Logo) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )
  }

  object EmployeeStatus : Adapter<GetBusPanelWeeklyViewEmployeesQuery.EmployeeStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelWeeklyViewEmployeesQuery.EmployeeStatus {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This id is an Int, while the Obj and Business ids are Long, so the adapter has to
          // match the model's field type, which takes _id directly.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelWeeklyViewEmployeesQuery.EmployeeStatus(
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelWeeklyViewEmployeesQuery.EmployeeStatus) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )
  }

  object Business : Adapter<GetBusPanelWeeklyViewEmployeesQuery.Business> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPanelWeeklyViewEmployeesQuery.Business {
      var _id: Long? = null
      var _name: String? = null
      var _logo: GetBusPanelWeeklyViewEmployeesQuery.Logo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          // name and logo are optional: NullableStringAdapter accepts a JSON null, and neither
          // falls back to missingField below, so an absent key also gives null.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBusPanelWeeklyViewEmployeesQuery.Business(
        id = _id ?: missingField(reader, "id"),
        name = _name,
        logo = _logo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBusPanelWeeklyViewEmployeesQuery.Business) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logo")
      // nullable() writes JSON null when the business has no logo, instead of passing null to the
      // object adapter.
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "logo"
    )
  }
}
