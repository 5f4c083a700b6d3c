/*
 * Defines a GraphQL query that, given a business id, fetches that business's employees with their
 * status, user profile, avatar and each user's businesses with logos. The Apollo runtime writes
 * the `id` variable through `serializeVariables`, sends the document or its identifier, and parses
 * the reply into the nested data classes through `adapter()`. `rootField()` gives the same
 * selection tree starting from the root `data` field. Nullable properties follow the nullability
 * declared in the query's response.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.adapter.GetBusPartnersQuery_ResponseAdapter
import com.garmetix.graphql.adapter.GetBusPartnersQuery_VariablesAdapter
import com.garmetix.graphql.selections.GetBusPartnersQuerySelections

data class GetBusPartnersQuery(
  val id: Long,
) : Query<GetBusPartnersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The generated adapter writes the single required `id` variable, which has no default.
    GetBusPartnersQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBusPartnersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garmetix.graphql.type.Query.type
  ).selections(GetBusPartnersQuerySelections.__root).build()

  data class Data(
    val businessEmployees: BusinessEmployees,
  ) : Query.Data

  data class BusinessEmployees(
    val obj: List<Obj?>?,
  )

  data class Obj(
    val id: Long,
    val employeeStatus: EmployeeStatus,
    val user: User?,
  )

  data class EmployeeStatus(
    val id: Int,
    val name: String?,
  )

  data class User(
    val userBusinesses: List<UserBusiness>?,
    val userName: String?,
    val name: String?,
    val avatar: Avatar?,
  )

  data class UserBusiness(
    val business: Business?,
  )

  data class Business(
    val name: String?,
    val id: Long,
    val logo: Logo?,
  )

  data class Logo(
    val url: String,
  )

  data class Avatar(
    val url: String,
  )

  companion object {
    /**
     * Identifies this exact document text, so it must change whenever `OPERATION_DOCUMENT`
     * changes.
     */
    const val OPERATION_ID: String =
        "eccd3532a2bfaf3d161cb6ce5c5fa1603f967afb2bb5dd354f2bb1bd8d329744"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetBusPartners(${'$'}id: Long!) { businessEmployees(businessId: ${'$'}id) { obj { id employeeStatus { id name } user { userBusinesses { business { name id logo { url } } } userName name avatar { url } } } } }"

    const val OPERATION_NAME: String = "GetBusPartners"
  }
}
