/*
 * Declares the LocalTime custom scalar, whose Kotlin class is left as Any.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class LocalTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "LocalTime",
      className = "kotlin.Any"
    )
  }
}
