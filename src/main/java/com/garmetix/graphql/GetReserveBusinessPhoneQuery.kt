/*
 * Models a GraphQL query that fetches the phone numbers on record for one business by its id,
 * flagging which one is primary. Apollo calls serializeVariables to write businessId, sends the
 * document, and parses the reply through adapter() into Data. The nesting Data, BusinessDetails,
 * Obj, BusinessPhone mirrors the document's selection.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetReserveBusinessPhoneQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetReserveBusinessPhoneQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetReserveBusinessPhoneQuerySelections

data class GetReserveBusinessPhoneQuery(
  val businessId: Long,
) : Query<GetReserveBusinessPhoneQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetReserveBusinessPhoneQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetReserveBusinessPhoneQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.garmetix.graphql.type.Query.type).selections(GetReserveBusinessPhoneQuerySelections.__root)
          .build()

  data class Data(
    val businessDetails: BusinessDetails,
  ) : Query.Data

  /**
   * obj and businessPhones are both nullable, so reaching a phone takes two null checks before
   * walking the list. Within each entry number may be null while isPrimary is always present.
   */
  data class BusinessDetails(
    val obj: Obj?,
  )

  data class Obj(
    val businessPhones: List<BusinessPhone>?,
  )

  data class BusinessPhone(
    val number: String?,
    val isPrimary: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "d19dfc0b906ebe291955177acd09cfb6b1db0a85a75ec084594e7ee4d0e43601"

    const val OPERATION_NAME: String = "GetReserveBusinessPhoneQuery"

    /**
     * The \$ escapes make the sent text name the variable $businessId, matching the name of the
     * class's businessId property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetReserveBusinessPhoneQuery(\$businessId: Long!) { businessDetails(id: \$businessId) { obj { businessPhones { number isPrimary } } } }"
  }
}
