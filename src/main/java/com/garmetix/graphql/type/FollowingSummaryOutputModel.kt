/*
 * Exposes a name-only schema descriptor for the FollowingSummaryOutputModel object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class FollowingSummaryOutputModel {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FollowingSummaryOutputModel").build()
  }
}
