/*
 * Describes the GraphQL ID scalar, which is held in Kotlin as a String.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "ID",
      className = "kotlin.String"
    )
  }
}
