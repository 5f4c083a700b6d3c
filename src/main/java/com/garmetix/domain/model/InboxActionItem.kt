/*
 * Holds one inbox action with its title and style, plus in-progress, done and error state.
 */
package com.garmetix.domain.model

import com.garmetix.data.remote.model.IdNameDto

/**
 * Defaults describe an action not started yet: not running, not done, no error.
 */
data class InboxActionItem(
    val action      : IdNameDto,
    val title       : String,
    val style       : String,
    val isActioning : Boolean = false,
    val isActioned  : Boolean = false,
    val actionError : String? = null
)
