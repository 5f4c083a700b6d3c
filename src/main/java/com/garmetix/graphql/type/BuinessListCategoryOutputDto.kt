/*
 * Exposes a single Apollo ObjectType for "BuinessListCategoryOutputDto", built on first companion
 * access.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BuinessListCategoryOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BuinessListCategoryOutputDto").build()
    }
}
