/*
 * Reads the categoryByType field with the same id, title and image per category as the subcategory
 * selection, plus a non-null isFollowed flag. The lists nest from __obj through __categoryByType
 * into the public __root, in the declaration order that the object's initializer needs.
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

public object GetUserFavCatsQuerySelections {
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type =
          com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isFollowed", type =
          GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __categoryByType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj", type =
          CategoryOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * typeId is the literal 1, fixed in the selection rather than passed as a variable. This query
   * therefore takes no variables, and every execution sends the same argument and hits the same
   * cache key.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryByType", type =
          ResponseDtoOfListOfCategoryOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__categoryByType_typeId).value(1).build())).selections(__categoryByType).build()
  )
}
