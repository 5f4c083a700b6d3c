/*
 * Describes, as nested CompiledField trees, the fields of a business-detail GraphQL query for
 * Apollo's runtime. It has four root fields, each given an alias and fed the same busId variable,
 * which return the business record, its gallery, its weekly working hours and its employees. Each
 * private list holds the child fields of one object type and is attached to its parent through
 * selections(), so the tree is assembled bottom-up and exposed only through __root. Every entry
 * records a field name and its schema type, with notNull() and list() giving nullability and list
 * shape.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessAddressOutputDto
import com.garmetix.graphql.type.BusinessEmployeesOutputDto
import com.garmetix.graphql.type.BusinessFeatureOutputDto
import com.garmetix.graphql.type.BusinessGalleryOutputDto
import com.garmetix.graphql.type.BusinessOutputDto
import com.garmetix.graphql.type.BusinessPhoneOutputDto
import com.garmetix.graphql.type.BusinessSocialOutputDto
import com.garmetix.graphql.type.BusinessWorkingHourOutputDto
import com.garmetix.graphql.type.CommentSummaryDto
import com.garmetix.graphql.type.CoordinateOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.FeatureOutputDto
import com.garmetix.graphql.type.FollowingSummaryOutputModel
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLFloat
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.LocalTime
import com.garmetix.graphql.type.MediaOutputDto
import com.garmetix.graphql.type.MediaPreviewOutputDto
import com.garmetix.graphql.type.NeighborhoodOutputDto
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.RatingOutputDto
import com.garmetix.graphql.type.ReactionOutputDto
import com.garmetix.graphql.type.ResponseDtoOfBusinessOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessEmployeesOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessGalleryOutputDto
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessWorkingHourOutputDto

/**
 * Kotlin runs this object's property initializers top to bottom, so each child selection list must
 * stay above every parent list that reads it in its own initializer. Nothing is reassigned after
 * initialization, so every reader of __root shares one fixed tree.
 */
