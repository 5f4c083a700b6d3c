/*
 * Describes one GraphQL query that fetches the booking services of a business, chosen by
 * businessId, and maps the reply into nested data classes. The Apollo runtime reads the operation
 * text, name and id from the companion object and writes businessId through the variables adapter.
 * It then parses the response with the response adapter into Data, which holds the services under
 * businessServices.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPanelBookingServicesQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPanelBookingServicesQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPanelBookingServicesQuerySelections

public data class GetBusPanelBookingServicesQuery(
  public val businessId: Long,
) : Query<GetBusPanelBookingServicesQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is handed to the variables adapter, which receives this query instance
    // and so reads businessId from it.
    GetBusPanelBookingServicesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = GetBusPanelBookingServicesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. It carries the same
   * selection tree as the query text, so the two have to change together.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.garmetix.graphql.type.Query.type)
      .selections(selections = GetBusPanelBookingServicesQuerySelections.__root)
      .build()

  public data class Data(
    public val businessServices: BusinessServices,
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list as well as
   * null items inside it.
   */
  public data class BusinessServices(
    public val obj: List<Obj?>?,
  )

  /**
   * id is always present, but service can be null even when the entry itself is not.
   */
  public data class Obj(
    public val id: Long,
    public val service: Service?,
  )

  public data class Service(
    public val title: String,
    public val image: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "b85c9837d10ad684ee92d08925c80568dab33f6f906015c7f5ce1739c5434d46"

    public const val OPERATION_NAME: String = "GetBusPanelBookingServicesQuery"

    /**
     * The ${'$'} escapes put a literal dollar sign in front of each variable name in the query
     * text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetBusPanelBookingServicesQuery(${'$'}businessId: Long!) { businessServices(businessId: ${'$'}businessId) { obj { id service { title image } } } }"
  }
}
