/*
 * Holds ready-made composable lambdas for the login screens as fields of one object: two text
 * labels, two icons and a location step screen. @JvmField exposes each lambda as a plain static
 * field with no getter.
 */
package com.garmetix.ui.user.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.garmetix.R

@Suppress(
    "FunctionName",
    "PropertyName",
)
object ComposableSingletons {

    /**
     * The text fills the full width and aligns to the start edge, so it follows the layout
     * direction.
     */
    @JvmField
    val lambda_1218913845: @Composable (() -> Unit) = {
        Text(
            text = "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start),
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    @JvmField
    val lambda_658056327: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.call),
            contentDescription = null,
        )
    }

    /**
     * Built from a default LoginUiState with empty handlers, so its buttons do nothing.
     */
    @JvmField
    val lambda1283087845: @Composable (() -> Unit) = {
        LocStepScreen(
            ui = LoginUiState(),
            onLocSend = {},
            onPrev = {},
            onSubmit = {},
        )
    }

    @JvmField
    val lambda1463215913: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.back),
            contentDescription = null,
        )
    }

    @JvmField
    val lambda1925632602: @Composable (() -> Unit) = {
        Text(
            text = "09123456789",
        )
    }
}
