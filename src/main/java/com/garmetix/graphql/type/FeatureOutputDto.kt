/*
 * Exposes a name-only schema descriptor for the FeatureOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class FeatureOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FeatureOutputDto").build()
  }
}
