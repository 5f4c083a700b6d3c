/*
 * Exposes a name-only schema descriptor for the CommentSummaryDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class CommentSummaryDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CommentSummaryDto").build()
  }
}
