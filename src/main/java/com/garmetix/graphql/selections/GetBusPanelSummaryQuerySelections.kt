/*
 * Describes, as a tree of Apollo CompiledField objects, which fields the business panel summary
 * query selects and which GraphQL type each one carries, from the root businessDetails field down
 * to leaf scalars. The tree is built bottom-up when the object is initialised. Each private list
 * holds the sub-selection of one object field and is handed to its parent through selections(),
 * ending in the public __root. Kotlin initialises an object's properties in declaration order, so
 * every child list must be declared above the parent that reads it, or the parent would capture
 * null. Nothing is changed after construction.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessFeatureOutputDto
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.CategoryOutputDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.FeatureOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ReactionOutputDto
import com.garmetix.graphql.type.ResponseDtoOfBusinessOutputDto

/**
 * Holds only read-only lists, so the same instances serve every use of this singleton.
 */
public object GetBusPanelSummaryQuerySelections {
  /**
   * Nested under obj.logo. Because url is non-null, GraphQL null propagation turns a missing url
   * into a null logo rather than a null business.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __reaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Long here is the schema's custom scalar from the type package. It is written out in full
   * because a bare Long would resolve to kotlin.Long.
   */
  private val __commentSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = com.garmetix.graphql.type.Long.type.notNull()
    )
    .build()
  )

  private val __businessStatus: List<CompiledSelection> = listOf(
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

  private val __rating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type.notNull()
    )
    .build()
  )

  private val __children: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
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

  private val __type: List<CompiledSelection> = listOf(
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

  private val __features: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "icon",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    )
    .selections(__type)
    .build()
  )

  /**
   * children is [CategoryOutputDto!]!, so the list and its items are non-null and a category
   * always yields a list, possibly empty. features is [FeatureOutputDto!], so the list as a whole
   * may be null but no item in it may be.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "children",
      type = CategoryOutputDto.type.notNull().list().notNull()
    )
    .selections(__children)
    .build(),
    CompiledField.Builder(
      name = "features",
      type = FeatureOutputDto.type.notNull().list()
    )
    .selections(__features)
    .build()
  )

  /**
   * __type serves features under categories, and __type1 serves feature under businessFeatures.
   * They pick the same two fields in a different order, each keeping the order used at its own
   * place in the query.
   */
  private val __type1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  private val __feature: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "icon",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    )
    .selections(__type1)
    .build()
  )

  private val __businessFeatures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "feature",
      type = FeatureOutputDto.type.notNull()
    )
    .selections(__feature)
    .build(),
    CompiledField.Builder(
      name = "featureId",
      type = com.garmetix.graphql.type.Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * reaction, commentSummary, businessStatus and rating are non-null, so under GraphQL null
   * propagation a null in any of them makes obj itself null. logo, categories and businessFeatures
   * may each be null on their own.
   */
  private val __obj: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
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
      name = "reaction",
      type = ReactionOutputDto.type.notNull()
    )
    .selections(__reaction)
    .build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type.notNull()
    )
    .selections(__commentSummary)
    .build(),
    CompiledField.Builder(
      name = "businessStatus",
      type = EnumOutputDto.type.notNull()
    )
    .selections(__businessStatus)
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    )
    .selections(__rating)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = CategoryOutputDto.type.notNull().list()
    )
    .selections(__categories)
    .build(),
    CompiledField.Builder(
      name = "businessFeatures",
      type = BusinessFeatureOutputDto.type.notNull().list()
    )
    .selections(__businessFeatures)
    .build()
  )

  /**
   * obj is nullable, so businessDetails can stay non-null while holding a null obj.
   */
  private val __businessDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessOutputDto.type
    )
    .selections(__obj)
    .build()
  )

  /**
   * The only public member, and the root of the whole tree. The businessDetails argument id takes
   * its value from the operation variable named id when the query runs, so that name must match
   * the variable the query declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessDetails",
      type = ResponseDtoOfBusinessOutputDto.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__businessDetails_id,
      ).value(
        CompiledVariable(
          name = "id",
        )
      )
      .build()))
    .selections(__businessDetails)
    .build()
  )
}
