/*
 * Holds ready-made composable lambdas for the services edit screen: a close icon tinted with the
 * theme's primary color, a time-picking dialog, and a sample active service row built from a
 * ServiceItemUi.
 */
package com.garmetix.ui.business.panel.services

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetix.R

object `ComposableSingletons$BusPanelServicesEditKt` {
  internal val `lambda$-2081453812`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.close),
      contentDescription =  null,
      tint = MaterialTheme.colorScheme.primary,
    )
  }

  /**
   * Both callbacks are empty, so dismissing the dialog or picking a time has no effect.
   */
  internal val `lambda$-1748860037`: @Composable () -> Unit = {
    PickTimeDialog(
      title = "\u06a9\u0648\u062a\u0627\u0647\u06cc \u0645\u0648",
      onDismissRequest = {},
      onTimePicked = {},
    )
  }

  /**
   * The sample row has a price of 2100 and a time of 20 minutes, and its three handlers ignore
   * every event.
   */
  internal val `lambda$-1122261232`: @Composable () -> Unit = {
    // serviceId and mineId keep their defaults
    val serviceItemUi = ServiceItemUi(
      title = "\u062e\u062f\u0645\u062a \u0634\u0645\u0627\u0631\u0647 2",
      isActive = true,
      icon = "$1",
      price = 2100,
      timeInMinute = 20,
    )
    BusPanelAddServiceItem(
      item = serviceItemUi,
      isDisable = false,
      onActiveChanged = {},
      onNavToEdit = {},
      onDeletedClick = {},
    )
  }
}
