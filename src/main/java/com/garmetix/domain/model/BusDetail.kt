/*
 * Holds a business's full detail in the domain layer; BusDetail.toUi turns it into the screen
 * model, filling absent values with empty ones.
 */
package com.garmetix.domain.model

import com.garmetix.domain.model.business.panel.BusSocialData
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.WorkingHoursItem
import com.garmetix.ui.components.image.ImagesVM

/**
 * The gallery, logo, website, partners and socialData may be null; workingHours may be empty.
 */
data class BusDetail(
    val id: Int,
    val gallery: List<ImagesVM.MediaItemUi>?,
    val logo: String? ,
    val title: String,
    val rate: Double,
    val totalRateCount: Int,
    val followersCount: Int,
    val isFollowing: Boolean,
    val phones: List<String>,
    val desc: String,
    val address: String,
    val location: UserLocation,
    val website: String? ,
    val hasWorkingTimes: Boolean,
    val workingHours: List<WorkingHoursItem>,
    val partners: List<PartnerItem>?,
    val socialData: BusSocialData?,
    val isPartnersEnable: Boolean,
    val isReserveEnable: Boolean
)
