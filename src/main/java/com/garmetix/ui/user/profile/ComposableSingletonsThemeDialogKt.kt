/*
 * Stores two composable lambdas for the theme dialog: an untinted close icon, and a ThemeDialog
 * fixed to ThemeMode.LIGHT with remembered no-op callbacks.
 */
package com.garmetix.ui.user.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garmetix.ui.theme.ThemeMode

internal object ComposableSingletonsThemeDialogKt {
    internal val `lambda$153644405`: @Composable () -> Unit = {
      Icon(
      painter = androidx.compose.ui.res.painterResource(id = com.garmetix.R.drawable.close),
      contentDescription = null
      )
    }

    internal val `lambda$-1390636749`: @Composable () -> Unit = {
      val onDismissRequest: () -> Unit = remember {
        {
      }
      }
      ThemeDialog(
      onDismiss = onDismissRequest,
      theme = ThemeMode.LIGHT,
      onThemeChange = remember {
        {
          // The chosen ThemeMode is taken and dropped, so picking another theme still leaves the
          // dialog on LIGHT.
          it: ThemeMode ->
      }
      }
      )
    }
}
