package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserBusinessesOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("UserBusinessesOutputDto").build()
    }
}
