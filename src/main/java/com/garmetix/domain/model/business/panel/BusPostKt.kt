/*
 * Converts business-panel domain models into UI models. BusPost.toUi copies the post's fields,
 * fills defaults for missing ones, and passes any discount or event data to their own toUi
 * mappers, which split each UTC start and end string into date and time while keeping the raw UTC.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.post.BusDiscountUi
import com.garmetix.ui.business.panel.post.BusEventUi
import com.garmetix.ui.business.panel.post.BusPostUi
import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.utils.toBeautyJalali
import com.garmetix.utils.toJalaliDateTimePair

/**
 * postId is used only when the post's own id is null: id null with postId 7 gives 7, and if both
 * are null the id stays null.
 */
fun BusPost.toUi(postId: Int? = null): BusPostUi {

    // A missing aspect ratio falls back to 16/9, about 1.78, and a null desc becomes an empty
    // string.
    return BusPostUi(
        id = id ?: postId,
        aspectRatio = aspectRatio ?: (16f / 9f),

        // data
        title = title,
        desc = desc.orEmpty(),

        dateBeauty = dateUtc.toBeautyJalali(),
        dateUtc = dateUtc,

        // images
        coverUrl = coverUrl,
        coverUri = coverUri,

        // attributes
        hasVideo = hasVideo,
        likeCount = statics.likeCount,
        commentCount = statics.commentCount,

        // data
        discount = discountData?.toUi(),
        event = eventData?.toUi()
    )
}

// ---------- Post ----------

fun BusDiscountData.toUi(): BusDiscountUi {
    val (startDate, startTime) = startDateUtc.toJalaliDateTimePair()
    val (endDate, endTime) = endDateUtc.toJalaliDateTimePair()

    return BusDiscountUi(

        percent = percent,
        code = code,

        startDate = DateAndTimeUi(
            date = startDate,
            time = startTime,
            utc = startDateUtc
        ),

        endDate = DateAndTimeUi(
            date = endDate,
            time = endTime,
            utc = endDateUtc
        ),

        isActive = isActive
    )
}

fun BusEventData.toUi(): BusEventUi {
    val (startDate, startTime) = startDateUtc.toJalaliDateTimePair()
    val (endDate, endTime) = endDateUtc.toJalaliDateTimePair()

    // priceText checks isFree first, so a free event shows the fixed free label even when price is
    // set; otherwise price 5000 gives 5000 followed by the unit word, and a null price gives an
    // empty string.
    return BusEventUi(
        startDate = DateAndTimeUi(
            date = startDate,
            time = startTime,
            utc = startDateUtc
        ),
        endDate = DateAndTimeUi(
            date = endDate,
            time = endTime,
            utc = endDateUtc
        ),

        capacity = capacity,
        isFree = isFree,
        price = price,
        priceText = if (isFree) "رایگان" else if (price != null) "$price تومان" else "",
        users = users,

        isActive = isActive
    )
}
