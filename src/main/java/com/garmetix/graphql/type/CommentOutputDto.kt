/*
 * Exposes a name-only schema descriptor for the CommentOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class CommentOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CommentOutputDto").build()
  }
}
