/*
 * Describes a single GraphQL query that takes one business id and requests four root fields
 * together: business details, gallery, working hours and employees. Each field is aliased in the
 * document as detail, gallery, workTimes or partners, and those aliases match the properties of
 * Data. Apollo's runtime reads id, name and document to identify and send the operation. It calls
 * serializeVariables to write busId, then uses adapter and rootField to parse the JSON reply into
 * the nested data classes below.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusDetailQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusDetailQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusDetailQuerySelections

/**
 * busId is the only variable. The document binds it to id for businessDetails and to businessId
 * for the other three fields.
 */
data class GetBusDetailQuery(
  val busId: kotlin.Long,
) : Query<GetBusDetailQuery.Data> {
  /**
   * All four properties are non-null, one per aliased root field. Business data that may be absent
   * lives in the nullable obj inside each wrapper.
   */
  data class Data(
    val detail: Detail,
    val gallery: Gallery,
    val workTimes: WorkTimes,
    val partners: Partners,
  ) : Query.Data

  /**
   * obj is nullable, so callers must handle a reply that carries no business object.
   */
  data class Detail(
    val obj: Obj?,
  )

  data class Obj(
    val id: kotlin.Long,
    val name: kotlin.String?,
    val description: kotlin.String?,
    val logo: Logo?,
    val reaction: Reaction,
    val commentSummary: CommentSummary,
    val rating: Rating,
    val followingSummary: FollowingSummary,
    val businessAddresses: List<BusinessAddress>?,
    val businessPhones: List<BusinessPhone>?,
    val businessSocials: List<BusinessSocial>?,
    val businessFeatures: List<BusinessFeature>?,
  )

  data class Logo(
    val url: kotlin.String,
  )

  data class Reaction(
    val likeCount: kotlin.Int,
    val dislikeCount: kotlin.Int,
  )

  data class CommentSummary(
    val totalCount: kotlin.Long,
  )

  data class Rating(
    val average: kotlin.Double,
    val stars: kotlin.Double,
    val ratingCount: kotlin.Int,
  )

  data class FollowingSummary(
    val isFollowed: kotlin.Boolean,
    val totalCount: kotlin.Long,
  )

  data class BusinessAddress(
    val id: kotlin.Long,
    val address: kotlin.String?,
    val location: Location?,
    val neighborhood: Neighborhood?,
  )

  data class Location(
    val latitude: kotlin.Double,
    val longitude: kotlin.Double,
  )

  data class Neighborhood(
    val id: kotlin.Long,
    val name: kotlin.String,
  )

  data class BusinessPhone(
    val isPrimary: kotlin.Boolean,
    val number: kotlin.String?,
  )

  data class BusinessSocial(
    val id: kotlin.Long,
    val type: Type?,
    val value: kotlin.String?,
  )

  /**
   * Type and Type1 have the same fields but stay distinct classes, one for businessSocials.type
   * and one for feature.type. A value of one cannot be passed where the other is expected.
   */
  data class Type(
    val id: kotlin.Int,
    val name: kotlin.String?,
  )

  data class BusinessFeature(
    val featureId: kotlin.Long,
    val isEnabled: kotlin.Boolean,
    val feature: Feature,
  )

  data class Feature(
    val icon: kotlin.String?,
    val title: kotlin.String?,
    val type: Type1?,
  )

  data class Type1(
    val id: kotlin.Int,
    val name: kotlin.String?,
  )

  /**
   * Both the list and its entries are nullable, so callers must skip null elements as well as a
   * null list.
   */
  data class Gallery(
    val obj: List<Obj1?>?,
  )

  data class Obj1(
    val sortOrder: kotlin.Int,
    val media: Media?,
  )

  data class Media(
    val url: kotlin.String,
    val mediaType: MediaType,
    val mediaPreview: MediaPreview?,
  )

  data class MediaType(
    val id: kotlin.Int,
    val name: kotlin.String?,
  )

  data class MediaPreview(
    val poster: kotlin.String?,
  )

  data class WorkTimes(
    val obj: List<Obj2?>?,
  )

  /**
   * openTime and closeTime are typed Any, which gives them no compile-time shape. Callers must
   * check the runtime type before using them.
   */
  data class Obj2(
    val openTime: kotlin.Any,
    val closeTime: kotlin.Any,
    val isClosed: kotlin.Boolean,
    val dayOfWeek: DayOfWeek,
  )

  data class DayOfWeek(
    val id: kotlin.Int,
    val name: kotlin.String?,
  )

  data class Partners(
    val obj: List<Obj3?>?,
  )

  data class Obj3(
    val id: kotlin.Long,
    val employeeStatus: EmployeeStatus,
    val business: Business,
  )

  data class EmployeeStatus(
    val id: kotlin.Int,
    val name: kotlin.String?,
  )

  data class Business(
    val name: kotlin.String?,
    val id: kotlin.Long,
    val logo: Logo1?,
    val rating: Rating1,
  )

  /**
   * Logo1 and Rating1 belong to the partner's business selection, which requests only url and
   * average. Rating1 therefore lacks the stars and ratingCount fields found on Rating.
   */
  data class Logo1(
    val url: kotlin.String,
  )

  data class Rating1(
    val average: kotlin.Double,
  )

  companion object {
    // Returned by id() so the runtime can identify this operation.
    const val OPERATION_ID: String =
        "dff8178fad15683c2f83c83df9f25b3ab092238c1ac3c1fd889fb7486fbbf17e"

    const val OPERATION_NAME: String = "GetBusDetailQuery"

    // The getter rebuilds the string on every access. ${'$'} produces a literal dollar sign, so
    // $busId reaches the server as a GraphQL variable and not as a Kotlin template.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetBusDetailQuery(${'$'}busId: Long!) { detail: businessDetails(id: ${'$'}busId) { obj { id name description logo { url } reaction { likeCount dislikeCount } commentSummary { totalCount } rating { average stars ratingCount } followingSummary { isFollowed totalCount } businessAddresses { id address location { latitude longitude } neighborhood { id name } } businessPhones { isPrimary number } businessSocials { id type { id name } value } businessFeatures { featureId isEnabled feature { icon title type { id name } } } } } gallery: businessGalleries(businessId: ${'$'}busId) { obj { sortOrder media { url mediaType { id name } mediaPreview { poster } } } } workTimes: businessWorkingHours(businessId: ${'$'}busId) { obj { openTime closeTime isClosed dayOfWeek { id name } } } partners: businessEmployees(businessId: ${'$'}busId) { obj { id employeeStatus { id name } business { name id logo { url } rating { average } } } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes busId by delegating to the variables adapter. customScalarAdapters and
    // withDefaultValues are passed through unchanged.
    GetBusDetailQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() reads Data from a JSON object through the response adapter.
   */
  override fun adapter(): Adapter<Data> = GetBusDetailQuery_ResponseAdapter.Data.obj()

  /**
   * The root field named data is typed as the schema's Query type and carries the selection tree
   * built in GetBusDetailQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetBusDetailQuerySelections.__root).build()
}
