package com.garmetix.ui.user.login

import androidx.compose.runtime.Composable
import com.garmetix.domain.model.FavCatItem
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun CodeStepPreview() {
    val state = LoginUiState(
        step = LoginStep.Code,
        isLoading = false,
        phone = "09123456789",
        codeSent = true,
        resendSeconds = 120,
        code = "123456",
    )
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        // Empty lambdas make every callback a no-op, so this only renders.
        CodeStepScreen(state, {}, {}, {})
    }
}

@Composable
fun DetailStepPreview() {
    // Twelve items built from index i, which also numbers each label, so the list shows distinct
    // filled entries.
    val fakeCats = List(12) { i ->
        FavCatItem(i, "دسته $i", "", false)
    }
    val state = LoginUiState(
        step = LoginStep.Code,
        isLoading = false,
        phone = "09123456789",
        codeSent = true,
        resendSeconds = 120,
        code = "123456",
        name = "محمد",
        referral = "",
        favCats = fakeCats,
    )
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        DetailStepScreen(state, {}, {}, {}, {}, {}, {})
    }
}

@Composable
fun LocStepPreview() {
    // Default LoginUiState shows the initial values.
    GarmetixTheme(themeMode = ThemeMode.DARK) { LocStepScreen(LoginUiState(), {}, {}, {}) }
}
