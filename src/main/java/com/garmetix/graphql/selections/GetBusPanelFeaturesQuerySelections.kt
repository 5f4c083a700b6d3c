/*
 * Describes the field tree of the categoryFeaturesByBusinessId query. A non-null wrapper holds a
 * nullable obj list of features, each with a required id and isActive flag, an optional title and
 * icon, and an optional type object reduced to its integer id. __type is declared first and __obj
 * next, because object properties initialize in declaration order and each parent must see its
 * children already built.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.FeatureOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfFeatureOutputDto

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused"
)
public object GetBusPanelFeaturesQuerySelections {
  private val __type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * isActive is non-null, so every returned feature states its flag even when title, icon or type
   * are absent.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    ).selections(__type).build()
  )

  private val __categoryFeaturesByBusinessId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = FeatureOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * The businessId argument is bound to the operation variable of the same name when the query
   * runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryFeaturesByBusinessId",
      type = ResponseDtoOfListOfFeatureOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__categoryFeaturesByBusinessId_businessId).apply {
        this.value(CompiledVariable("businessId"))
      }.build()
    )).selections(__categoryFeaturesByBusinessId).build()
  )
}
