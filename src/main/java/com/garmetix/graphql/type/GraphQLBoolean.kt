/*
 * Describes the built-in GraphQL Boolean scalar as a custom scalar type mapped to kotlin.Boolean.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
