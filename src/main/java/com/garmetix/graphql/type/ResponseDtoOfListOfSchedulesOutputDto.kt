package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfListOfSchedulesOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfListOfSchedulesOutputDto").build()
    }
}
