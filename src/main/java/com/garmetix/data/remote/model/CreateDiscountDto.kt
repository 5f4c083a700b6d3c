/*
 * Holds a new discount's title, description, code, percentage, and start and expiry strings.
 */
package com.garmetix.data.remote.model

data class CreateDiscountDto(
    val title: String,
    val description: String,
    val discountCode: String,
    val discountPercent: Int,
    val discountStartAt: String,
    val discountExpireAt: String
)
