/*
 * Holds fixed composable lambdas for the discount editing dialog: a close icon, full-width hint
 * texts for the title and description, and a white delete icon. Each is a val in a singleton
 * object, so every caller that reads it gets the same lambda instance.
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

internal object ComposableSingletonsModifyDiscountDialogKt {
  /**
   * contentDescription is null, so accessibility services treat the icon as decorative and
   * announce nothing for it.
   */
  public val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close), contentDescription = null)
  }

  public val titlePlaceholder: @Composable () -> Unit = {
    Text(text = "مثلا تخفیف ویژه پاییزی", modifier = Modifier.fillMaxWidth())
  }

  public val descriptionPlaceholder: @Composable () -> Unit = {
    Text(text = "توضیح کاملی از تخفیف", modifier = Modifier.fillMaxWidth())
  }

  /**
   * 0xFFFFFFFF is ARGB with alpha FF, which makes the tint fully opaque white.
   */
  public val deleteIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.delete), contentDescription = null, tint =
        Color(0xFFFFFFFF))
  }
}
