/*
 * Describes the shape of a categoryByType query as a tree of compiled fields, with typeId fixed to
 * 1. The public __root holds that field, and its obj list nests the per-category fields from
 * __obj.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfCategoryOutputDto

public object GetAllCatsQuerySelections {
  /**
   * Each listed category has a non-null id and isFollowed, while title and image may come back
   * null.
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
      name = "image",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isFollowed",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __categoryByType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CategoryOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * The argument is the literal 1 rather than a variable, so callers cannot change it. __obj and
   * __categoryByType are declared above this property because object properties initialize top to
   * bottom.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryByType",
      type = ResponseDtoOfListOfCategoryOutputDto.type.notNull()
    ).arguments(listOf(
        com.apollographql.apollo.api.CompiledArgument.Builder(Query.__categoryByType_typeId).value(1).build(),
    )).selections(__categoryByType).build()
  )
}
