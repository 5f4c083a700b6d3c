package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ScheduleSegmentOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ScheduleSegmentOutputDto").build()
    }
}
