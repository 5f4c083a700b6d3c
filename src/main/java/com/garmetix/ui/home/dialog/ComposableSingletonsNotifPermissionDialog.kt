/*
 * Keeps two composable lambdas as shared single instances, built once on first use: a white close
 * icon and a preview of NotifPermissionDialog.
 */
package com.garmetix.ui.home.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.garmetix.R

// Shared composable lambda instances used by NotifPermissionDialog.
@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$NotifPermissionDialogKt` {
  internal val `lambda$_1489000265`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1489000265,
      tracked = false,
  ) @Composable {
    // Color.White fixes the tint, so the icon stays white whatever the theme's colour scheme is.
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = Color.White,
    )
  } as Function2<Composer, Int, Unit>

  // Preview of the permission dialog with no-op callbacks.
  internal val `lambda$751201764`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 751201764,
      tracked = false,
  ) @Composable {
    // Both callbacks are empty lambdas, so neither action in the preview has any effect.
    NotifPermissionDialog(
        {},
        {},
    )
  } as Function2<Composer, Int, Unit>
}
