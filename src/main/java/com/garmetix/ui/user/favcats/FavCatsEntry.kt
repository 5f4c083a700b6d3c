/*
 * Shows a screen where the user chooses which categories to follow, laid out as a grid with a save
 * button below it. FavCatsEntry collects the UiState flow from a Hilt view model and passes its
 * fields and methods down to FavCatsScreen, which holds no state and draws only from the UiState
 * it is given. Tapping a category sends the view model a copy with its follow flag flipped. The
 * save button stays disabled until the state reports changed ids. Loading, load failure and the
 * grid are shown one at a time, and the failure view offers retry or close.
 */
package com.garmetix.ui.user.favcats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.domain.model.FavCatItem
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.user.login.CatItemScreen

@Composable
fun FavCatsEntry(innerPadding: PaddingValues, onClose: () -> Unit, vm: FavCatsVM = hiltViewModel()) {
    // collectAsState recomposes the screen each time the view model emits a new UiState.
    val ui by vm.ui.collectAsState()
    FavCatsScreen(
        innerPadding = innerPadding,
        ui = ui,
        onRetry = vm::getCats,
        onClose = onClose,
        onSave = { vm.onSave(onClose) },
        onToggleFollow = vm::onToggleFollow
    )
}

@Composable
fun FavCatsScreen(
    innerPadding: PaddingValues = PaddingValues(),
    ui: FavCatsVM.UiState,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onToggleFollow: (FavCatItem) -> Unit,
) {
    // Only the top inset is applied here; the bottom inset is added to the save button so that it
    // stays clear of the bottom edge area.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "علاقه\u200cمندی\u200cهای شما",
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClose) {
                Icon(painterResource(R.drawable.close), null)
            }
        }
        // Order matters: isLoading wins over any error, and the grid shows only when neither
        // applies; a null or empty loadingFailMessage counts as no error.
        if (ui.isLoading) {
            SimpleLoading(Modifier.fillMaxWidth().weight(1f))
        } else if (!ui.loadingFailMessage.isNullOrEmpty()) {
            Retry(
                Modifier.fillMaxWidth().weight(1f),
                error = ui.loadingFailMessage,
                onRetry = onRetry,
                goBack = onClose
            )
        } else {

            // weight(1f) gives the scrolling grid all the height left over, which keeps the
            // divider and save button pinned below it.
            Column(
                Modifier.padding(horizontal = 8.dp).weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // chunked(4) splits the categories into rows of at most four, so 10 items give
                // rows of 4, 4 and 2. Each cell has weight 1f, so the two cells in the last row
                // each take half the width instead of a quarter.
                ui.catsToShow.chunked(4).forEach { row ->
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        Row(
                            Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            row.forEach { cat ->
                                Box(
                                    Modifier.weight(1f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CatItemScreen(
                                        cat = cat,
                                        onClick = { onToggleFollow(cat.copy(isFollowed = !cat.isFollowed)) }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            HorizontalDivider()
            // A null or empty savingFailMessage hides both the spacer and the error text.
            if (!ui.savingFailMessage.isNullOrEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text(ui.savingFailMessage, color = MaterialTheme.colorScheme.error)
            }
            RoundButton(
                Modifier.fillMaxWidth().padding(bottom = innerPadding.calculateBottomPadding()).padding(16.dp),
                text = "ذخیره",
                iconRes = R.drawable.check,
                enabled = !ui.isSaving && ui.changedIds.isNotEmpty(),
                isLoading = ui.isSaving,
                onClick = onSave
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    GarmetixTheme(ThemeMode.DARK) {
    }
}
