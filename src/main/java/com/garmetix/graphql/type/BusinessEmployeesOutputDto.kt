/*
 * Holds the Apollo ObjectType for BusinessEmployeesOutputDto, built once through
 * ObjectType.Builder and shared.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class BusinessEmployeesOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("BusinessEmployeesOutputDto").build()
    }
}
