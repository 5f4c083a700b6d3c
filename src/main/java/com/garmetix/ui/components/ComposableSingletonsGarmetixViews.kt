/*
 * Groups five shared composable lambdas, each rendering one reusable view from this package with
 * fixed arguments and empty callbacks. Together they cover an elevated icon, a text field, a
 * gradient circle icon, a disabled round button and a start/end date-time cell.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.business.panel.post.DateAndTimeUi

internal object ComposableSingletonsGarmetixViewsKt {
    val elevatedIconLambda: @Composable () -> Unit = @Composable {
        ElevatedIcon(R.drawable.check, 80.dp, onClick = {})
    }
    
    val searchTextFieldLambda: @Composable () -> Unit = @Composable {
        // The third argument is an empty lambda, so nothing is passed back out of the field and
        // the value stays the same literal text.
        CustomTextField(
            Modifier.fillMaxWidth().padding(8.dp), // modifier
            "سلام", // value
            {},
            "0912222222222222222222", // hint
        )
    }
    
    val gradientCircleIconLambda: @Composable () -> Unit = @Composable {
        // The true flag is passed positionally after the icon and its 80 dp size.
        GradientCircleIcon(R.drawable.check, 80.dp, true)
    }
    
    val roundButtonLambda: @Composable () -> Unit = @Composable {
        // enabled is false and no click handler is given, so the button is drawn in its disabled
        // state.
        RoundButton(
            text = "سیبل", // text
            iconRes = R.drawable.check, // iconRes
            enabled = false, // enabled
        )
    }
    
    val startEndTimeCellLambda: @Composable () -> Unit = @Composable {
        // Both ends are marked required, and the end falls one day and one hour after the start:
        // 1405/06/03 12:30 to 1405/06/04 13:30, with the date as year/month/day and the time as
        // hour:minute.
        StartEndTimeCell(
            Modifier.padding(16.dp), // modifier
            true, // isStartRequired
            true, // isEndRequired
            DateAndTimeUi(date = "1405/06/03", time = "12:30"), // startDateAndTime
            DateAndTimeUi(date = "1405/06/04", time = "13:30"), // endDateAndTime
        )
    }
}
