/*
 * Exposes the PublicScheduleSegmentOutputDto schema object type as a single ObjectType held in its
 * companion.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class PublicScheduleSegmentOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder("PublicScheduleSegmentOutputDto").build()
  }
}
