/*
 * Maps push domain models to the UI models used by the panel screens.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.push.PushHistoryItemUi
import com.garmetix.ui.business.panel.push.PushRegUi

fun PushHistoryItem.toUi(): PushHistoryItemUi {
    // Unknown ids resolve to IN_REVIEW, so statusColor is never missing; statusTitle is still
    // copied as given.
    val status = PushStatus.from(statusId)
    return PushHistoryItemUi(
        id = id,
        statusId = statusId,
        statusTitle = statusTitle,
        statusColor = status.color,
        title = title,
        desc = desc,
        cover = cover,
        date = date
    )
}

/**
 * Arguments are positional, so they follow PushRegUi's parameter order.
 */
fun PushReg.toUi(): PushRegUi = PushRegUi(title, desc, cover)
