package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserAppointmentsOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("UserAppointmentsOutputDto").build()
    }
}
