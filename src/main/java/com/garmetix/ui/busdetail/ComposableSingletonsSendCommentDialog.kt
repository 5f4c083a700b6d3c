/*
 * Defines the send-comment dialog's close icon and hint text, plus a preview that calls
 * SendCommentDialog positionally. The preview passes two strings, a SendCommentDialogUiState built
 * from false, null, an empty string and 2, and four lambdas that do nothing.
 */
package com.garmetix.ui.busdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.garmetix.R

/**
 * With no tint argument, Icon takes the current LocalContentColor, so its color depends on the
 * surrounding surface.
 */
internal val SendCommentCloseIcon: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.close),
            null
        )
    }
/**
 * Full-width 12sp text, identical in content to ShareTextPlaceholder in the partner dialog.
 */
internal val SendCommentPlaceholderText: @Composable () -> Unit =
    {
        Text(
            "تجربه خود را با دیگران به اشتراک بگذارید...",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 12.sp,
        )
    }

// Preview with placeholder data and no-op callbacks
internal val SendCommentDialogPreview: @Composable () -> Unit =
    {
        SendCommentDialog(
            "آرایشگاه پروانه",
            "",
            SendCommentDialogUiState(
                false,
                null,
                "",
                2
            ),
            {},
            {},
            {},
            {}
        )
    }
