/*
 * Reads and writes the JSON response of GetReserveServicesQuery. Data reads businessServices
 * through BusinessServices, which reads the obj list through Obj, and each Obj reads its service
 * through Service, so control goes down one nesting level per adapter. Each fromJson matches keys
 * with selectName against its RESPONSE_NAMES and keeps the value of each field in a local. After
 * the object ends, it checks the required fields with missingField. Each toJson writes the same
 * names in RESPONSE_NAMES order without braces; nested objects get their braces from the obj()
 * wrapper used here.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetReserveServicesQuery

object GetReserveServicesQuery_ResponseAdapter {
    object Obj : Adapter<GetReserveServicesQuery.Obj> {
        /**
         * The position of a name in this list is the index selectName returns, so the when
         * branches 0, 1 and 2 must stay in the same order.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "serviceId", "service")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetReserveServicesQuery.Obj {
            // Locals start as null so a key absent from the JSON stays distinguishable from one
            // that was read; if a key appears twice, the later value wins.
            var id: Long? = null
            var serviceId: Long? = null
            var service: GetReserveServicesQuery.Service? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> serviceId = LongAdapter.fromJson(reader, customScalarAdapters)
                    // service may be JSON null or absent; in both cases it stays null, and no
                    // missingField check follows for it.
                    2 -> service =
                        Service.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->  {
                        // This branch runs once selectName returns no index of RESPONSE_NAMES, and
                        // its return is the only way out of the endless loop. id is checked first,
                        // so a response lacking both id and serviceId reports id.
                        if (id == null) {
                            // missingField throws, so an Obj is never built without id or
                            // serviceId.
                            missingField(reader, "id")
                        }
                        if (serviceId == null) {
                            missingField(reader, "serviceId")
                        }

                        return GetReserveServicesQuery.Obj(
                            id = id,
                            serviceId = serviceId,
                            service = service
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetReserveServicesQuery.Obj,
        ) {
                // Only name/value pairs are written here; the surrounding braces come from the
                // obj() wrapper, as with Service.obj() below.
                writer.name("id")
                LongAdapter.toJson(writer, customScalarAdapters, value.id)
                writer.name("serviceId")
                LongAdapter.toJson(writer, customScalarAdapters, value.serviceId)
                writer.name("service")
                // Because of nullable(), a null service is written as JSON null.
                Service.obj().nullable().toJson(writer, customScalarAdapters, value.service)


        }
    }

    object Service : Adapter<GetReserveServicesQuery.Service> {
        val RESPONSE_NAMES: List<String> = listOf("title", "image")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetReserveServicesQuery.Service {
            var title: String? = null
            var image: String? = null

            // Unlike Obj, this loop breaks out and checks the required field afterwards; the
            // outcome is the same.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // image may be null or absent; only title is checked after the loop.
                    1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing title throws here, so {"image":"a.png"} fails, while {"title":"Spa"}
            // yields image = null.
            if (title == null) {
                missingField(reader, "title")
            }

            return GetReserveServicesQuery.Service(
                title = title,
                image = image
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetReserveServicesQuery.Service,
        ) {

                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("image")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

        }
    }

    object BusinessServices : Adapter<GetReserveServicesQuery.BusinessServices> {
        val RESPONSE_NAMES: List<String> = listOf("obj")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetReserveServicesQuery.BusinessServices {
            // This stays null until the obj key is seen; obj has no missingField check, so a
            // response without it gives BusinessServices(obj = null).
            var _obj: List<GetReserveServicesQuery.Obj?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read the chain from the inside out: each element is an Obj object or JSON
                    // null, the elements form a list, and the list itself may be null. For
                    // example, [{...}, null] gives a two-item list whose second item is null.
                    0 -> _obj =
                    Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }


            return GetReserveServicesQuery.BusinessServices(
                obj = _obj
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetReserveServicesQuery.BusinessServices,
        ) {
                writer.name("obj")
                // The same adapter chain as in fromJson keeps the written shape equal to the one
                // that is read.
                Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)


        }
    }

    object Data : Adapter<GetReserveServicesQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("businessServices")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetReserveServicesQuery.Data {
            var businessServices: GetReserveServicesQuery.BusinessServices? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() is used without nullable(), so businessServices is read as a non-null
                    // object.
                    0 -> businessServices = BusinessServices.obj().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }

            // businessServices is the only required field of Data; if it is absent, missingField
            // throws.
            if (businessServices == null) {
                missingField(reader, "businessServices")
            }

            return GetReserveServicesQuery.Data(
                businessServices = businessServices
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetReserveServicesQuery.Data,
        ) {
                writer.name("businessServices")
                BusinessServices.obj().toJson(writer, customScalarAdapters, value.businessServices)


        }
    }
}
