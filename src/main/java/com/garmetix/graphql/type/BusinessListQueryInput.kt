/*
 * Bundles the arguments of a business list query as an Apollo input value: ten optional filters
 * plus the required sort, page and take.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Each filter defaults to Optional.absent(), which leaves it out of the request, whereas
 * Optional.present(null) sends an explicit null.
 */
data class BusinessListQueryInput(
    val search: Optional<String?> = Optional.absent(),
    val categoryId: Optional<kotlin.Long?> = Optional.absent(),
    val isActive: Optional<Boolean?> = Optional.absent(),
    val userId: Optional<Any?> = Optional.absent(),
    val neighborhoodId: Optional<kotlin.Long?> = Optional.absent(),
    val minApprovedCommentCount: Optional<kotlin.Long?> = Optional.absent(),
    val userLat: Optional<Double?> = Optional.absent(),
    val userLon: Optional<Double?> = Optional.absent(),
    val radiusMeters: Optional<Int?> = Optional.absent(),
    val strictArea: Optional<Boolean?> = Optional.absent(),
    val sort: BusinessSortEnum,
    val page: Int,
    val take: Int,
)
