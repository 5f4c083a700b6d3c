/*
 * Serializes the variables of GetBusListQuery into an already opened JSON object: it writes the
 * single key "input" and passes value.input to the input-object adapter, with obj() handling the
 * nested object's braces.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusListQuery
import com.garmetix.graphql.type.adapter.BusinessListQueryInput_InputAdapter

object GetBusListQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBusListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    BusinessListQueryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
