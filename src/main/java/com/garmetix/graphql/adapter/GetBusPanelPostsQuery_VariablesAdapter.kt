/*
 * Writes the posts query's one variable, filters, as a nested JSON object: obj() wraps
 * PostListQueryInput_InputAdapter so braces surround the filter fields, while this method itself
 * opens no enclosing object, leaving that to the caller.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPanelPostsQuery
import com.garmetix.graphql.type.adapter.PostListQueryInput_InputAdapter

/**
 * @see com.garmetix.graphql.GetBusPanelPostsQuery
 */
object GetBusPanelPostsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusPanelPostsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("filters")
    PostListQueryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filters)
  }
}
