/*
 * Stores two composable lambdas for the profile screen: a close icon tinted with the theme's
 * primary color, and a RowCell with fixed text.
 */
package com.garmetix.ui.user.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsProfileScreenKt {
    internal val `lambda$-330126598`: @Composable () -> Unit = {
      Icon(
      painter = androidx.compose.ui.res.painterResource(id = com.garmetix.R.drawable.close),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.primary
      )
    }

    /**
     * The RowCell uses the theme drawable, has its alert flag set and gets a remembered click
     * handler that does nothing.
     */
    internal val `lambda$171278990`: @Composable () -> Unit = {
      val onClick: () -> Unit = remember {
        {
      }
      }
      RowCell(
      title = "حساب کسب و کار شما",
      desc = "توضیحاتش",
      onClick = onClick,
      iconRes = com.garmetix.R.drawable.theme,
      hasAlert = true
      )
      }
}
