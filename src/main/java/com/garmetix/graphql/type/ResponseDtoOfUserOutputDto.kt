package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfUserOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfUserOutputDto").build()
    }
}
