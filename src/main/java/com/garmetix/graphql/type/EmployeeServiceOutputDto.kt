/*
 * Exposes a name-only schema descriptor for the EmployeeServiceOutputDto object type.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class EmployeeServiceOutputDto {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EmployeeServiceOutputDto").build()
  }
}
