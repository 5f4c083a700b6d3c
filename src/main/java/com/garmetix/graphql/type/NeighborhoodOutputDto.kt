/*
 * Exposes a name-only schema descriptor for the NeighborhoodOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class NeighborhoodOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NeighborhoodOutputDto").build()
  }
}
