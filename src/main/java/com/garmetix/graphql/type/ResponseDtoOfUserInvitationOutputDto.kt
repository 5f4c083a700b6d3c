package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfUserInvitationOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfUserInvitationOutputDto").build()
    }
}
