/*
 * Describes, as a tree of CompiledField objects, the selection set of a query that reads the
 * subCategories field for a parentId variable and, for each category in its obj list, the id,
 * title and image. Child lists are passed to their parents through selections(), ending at __root,
 * which Apollo's runtime walks when it normalizes a response or reads it back from the cache.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfCategoryOutputDto

public object GetSubCatsQuerySelections {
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
    ).build()
  )

  private val __subCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj", type =
          CategoryOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * parentId is bound as a CompiledVariable, so its value comes from the operation's variables at
   * run time. Because arguments are part of the field key, results for parentId 5 and parentId 6
   * are cached under separate keys.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subCategories", type =
          ResponseDtoOfListOfCategoryOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
        Query.__subCategories_parentId).value(CompiledVariable("parentId")).build())).selections(__subCategories).build()
  )
}
