/*
 * Describes the GraphQL Float scalar, which is mapped to kotlin.Double in Kotlin.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double"
    )
  }
}
