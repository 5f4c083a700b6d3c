/*
 * Holds four ready-made icon lambdas for the services entry screen, each drawing a drawable
 * resource with a null content description, so accessibility services give these icons no label.
 */
package com.garmetix.ui.business.panel.services

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R

object `ComposableSingletons$BusPanelServicesEntryKt` {
  /**
   * The check mark uses a fixed white tint, unlike the theme-based tints of the close icons, so it
   * does not change with the color scheme.
   */
  internal val `lambda$-1984799474`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.check),
      contentDescription =  null,
      tint = Color.White,
    )
  }

  /**
   * No tint is passed, so Icon uses its default tint from the current content color.
   */
  internal val `lambda$1269875983`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.edit),
      contentDescription =  null,
    )
  }

  internal val `lambda$352613967`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.close),
      contentDescription =  null,
      tint = MaterialTheme.colorScheme.onSurface,
    )
  }

  /**
   * This close icon is sized to 14 dp and uses the muted onSurfaceVariant tint.
   */
  internal val `lambda$-898881887`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.close),
      contentDescription =  null,
      modifier = Modifier.size(14.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }
}
