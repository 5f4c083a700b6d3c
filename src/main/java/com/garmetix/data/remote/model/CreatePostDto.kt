/*
 * Request body for a post, with nullable id and optional discount or event detail.
 */
package com.garmetix.data.remote.model

data class CreatePostDto(
    val id: Int?,
    val title: String,
    val description: String,
    val businessId: Int,
    val postType: Int,
    val postDiscountDetail: CreateDiscountDto?,
    val postEventDetail: CreateEventDto?
)
