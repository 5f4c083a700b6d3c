/*
 * Writes the single filters variable of GetPostsQuery by passing the PostListQueryInput value to
 * its input adapter, which writes it as a nested JSON object.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetPostsQuery
import com.garmetix.graphql.type.adapter.PostListQueryInput_InputAdapter

object GetPostsQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetPostsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("filters")
        // obj() wraps the input adapter so that the value is emitted as its own JSON object under
        // the "filters" key.
        PostListQueryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filters)
    }
}
