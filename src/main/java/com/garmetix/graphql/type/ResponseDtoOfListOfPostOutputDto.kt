package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfListOfPostOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfListOfPostOutputDto").build()
    }
}
