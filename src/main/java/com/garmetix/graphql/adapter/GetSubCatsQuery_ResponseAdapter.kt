/*
 * Reads and writes the JSON response of GetSubCatsQuery in three layers: Data reads subCategories,
 * SubCategories reads a nullable list of nullable Obj entries, and Obj reads the fields of one
 * entry. Each fromJson matches keys with selectName against its RESPONSE_NAMES and checks required
 * fields with missingField once the object ends. Each toJson writes the names in that same order
 * and relies on obj() for the braces of nested objects.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetSubCatsQuery

object GetSubCatsQuery_ResponseAdapter {
    object Obj : Adapter<GetSubCatsQuery.Obj> {
        /**
         * Positions here are the when branch indexes below; reordering one without the other would
         * mix up the fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "image")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSubCatsQuery.Obj {
            var id: Long? = null
            var title: String? = null
            var image: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
                    // title and image may be null or absent; only id is required.
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->  {
                        // This runs once selectName returns no index of RESPONSE_NAMES.
                        // missingField throws, so {"title":"Shoes"} fails, while {"id":7} yields
                        // null title and image.
                        if (id == null) {
                            missingField(reader, "id")
                        }

                        return GetSubCatsQuery.Obj(
                            id = id,
                            title = title,
                            image = image
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSubCatsQuery.Obj,
        ) {
                writer.name("id")
                LongAdapter.toJson(writer, customScalarAdapters, value.id)
                writer.name("title")
                // Through NullableStringAdapter, a null title or image is written as JSON null.
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("image")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)


        }
    }

    object SubCategories : Adapter<GetSubCatsQuery.SubCategories> {
        val RESPONSE_NAMES: List<String> = listOf("obj")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetSubCatsQuery.SubCategories {
            // This stays null without an error if obj is absent, since obj is never checked.
            var _obj: List<GetSubCatsQuery.Obj?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both the elements and the list are nullable: [null, {"id":3}] yields two
                    // entries, the first of them null.
                    0 -> _obj =
                    Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }


            return GetSubCatsQuery.SubCategories(
                obj = _obj
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSubCatsQuery.SubCategories,
        ) {
                writer.name("obj")
                Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)


        }
    }

    object Data : Adapter<GetSubCatsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("subCategories")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSubCatsQuery.Data {
            var subCategories: GetSubCatsQuery.SubCategories? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // subCategories itself is read as a non-null object, with no nullable()
                    // wrapper.
                    0 -> subCategories = SubCategories.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If subCategories is absent, missingField throws.
            if (subCategories == null) {
                missingField(reader, "subCategories")
            }

            return GetSubCatsQuery.Data(
                subCategories = subCategories
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSubCatsQuery.Data,
        ) {
                writer.name("subCategories")
                // The same adapter chain as in fromJson keeps the written and read shapes alike.
                SubCategories.obj().toJson(writer, customScalarAdapters, value.subCategories)


        }
    }
}
