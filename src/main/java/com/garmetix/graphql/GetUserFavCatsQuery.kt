/*
 * Describes a GraphQL query with no variables that calls categoryByType with typeId 1 and reads
 * id, title, image and isFollowed for each result. Apollo uses the companion constants for the
 * text, id and name, and the generated selections for the root field. The generated adapter parses
 * the reply into Data, CategoryByType and Obj.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetUserFavCatsQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetUserFavCatsQuerySelections

class GetUserFavCatsQuery : Query<GetUserFavCatsQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = GetUserFavCatsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetUserFavCatsQuerySelections.__root).build()

  data class Data(
    val categoryByType: CategoryByType
  ) : Query.Data

  /**
   * Both the list and each entry may be null, so callers must skip null items.
   */
  data class CategoryByType(
    val obj: List<Obj?>?
  )

  data class Obj(
    val id: Long,
    val title: String?,
    val image: String?,
    val isFollowed: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "2e7dc4534869a4bd3d371e5743935df7dd454978643625652256b30f89bcccef"

    /**
     * This matches the operation name inside the query text, not the class name.
     */
    const val OPERATION_NAME: String = "GetUserFavCats"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserFavCats { categoryByType(typeId: 1) { obj { id title image isFollowed } } }"
  }
}
