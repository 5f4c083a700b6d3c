package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.post.BusDiscountUi
import com.garmetix.ui.business.panel.post.BusEventUi
import com.garmetix.ui.business.panel.post.BusPostUi
import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.utils.toBeautyJalali
import com.garmetix.utils.toJalaliDateTimePair

/**
 * The postId argument is used only when id is null, so a non-null id always wins. If both are
 * null, the UI id is null.
 */
fun BusPost.toUi(postId: Int? = null): BusPostUi {

    // A missing aspectRatio falls back to 16:9 (about 1.78). A null desc becomes an empty string.
    return BusPostUi(
        id = id ?: postId,
        aspectRatio = aspectRatio ?: (16f / 9f),

        // data
        title = title,
        desc = desc.orEmpty(),

        date = dateUtc.toBeautyJalali(),
        dateUtc = dateUtc,

        // images
        coverUrl = coverUrl,
        coverUri = coverUri,

        // attributes
        hasVideo = hasVideo,
        likeCount = statics.likeCount,
        commentCount = statics.commentCount,

        // data
        discountData = discountData?.toUi(),
        eventData = eventData?.toUi()
    )
}

// ---------- Post ----------

fun BusDiscountData.toUi(): BusDiscountUi {
    // Each UTC string is split into a Jalali date and time pair, and the raw UTC value is kept
    // alongside for later use.
    val (startDate, startTime) = startDateUtc.toJalaliDateTimePair()
    val (endDate, endTime) = endDateUtc.toJalaliDateTimePair()

    return BusDiscountUi(

        percent = percent,
        code = code,

        start = DateAndTimeUi(
            date = startDate,
            time = startTime,
            dateUtc = startDateUtc
        ),

        end = DateAndTimeUi(
            date = endDate,
            time = endTime,
            dateUtc = endDateUtc
        ),

        isActive = isActive
    )
}

fun BusEventData.toUi(): BusEventUi {
    val (startDate, startTime) = startDateUtc.toJalaliDateTimePair()
    val (endDate, endTime) = endDateUtc.toJalaliDateTimePair()

    // isFree takes precedence over price. For example, a price of 50000 shows "50000 تومان", and
    // no price when not free shows an empty string.
    return BusEventUi(
        start = DateAndTimeUi(
            date = startDate,
            time = startTime,
            dateUtc = startDateUtc
        ),
        end = DateAndTimeUi(
            date = endDate,
            time = endTime,
            dateUtc = endDateUtc
        ),

        capacity = capacity,
        priceText = if (isFree) "رایگان" else if (price != null) "$price تومان" else "",
        priceInc = users,

        isActive = isActive
    )
}
