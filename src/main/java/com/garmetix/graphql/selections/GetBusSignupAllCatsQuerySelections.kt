/*
 * Describes the shape of a query that loads categories of one fixed type, together with their
 * requirements and one level of child categories. The root categoryByType field passes the literal
 * 1 as typeId, so no operation variable feeds this query. Top-level categories and their children
 * select the same fields except children, so the tree stops at depth two and grandchildren are not
 * requested at all. Requirement and enum sub-selections appear twice, the second with suffix 1,
 * because each nesting path keeps its own list even when the fields match.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.CategoryRequirementOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfCategoryOutputDto

public object GetBusSignupAllCatsQuerySelections {
  /**
   * Enum-shaped type of a top-level category's requirement: a non-null Int id and an optional
   * name.
   */
  private val __type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Requirements of a top-level category; only id and isRequired are non-null, and type may be
   * null.
   */
  private val __categoryRequirements: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    ).selections(__type)
    .build()
  )

  private val __type1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same fields as __categoryRequirements but used for child categories; editing one list without
   * the other makes the two levels return different fields.
   */
  private val __categoryRequirements1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    ).selections(__type1)
    .build()
  )

  /**
   * A child category. categoryRequirements is [CategoryRequirementOutputDto!], so the list itself
   * may be null but no item in it can be.
   */
  private val __children: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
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
      name = "categoryRequirements",
      type = CategoryRequirementOutputDto.type.notNull().list()
    ).selections(__categoryRequirements1)
    .build()
  )

  /**
   * children is [CategoryOutputDto!]!, so a category without subcategories comes back with an
   * empty list, never null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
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
      name = "categoryRequirements",
      type = CategoryRequirementOutputDto.type.notNull().list()
    ).selections(__categoryRequirements)
    .build(), 
    CompiledField.Builder(
      name = "children",
      type = CategoryOutputDto.type.notNull().list().notNull()
    ).selections(__children)
    .build()
  )

  private val __categoryByType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = CategoryOutputDto.type.list()
    ).selections(__obj)
    .build()
  )

  /**
   * typeId is hard-coded to 1 rather than bound to a variable, so callers cannot choose another
   * category type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryByType",
      type = ResponseDtoOfListOfCategoryOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__categoryByType_typeId).value(1).build()
      )).selections(__categoryByType)
    .build()
  )
}
