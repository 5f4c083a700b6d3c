/*
 * Plain id-and-name pair that a category requirement may carry as its type.
 */
package com.garmetix.domain.model.business

data class Type(
    val id: Int, val name: String
)
