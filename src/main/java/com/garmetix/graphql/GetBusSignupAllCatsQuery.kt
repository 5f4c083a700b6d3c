/*
 * Defines a GraphQL query with no variables that fetches the categories for type id 1, each with
 * its requirements and one level of children. The Query methods give Apollo the operation id, text
 * and name, a root field built from generated selections, and an adapter that parses the response
 * JSON into the nested Data classes. No variables are serialized because the type id is written
 * into the document itself.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusSignupAllCatsQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetBusSignupAllCatsQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class GetBusSignupAllCatsQuery : Query<GetBusSignupAllCatsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables; typeId is a literal in the query text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = GetBusSignupAllCatsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field has the schema Query type, and its selections tell Apollo which fields to read
   * or write for this operation in its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetBusSignupAllCatsQuerySelections.__root)
    .build()

  @Suppress("OVERRIDE_BY_INLINE")
  override fun equals(other: Any?): Boolean = other is GetBusSignupAllCatsQuery

  @Suppress("OVERRIDE_BY_INLINE")
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val categoryByType: CategoryByType
  ) : Query.Data

  /**
   * Both the list and its entries may be null, so callers must handle a missing list and null
   * elements.
   */
  data class CategoryByType(
    val obj: List<Obj?>?
  )

  data class Obj(
    val id: Long,
    val title: String?,
    val image: String?,
    val categoryRequirements: List<CategoryRequirement>?,
    val children: List<Child>
  )

  data class CategoryRequirement(
    val id: Long,
    val title: String?,
    val description: String?,
    val isRequired: Boolean,
    val type: Type?
  )

  data class Type(
    val id: Int,
    val name: String?
  )

  data class Child(
    val id: Long,
    val title: String?,
    val image: String?,
    val categoryRequirements: List<CategoryRequirement1>?
  )

  /**
   * A separate class holds the same fields selected under children, and Type1 does the same for
   * Type.
   */
  data class CategoryRequirement1(
    val id: Long,
    val title: String?,
    val description: String?,
    val isRequired: Boolean,
    val type: Type1?
  )

  data class Type1(
    val id: Int,
    val name: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "bd9b51e27837dd2aa0c8aabbc03939d94a2b47a9fb7650d425d90bbc3a12a7db"

    /**
     * The getter returns the text sent to the server, where typeId: 1 fixes which category type is
     * fetched.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetBusSignupAllCatsQuery { categoryByType(typeId: 1) { obj { id title image categoryRequirements { id title description isRequired type { id name } } children { id title image categoryRequirements { id title description isRequired type { id name } } } } } }"

    const val OPERATION_NAME: String = "GetBusSignupAllCatsQuery"
  }
}