public object GetBusDetailQuerySelections {
  /**
   * The logo parent field is nullable, so a business may have no logo, but when a logo is present
   * its url is declared non-null.
   */
  private val logoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Two non-null Int counters, requested under the non-null reaction field, so a business detail
   * always carries both counts.
   */
  private val reactionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dislikeCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The comment total uses the schema's Long scalar, written with its full package because a bare
   * Long without an import would name kotlin.Long.
   */
  private val commentSummarySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build()
  )

  /**
   * The full rating for the detail view: average and stars as Float and ratingCount as Int, all
   * non-null. Compare rating1Selections, which keeps only average.
   */
  private val ratingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stars",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Follow state and follower total; totalCount is the schema Long scalar, like the comment total,
   * and neither field may be null.
   */
  private val followingSummarySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isFollowed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build()
  )

  /**
   * Coordinates as two non-null Floats; the location parent is nullable, so an address may lack
   * coordinates entirely but never carry only one of the two.
   */
  private val locationSelections: List<CompiledSelection> = listOf(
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
   * Unlike the enum-style id/name pairs below, this id is a Long and name is non-null, so it
   * cannot share a list with them.
   */
  private val neighborhoodSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * One entry of businessAddresses: only id is required, while the address text, location and
   * neighborhood may each be null independently.
   */
  private val businessAddressesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = CoordinateOutputDto.type
    )
        .selections(locationSelections)
        .build(),
    CompiledField.Builder(
      name = "neighborhood",
      type = NeighborhoodOutputDto.type
    )
        .selections(neighborhoodSelections)
        .build()
  )

  /**
   * isPrimary is non-null while number is nullable, so an entry can be flagged primary yet carry
   * no number.
   */
  private val businessPhonesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPrimary",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This Int id plus nullable name shape on EnumOutputDto recurs as featureTypeSelections,
   * mediaTypeSelections, dayOfWeekSelections and employeeStatusSelections, each kept as its own
   * list under a distinct name.
   */
  private val typeSelections: List<CompiledSelection> = listOf(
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
   * A social link entry: a required Long id, a nullable type enum built from typeSelections, and a
   * nullable value string.
   */
  private val businessSocialsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    )
        .selections(typeSelections)
        .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  private val featureTypeSelections: List<CompiledSelection> = listOf(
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
   * The feature definition itself; all three fields are nullable, and its type uses the id/name
   * pair from featureTypeSelections.
   */
  private val featureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "icon",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    )
        .selections(featureTypeSelections)
        .build()
  )

  /**
   * Links a feature to the business: featureId and isEnabled are required and feature is non-null,
   * so each entry carries the full definition alongside its on/off flag.
   */
  private val businessFeaturesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "featureId",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "feature",
      type = FeatureOutputDto.type.notNull()
    )
        .selections(featureSelections)
        .build()
  )

  /**
   * The business record under detail.obj. Scalar fields come first, then four non-null summary
   * objects, then four lists typed X.notNull().list(): the list itself may be null but no element
   * may be. For example, businessPhones may be null or [p1, p2], never [p1, null].
   */
  private val businessObjSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    )
        .selections(logoSelections)
        .build(),
    CompiledField.Builder(
      name = "reaction",
      type = ReactionOutputDto.type.notNull()
    )
        .selections(reactionSelections)
        .build(),
    CompiledField.Builder(
      name = "commentSummary",
      type = CommentSummaryDto.type.notNull()
    )
        .selections(commentSummarySelections)
        .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    )
        .selections(ratingSelections)
        .build(),
    CompiledField.Builder(
      name = "followingSummary",
      type = FollowingSummaryOutputModel.type.notNull()
    )
        .selections(followingSummarySelections)
        .build(),
    CompiledField.Builder(
      name = "businessAddresses",
      type =
          BusinessAddressOutputDto.type.notNull().list()
    )
        .selections(businessAddressesSelections)
        .build(),
    CompiledField.Builder(
      name = "businessPhones",
      type =
          BusinessPhoneOutputDto.type.notNull().list()
    )
        .selections(businessPhonesSelections)
        .build(),
    CompiledField.Builder(
      name = "businessSocials",
      type =
          BusinessSocialOutputDto.type.notNull().list()
    )
        .selections(businessSocialsSelections)
        .build(),
    CompiledField.Builder(
      name = "businessFeatures",
      type =
          BusinessFeatureOutputDto.type.notNull().list()
    )
        .selections(businessFeaturesSelections)
        .build()
  )

  /**
   * Wrapper for businessDetails; obj is nullable, so the response can carry no business for a
   * given busId.
   */
  private val businessDetailsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessOutputDto.type
    )
        .selections(businessObjSelections)
        .build()
  )

  private val mediaTypeSelections: List<CompiledSelection> = listOf(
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
   * The preview offers only a nullable poster string, under a parent that is itself nullable.
   */
  private val mediaPreviewSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A gallery media item: url and mediaType are required, mediaPreview may be null, and its poster
   * may be null as well.
   */
  private val mediaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaType",
      type = EnumOutputDto.type.notNull()
    )
        .selections(mediaTypeSelections)
        .build(),
    CompiledField.Builder(
      name = "mediaPreview",
      type = MediaPreviewOutputDto.type
    )
        .selections(mediaPreviewSelections)
        .build()
  )

  /**
   * Each gallery entry pairs a required sortOrder Int with a nullable media object whose tree is
   * larger than logoSelections, adding mediaType and mediaPreview.
   */
  private val galleryObjSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sortOrder",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = MediaOutputDto.type
    )
        .selections(mediaSelections)
        .build()
  )

  /**
   * Unlike the business record's lists, this one is BusinessGalleryOutputDto.type.list() with no
   * notNull() on the element, so both the list and each element may be null. For example, [g1,
   * null] is allowed.
   */
  private val businessGallerySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessGalleryOutputDto.type.list()
    )
        .selections(galleryObjSelections)
        .build()
  )

  private val dayOfWeekSelections: List<CompiledSelection> = listOf(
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
   * Both times use the LocalTime scalar and are non-null even when isClosed is true, so a closed
   * day still carries openTime and closeTime values.
   */
  private val workingHourObjSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "openTime",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "closeTime",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isClosed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dayOfWeek",
      type = EnumOutputDto.type.notNull()
    )
        .selections(dayOfWeekSelections)
        .build()
  )

  /**
   * A nullable list with nullable elements, the same shape as the gallery list.
   */
  private val businessWorkingHoursSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessWorkingHourOutputDto.type.list()
    )
        .selections(workingHourObjSelections)
        .build()
  )

  private val employeeStatusSelections: List<CompiledSelection> = listOf(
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
   * The same single url field as logoSelections, kept as a separate list for the business nested
   * in an employee entry.
   */
  private val logo1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the average, a narrower set than ratingSelections, for the business each employee entry
   * points to.
   */
  private val rating1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * The business summary inside each employee entry: name, id, logo url and average rating. It has
   * none of the reaction, address, phone or feature data in businessObjSelections.
   */
  private val businessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = MediaOutputDto.type
    )
        .selections(logo1Selections)
        .build(),
    CompiledField.Builder(
      name = "rating",
      type = RatingOutputDto.type.notNull()
    )
        .selections(rating1Selections)
        .build()
  )

  /**
   * One employee entry: a Long id, a required status enum and a required business summary.
   */
  private val employeeObjSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "employeeStatus",
      type = EnumOutputDto.type.notNull()
    )
        .selections(employeeStatusSelections)
        .build(),
    CompiledField.Builder(
      name = "business",
      type = BusinessOutputDto.type.notNull()
    )
        .selections(businessSelections)
        .build()
  )

  /**
   * The employee list, nullable with nullable elements like the gallery and working-hour lists.
   */
  private val businessEmployeesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessEmployeesOutputDto.type.list()
    )
        .selections(employeeObjSelections)
        .build()
  )

  /**
   * Four root fields, each aliased so the response keys are detail, gallery, workTimes and
   * partners instead of the schema field names. Each passes the single busId variable to its own
   * argument (__businessDetails_id or one of the businessId arguments), so one value fetches all
   * four parts in one request. All four results are non-null wrappers whose obj child carries the
   * data.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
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
        .selections(businessDetailsSelections)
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
        .selections(businessGallerySelections)
        .build(),
    CompiledField.Builder(
      name = "businessWorkingHours",
      type = ResponseDtoOfListOfBusinessWorkingHourOutputDto.type.notNull()
    )
        .alias("workTimes")
        .arguments(listOf(
          CompiledArgument.Builder(Query.__businessWorkingHours_businessId)
              .value(CompiledVariable("busId"))
              .build()
        ))
        .selections(businessWorkingHoursSelections)
        .build(),
    CompiledField.Builder(
      name = "businessEmployees",
      type = ResponseDtoOfListOfBusinessEmployeesOutputDto.type.notNull()
    )
        .alias("partners")
        .arguments(listOf(
          CompiledArgument.Builder(Query.__businessEmployees_businessId)
              .value(CompiledVariable("busId"))
              .build()
        ))
        .selections(businessEmployeesSelections)
        .build()
  )

  /**
   * Returns the same list instance on every read rather than rebuilding it.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
