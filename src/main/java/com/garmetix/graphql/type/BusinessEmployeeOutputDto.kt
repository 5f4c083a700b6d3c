/*
 * Gives callers a single Apollo ObjectType named BusinessEmployeeOutputDto via the companion.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessEmployeeOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BusinessEmployeeOutputDto").build()
    }
}
