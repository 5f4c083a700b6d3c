/*
 * Keeps three composable lambdas as shared single instances, built once on first use: an icon from
 * the back drawable, a full-width text line, and a preview of ModifyLocDialog. Reusing one
 * instance hands Compose the same lambda object on every recomposition.
 */
package com.garmetix.ui.home.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.garmetix.R
import com.garmetix.ui.home.UserLocationUi

// Shared composable lambda instances used by EditLocDialog.
@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$EditLocDialogKt` {
  /**
   * The key identifies this lambda to the Compose runtime, and the cast exposes it in the
   * (Composer, Int) shape that composable content is invoked with.
   */
  internal val `lambda$317844241`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 317844241,
      tracked = false,
  ) @Composable {
    // A null contentDescription gives the icon no accessibility label, so the enclosing control
    // has to supply one.
    Icon(
        painter = painterResource(R.drawable.back),
        contentDescription = null,
    )
  } as Function2<Composer, Int, Unit>

  internal val `lambda$1019852040`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1019852040,
      tracked = false,
  ) @Composable {
    // TextAlign.Start follows layout direction, so in a right-to-left layout the text lines up
    // against the right edge.
    Text(
        text = "\u0645\u062b\u0644\u0627: \u062e\u0627\u0646\u0647\u066c \u0645\u062d\u0644 \u06a9\u0627\u0631\u066c ...",
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start),
    )
  } as Function2<Composer, Int, Unit>

  // Preview of the edit dialog with an empty location and no-op callbacks.
  internal val `lambda$869960717`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 869960717,
      tracked = false,
  ) @Composable {
    val item = UserLocationUi()
    // The five empty lambdas fill the callback parameters by position, so nothing in the preview
    // reacts to input.
    ModifyLocDialog(
        item,
        {},
        {},
        {},
        {},
        {},
        false,
        null,
    )
  } as Function2<Composer, Int, Unit>
}
