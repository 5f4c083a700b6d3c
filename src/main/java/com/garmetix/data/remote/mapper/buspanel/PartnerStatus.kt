/*
 * Fixed display data for a partner's state: a title, a drawable icon and a theme color, chosen by
 * getPartnerStatusById from a numeric status id.
 */
package com.garmetix.data.remote.mapper.buspanel

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.garmetix.R
import com.garmetix.ui.theme.GoldRate
import com.garmetix.ui.theme.Green
import com.garmetix.ui.theme.Red

enum class PartnerStatus(
    val title: String,
    @param:DrawableRes val iconRes: Int,
    val color: Color
) {
    ACTIVE("فعال", R.drawable.check, Green),
    REJECTED("رد شده", R.drawable.close, Red),
    WAITING("در انتظار تایید", R.drawable.time, GoldRate),
    UNKNOWN("نامشخص", R.drawable.info, GoldRate)
}
