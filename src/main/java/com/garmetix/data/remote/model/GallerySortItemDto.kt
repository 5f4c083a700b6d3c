/*
 * Gives a gallery item, referenced by nullable media or file id, its sortOrder.
 */
package com.garmetix.data.remote.model

data class GallerySortItemDto(
    val mediaId: Int?,
    val fileId: Int?,
    val sortOrder: Int
)
