package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserInvitationOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("UserInvitationOutputDto").build()
    }
}
