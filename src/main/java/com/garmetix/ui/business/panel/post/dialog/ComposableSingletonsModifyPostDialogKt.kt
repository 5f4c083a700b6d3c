/*
 * Holds fixed composable lambdas for the post editing dialog: a close icon, one full-width hint
 * for the post content, and a white delete icon. Each is a val in a singleton object, so every
 * read shares one instance.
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

internal object ComposableSingletonsModifyPostDialogKt {
  public val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close), contentDescription = null)
  }

  public val contentPlaceholder: @Composable () -> Unit = {
    Text(text = "چه چیزی می\u200cخواهید به اشتراک بگذارید؟", modifier = Modifier.fillMaxWidth())
  }

  /**
   * Opaque white tint, with alpha FF in the ARGB value.
   */
  public val deleteIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.delete), contentDescription = null, tint =
        Color(0xFFFFFFFF))
  }
}
