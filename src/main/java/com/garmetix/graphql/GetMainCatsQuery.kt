/*
 * Describes a GraphQL query with no variables that fetches categories, each with id, title and
 * image. Its document fixes typeId to 1. As with the other operations, the runtime takes the
 * document, name and id from this object and parses responses through the generated response
 * adapter into Data, CategoryByType and Obj. Equality is defined by class alone because the query
 * holds no state.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetMainCatsQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetMainCatsQuerySelections

/**
 * Fetches the categories of category type 1.
 */
class GetMainCatsQuery : Query<GetMainCatsQuery.Data> {
  /**
   * With no properties, any two instances are equal; comparing javaClass rather than using is
   * keeps subclasses unequal.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == this.javaClass

  /**
   * Every instance gets the same hash, which stays consistent with the class-only equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, withDefaultValues: Boolean) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = GetMainCatsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetMainCatsQuerySelections.__root)
    .build()

  data class Data(
    val categoryByType: CategoryByType
  ) : Query.Data

  data class CategoryByType(
    val obj: List<Obj?>?
  )

  data class Obj(
    val id: Long,
    val title: String?,
    val image: String?
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() =
          "query GetMainCatsQuery { categoryByType(typeId: 1) { obj { id title image } } }"

    const val OPERATION_ID: String = "0e93f9666a322e796a4ba9056da98dc11e0b0eb81b4c3eca79bd045c4f805a5d"

    const val OPERATION_NAME: String = "GetMainCatsQuery"
  }
}
