/*
 * Supplies a companion-held Apollo ObjectType for BusinessPhoneOutputDto, built from its name.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessPhoneOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BusinessPhoneOutputDto").build()
    }
}
