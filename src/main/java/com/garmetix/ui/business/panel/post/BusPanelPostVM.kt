package com.garmetix.ui.business.panel.post

import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.business.panel.BusDiscountData
import com.garmetix.domain.model.business.panel.BusEventData
import com.garmetix.domain.model.business.panel.BusPost

/**
 * isActive is always sent as true, whatever the UI flag holds.
 */
private fun BusDiscountUi.toDomain() = BusDiscountData(
    percent = percent ?: 0,
    code = code,
    startDate = startDate.utc,
    endDate = endDate.utc,
    isActive = true
)

/**
 * users is reset to 0 and isActive forced true for every published event.
 */
private fun BusEventUi.toDomain(): BusEventData {
    return BusEventData(
        startDate = this.startDate.utc,
        endDate = this.endDate.utc,
        isActive = true,
        users = 0,
        capacity = this.capacity,
        price = this.price,
        isFree = this.isFree
    )
}

fun PublishState.toDomain(kind: PublishKind): BusPost {
    // Only the section matching kind is sent; the other stays null even if its state is filled.
    val discountData: BusDiscountData? = when (kind) {
        PublishKind.DISCOUNT -> discount.toDomain()
        else -> null
    }

    val eventData: BusEventData? = when (kind) {
        PublishKind.EVENT -> event.toDomain()
        else -> null
    }

    // dateUtc is empty, hasVideo false and PostStatic(0, 0) whatever the state holds.
    return BusPost(
        id = postId,
        title = title,
        desc = desc,
        dateUtc = "",
        media = mediaUrl,
        localMediaUri = mediaUri,
        hasVideo = false,
        panelPostData = null,
        postStaticData = PostStatic(0, 0),
        discount = discountData,
        event = eventData
    )
}
