/*
 * Exposes a name-only schema descriptor for the CoordinateOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class CoordinateOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CoordinateOutputDto").build()
  }
}
