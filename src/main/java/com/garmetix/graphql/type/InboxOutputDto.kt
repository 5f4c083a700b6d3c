/*
 * Exposes a name-only schema descriptor for the InboxOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class InboxOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "InboxOutputDto").build()
  }
}
