package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class SchedulesOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("SchedulesOutputDto").build()
    }
}
