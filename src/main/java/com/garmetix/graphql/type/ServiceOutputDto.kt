package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ServiceOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ServiceOutputDto").build()
    }
}
