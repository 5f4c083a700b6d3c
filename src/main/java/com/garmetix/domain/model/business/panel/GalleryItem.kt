/*
 * A gallery entry; videoUrl is nullable alongside the isVideo flag.
 */
package com.garmetix.domain.model.business.panel

data class GalleryItem(
    val id: Int,
    val sortOrder: Int,
    val isVideo: Boolean,
    val coverUrl: String,
    val videoUrl: String?
)
