/*
 * Maps BusDetail to BusDetailUi and builds a seven-day working-hours list that starts at today in
 * Tehran time, filling days without hours with placeholder entries.
 */
package com.garmetix.domain.model

import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex
import com.garmetix.domain.model.business.panel.toGroupedUi
import com.garmetix.ui.busdetail.BusDetailUi
import com.garmetix.ui.business.panel.hours.WorkingHoursItemUi
import java.time.ZoneId
import java.time.ZonedDateTime

fun BusDetail.toUi(): BusDetailUi {
    val fullWeek = workingHours.toGroupedUi()
    // Entries are keyed by dayIndex; if two entries share an index, the later one wins.
    val hoursMap = fullWeek.associateBy { it.dayIndex }

    // ترتیب روزهای هفته از شنبه، با یکشنبه = 0
    val javaOrder = listOf(6, 0, 1, 2, 3, 4, 5)

    val todayIdx = run {
        val tz = ZoneId.of("Asia/Tehran")
        val dow = ZonedDateTime.now(tz).dayOfWeek.value // 1..7 => Mon..Sun
        dow % 7 // Sun(7)->0, Mon(1)->1, ...
    }

    // رفتن به جای امروز در ترتیب جاوایی
    val orderedFromToday = javaOrder
        .let { list -> list.drop(javaOrder.indexOf(todayIdx)) + list.take(javaOrder.indexOf(todayIdx)) }

    // orderedFromToday rotates javaOrder so it starts at today: on Tuesday (index 2) it is
    // [2,3,4,5,6,0,1]. Each index then takes its grouped entry, or a blank item named by
    // getDayNameByIndex.
    val completed = orderedFromToday.map { idx ->
        hoursMap[idx] ?: WorkingHoursItemUi(
            dayIndex = idx,
            dayName = getDayNameByIndex(idx)
        )
    }

    // Null lists become empty lists, and a null logo or website becomes an empty string.
    return BusDetailUi(
        id = id,
        gallery = gallery ?: emptyList(),
        logo = logo ?: "",
        title = title,
        rate = rate,
        totalRateCount = totalRateCount,
        followersCount = followersCount,
        isFollowing = isFollowing,
        phones = phones,
        desc = desc,
        address = address,
        location = location.toUi(),
        website = website ?: "",
        hasWorkingTimes = workingHours.isNotEmpty(),
        workingHours = completed,
        partners = partners ?: emptyList(),
        socialData = socialData,
        isPartnersEnable = isPartnersEnable,
        isReserveEnable = isReserveEnable
    )
}
