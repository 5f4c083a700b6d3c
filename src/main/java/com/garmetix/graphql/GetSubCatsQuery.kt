/*
 * Describes one GraphQL query that lists the sub categories under a parent id, for the Apollo
 * client. parentId is the only variable and is serialized by its own adapter. The response adapter
 * parses the reply into Data, SubCategories and a nullable list of Obj items, and rootField links
 * the selections to the schema's Query type under the data field.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetSubCatsQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetSubCatsQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetSubCatsQuerySelections

data class GetSubCatsQuery(
  val parentId: Long,
) : Query<GetSubCatsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes parentId as the $parentId value, which the document declares as a non-null Long!.
    GetSubCatsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetSubCatsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  )
    .selections(GetSubCatsQuerySelections.__root)
    .build()

  /**
   * Query - Get sub categories
   */
  data class Data(
    val subCategories: SubCategories,
  ) : Query.Data

  data class SubCategories(
    val obj: List<Obj?>?,
  )

  /**
   * Only id is non-null, so an item may have no title or image.
   */
  data class Obj(
    val id: Long,
    val title: String?,
    val image: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "2b1f8289e3e5f03c15053d546becaac17c4f9ba6b7b6c9bbe89676ee4185d39c"

    /**
     * The getter rebuilds this string on each access, and ${'$'} emits the dollar sign the
     * variable name needs.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetSubCatsQuery(${'$'}parentId: Long!) { subCategories(parentId: ${'$'}parentId) { obj { id title image } } }"

    const val OPERATION_NAME: String = "GetSubCatsQuery"
  }
}
