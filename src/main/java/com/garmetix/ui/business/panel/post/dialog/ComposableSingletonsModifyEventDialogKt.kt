/*
 * Holds fixed composable lambdas for the event editing dialog: a close icon, full-width hint texts
 * for an example event title and a full description, and a white delete icon. Each is a val in a
 * singleton object, so every read returns the same lambda instance.
 */
package com.garmetix.ui.business.panel.post.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.garmetix.R

internal object ComposableSingletonsModifyEventDialogKt {
  /**
   * contentDescription is null, so accessibility services skip this icon.
   */
  public val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close), contentDescription = null)
  }

  public val titlePlaceholder: @Composable () -> Unit = {
    Text(text = "مثلا: کارگاه قهوه", modifier = Modifier.fillMaxWidth())
  }

  public val descriptionPlaceholder: @Composable () -> Unit = {
    Text(text = "توضیحات کامل رویداد", modifier = Modifier.fillMaxWidth())
  }

  /**
   * The tint is ARGB 0xFFFFFFFF, which is fully opaque white.
   */
  public val deleteIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.delete), contentDescription = null, tint =
        Color(0xFFFFFFFF))
  }
}
