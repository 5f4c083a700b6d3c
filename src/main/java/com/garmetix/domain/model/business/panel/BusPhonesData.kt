/*
 * Wraps a list of phone entries, typed as the remote layer's update request DTO.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.data.remote.model.PhoneUpdateRequestDto

data class BusPhonesData(
    val phones: List<PhoneUpdateRequestDto>
)
