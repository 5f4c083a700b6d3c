/*
 * Four kinds of comment list entries, used to tell rows apart.
 */
package com.garmetix.ui.comment

internal enum class ContentType {
    COMMENT,
    REPLY,
    REPLY_STATE,
    PLACEHOLDER
}
