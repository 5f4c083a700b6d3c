/*
 * Writes the one variable of GetSinglePostQuery, postId, as a JSON name followed by its Long value
 * through LongAdapter; the caller writes the enclosing object braces.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetSinglePostQuery

object GetSinglePostQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetSinglePostQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("postId")
        LongAdapter.toJson(writer, customScalarAdapters, value.postId)

    }
}
