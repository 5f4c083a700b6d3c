/*
 * Writes a BusinessListQueryInput as the members of a JSON object through Apollo's JsonWriter, for
 * use as a GraphQL input value. Each optional filter is emitted only when its Optional is Present,
 * so absent filters leave no key at all, while sort, page and take are written every time. Reading
 * is refused, so the adapter works in one direction only, and the caller must open and close the
 * enclosing object.
 */
package com.garmetix.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.garmetix.graphql.type.BusinessListQueryInput

object BusinessListQueryInput_InputAdapter : Adapter<BusinessListQueryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessListQueryInput {
    // Input objects are only sent and never parsed from a response, so any attempt to read one
    // fails with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BusinessListQueryInput,
  ) {
    // Absent and Present(null) differ here: Absent skips the key, Present(null) writes "search":
    // null, and Present("cafe") writes "search": "cafe", because present() unwraps the Optional
    // before delegating.
    if (value.search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.search)
    }
    if (value.categoryId is Optional.Present) {
      writer.name("categoryId")
      // Ids are carried as Long and wrapped with nullable(), so Present(null) still serializes as
      // a JSON null instead of reaching the non-null Long adapter.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.categoryId)
    }
    if (value.isActive is Optional.Present) {
      writer.name("isActive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isActive)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.neighborhoodId is Optional.Present) {
      writer.name("neighborhoodId")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.neighborhoodId)
    }
    if (value.minApprovedCommentCount is Optional.Present) {
      writer.name("minApprovedCommentCount")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.minApprovedCommentCount)
    }
    if (value.userLat is Optional.Present) {
      writer.name("userLat")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.userLat)
    }
    if (value.userLon is Optional.Present) {
      writer.name("userLon")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.userLon)
    }
    if (value.radiusMeters is Optional.Present) {
      writer.name("radiusMeters")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.radiusMeters)
    }
    if (value.strictArea is Optional.Present) {
      writer.name("strictArea")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.strictArea)
    }
    // sort, page and take are required, so they are written unconditionally and their keys always
    // follow any optional filters.
    writer.name("sort")
    BusinessSortEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.sort)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
