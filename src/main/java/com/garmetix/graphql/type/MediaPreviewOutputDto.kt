/*
 * Exposes a name-only schema descriptor for the MediaPreviewOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class MediaPreviewOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "MediaPreviewOutputDto").build()
  }
}
