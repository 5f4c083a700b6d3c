/*
 * Declares the DateTime custom scalar, which is held in Kotlin as a plain String.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "DateTime",
      className = "kotlin.String"
    )
  }
}
