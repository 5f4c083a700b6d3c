/*
 * Declares reading a business's features as domain items and writing them back as a list of
 * request DTOs in a single updateFeatures call.
 */
package com.garmetix.domain.repository.business

import com.garmetix.data.remote.model.BusFeatureRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.BusFeatureItem

interface BusPanelFeaturesRepo {

    suspend fun getFeatures(busId: Int): BaseResponse<List<BusFeatureItem>>

    suspend fun updateFeatures(
        busId: Int,
        features: List<BusFeatureRequestDto>
    ): BaseResponse<Unit>

}
