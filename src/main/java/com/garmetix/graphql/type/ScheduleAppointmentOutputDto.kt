package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ScheduleAppointmentOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ScheduleAppointmentOutputDto").build()
    }
}
