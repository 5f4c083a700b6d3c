/*
 * Exposes a name-only schema descriptor for the InboxActionDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class InboxActionDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "InboxActionDto").build()
  }
}
