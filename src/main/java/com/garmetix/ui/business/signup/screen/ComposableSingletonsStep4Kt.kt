/*
 * Builds a composable lambda that renders Step4 in a Column with a fixed UserLocation at
 * coordinates 0.0, 0.0, a constant note string and empty callbacks.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetix.domain.model.UserLocation

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object `ComposableSingletons$Step4Kt` {
    val `lambda$-2062168022`: @Composable (() -> Unit) = {
        Column {
            // Because onSetLocation and onSetNote ignore their input, nothing here updates
            // location or note, and each recomposition passes the same constants again.
            Step4(
                modifier = Modifier,
                location = UserLocation(0.0, 0.0, 0, "شهران", ""),
                onSetLocation = { },
                note = "\u0622\u062f\u0631\u0633 \u0641\u06cc\u06a9 \u0622\u0644\u0645\u0627\u0646 \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u062f\u0631 \u062e\u0631\u06cc\u062f \u0647\u0627\u06cc \u0622\u0646\u0644\u0627\u06cc\u0646 \u060c \u062e\u0631\u06cc\u062f \u0628\u0627 \u0648\u06cc\u0632\u0627 \u06a9\u0627\u0631\u062a \u0648 \u0645\u0633\u062a\u0631 \u06a9\u0627\u0631\u062a",
                onSetNote = {},
            )
        }
    }
}
