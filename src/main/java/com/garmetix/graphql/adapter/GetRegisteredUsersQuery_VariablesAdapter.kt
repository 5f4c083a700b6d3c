/*
 * Writes the variables of a GetRegisteredUsersQuery as JSON fields. busId and postId are written
 * as longs on every call, while beforeCreatedAt is written only when it holds a value.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.garmetix.graphql.GetRegisteredUsersQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetRegisteredUsersQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetRegisteredUsersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {

        writer.name("busId")
        LongAdapter.toJson(writer, customScalarAdapters, value.busId)
        // When beforeCreatedAt is absent, its key is left out entirely. Present(null) still writes
        // an explicit null, because present() unwraps the Optional and NullableStringAdapter
        // accepts null.
        if (value.beforeCreatedAt is Optional.Present) {

        writer.name("beforeCreatedAt")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeCreatedAt)
        }

        writer.name("postId")
        LongAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
