/*
 * Declares the Long custom scalar, which is mapped to kotlin.Long in Kotlin.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class Long {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Long",
      className = "kotlin.Long"
    )
  }
}
