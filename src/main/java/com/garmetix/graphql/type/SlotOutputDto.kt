package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class SlotOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("SlotOutputDto").build()
    }
}
