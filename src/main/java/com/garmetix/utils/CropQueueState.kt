/*
 * Immutable snapshot of a queue of image URIs cropped one at a time, with progress flags.
 */
package com.garmetix.utils

import android.net.Uri

data class CropQueueState(
    val pendingUris: List<Uri> = emptyList(),
    val processedUris: List<Uri> = emptyList(),
    val currentIndex: Int = 0,
    val isCompleted: Boolean = false,
    val firstCropLaunched: Boolean = false
)
