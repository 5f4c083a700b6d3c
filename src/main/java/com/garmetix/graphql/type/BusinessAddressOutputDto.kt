/*
 * Provides a companion-held Apollo ObjectType descriptor named BusinessAddressOutputDto, with no
 * fields.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessAddressOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BusinessAddressOutputDto").build()
    }
}
