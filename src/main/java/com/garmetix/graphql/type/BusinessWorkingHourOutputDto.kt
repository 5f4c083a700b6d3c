/*
 * Exposes a name-only schema descriptor for the BusinessWorkingHourOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessWorkingHourOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BusinessWorkingHourOutputDto").build()
  }
}
