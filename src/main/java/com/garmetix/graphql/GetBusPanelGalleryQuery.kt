/*
 * Describes one GraphQL query that fetches a business's gallery entries, each with a sort order
 * and optional media, for the Apollo runtime to send and parse. The runtime reads the companion
 * constants as operation id, document and name, writes the variable through the variables adapter,
 * and decodes the reply into Data, whose nested classes mirror the selection set.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelGalleryQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelGalleryQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelGalleryQuerySelections

data class GetBusPanelGalleryQuery(
  val id: Long,
) : Query<GetBusPanelGalleryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBusPanelGalleryQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusPanelGalleryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
        .selections(selections = GetBusPanelGalleryQuerySelections.__root)
        .build()
  }

  data class Data(
    val businessGalleries: BusinessGalleries,
  ) : Query.Data

  data class BusinessGalleries(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val sortOrder: Int,
    val media: Media?,
  )

  data class Media(
    val id: Long,
    val url: String,
    val mediaType: MediaType,
    val mediaPreview: MediaPreview?,
  )

  data class MediaType(
    val id: Int,
    val name: String?,
  )

  data class MediaPreview(
    val poster: String?,
  )

  companion object {
    const val OPERATION_ID: String = "2f7c572e9151ee34514437e4724efcc75a34cdad291f1d9ba5355efdd44c4ce8"
    val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelGalleryQuery(${'$'}id: Long!) { businessGalleries(businessId: ${'$'}id) { obj { sortOrder media { id url mediaType { id name } mediaPreview { poster } } } } }"

    const val OPERATION_NAME: String = "GetBusPanelGalleryQuery"
  }
}
