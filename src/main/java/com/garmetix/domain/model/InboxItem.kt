/*
 * Holds one inbox entry with its id, title, optional description and reference, IdNameDto type and
 * actions.
 */
package com.garmetix.domain.model

import com.garmetix.data.remote.model.IdNameDto

data class InboxItem(
    val id           : Int,
    val title        : String,
    val desc         : String?,
    val referenceId  : String?,
    val type         : IdNameDto,
    val actions      : List<InboxActionItem>
)
