/*
 * Holds the URIs accepted by a size filter, the rejected count and an optional error.
 */
package com.garmetix.utils

import android.net.Uri

private data class SizeFilterResult(
    val accepted: List<Uri>,
    val rejectedCount: Int,
    val error: String?
)
