/*
 * Holds a business's id, name, logo media, and type as an id-name pair.
 */
package com.garmetix.data.remote.model

data class BusinessDto(
    val businessType: IdNameDto,
    val id: Int,
    val logo: MediaDto,
    val name: String
)
