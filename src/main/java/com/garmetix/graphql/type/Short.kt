package com.garmetix.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class Short {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Short",
      className = "kotlin.Short"
    )
  }
}
