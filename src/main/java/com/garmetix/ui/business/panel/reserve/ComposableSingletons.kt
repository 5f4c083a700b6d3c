/*
 * Holds fixed composable lambdas for the appointments panel. One lambda builds a two-group sample
 * UiState and renders BusPanelAppointmentsScreen with it, passing an empty callback for every
 * event. The others each draw a single drawable icon, a literal phone number or a blank spacer.
 * The lambdas share no state and need no call order.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.theme.Red
import java.time.LocalDate

/**
 * As a Kotlin object, its vals are created once on first access, so callers get the same lambda
 * instance on every recomposition.
 */
object ComposableSingletons {
    /**
     * expandedGroupKeys keys are "name|phone". Item 0 builds "کاربر نمونه 0" and "0912345" + (1000
     * + 0) = "09123451000", so only the first group starts expanded. LocalDate.now() makes the
     * preview date change daily.
     */
    internal val lambda_1021015275: @Composable () -> Unit = {
        val previewFilterState = BusPanelAppointmentsVM.UiState(
            tab = AppointmentTab.CONFIRMED,
            selectedDate = LocalDate.now(),
            isLoading = false,
            groups = List(2) { index ->
                AppointmentGroupUi(
                    customerName = "کاربر نمونه $index",
                    customerPhone = "0912345${1000 + index}",
                    customerAvatar = null,
                    createdAgoLabel = "۱۰ دقیقه پیش",
                    items = listOf(
                        AppointmentItemUi(
                            id = index.toLong(),
                            serviceTitle = "رنگ مو",
                            businessServiceId = 1,
                            statusId = 5,
                            statusName = "در انتظار",
                            employeeName = "متخصص نمونه",
                            businessEmployeeId = 1,
                            dateLabel = "سه‌شنبه ۲۰ مرداد از ۱۲:۳۰ تا ۱۴:۳۰",
                            fromUtc = null,
                            toUtc = null,
                        )
                    )
                )
            },
            expandedGroupKeys = setOf("کاربر نمونه 0|09123451000")
        )

        BusPanelAppointmentsScreen(
            uiState = previewFilterState,
            today = LocalDate.now(),
            onTabSelect = {},
            onDismissDatePicker = {},
            onOpenDatePicker = {},
            onToggleGroupExpanded = {},
            onOpenNewAppointmentDialog = {},
            onQuickDateSelect = {},
            onCustomDateSelect = {},
            onConfirmPendingAction = {},
            onRetry = {},
            onOpenWeeklyView = {},
            onDismissPendingAction = {},
            onNavigateBack = {},
            onRequestAppointmentAction = { _, _ -> },
        )
    }

    /**
     * The tint comes from the current MaterialTheme, so this edit icon follows light and dark
     * schemes; a null contentDescription makes accessibility services skip it.
     */
    internal val lambda_1438371976: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.edit),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * With no tint given, Icon uses the LocalContentColor of its surrounding composable, so the
     * call icon takes the color of whatever button or row hosts it.
     */
    internal val lambda_563649237: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.call),
            contentDescription = null
        )
    }

    /**
     * The number is a fixed literal and matches neither customerPhone built in the sample groups
     * above.
     */
    internal val lambda_697236148: @Composable (() -> Unit) = @Composable {
        Text(text = "09123456789")
    }

    /**
     * This and the next two close-icon lambdas use the same drawable and differ only in tint:
     * theme Red here, inherited content color next, then white, which needs a dark or colored
     * background to be visible.
     */
    internal val lambda_1856599019: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = Red
        )
    }

    /**
     * Untinted, so the add icon takes its color from the enclosing content color.
     */
    internal val lambda_2103034689: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.add),
            contentDescription = null
        )
    }

    internal val lambda_1941242246: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null
        )
    }

    internal val lambda_1481773395: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = Color.White
        )
    }

    /**
     * The LazyItemScope receiver means this lambda can only be used as the content of a lazy list
     * item, where it takes up 72dp of blank height.
     */
    internal val lambda_2139824565: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Spacer(modifier = Modifier.height(72.dp))
    }
}
