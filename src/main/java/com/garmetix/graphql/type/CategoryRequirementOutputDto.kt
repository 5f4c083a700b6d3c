/*
 * Exposes a name-only schema descriptor for the CategoryRequirementOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class CategoryRequirementOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CategoryRequirementOutputDto").build()
  }
}
