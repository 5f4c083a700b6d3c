package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfListOfPostEventRegisteredDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfListOfPostEventRegisteredDto").build()
    }
}
