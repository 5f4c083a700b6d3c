package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class WorkingHoursOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("WorkingHoursOutputDto").build()
    }
}
