/*
 * Exposes a name-only schema descriptor for the CategoryOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class CategoryOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CategoryOutputDto").build()
  }
}
