/*
 * Defines an Apollo GraphQL query that fetches the services under one category. Each service
 * carries an id, title and image, plus a list of children with those same fields. The variables
 * adapter writes the categoryId property out as the $categoryId variable, and the reply is parsed
 * through the response adapter into Data, ServicesByCategoryId, Obj and Child, following the
 * selections in rootField(). Because this is a data class, two query instances are equal only when
 * their categoryId values match.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetAllServicesByCatIdQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetAllServicesByCatIdQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetAllServicesByCatIdQuerySelections

data class GetAllServicesByCatIdQuery(
  val categoryId: Long,
) : Query<GetAllServicesByCatIdQuery.Data> {
  data class Data(
    val servicesByCategoryId: ServicesByCategoryId,
  ) : Query.Data

  /**
   * The obj list and its entries may each be null, but inside an Obj the id, title and children
   * must be present and only image may be null.
   */
  data class Obj(
    val id: Long,
    val title: String,
    val image: String?,
    val children: List<Child>,
  )

  data class Child(
    val id: Long,
    val title: String,
    val image: String?,
  )

  data class ServicesByCategoryId(
    val obj: List<Obj?>?,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAllServicesByCatIdQuery_ResponseAdapter.Data.obj()

  /**
   * Delegates to the generated variables adapter, which reads categoryId from this instance;
   * withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
      GetAllServicesByCatIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.garmetix.graphql.type.Query.type)
    .selections(GetAllServicesByCatIdQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "96d931b6363b611d48e877fe905e1aa30f371f692d1f1d2295d6a83ca6444d1c"

    // The escaped dollar signs keep $categoryId as literal text rather than a Kotlin string
    // template, so the variable name reaches the server intact.
    val OPERATION_DOCUMENT: String
      get() = "query GetAllServicesByCatId(\$categoryId: Long!) { servicesByCategoryId(categoryId: \$categoryId) { obj { id title image children { id title image } } } }"

    const val OPERATION_NAME: String = "GetAllServicesByCatId"
  }
}
