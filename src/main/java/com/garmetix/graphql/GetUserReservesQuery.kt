/*
 * Declares a GraphQL query with no variables that reads the userInboxes field three times, aliased
 * as confirmed, rejected and canceled, each with a different type argument. Each entry returns id,
 * description, referenceId and createdAt. The response adapter parses the JSON into Data, and
 * rootField supplies the selection tree for normalized caching.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetUserReservesQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetUserReservesQuerySelections

/**
 * Obtiene las notificaciones de citas del usuario actual
 */
class GetUserReservesQuery(
    ) : Query<GetUserReservesQuery.Data> {
  /**
   * With no variables, every instance is interchangeable, so equality and hashing depend only on
   * the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This query has no variables
  }

  override fun adapter(): Adapter<Data> = GetUserReservesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetUserReservesQuerySelections.__root)
    .build()

  /**
   * Each property matches one alias in the document; the aliases let the same field be requested
   * three times in one operation.
   */
  data class Data(
    val confirmed: Confirmed,
    val rejected: Rejected,
    val canceled: Canceled
  ) : Query.Data

  /**
   * Both the list and its elements are nullable, so callers must check each level.
   */
  data class Confirmed(
    val obj: List<Obj?>?
  )

  data class Obj(
    val id: Long,
    val description: String?,
    val referenceId: String,
    val createdAt: String
  )

  data class Rejected(
    val obj: List<Obj1?>?
  )

  /**
   * Obj1 has the same fields as Obj, but each alias gets its own type, so the three types are not
   * assignable to one another.
   */
  data class Obj1(
    val id: Long,
    val description: String?,
    val referenceId: String,
    val createdAt: String
  )

  data class Canceled(
    val obj: List<Obj2?>?
  )

  data class Obj2(
    val id: Long,
    val description: String?,
    val referenceId: String,
    val createdAt: String
  )

  companion object {
    const val OPERATION_ID: String =
        "28dc07d4e906bece4ea7aefa2127fec5fd6b154ef2dfa5efe2c7e103a0293be8"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserReservesQuery { confirmed: userInboxes(type: APPOINTMENT_CONFIRMED) { obj { id description referenceId createdAt } } rejected: userInboxes(type: APPOINTMENT_REJECTED) { obj { id description referenceId createdAt } } canceled: userInboxes(type: APPOINTMENT_CANCELED) { obj { id description referenceId createdAt } } }"

    const val OPERATION_NAME: String = "GetUserReservesQuery"
  }
}
