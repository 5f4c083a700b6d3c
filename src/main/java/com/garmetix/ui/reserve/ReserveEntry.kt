package com.garmetix.ui.reserve

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R

/**
 * A null contentDescription leaves the icon unannounced by accessibility services.
 */
private val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = Color.White
    )
}

private val searchRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take the remaining width, keeping the icon at the end of the
        // row.
        Text(
            modifier = Modifier.weight(1f),
            text = "جستجو در خدمات",
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            modifier = Modifier.size(15.dp),
            painter = painterResource(R.drawable.search),
            contentDescription = null
        )
    }
}

private val editIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(18.dp),
        painter = painterResource(R.drawable.edit),
        contentDescription = null
    )
}

/**
 * The error-colour tint marks delete as the destructive action.
 */
private val deleteIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(18.dp),
        painter = painterResource(R.drawable.delete),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * Several arguments are positional, so they depend on the UiState constructor order; reordering
 * its parameters would silently shift these values.
 */
private val partnerTimePreview: @Composable () -> Unit = {
    ReserveScreen(
        uiState = ReserveVM.UiState(
            businessId = 0,
            businessName = "سالن زیبایی صدف",
            false,
            false,
            0,
            null,
            null,
            false,
            null,
            false,
            null,
            currentStep = ReserveVM.ReserveStep.PARTNER_TIME,
            "",
            (0..<31).map {
                // Service 2 gets a long repeated title to exercise wrapping, and currentService
                // below uses the same id.
                Service(
                    it,
                    0,
                    if (it == 2) "خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it خدمت شماره $it "
                    else "خدمت شماره $it",
                    icon = "l"
                )
            },
            emptyList(),
            currentService = Service(
                2,
                0,
                "رنگ و مش مو",
                null
            ),
            partners = (0..<5).map {
                // Only partner 0 has available dates and eight weeks; the other four have none, so
                // both states appear. Within partner 0 only week 2 reports available days, each
                // day runs days 12 to 16, and times run 10:30 to 18:30 for t = 0..8.
                Partner(
                    id = it,
                    userId = it,
                    name = "همکار شماره $it",
                    icon = "",
                    rate = 4.5,
                    colorId = 10,
                    duration = 45,
                    price = 2_500_000,
                    monthNames = "2026-0",
                    hasAnyAvailableDate = it == 0,
                    weeks = (0..<(if (it == 0) 8 else 0)).map { w ->
                        PartnerWeek(
                            withinMonthIndex = 0,
                            hasAnyAvailableDays = w == 2,
                            times = null,
                            erl = "10:30",
                            weekOfYear = w,
                            year = 2026,
                            days = (0..<5).map { d ->
                                PartnerDay(
                                    withinWeekIndex = d,
                                    dateKey = "${d + 12} تیر",
                                    times = (0..<9).map { t ->
                                        PartnerTime(
                                            timeKey = "1$t:30"
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            },
            reservedServices = (0..<3).map {
                // All three reserves share year, week, day and time, so they differ only by
                // partner and service.
                ReserveVM.Reserve(
                    partner = Partner(
                        id = it,
                        userId = it,
                        name = "همکار شماره $it",
                        icon = "",
                        rate = 4.5,
                        colorId = 10,
                        price = 2_500_000
                    ),
                    service = Service(it, 0, "خدمت شماره $it", icon = "l"),
                    year = 2026,
                    weekIndex = 0,
                    dayIndex = 0,
                    jalaliDate = "۳ خرداد",
                    timeKey = "17:30"
                )
            }
        )
    )
}

/**
 * Only four fields are set here; every other UiState field takes its default.
 */
private val confirmPreview: @Composable () -> Unit = {
    ReserveScreen(
        uiState = ReserveVM.UiState(
            businessName = "سالن زیبایی صدف",
            currentStep = ReserveVM.ReserveStep.CONFIRM,
            reservedServices = (0..<2).map {
                ReserveVM.Reserve(
                    partner = Partner(
                        id = it,
                        userId = it,
                        name = "همکار شماره $it",
                        icon = "",
                        rate = 4.5,
                        colorId = 10,
                        price = 2_500_000
                    ),
                    service = Service(it, 0, "خدمت شماره $it", icon = "l"),
                    year = 2026,
                    weekIndex = 0,
                    dayIndex = 0,
                    jalaliDate = "۳ خرداد",
                    timeKey = "17:30"
                )
            }
        )
    )
}
