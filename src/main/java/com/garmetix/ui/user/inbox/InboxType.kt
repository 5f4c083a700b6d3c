package com.garmetix.ui.user.inbox

import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.InboxActionItem
import com.garmetix.domain.model.InboxItem

/**
 * Sample inbox messages for the previews: ten messages with two actions each.
 */
internal object InboxType {
    fun pointItems(): List<InboxItem> = List(10) { index ->
        InboxItem(
            index,
            "عنوان $index",
            "توضیحات پیام",
            "",
            IdNameDto(1, ""),
            List(2) { actionIndex ->
                InboxActionItem(IdNameDto(1, ""), "اکشن $actionIndex", "PRIMARY")
            }
        )
    }
}
