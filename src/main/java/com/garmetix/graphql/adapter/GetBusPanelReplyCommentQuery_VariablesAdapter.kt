/*
 * Writes the query's variables as JSON; targetId is the one variable written, serialized through
 * LongAdapter.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetBusPanelReplyCommentQuery
import java.io.IOException

public object GetBusPanelReplyCommentQuery_VariablesAdapter {
  @Throws(IOException::class)
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBusPanelReplyCommentQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("targetId")
    // withDefaultValues is not read, so the output is the same whichever value the flag has.
    LongAdapter.toJson(writer, customScalarAdapters, value.targetId)
  }
}
