/*
 * Defines an Apollo GraphQL query with no variables that fetches the objects of category type 1,
 * each with its id, title, image and follow flag. The Apollo runtime sends the text from
 * document() along with id() and name(), then parses the JSON reply through the generated response
 * adapter into Data, CategoryByType and Obj. The selection set given in rootField() shapes that
 * parsing.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetAllCatsQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetAllCatsQuerySelections

class GetAllCatsQuery() : Query<GetAllCatsQuery.Data> {
  data class CategoryByType(
    val obj: List<Obj?>?,
  )

  data class Data(
    val categoryByType: CategoryByType,
  ) : Query.Data

  data class Obj(
    val id: Long,
    val title: String?,
    val image: String?,
    val isFollowed: Boolean,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAllCatsQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables, and the type id 1 is written directly
   * into the query text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.garmetix.graphql.type.Query.type)
    .selections(GetAllCatsQuerySelections.__root)
    .build()

  /**
   * The query holds no properties, so any two instances of exactly this class compare equal, and
   * hashCode uses the class hash so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass === this::class.java

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "37d3d4f8682b65968c741d24174858670f0f423c84ee447b6af8ffd4fdbb3404"

    val OPERATION_DOCUMENT: String
      get() = "query GetAllCatsQuery { categoryByType(typeId: 1) { obj { id title image isFollowed } } }"

    const val OPERATION_NAME: String = "GetAllCatsQuery"
  }
}
