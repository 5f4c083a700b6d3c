/*
 * Describes the GraphQL Int scalar, which is mapped to kotlin.Int in Kotlin.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int"
    )
  }
}
