/*
 * Writes the two variables of SearchUserByPhoneQuery into a JSON writer: userName as a string,
 * then busId as a long. Both are written on every call, in that order.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_VARIABLE",
  "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION")

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.SearchUserByPhoneQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchUserByPhoneQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SearchUserByPhoneQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only name/value pairs are written here, so the caller must already have opened the enclosing
    // JSON object.
    writer.name("userName")
    StringAdapter.toJson(writer, customScalarAdapters, value.userName)

    writer.name("busId")
    LongAdapter.toJson(writer, customScalarAdapters, value.busId)
  }
}
