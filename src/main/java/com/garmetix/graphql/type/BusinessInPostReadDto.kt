/*
 * Keeps one companion-built Apollo ObjectType descriptor named BusinessInPostReadDto for callers.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessInPostReadDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BusinessInPostReadDto").build()
    }
}
