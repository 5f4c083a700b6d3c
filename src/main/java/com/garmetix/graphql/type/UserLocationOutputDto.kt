package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserLocationOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("UserLocationOutputDto").build()
    }
}
