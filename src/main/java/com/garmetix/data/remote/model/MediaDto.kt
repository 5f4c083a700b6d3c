package com.garmetix.data.remote.model

// --- DTOs (For API communication) ---
data class MediaDto(
    val id: Int,
    val url: String,
    val duration: Int,
    val fileName: String,
    val height: Int,
    val mediaType: MediaTypeDto,
    val mimeType: String,
    val publicId: String,
    val size: Int,
    val width: Int
)
