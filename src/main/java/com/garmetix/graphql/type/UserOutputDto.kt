package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("UserOutputDto").build()
    }
}
