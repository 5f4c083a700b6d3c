/*
 * Exposes a name-only schema descriptor for the EnumOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class EnumOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EnumOutputDto").build()
  }
}
