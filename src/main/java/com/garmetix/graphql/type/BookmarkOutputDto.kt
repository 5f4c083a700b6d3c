/*
 * Holds one shared Apollo ObjectType descriptor named BookmarkOutputDto, built once.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BookmarkOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BookmarkOutputDto").build()
    }
}
