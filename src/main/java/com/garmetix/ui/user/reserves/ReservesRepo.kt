/*
 * Suspending contract that loads the user's reservations wrapped in a BaseResponse.
 */
package com.garmetix.ui.user.reserves

import com.garmetix.domain.model.BaseResponse

interface ReservesRepo {
    suspend fun getReserves(): BaseResponse<List<ReserveItem>>
}
