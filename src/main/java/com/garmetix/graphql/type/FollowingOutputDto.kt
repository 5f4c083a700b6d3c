/*
 * Exposes a name-only schema descriptor for the FollowingOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class FollowingOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FollowingOutputDto").build()
  }
}
