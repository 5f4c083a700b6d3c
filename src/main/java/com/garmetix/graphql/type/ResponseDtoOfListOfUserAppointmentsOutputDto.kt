package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfListOfUserAppointmentsOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfListOfUserAppointmentsOutputDto").build()
    }
}
