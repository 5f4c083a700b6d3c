/*
 * Keeps one shared composable lambda that shows DateTimePickerDialog with a fixed title, no
 * initial ISO value and a seven-day minimum lead time.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.runtime.Composable
import com.garmetix.ui.business.panel.post.DateAndTimeUi

internal object ComposableSingletonsDateTimePickerDialogKt {
    val dateTimePickerDialogLambda: @Composable () -> Unit = @Composable {
        // The empty positional lambda and the trailing callback mean that closing the dialog and
        // picking a DateAndTimeUi both have no effect.
        DateTimePickerDialog(
            "زمان شروع تخفیف", // title
            null, // initialIso
            7, // minDaysAhead
            {},
        ) { _: DateAndTimeUi -> }
    }
}
