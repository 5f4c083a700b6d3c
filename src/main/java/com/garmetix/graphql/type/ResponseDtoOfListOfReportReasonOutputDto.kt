package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

class ResponseDtoOfListOfReportReasonOutputDto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ResponseDtoOfListOfReportReasonOutputDto").build()
    }
}
