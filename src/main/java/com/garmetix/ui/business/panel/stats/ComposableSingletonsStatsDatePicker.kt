/*
 * Defines composable lambdas for left and right arrow icons and a preview that opens
 * StatsDatePickerDialog with callbacks that do nothing.
 */
package com.garmetix.ui.business.panel.stats

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetix.R
import java.time.LocalDate

internal val `lambda-1755740589` = @Composable {
    Icon(painterResource(R.drawable.arrow_left), null)
}

internal val `lambda-1630911236` = @Composable {
    Icon(painterResource(R.drawable.arrow_right), null)
}

@Suppress("LambdaParameterEventTrailing")
internal val `lambda2054391241` = @Composable {
    val today = LocalDate.now()
    // Both ends of the range get the current date, so the dialog opens on a single-day range.
    StatsDatePickerDialog(
        fromDate = today,
        toDate = LocalDate.now(),
        onDismiss = {},
        onConfirm = {},
    )
}
