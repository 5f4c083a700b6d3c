/*
 * Writes the variables of GetPostReplyCommentQuery as JSON fields. parentCommentId is written on
 * every call, while beforeId and beforeDate are written only when they are Optional.Present. An
 * absent optional is left out entirely, which is different from a present null.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetPostReplyCommentQuery

object GetPostReplyCommentQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetPostReplyCommentQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("parentCommentId")
        LongAdapter.toJson(writer, customScalarAdapters, value.parentCommentId)
        // present() unwraps the Optional.Present value, and nullable() allows a present null. For
        // example, Optional.Present(null) writes "beforeId": null.
        if (value.beforeId is Optional.Present) {
          writer.name("beforeId")
          LongAdapter.nullable().present().toJson(
            writer,
            customScalarAdapters,
            value.beforeId as Optional.Present)
        }
        // Here the nullable string adapter plays the role that LongAdapter.nullable() plays for
        // beforeId.
        if (value.beforeDate is Optional.Present) {
          writer.name("beforeDate")
          NullableStringAdapter.present().toJson(
            writer,
            customScalarAdapters,
            value.beforeDate as Optional.Present)
        }
    }
}
