/*
 * Serializes GetReserveBusinessPhoneQuery's only variable, businessId, through LongAdapter, so the
 * full 64-bit value is written; it emits just a name and a value, so the caller's writer must
 * already be inside an open JSON object.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "RedundantExplicitType",
  "LocalVariableName",
  "UNUSED_VARIABLE")

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.GetReserveBusinessPhoneQuery

object GetReserveBusinessPhoneQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GetReserveBusinessPhoneQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("businessId")
    LongAdapter.toJson(writer, customScalarAdapters, value.businessId)
  }
}
