/*
 * Describes what the partner-detail query requests: two root fields in one operation,
 * businessDetails aliased to detail and businessGalleries aliased to gallery, both driven by the
 * same busId variable. The detail side returns one optional business with its logo, comment count
 * and rating. The gallery side returns a nullable list of entries, each exposing an optional media
 * with its type and preview poster. Child selection lists are declared before the lists that embed
 * them, since object properties initialize top to bottom.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessGalleryOutputDto
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Long
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ResponseDtoOfBusinessOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessGalleryOutputDto

object GetPartnerDetailQuerySelections {
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = Long.type.notNull()
    )
    .build()
  )

  /**
   * average and stars are Floats and ratingCount an Int, all non-null; since __obj marks the
   * rating object itself notNull(), a business in this response cannot omit any of the three.
   */
  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "ratingCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * name is nullable here, while the business selected in the home-posts query requires one;
   * commentSummary, by contrast, is required here but optional on a home post.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    )
    .selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type.notNull()
    )
    .selections(__commentSummary)
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    )
    .selections(__rating)
    .build()
  )

  /**
   * obj is a single nullable BusinessOutputDto rather than a list, so a missing business shows up
   * as null under detail.obj.
   */
  private val __businessDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessOutputDto.type
    )
    .selections(__obj)
    .build()
  )

  private val __mediaType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  private val __mediaPreview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * mediaPreview is optional, and only its poster string is requested.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    )
    .selections(__mediaType)
    .build(),
    CompiledField.Builder(
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    )
    .selections(__mediaPreview)
    .build()
  )

  /**
   * Suffixed 1 to keep it apart from __obj above; each gallery entry selects only its media, which
   * may be null.
   */
  private val __obj1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "media",
      type = MediaOutputDto.type
    )
    .selections(__media)
    .build()
  )

  private val __businessGalleries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessGalleryOutputDto.type.list()
    )
    .selections(__obj1)
    .build()
  )

  /**
   * The aliases set the response keys, so the results arrive under detail and gallery instead of
   * the field names. Both arguments bind CompiledVariable busId, so one variable value feeds
   * Query.__businessDetails_id and Query.__businessGalleries_businessId, and renaming the variable
   * means updating both.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessDetails",
      type = ResponseDtoOfBusinessOutputDto.type.notNull()
    )
    .alias("detail")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__businessDetails_id)
      .value(CompiledVariable("busId"))
      .build()
    ))
    .selections(__businessDetails)
    .build(),
    CompiledField.Builder(
      name = "businessGalleries",
      type = ResponseDtoOfListOfBusinessGalleryOutputDto.type.notNull()
    )
    .alias("gallery")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__businessGalleries_businessId)
      .value(CompiledVariable("busId"))
      .build()
    ))
    .selections(__businessGalleries)
    .build()
  )
}
