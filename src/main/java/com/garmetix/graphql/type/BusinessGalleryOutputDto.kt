/*
 * Stores a shared Apollo ObjectType named BusinessGalleryOutputDto, built from only its name.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessGalleryOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BusinessGalleryOutputDto").build()
    }
}
