package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfListOfFollowingOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfListOfFollowingOutputDto").build()
    }
}
