package com.garmetix.ui.user.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Locale "fa" renders the screen right-to-left with Persian resources, matching the Persian sample
 * data below.
 */
@Preview(
    name = "User Profile Preview",
    showBackground = true,
    locale = "fa",
    device = Devices.PIXEL_6
)
@Composable
fun Prev() {
    val state = UiState(
        data = UserDataModelUi(
            fullName = "رضا کریمی",
            phone = "+98900***0000",
            gender = "مرد"
        )
    )
    GarmetixTheme(mode = ThemeMode.LIGHT) {
        // Every callback is a no-op; this preview only shows the layout for the given state.
        ProfileScreen(
            state = state,
            onOpenAddresses = {},
            onAddAddress = { },
            onRefresh = { },
            onDelete = { },
            onOpenTheme = { },
            onOpenDrivers = {},
            onContactUs = {},
            onLogout = {}
        )
    }
}

@Composable
private fun PrevRow() {
    GarmetixTheme {
        Row {
            Prev(); Prev()
        }
    }
}
