/*
 * Exposes a name-only schema descriptor for the PostEventDetailOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class PostEventDetailOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PostEventDetailOutputDto").build()
  }
}
