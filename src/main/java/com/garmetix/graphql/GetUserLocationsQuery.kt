/*
 * Defines a GraphQL query for user locations that takes no variables, along with the typed model
 * for its response. The Apollo runtime sends the query using document(), id() and name(), all of
 * which return constants from the companion object. It then reads the JSON response through the
 * selections in rootField() and the adapter from adapter(), producing a Data object whose nested
 * classes mirror the query text.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetUserLocationsQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetUserLocationsQuerySelections

class GetUserLocationsQuery() : Query<GetUserLocationsQuery.Data> {
  /**
   * With no variables, any two instances describe the same request, so equality depends only on
   * the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashes by class so that it stays consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetUserLocationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
  )
  .selections(selections = GetUserLocationsQuerySelections.__root)
  .build()

  /**
   * Writes nothing because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * Top level
   */
  data class Data(
    val userLocations: UserLocations,
  ) : Query.Data

  /**
   * Both the list and its elements are nullable, so code reading obj must handle a null list and
   * null entries.
   */
  data class UserLocations(
    val obj: List<Obj?>?,
  )

  /**
   * Only receiveNotification and id are guaranteed to be present, and every other field may be
   * null.
   */
  data class Obj(
    val receiveNotification: Boolean,
    val id: Long,
    val name: String?,
    val location: Location?,
    val neighborhood: Neighborhood?,
  )

  data class Location(
    val latitude: Double,
    val longitude: Double,
  )

  data class Neighborhood(
    val id: Long,
    val name: String,
  )

  /**
   * Supplies the values that id(), document() and name() return.
   */
  companion object {
    /**
     * The GraphQL query, minified and without comments
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetUserLocationsQuery { userLocations { obj { receiveNotification id name location { latitude longitude } neighborhood { id name } } } }"

    const val OPERATION_ID: String =
        "871cd05b55fb603cba313064cacff580e7128438bf0d1cb4e27ad7af96b21a1f"

    const val OPERATION_NAME: String = "GetUserLocationsQuery"
  }
}
