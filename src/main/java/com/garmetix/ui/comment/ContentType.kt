package com.garmetix.ui.comment

/**
 * Lazy lists reuse item compositions only between items of the same content type.
 */
private enum class ContentType {
    COMMENT,
    REPLY,
    REPLY_STATE,
    PLACEHOLDER
}
