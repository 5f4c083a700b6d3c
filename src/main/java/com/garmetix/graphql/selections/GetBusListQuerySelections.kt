/*
 * Describes, as Apollo compiled selections, the business list fields requested under the
 * businesses root field, whose argument takes the operation variable input. Each business under
 * obj carries its open status, logo, category ids and images, addresses with coordinates and
 * distance, and average rating. The lists are declared leaves-first so every nested reference is
 * already initialized, and __root returns the finished rootFields tree.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BuinessListCategoryOutputDto
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessListItemDto
import com.garmetix.graphql.type.CoordinateOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessListItemDto

public object GetBusListQuerySelections {
  private val openStatusFields: List<CompiledSelection> = listOf(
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
   * logo is nullable in objFields, but once present its url is declared non-null.
   */
  private val logoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val categoriesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).build()
  )

  private val locationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * distanceMeters is nullable, and location is a nullable object whose latitude and longitude are
   * both non-null Floats when present.
   */
  private val businessAddressesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "distanceMeters",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = CoordinateOutputDto.type
    ).selections(locationFields).build()
  )

  private val ratingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * Modifier order sets nullability. categories is [BuinessListCategoryOutputDto!], a nullable
   * list whose items cannot be null. businessAddresses adds a final notNull() for
   * [BusinessAddressOutputDto!]!, so the list itself is required too.
   */
  private val objFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "openStatus",
      type = EnumOutputDto.type.notNull()
    ).selections(openStatusFields).build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    ).selections(logoFields).build(),
    CompiledField.Builder(
      name = "categories",
      type = BuinessListCategoryOutputDto.type.notNull().list()
    ).selections(categoriesFields).build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list().notNull()
    ).selections(businessAddressesFields).build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    ).selections(ratingFields).build()
  )

  /**
   * obj is declared with list() alone, so both the list of businesses and each entry may be null.
   */
  private val businessesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessListItemDto.type.list()
    ).selections(objFields).build()
  )

  /**
   * The argument defined by Query.__businesses_data takes its value from the operation variable
   * named input, so that variable name must match the one the query declares.
   */
  private val rootFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businesses",
      type = ResponseDtoOfListOfBusinessListItemDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__businesses_data
      ).value(CompiledVariable("input")).build()
    )).selections(businessesFields).build()
  )

  /**
   * Returns the same list built at initialization on every call, rather than building a new tree.
   */
  public val __root: List<CompiledSelection>
    get() = rootFields
}
