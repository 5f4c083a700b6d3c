/*
 * Builds the selection tree for the userFollows field. For each following it selects the createdAt
 * timestamp and the followed business's name, id, logo url and average rating, plus the
 * neighborhood name of each of its addresses. The leaf lists __logo, __rating and __neighborhood
 * feed __businessAddresses and __business. Those feed __obj, then __userFollows, and finally
 * __root. Because an object's properties initialize top to bottom, each list must stay above the
 * one that references it.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessListItemDto
import com.garmetix.graphql.type.DateTime
import com.garmetix.graphql.type.FollowingOutputDto
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfFollowingOutputDto

public object GetUserFollowingsQuerySelections {
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", type =
          GraphQLString.type.notNull()
    ).build()
  )

  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average", type =
          GraphQLFloat.type.notNull()
    ).build()
  )

  private val __neighborhood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", type =
          GraphQLString.type.notNull()
    ).build()
  )

  private val __businessAddresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "neighborhood", type = NeighborhoodOutputDto.type
    ).selections(__neighborhood).build()
  )

  /**
   * rating is non-null while logo may be null. businessAddresses is [BusinessAddressOutputDto!]!,
   * so both the list and every element are present. The neighborhood inside an address may still
   * be null.
   */
  private val __business: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id", type =
          com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logo", type = MediaOutputDto.type
    ).selections(__logo).build(),
    CompiledField.Builder(
      name = "rating", type =
          RatingOutputDto.type.notNull()
    ).selections(__rating).build(),
    CompiledField.Builder(
      name = "businessAddresses", type =
          BusinessAddressOutputDto.type.notNull().list().notNull()
    ).selections(__businessAddresses).build()
  )

  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt", type =
          DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "business", type = BusinessListItemDto.type
    ).selections(__business).build()
  )

  private val __userFollows: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj", type =
          FollowingOutputDto.type.list()
    ).selections(__obj).build()
  )

  /**
   * Only beforeCreatedAt comes from the caller's variables. take is fixed at 20 and targetType at
   * the enum value BUSINESS, so callers cannot change either one. All three arguments form part of
   * the field key, so each beforeCreatedAt value gets its own cache entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userFollows", type =
          ResponseDtoOfListOfFollowingOutputDto.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
        Query.__userFollows_beforeCreatedAt).value(CompiledVariable("beforeCreatedAt")).build(),
        CompiledArgument.Builder(Query.__userFollows_take).value(20).build(),
        CompiledArgument.Builder(Query.__userFollows_targetType).value("BUSINESS").build())).selections(__userFollows).build()
  )
}
