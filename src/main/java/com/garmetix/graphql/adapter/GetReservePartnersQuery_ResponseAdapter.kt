/*
 * Converts the JSON response of the reserve-partners query to and from the GetReservePartnersQuery
 * model classes, with one nested Adapter object per selection level. Parsing starts at Data, which
 * passes the reader to BusinessEmployeesByServiceId and then to each Obj entry; Obj hands its
 * fields to EmployeeService, EmployeeStatus and Business, and Business hands its logo to Logo.
 * Each fromJson matches keys against its RESPONSE_NAMES, keeps the last value read for each field,
 * and calls missingField for required fields that never appeared. Each toJson writes the same
 * fields in RESPONSE_NAMES order through the same adapter chains, and the objects share no state
 * beyond these constant name lists.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetReservePartnersQuery

object GetReservePartnersQuery_ResponseAdapter {
    object Data : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.Data> {
        /**
         * selectName returns a position in this list, and the when branches below are keyed by
         * that position, so reordering or inserting names without renumbering the branches would
         * send values into the wrong fields; the same holds for every RESPONSE_NAMES in this file.
         */
        val RESPONSE_NAMES: List<String> = listOf("businessEmployeesByServiceId")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.Data {
            var businessEmployeesByServiceId: GetReservePartnersQuery.BusinessEmployeesByServiceId? = null

            // The loop runs until selectName gives an index with no branch, and the else branch
            // then exits; a key repeated in the input is read again and overwrites the earlier
            // value.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> businessEmployeesByServiceId = BusinessEmployeesByServiceId.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // businessEmployeesByServiceId is required, so a response without it ends here with
            // missingField instead of building a Data with a null field.
            if (businessEmployeesByServiceId == null) {
                com.apollographql.apollo.api.missingField(reader, ("businessEmployeesByServiceId"))
            }

            return GetReservePartnersQuery.Data(
                businessEmployeesByServiceId = businessEmployeesByServiceId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.Data) {
            writer.name("businessEmployeesByServiceId")
            // The obj() wrapper has no nullable() step, so this field is always written as a JSON
            // object.
            BusinessEmployeesByServiceId.obj().toJson(writer, customScalarAdapters, value.businessEmployeesByServiceId)
        }
    }

    object BusinessEmployeesByServiceId : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.BusinessEmployeesByServiceId> {
        val RESPONSE_NAMES: List<String> = listOf("obj")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.BusinessEmployeesByServiceId {
            var obj: List<GetReservePartnersQuery.Obj?>? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The chain reads from the inside out: Obj objects, each allowed to be null,
                    // inside a list that may itself be null. For example, {"obj":[{...},null]}
                    // yields a two-element list whose second entry is null, and {"obj":null}
                    // leaves obj null; an absent key also leaves it null without error.
                    0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetReservePartnersQuery.BusinessEmployeesByServiceId(
                obj = obj
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.BusinessEmployeesByServiceId) {
            writer.name("obj")
            // Writing uses the same chain, so null entries and a null list come out as JSON null
            // in the same positions they were read from.
            Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
        }
    }

    object Obj : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.Obj> {
        val RESPONSE_NAMES: List<String> = listOf("id", "employeeServices", "employeeStatus", "business")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.Obj {
            var id: Long? = null
            var employeeServices: List<GetReservePartnersQuery.EmployeeService>? = null
            var employeeStatus: GetReservePartnersQuery.EmployeeStatus? = null
            var business: GetReservePartnersQuery.Business? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = com.apollographql.apollo.api.LongAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the obj list, this list may be null as a whole, but its elements are
                    // not wrapped in nullable(), so each entry must be an EmployeeService object.
                    1 -> employeeServices = EmployeeService.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> employeeStatus = EmployeeStatus.obj().fromJson(reader, customScalarAdapters)
                    3 -> business = Business.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // id, employeeStatus and business are required here, while employeeServices is
            // optional and stays null when the key is missing.
            if (id == null) {
                com.apollographql.apollo.api.missingField(reader, ("id"))
            }

            if (employeeStatus == null) {
                com.apollographql.apollo.api.missingField(reader, ("employeeStatus"))
            }

            if (business == null) {
                com.apollographql.apollo.api.missingField(reader, ("business"))
            }

            return GetReservePartnersQuery.Obj(
                id = id,
                employeeServices = employeeServices,
                employeeStatus = employeeStatus,
                business = business
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.Obj) {
            writer.name("id")
            com.apollographql.apollo.api.LongAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("employeeServices")
            EmployeeService.obj().list().nullable().toJson(writer, customScalarAdapters, value.employeeServices)

            writer.name("employeeStatus")
            EmployeeStatus.obj().toJson(writer, customScalarAdapters, value.employeeStatus)

            writer.name("business")
            Business.obj().toJson(writer, customScalarAdapters, value.business)
        }
    }

    object EmployeeService : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.EmployeeService> {
        val RESPONSE_NAMES: List<String> = listOf("serviceId", "price", "duration")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.EmployeeService {
            var serviceId: Long? = null
            var price: Int? = null
            var duration: Int? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> serviceId = com.apollographql.apollo.api.LongAdapter.fromJson(reader, customScalarAdapters)
                    // price and duration use the nullable Int adapter, so a missing key or a JSON
                    // null gives null without error; only serviceId is checked after the loop.
                    1 -> price = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> duration = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (serviceId == null) {
                com.apollographql.apollo.api.missingField(reader, ("serviceId"))
            }

            return GetReservePartnersQuery.EmployeeService(
                serviceId = serviceId,
                price = price,
                duration = duration
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.EmployeeService) {
            writer.name("serviceId")
            com.apollographql.apollo.api.LongAdapter.toJson(writer, customScalarAdapters, value.serviceId)

            writer.name("price")
            com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)

            writer.name("duration")
            com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        }
    }

    object EmployeeStatus : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.EmployeeStatus> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.EmployeeStatus {
            var id: Int? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This status id is read as an Int, while the other ids in this file are read
                    // as Long.
                    0 -> id = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (id == null) {
                com.apollographql.apollo.api.missingField(reader, ("id"))
            }

            return GetReservePartnersQuery.EmployeeStatus(
                id = id
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.EmployeeStatus) {
            writer.name("id")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Business : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.Business> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.Business {
            var id: Long? = null
            var name: String? = null
            var logo: GetReservePartnersQuery.Logo? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = com.apollographql.apollo.api.LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // logo may be null or absent, but once a logo object is present its url is
                    // required, as Logo's own check enforces.
                    2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (id == null) {
                com.apollographql.apollo.api.missingField(reader, ("id"))
            }

            return GetReservePartnersQuery.Business(
                id = id,
                name = name,
                logo = logo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.Business) {
            writer.name("id")
            com.apollographql.apollo.api.LongAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("logo")
            Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }
    }

    object Logo : com.apollographql.apollo.api.Adapter<GetReservePartnersQuery.Logo> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader , customScalarAdapters: CustomScalarAdapters  ): GetReservePartnersQuery.Logo {
            var url: String? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A Logo object with no url key fails here even though the enclosing logo field is
            // nullable.
            if (url == null) {
                com.apollographql.apollo.api.missingField(reader, ("url"))
            }

            return GetReservePartnersQuery.Logo(
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters , value: GetReservePartnersQuery.Logo) {
            writer.name("url")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
