/*
 * Writes the one variable of GetSubCatsQuery, parentId, as a JSON name followed by its Long value
 * through LongAdapter; the caller writes the enclosing object braces.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetSubCatsQuery

object GetSubCatsQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetSubCatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("parentId")
        LongAdapter.toJson(writer, customScalarAdapters, value.parentId)

    }
}
