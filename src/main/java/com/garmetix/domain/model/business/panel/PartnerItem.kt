/*
 * Holds one partner entry with a status, contact fields and an optional rating.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.data.remote.mapper.buspanel.PartnerStatus

/**
 * employeeId falls back to -1 when it is not supplied.
 */
data class PartnerItem(
    val id: Int,
    val employeeId: Int = -1,
    val status: PartnerStatus,
    val name: String?,
    val mobile: String,
    val avatar: String?,
    val rate: Double? = null
)
