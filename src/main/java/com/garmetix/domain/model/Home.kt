/*
 * Converts domain models into their UI counterparts through toUi extension functions that call one
 * another for nested values. A post converts its bus, statics, event and discount, and home data
 * converts every element of each list. Nullable scalars get defaults (0, 0.0 or an empty string),
 * while optional nested objects stay null.
 */
package com.garmetix.domain.model

import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.ui.home.BusItemUi
import com.garmetix.ui.home.BusSummaryUi
import com.garmetix.ui.home.CatItemUi
import com.garmetix.ui.home.DiscountItemUi
import com.garmetix.ui.home.EventItemUi
import com.garmetix.ui.home.HomeDataUi
import com.garmetix.ui.home.PostItemUi
import com.garmetix.ui.home.PostStaticUi
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.utils.toBeautyJalali
import com.garmetix.utils.toJalaliDateTimePair

fun UserLocation.toUi() = UserLocationUi(id ?: 0, lat ?: 0.0, lng ?: 0.0, regionId, regionName, savedName ?: "", notifActive)
fun CatItem.toUi() = CatItemUi(title, icon, id)
fun BusSummary.toUi() = BusSummaryUi(busId, avatar ?: "", title, catName, catIcon, isFollowed, distance)
fun PostItem.toUi() = PostItemUi(bus?.toUi(), id, isBookmarked, isLiked, title, desc, date.toBeautyJalali(), coverUrl ?: "", coverAspectRatio, video, statics.toUi(), event?.toUi(), discount?.toUi())
fun PostStatic.toUi() = PostStaticUi(likeCount, commentCount)
/**
 * Each UTC timestamp is split into a Jalali date and time pair, and DateAndTimeUi also keeps the
 * original UTC value.
 */
fun EventItem.toUi(): EventItemUi {
    val (startDate, startTime) = startDateUtc.toJalaliDateTimePair()
    val (endDate, endTime) = endDateUtc.toJalaliDateTimePair()
    // A missing price becomes 0, and isFree is passed on separately.
    return EventItemUi(title, DateAndTimeUi(startDate, startTime, startDateUtc), DateAndTimeUi(endDate, endTime, endDateUtc), duration, locName, isActive, users, capacity, price ?: 0, isFree)
}
fun DiscountItem.toUi(): DiscountItemUi {
    val (startDate, startTime) = startDateUtc.toJalaliDateTimePair()
    val (endDate, endTime) = endDateUtc.toJalaliDateTimePair()
    return DiscountItemUi(title, DateAndTimeUi(startDate, startTime, startDateUtc), DateAndTimeUi(endDate, endTime, endDateUtc), remains, percent, code, isActive)
}
fun BusItem.toUi() = BusItemUi(id, title, desc, cover, catName, distance, rate)
/**
 * Events and discounts are both PostItem lists, so they go through PostItem.toUi rather than the
 * EventItem or DiscountItem mappers.
 */
fun HomeData.toUi() = HomeDataUi(cats.map { it.toUi() }, events.map { it.toUi() }, topRatedBuses.map { it.toUi() }, discounts.map { it.toUi() })
