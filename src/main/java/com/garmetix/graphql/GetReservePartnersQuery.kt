/*
 * Defines a GraphQL query that takes a business id and a service id and returns the employees
 * (partners) linked to that service. The query object supplies Apollo with its operation id, name
 * and text, writes its two variables through the variables adapter, and reads the reply through
 * the response adapter into nested data classes. The nested classes mirror the selection set in
 * the query text, so a change to one must match the other and the adapters.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetReservePartnersQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetReservePartnersQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetReservePartnersQuerySelections

/**
 * Both ids are required variables; as a data class, two queries with the same ids compare equal.
 */
data class GetReservePartnersQuery(
  val businessId: Long,
  val serviceId: Long,
) : Query<GetReservePartnersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes itself to the generated variables adapter, which writes businessId and serviceId as
   * JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit =
      GetReservePartnersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  /**
   * Parsing of the response JSON into Data is done by the generated response adapter.
   */
  override fun adapter(): Adapter<Data> =
      GetReservePartnersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Describes the response tree rooted at the "data" field of the schema's Query type, using the
    // generated root selections.
    return CompiledField.Builder(
      name = "data",
      type = com.garmetix.graphql.type.Query.type
    )
    .selections(GetReservePartnersQuerySelections.__root)
    .build()
  }

  /**
   * Данные бизнеса
   */
  data class Business(
    /**
     * Идентификатор
     */
    val id: Long,
    /**
     * Наименование
     */
    val name: String?,
    /**
     * Логотип
     */
    val logo: Logo?,
  )

  /**
   * Both the list and its entries may be null, so callers must handle each case.
   */
  data class BusinessEmployeesByServiceId(
    val obj: List<Obj?>?,
  )

  data class Data(
    val businessEmployeesByServiceId: BusinessEmployeesByServiceId,
  ) : Query.Data

  /**
   * Данные услуги
   */
  data class EmployeeService(
    /**
     * Идентификатор
     */
    val serviceId: Long,
    /**
     * Цена
     */
    val price: Int?,
    /**
     * Продолжительность
     */
    val duration: Int?,
  )

  /**
   * Данные статуса
   */
  data class EmployeeStatus(
    /**
     * Идентификатор
     */
    val id: Int,
  )

  /**
   * Логотип
   */
  data class Logo(
    /**
     * Ссылка
     */
    val url: String,
  )

  /**
   * One employee entry: only employeeServices may be null; status and business are always present.
   */
  data class Obj(
    /**
     * Идентификатор
     */
    val id: Long,
    /**
     * Услуги бизнеса
     */
    val employeeServices: List<EmployeeService>?,
    /**
     * Статус
     */
    val employeeStatus: EmployeeStatus,
    /**
     * Данные бизнеса
     */
    val business: Business,
  )

  /**
   * The escapes in the raw string produce literal dollar signs for the GraphQL variable names.
   */
  companion object {
    /**
     * Идентификатор операции
     */
    const val OPERATION_ID: String = "7ae265becdb94967009e34ff86a783580e2d63526fe95fb15b51abb6e4aaf8fa"

    /**
     * Название операции
     */
    const val OPERATION_NAME: String = "GetReservePartnersQuery"

    /**
     * Текст запроса
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query GetReservePartnersQuery(${'$'}businessId: Long!, ${'$'}serviceId: Long!) { businessEmployeesByServiceId(businessId: ${'$'}businessId, serviceId: ${'$'}serviceId) { obj { id employeeServices { serviceId price duration } employeeStatus { id } business { id name logo { url } } } } }"""
  }
}
