/*
 * Describes the response tree for reportReasons, selected with a targetType variable. The result
 * is a nullable obj list of reasons, and each reason carries its own fields plus a non-null
 * children list whose entries repeat the same four scalar fields. Nesting stops at one level, so
 * any deeper reasons are not read by this selection.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ReportReasonOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfReportReasonOutputDto
import com.garmetix.graphql.type.Short

public object GetReportReasonsQuerySelections {
  /**
   * Children select the same id, name, title and isSelectable as their parent but have no children
   * field of their own. Reading a deeper level would need a new list declared above this one.
   */
  private val childrenSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "id",
        type = Short.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isSelectable",
        type = GraphQLBoolean.type.notNull()
      ).build()
    )

  /**
   * id uses the imported Short scalar, not kotlin.Short. children is [ReportReasonOutputDto!]!, so
   * a reason with no sub-reasons comes back with an empty list instead of null.
   */
  private val objSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "id",
        type = Short.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isSelectable",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "children",
        type = ReportReasonOutputDto.type.notNull().list().notNull()
      ).selections(childrenSelections).build()
    )

  private val reportReasonsSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "obj",
        type = ReportReasonOutputDto.type.list()
      ).selections(objSelections).build()
    )

  /**
   * The targetType variable fills the argument defined by Query.__reportReasons_targetType. The
   * reportReasons wrapper is non-null, but its obj list is nullable.
   */
  private val rootSelections: List<CompiledSelection>
    = listOf(
      CompiledField.Builder(
        name = "reportReasons",
        type = ResponseDtoOfListOfReportReasonOutputDto.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__reportReasons_targetType)
        .value(CompiledVariable("targetType"))
        .build())
      )
      .selections(reportReasonsSelections).build()
    )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
