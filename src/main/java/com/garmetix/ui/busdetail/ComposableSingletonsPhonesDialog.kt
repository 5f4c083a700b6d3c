/*
 * Provides the phones dialog's close icon, white regardless of theme, and a preview that calls
 * PhonesDialog positionally. The preview passes two numeric strings written in different digit
 * scripts, a name string and two empty lambdas.
 */
package com.garmetix.ui.busdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetix.R

/**
 * Matches CloseIcon from the partner dialog: no content description and a fixed white tint.
 */
internal val PhonesDialogCloseIcon: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.close),
            null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }

// Preview with placeholder data and no-op callbacks
internal val PhonesDialogPreview: @Composable () -> Unit =
    {
        PhonesDialog(
            listOf("۰۹۰۰۱۲۳۴۵۶", "09001234567"),
            "شیرینی فروشی",
            {},
            {},
        )
    }
