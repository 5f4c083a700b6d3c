/*
 * Keeps two stored composable lambdas for the contact-us dialog: a close icon with no content
 * description, and a ContactUsDialog wired to an empty dismiss callback.
 */
package com.garmetix.ui.user.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsContactUsDialogKt {
    internal val `lambda$-1961823048`: @Composable () -> Unit = {
      Icon(
      painter = androidx.compose.ui.res.painterResource(id = com.garmetix.R.drawable.close),
      contentDescription = null
      )
    }

    /**
     * Remembering the empty callback keeps one lambda instance across recompositions.
     */
    internal val `lambda$1142824353`: @Composable () -> Unit = {
      val onDismissRequest: () -> Unit = remember {
        {
      }
      }
      ContactUsDialog(
      onDismiss = onDismissRequest
      )
    }
}
