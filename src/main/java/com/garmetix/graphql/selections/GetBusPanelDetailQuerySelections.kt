/*
 * Describes the field tree of the businessDetails query. A non-null wrapper holds a single
 * nullable obj with a business's name and description, plus four nullable lists of non-null items
 * for categories, phones, addresses and social links. Each nested list is declared before the one
 * that embeds it: children before categories, location and neighborhood before addresses, and type
 * before socials. This order matters because object properties initialize in sequence, and a
 * parent reading a later property would see it unset. Unlike the list queries, obj here is one
 * object rather than a list, and __root takes a single id variable.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.BusinessPhoneOutputDto
import com.garmetix.graphql.type.BusinessSocialOutputDto
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.CoordinateOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfBusinessOutputDto

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused"
)
public object GetBusPanelDetailQuerySelections {
  /**
   * These are subcategories under each category; only id is required, and title and image may be
   * null.
   */
  private val __children: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * children is typed [CategoryOutputDto!]!, so a category always returns a list, possibly empty,
   * with no null entries, whereas the outer categories list may itself be null.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "children",
      type = CategoryOutputDto.type.notNull().list().notNull()
    ).selections(__children).build()
  )

  /**
   * isPrimary is non-null, so each phone entry reports whether it is the primary one even when
   * number is null.
   */
  private val __businessPhones: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isPrimary",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Both coordinates are required, but the enclosing location field is nullable, so an address has
   * either a full latitude and longitude pair or none.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  private val __neighborhood: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __businessAddresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = CoordinateOutputDto.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "neighborhood",
      type = NeighborhoodOutputDto.type
    ).selections(__neighborhood).build()
  )

  /**
   * The social link type selects only the integer id of the enum wrapper, not any display name.
   */
  private val __type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __businessSocials: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    ).selections(__type).build()
  )

  /**
   * A wrapper such as CategoryOutputDto.type.notNull().list() reads as [CategoryOutputDto!]: the
   * list may be null but holds no null items.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = CategoryOutputDto.type.notNull().list()
    ).selections(__categories).build(),
    CompiledField.Builder(
      name = "businessPhones",
      type = BusinessPhoneOutputDto.type.notNull().list()
    ).selections(__businessPhones).build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type = BusinessAddressOutputDto.type.notNull().list()
    ).selections(__businessAddresses).build(),
    CompiledField.Builder(
      name = "businessSocials",
      type = BusinessSocialOutputDto.type.notNull().list()
    ).selections(__businessSocials).build()
  )

  private val __businessDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessOutputDto.type
    ).selections(__obj).build()
  )

  /**
   * businessDetails is non-null while obj inside it is nullable, so the wrapper is always present
   * even when obj comes back null for an id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessDetails",
      type = ResponseDtoOfBusinessOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__businessDetails_id).apply {
        this.value(CompiledVariable("id"))
      }.build()
    )).selections(__businessDetails).build()
  )
}
