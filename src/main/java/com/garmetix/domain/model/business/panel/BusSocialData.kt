/*
 * Four optional social links of a business, each an IdNameDto that may be null.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.data.remote.model.IdNameDto

data class BusSocialData(
    val website: IdNameDto?,
    val instagram: IdNameDto?,
    val whatsapp: IdNameDto?,
    val telegram: IdNameDto?
)
