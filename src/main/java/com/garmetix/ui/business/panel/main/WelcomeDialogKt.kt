/*
 * Holds a preview lambda that shows WelcomeDialog with a dismiss callback that does nothing.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.runtime.Composable

object ComposableSingletonsWelcomeDialogKt {
  internal val welcomeDialogPreview: @Composable () -> Unit = { WelcomeDialog(onDismiss = {}) }
}
