/*
 * Lists the fields fetched by the userLocations query, which takes no arguments. For each saved
 * location it selects a receiveNotification flag, an id, an optional name, a latitude/longitude
 * pair and the neighborhood's id and name. The coordinate and neighborhood lists are built first
 * and attached to __obj. __obj then nests under __userLocations and __root, following the
 * declaration order that the object's initializer requires.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.CoordinateOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfUserLocationOutputDto
import com.garmetix.graphql.type.UserLocationOutputDto

public object GetUserLocationsQuerySelections {
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "latitude", type =
          GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longitude", type =
          GraphQLFloat.type.notNull()
    ).build()
  )

  private val __neighborhood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type =
          com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", type =
          GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The location and neighborhood objects may be null. When present, their latitude, longitude, id
   * and name are all non-null.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "receiveNotification", type =
          GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id", type =
          com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location", type = CoordinateOutputDto.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "neighborhood", type = NeighborhoodOutputDto.type
    ).selections(__neighborhood).build()
  )

  /**
   * UserLocationOutputDto.type.list() has no notNull(), so both obj and each location inside it
   * may be null.
   */
  private val __userLocations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj", type =
          UserLocationOutputDto.type.list()
    ).selections(__obj).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userLocations", type =
          ResponseDtoOfListOfUserLocationOutputDto.type.notNull()
    ).selections(__userLocations).build()
  )
}
