/*
 * Writes the query's variables as JSON name/value pairs for the request. Only targetId is written,
 * as a Long.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusDetailReplyCommentQuery

public object GetBusDetailReplyCommentQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetBusDetailReplyCommentQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The withDefaultValues flag is not read here, so the output is the same for both values of
    // it.
    writer.name("targetId")
    LongAdapter.toJson(writer, customScalarAdapters, value.targetId)
  }
}
