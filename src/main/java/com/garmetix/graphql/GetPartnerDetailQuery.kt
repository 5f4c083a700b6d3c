/*
 * Defines an Apollo GraphQL query that fetches one business's details and its gallery media, using
 * a single Long id. The Query methods return the constants held in the companion object. Variable
 * writing is delegated to the generated variables adapter, and response parsing to the generated
 * response adapter. The nested data classes mirror the selection tree of the operation document:
 * Data holds the aliased detail and gallery results, which lead down to the ratings, logo and
 * media values.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetPartnerDetailQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetPartnerDetailQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetPartnerDetailQuerySelections

/**
 * busId fills both $busId references in the document, so detail and gallery always concern the
 * same business.
 */
data class GetPartnerDetailQuery(
  val busId: Long,
) : Query<GetPartnerDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetPartnerDetailQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so the whole response object is read into Data.
   */
  override fun adapter(): Adapter<Data> = GetPartnerDetailQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field of the schema's Query type, with
   * GetPartnerDetailQuerySelections supplying the selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetPartnerDetailQuerySelections.__root).build()

  data class Data(
    val detail: Detail,
    val gallery: Gallery,
  ) : Query.Data

  data class Detail(
    val obj: Obj?,
  )

  /**
   * Both the list and each of its entries may be null, so callers must handle a missing gallery
   * and null items separately.
   */
  data class Gallery(
    val obj: List<Obj1?>?,
  )

  data class Obj(
    val id: Long,
    val name: String?,
    val description: String?,
    val logo: Logo?,
    val commentSummary: CommentSummary,
    val rating: Rating,
  )

  data class Logo(
    val url: String,
  )

  data class CommentSummary(
    val totalCount: Long,
  )

  data class Rating(
    val average: Double,
    val stars: Double,
    val ratingCount: Int,
  )

  data class Obj1(
    val media: Media?,
  )

  data class Media(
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
    const val OPERATION_ID: String =
        "4a8dfcf6e80c1744c9ba4f5d568c20acc65fd6cbaeaa1054ab18369faa8b9cea"

    /**
     * The aliases detail and gallery in this text are the names Data uses, so renaming an alias
     * here also means changing Data and its adapters.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetPartnerDetailQuery(\$busId: Long!) { detail: businessDetails(id: \$busId) { obj { id name description logo { url } commentSummary { totalCount } rating { average stars ratingCount } } } gallery: businessGalleries(businessId: \$busId) { obj { media { url mediaType { id name } mediaPreview { poster } } } } }"

    const val OPERATION_NAME: String = "GetPartnerDetailQuery"
  }
}
