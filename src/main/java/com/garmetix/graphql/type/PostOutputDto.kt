/*
 * Exposes the PostOutputDto schema object type through an ObjectType held in its companion.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class PostOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder("PostOutputDto").build()
  }
}
