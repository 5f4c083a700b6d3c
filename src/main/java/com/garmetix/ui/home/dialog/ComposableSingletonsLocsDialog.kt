/*
 * Keeps four composable lambdas as shared single instances, built once on first use: close and
 * edit icons, and previews of UserLocsScreen and LocItemScreen fed with fixed sample data. Each
 * preview passes empty lambdas for every callback, so taps in it change nothing.
 */
package com.garmetix.ui.home.dialog

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.garmetix.R
import com.garmetix.ui.home.HomeVM
import com.garmetix.ui.home.UserLocationUi

// Shared composable lambda instances used by LocsDialog.
@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$LocsDialogKt` {
  internal val `lambda$1054213103`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1054213103,
      tracked = false,
  ) @Composable {
    Icon(painter = painterResource(R.drawable.close), contentDescription = null)
  } as Function2<Composer, Int, Unit>

  // Preview of the locations list with three sample entries.
  internal val `lambda$1550220757`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1550220757,
      tracked = false,
  ) @Composable {
    // repeat(3) passes the indices 0, 1 and 2 as id, giving three entries that differ only by id
    // and share the same address and title.
    val items = buildList<UserLocationUi> {
      repeat(3) {
        add(
            UserLocationUi(
                id = it,
                address = "\u062f\u0627\u0631\u0627\u0628\u0627\u062f",
                title = "\u062e\u0627\u0646\u0647",
            )
        )
      }
    }
    // Wraps the sample list in the screen's state object, with the other two constructor arguments
    // set to false and null.
    val uiState = HomeVM.LocsUiState(
        items,
        false,
        null
    )
    UserLocsScreen(
        uiState,
        {},
        {},
        {},
        {},
        {},
    )
  } as Function2<Composer, Int, Unit>

  internal val `lambda$_545394907`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -545394907,
      tracked = false,
  ) @Composable {
    // Tinting with colorScheme.onSurface makes the icon take the current theme's on-surface
    // colour, so it changes between light and dark schemes.
    Icon(
        painter = painterResource(R.drawable.edit),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface,
    )
  } as Function2<Composer, Int, Unit>

  // Preview of a single editable location row.
  internal val `lambda$_1855879480`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1855879480,
      tracked = false,
  ) @Composable {
    // Only address, title and isSelected are set; isSelected = true shows the row in its selected
    // state, and every other field keeps its default.
    val locUi = UserLocationUi(
        address = "\u062f\u0627\u0631\u0627\u0628\u0627\u062f",
        title = "\u062e\u0627\u0646\u0647",
        isSelected = true,
    )
    LocItemScreen(
        locUi,
        false,
        true,
        false,
        {},
        {},
        {},
    )
  } as Function2<Composer, Int, Unit>
}
