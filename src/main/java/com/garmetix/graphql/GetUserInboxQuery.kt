/*
 * Defines a GraphQL query for Apollo that takes no variables and fetches userInboxes, where each
 * inbox item has a type, a list of actions and a reference id. Apollo reads id(), document() and
 * name() to send the operation and rootField() to get the selection tree. It then uses adapter()
 * to parse the JSON response into the nested data classes below.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetUserInboxQuery_ResponseAdapter
import com.garmetix.graphql.selections.GetUserInboxQuerySelections
import com.garmetix.graphql.type.InboxActionStyleEnum

class GetUserInboxQuery : Query<GetUserInboxQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The query has no variables, so any two instances of this class are equal, and hashCode hashes
   * only the class to stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<Data> = GetUserInboxQuery_ResponseAdapter.Data.obj()

  /**
   * The body is empty because the operation declares no variables, so nothing is written.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The root is the schema's Query type, and its field selections come from
   * GetUserInboxQuerySelections.__root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(selections = GetUserInboxQuerySelections.__root).build()

  public data class Data(
    public val userInboxes: UserInboxes,
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list as well as
   * missing items.
   */
  public data class UserInboxes(
    public val obj: List<Obj?>?,
  )

  public data class Obj(
    public val id: Long,
    public val title: String,
    public val description: String?,
    public val type: Type,
    public val actions: List<Action>,
    public val referenceId: String,
  )

  public data class Type(
    public val id: Int,
    public val name: String?,
  )

  public data class Action(
    public val title: String,
    public val action: Action1,
    public val style: InboxActionStyleEnum,
  )

  public data class Action1(
    public val id: Int,
    public val name: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "743d7b78e69209cc37ccab363c18b42f8e62db9103d1afc49e90453607e8c316"

    /**
     * This is a getter, so the string is returned on each read rather than stored as a const.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetUserInboxQuery { userInboxes { obj { id title description type { id name } actions { title action { id name } style } referenceId } } }"

    public const val OPERATION_NAME: String = "GetUserInboxQuery"
  }
}
