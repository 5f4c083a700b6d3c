/*
 * Describes what the main-categories query requests: the categoryByType root field, whose response
 * wraps a nullable list of categories under obj, each with a required id and an optional title and
 * image. The child lists sit above __root because object properties initialize in order.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfCategoryOutputDto

object GetMainCatsQuerySelections {
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    )
    .build()
  )

  private val __categoryByType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CategoryOutputDto.type.list()
    )
    .selections(__obj)
    .build()
  )

  /**
   * The typeId argument is the literal 1 rather than a CompiledVariable, so this selection reads
   * no operation variables and every execution asks for the same type.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryByType",
      type = ResponseDtoOfListOfCategoryOutputDto.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__categoryByType_typeId)
      .value(1)
      .build()
    ))
    .selections(__categoryByType)
    .build()
  )
}
