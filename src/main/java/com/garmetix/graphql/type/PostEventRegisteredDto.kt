/*
 * Exposes a name-only schema descriptor for the PostEventRegisteredDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class PostEventRegisteredDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PostEventRegisteredDto").build()
  }
}
