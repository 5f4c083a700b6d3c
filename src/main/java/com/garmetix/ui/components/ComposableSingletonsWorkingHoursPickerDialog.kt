/*
 * Keeps one shared composable lambda that shows WorkingHoursPickerDialog with a fixed title, an
 * empty dismiss handler and a result callback that ignores the two String values it receives.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWorkingHoursPickerDialogKt {
    val workingHoursPickerDialogLambda: @Composable () -> Unit = @Composable {
        WorkingHoursPickerDialog(
            "انتخاب ساعت کاری روز شنبه", // title
            onDismiss = {
            },
        ) { _: String, _: String -> }
    }
}
