/*
 * Defines an Apollo GraphQL query that fetches business details for a user name within a business.
 * Apollo writes the two constructor values through the variables adapter when the request is
 * built. The response is parsed by the response adapter into Data, BusinessByUserName, Obj,
 * Business, Logo and BusinessStatus. The companion constants supply the id, document text and
 * operation name, and rootField() ties the selection tree to the Query type.
 */
package com.garmetix.graphql

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.garmetix.graphql.adapter.SearchUserByPhoneQuery_ResponseAdapter
import com.garmetix.graphql.adapter.SearchUserByPhoneQuery_VariablesAdapter
import com.garmetix.graphql.selections.SearchUserByPhoneQuerySelections

/**
 * busId is sent as $busId, which the document passes to the server argument businessId; renaming
 * it requires changing both the variables adapter and OPERATION_DOCUMENT.
 */
data class SearchUserByPhoneQuery (
			public val userName : String,
			public val busId : Long
    ) : Query<SearchUserByPhoneQuery.Data> {
    override fun id() = OPERATION_ID 

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Serializes userName and busId as the variables JSON, forwarding withDefaultValues.
        SearchUserByPhoneQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Parsing into Data is delegated to the generated response adapter, wrapped by obj() for a
     * JSON object.
     */
    override fun adapter(): Adapter<Data> = SearchUserByPhoneQuery_ResponseAdapter.Data.obj()

    /**
     * The root is named data with type Query, and its selections come from the generated selection
     * tree, which the normalized cache walks.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.garmetix.graphql.type.Query.type
    ).selections(SearchUserByPhoneQuerySelections.__root).build()

    
    /**
     * Business lookup result.
     */
    public data class BusinessByUserName  (
      /**
       * Business object
       */
      public val obj: Obj?
    )
    
    /**
     * id here is a nullable String, while the nested Business id is a non-null Long; the two types
     * are not interchangeable.
     */
    public data class Obj  (
      /**
       * ID
       */
      public val id: String?,
      /**
       * Business
       */
      public val business: Business
    )
    
    /**
     * businessStatus is non-null, so a response missing it fails to parse; name and logo may be
     * null.
     */
    public data class Business  (
      /**
       * ID
       */
      public val id: Long,
      /**
       * Name
       */
      public val name: String?,
      /**
       * Logo
       */
      public val logo: Logo?,
      /**
       * Business status
       */
      public val businessStatus: BusinessStatus
    )
    
    public data class Logo  (
      /**
       * URL
       */
      public val url: String
    )
    
    /**
     * id is the status as a plain Int, with no enum mapping in this class.
     */
    public data class BusinessStatus  (
      /**
       * ID
       */
      public val id: Int
    )
    
    public data class Data  (
      public val businessByUserName: BusinessByUserName
    ) : Query.Data

    public companion object {
        const val OPERATION_ID: String = "5dfe84a989da499359a1584cfb39faf6499ca0558dbee5464abe830e0f00f3e4"
        val OPERATION_DOCUMENT: String
            get() = "query SearchUserByPhone(${'$'}userName: String!, ${'$'}busId: Long!) { businessByUserName(userName: ${'$'}userName, businessId: ${'$'}busId) { obj { id business { id name logo { url } businessStatus { id } } } } }"
        const val OPERATION_NAME: String = "SearchUserByPhone"
    }
}
