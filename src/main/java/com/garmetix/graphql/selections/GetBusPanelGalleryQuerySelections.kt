/*
 * Describes the field tree of the businessGalleries query. A non-null wrapper holds a nullable obj
 * list of gallery entries, each with a required sortOrder and an optional media item. Media
 * carries a required id, a url and a mediaType enum with id and name, plus an optional preview
 * with a poster string. Lists are declared leaf first (mediaType and mediaPreview, then media, obj
 * and root), because object properties initialize top to bottom and a parent must read children
 * already set.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessGalleryOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessGalleryOutputDto

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused"
)
public object GetBusPanelGalleryQuerySelections {
  private val __mediaType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val __mediaPreview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build()
  )

  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    ).selections(__mediaType).build(),
    CompiledField.Builder(
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    ).selections(__mediaPreview).build()
  )

  /**
   * sortOrder is required on every entry while media may be null, so an entry can keep its
   * position with no media attached.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sortOrder",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = MediaOutputDto.type
    ).selections(__media).build()
  )

  private val __businessGalleries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessGalleryOutputDto.type.list()
    ).selections(__obj).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessGalleries",
      type = ResponseDtoOfListOfBusinessGalleryOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__businessGalleries_businessId).apply {
        // The businessId argument reads the operation variable named id, not businessId, so
        // callers must supply the business under the id key.
        this.value(CompiledVariable("id"))
      }.build()
    )).selections(__businessGalleries).build()
  )
}
