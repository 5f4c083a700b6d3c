/*
 * Keeps the status bar icon appearance in step with the theme and the current navigation route,
 * recomputing one flag when either changes and applying it to the window.
 */
package com.garmetix.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun AppSystemBars(navController: NavController, isDark: Boolean) {
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Until the back stack has a destination with a route, the function returns early and leaves
    // the status bar as it is.
    val currentRoute = currentBackStackEntry?.destination?.route ?: return

    // Dark status bar icons only in the light theme and outside the bus panel and reservation screens
    val statusBarLight = remember(currentRoute, isDark) {
        if (isDark) {
            false
        } else {
            // Matching is by prefix, so a route such as "reserve/42" also counts and yields false.
            !currentRoute.startsWith("bus_panel_main") &&
                    !currentRoute.startsWith("bus_panel_reserve") &&
                    !currentRoute.startsWith("bus_panel_weekly_view") &&
                    !currentRoute.startsWith("bus_panel_booking") &&
                    !currentRoute.startsWith("bus_panel_stats") &&
                    !currentRoute.startsWith("reserve") &&
                    !currentRoute.startsWith("user_reserves")
        }
    }

    val view = LocalView.current
    // Keyed on the flag, so the window is updated only when the computed value changes, not on
    // every recomposition.
    LaunchedEffect(statusBarLight) {
        val window = (view.context as Activity).window
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = statusBarLight
    }
}
