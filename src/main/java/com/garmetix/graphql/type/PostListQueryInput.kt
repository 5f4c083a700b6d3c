/*
 * Input arguments for a post list query: only sort and take are required, and every other filter
 * defaults to Optional.Absent.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.Optional

data class PostListQueryInput(
  val search: Optional<String?> = Optional.Absent,
  val postId: Optional<kotlin.Long?> = Optional.Absent,
  val businessId: Optional<kotlin.Long?> = Optional.Absent,
  val beforeCreatedAt: Optional<String?> = Optional.Absent,
  val beforeId: Optional<kotlin.Long?> = Optional.Absent,
  val postType: Optional<PostTypeEnum?> = Optional.Absent,
  val sort: PostSortEnum,
  val latitude: Optional<Double?> = Optional.Absent,
  val longitude: Optional<Double?> = Optional.Absent,
  val radiusMeters: Optional<Int?> = Optional.Absent,
  val take: Int,
)
