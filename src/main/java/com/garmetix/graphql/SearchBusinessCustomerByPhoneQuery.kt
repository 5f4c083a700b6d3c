/*
 * Defines an Apollo GraphQL query that looks up a business customer by business id and user name.
 * Apollo calls serializeVariables to write the two constructor values as request variables. It
 * then uses adapter() to parse the response into the nested Data, BusinessCustomerByUserName, Obj
 * and Avatar classes. id(), document() and name() return the companion constants, and rootField()
 * supplies the selection tree rooted at the schema Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.adapter.SearchBusinessCustomerByPhoneQuery_ResponseAdapter
import com.garmetix.graphql.adapter.SearchBusinessCustomerByPhoneQuery_VariablesAdapter
import com.garmetix.graphql.selections.SearchBusinessCustomerByPhoneQuerySelections

/**
 * The two properties feed the $businessId and $userName variables of OPERATION_DOCUMENT, both
 * declared non-null there (Long!, String!).
 */
data class SearchBusinessCustomerByPhoneQuery (
			public val businessId : Long,
			public val userName : String
    ) : Query<SearchBusinessCustomerByPhoneQuery.Data> {
    override fun id() = OPERATION_ID 

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes this instance's fields as the JSON variables object, passing the
        // withDefaultValues flag through unchanged.
        SearchBusinessCustomerByPhoneQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Response parsing is delegated to the Data adapter, wrapped by obj() to read a JSON object.
     */
    override fun adapter(): Adapter<Data> = SearchBusinessCustomerByPhoneQuery_ResponseAdapter.Data.obj()

    /**
     * The field is named data with type Query, and its selections come from the generated
     * selection tree, which Apollo's normalized cache walks.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.garmetix.graphql.type.Query.type
    ).selections(SearchBusinessCustomerByPhoneQuerySelections.__root).build()

    
    /**
     * Business customer lookup result.
     */
    public data class BusinessCustomerByUserName  (
      /**
       * Status
       */
      public val status: Boolean,
      /**
       * Message
       */
      public val message: String?,
      /**
       * Business Customer object
       */
      public val obj: Obj?
    )
    
    /**
     * A lookup that finds no customer can leave obj null, so callers must check it before reading
     * these fields.
     */
    public data class Obj  (
      /**
       * ID
       */
      public val id: String?,
      /**
       * Name
       */
      public val name: String?,
      /**
       * Avatar
       */
      public val avatar: Avatar?
    )
    
    /**
     * url is non-null, but avatar itself is nullable in Obj, so a customer without an avatar
     * yields avatar = null.
     */
    public data class Avatar  (
      /**
       * URL
       */
      public val url: String
    )
    
    public data class Data  (
      public val businessCustomerByUserName: BusinessCustomerByUserName
    ) : Query.Data

    public companion object {
        const val OPERATION_ID: String = "f979ca5051064c2d37ad967a7cbad106077ea8e9b418fb514e1bfb263a4d5e4f"
        val OPERATION_DOCUMENT: String
            get() = "query SearchBusinessCustomerByPhone(${'$'}businessId: Long!, ${'$'}userName: String!) { businessCustomerByUserName(businessId: ${'$'}businessId, userName: ${'$'}userName) { status message obj { id name avatar { url } } } }"
        const val OPERATION_NAME: String = "SearchBusinessCustomerByPhone"
    }
}
