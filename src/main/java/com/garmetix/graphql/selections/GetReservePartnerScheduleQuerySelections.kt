/*
 * Builds, as Apollo compiled selections, the field tree of a query for an employee's public weekly
 * schedule. Each private list is the child selection set of one field and is nested into its
 * parent through selections(). Only __root is exposed. The lists are declared innermost first
 * because object properties initialize top to bottom, and a parent that read a later child would
 * get an uninitialized list.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.LocalTime
import com.garmetix.graphql.type.PublicScheduleSegmentOutputDto
import com.garmetix.graphql.type.PublicSchedulesOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfPublicSchedulesOutputDto

object GetReservePartnerScheduleQuerySelections {
    /**
     * Only the required integer id of the dayOfWeek object is selected, not any name for it.
     */
    private val __dayOfWeek = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * A segment is a from/to pair of LocalTime scalars plus an isBooked flag, and all three are
     * declared non-null.
     */
    private val __segments = listOf(
        CompiledField.Builder(
            name = "from",
            type = LocalTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "to",
            type = LocalTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isBooked",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * segments is typed [PublicScheduleSegmentOutputDto!]!, read inside out: notNull() on the
     * item, then list(), then notNull() on the list. So both the list and every element in it are
     * non-null.
     */
    private val __obj = listOf(
        CompiledField.Builder(
            name = "dayOfWeek",
            type = EnumOutputDto.type.notNull()
        ).selections(__dayOfWeek).build(),
        CompiledField.Builder(
            name = "minDuration",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "segments",
            type = PublicScheduleSegmentOutputDto.type.notNull().list().notNull()
        ).selections(__segments).build()
    )

    /**
     * obj is a nullable list of nullable PublicSchedulesOutputDto items, because list() is applied
     * with no notNull() at either level.
     */
    private val __publicEmployeeSchedules = listOf(
        CompiledField.Builder(
            name = "obj",
            type = PublicSchedulesOutputDto.type.list()
        ).selections(__obj).build()
    )

    /**
     * The four map entries become the fields of the single input argument. Each CompiledVariable
     * is looked up by name among the operation's variables, so a renamed variable must be renamed
     * here too.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "publicEmployeeSchedules",
            type = ResponseDtoOfListOfPublicSchedulesOutputDto.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.__publicEmployeeSchedules_input).value(
                        mapOf(
                            "employeeId" to CompiledVariable(name = "employeeId"),
                            "businessId" to CompiledVariable(name = "businessId"),
                            "weekOfYear" to CompiledVariable(name = "weekOfYear"),
                            "year" to CompiledVariable(name = "year")
                        )
                    ).build()
                )
            )
            .selections(__publicEmployeeSchedules).build()
    )
}
