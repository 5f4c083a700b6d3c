/*
 * Holds, as one immutable value, what is shown about a single business: media, rating and follower
 * counts, contacts, location, hours, partners and feature flags.
 */
package com.garmetix.ui.busdetail

import com.garmetix.domain.model.business.panel.BusSocialData
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.ui.business.panel.hours.WorkingHoursItemUi
import com.garmetix.ui.components.image.ImagesVM
import com.garmetix.ui.home.UserLocationUi

/**
 * Every property has a default, so BusDetailUi() is a blank state with id -1, empty text and
 * lists, false flags and null socialData; nothing keeps hasWorkingTimes in step with workingHours.
 */
data class BusDetailUi(
    val id: Int = -1,
    val gallery: List<ImagesVM.MediaItemUi> = emptyList(),
    val logo: String = "",
    val title: String = "",
    val rate: Double = 0.0,
    val totalRateCount: Int = 0,
    val followersCount: Int = 0,
    val isFollowing: Boolean = false,
    val phones: List<String> = emptyList(),
    val desc: String = "",
    val address: String = "",
    val location: UserLocationUi = UserLocationUi(),
    val website: String = "",
    val hasWorkingTimes: Boolean = false,
    val workingHours: List<WorkingHoursItemUi> = emptyList(),
    val partners: List<PartnerItem> = emptyList(),
    val socialData:BusSocialData? = null,
    val isPartnersEnable:Boolean = false,
    val isReserveEnable:Boolean = false,
)
