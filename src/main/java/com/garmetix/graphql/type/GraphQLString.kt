/*
 * Describes the GraphQL String scalar, which is mapped to kotlin.String in Kotlin.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "String",
      className = "kotlin.String"
    )
  }
}
