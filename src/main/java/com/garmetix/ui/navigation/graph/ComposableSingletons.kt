/*
 * Supplies the destination body for the splash route. It reads the maintenance, force, title,
 * message and url arguments from the back stack entry and falls back to false or an empty string.
 * It then passes them to SplashScreen together with a callback that closes the activity's task.
 */
package com.garmetix.ui.navigation.graph

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.garmetix.ui.splash.SplashScreen

internal object ComposableSingletons {

    /**
     * The keys are literal strings equal to ARG_IS_MAINTENANCE, ARG_IS_FORCE_UPDATE, ARG_TITLE,
     * ARG_MESSAGE and ARG_URL. Bundle.getBoolean returns false for a missing key, so the elvis
     * defaults only apply when the arguments bundle itself is null. remember(context) keeps one
     * onClose per context, and onClose does nothing when the context is not a ComponentActivity.
     */
    internal val lambda1419912947: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            // Ambil semua argumen dari backStackEntry
            val args = backStackEntry.arguments

            // Ambil Boolean dan String, berikan nilai default
            val maintenance = args?.getBoolean("maintenance") ?: false
            val force = args?.getBoolean("force") ?: false
            val title = args?.getString("title") ?: ""
            val message = args?.getString("message") ?: ""
            val url = args?.getString("url") ?: ""

            val context = LocalContext.current
            // Menutup task activity bila context adalah ComponentActivity
            val onClose: () -> Unit = remember(context) {
                {
                    (context as? ComponentActivity)?.finishAndRemoveTask()
                }
            }

            // Panggil Composable dengan meneruskan semua argumen
            SplashScreen(
                onClose = onClose,
                isMaintenance = maintenance,
                isForceUpdate = force,
                title = title,
                message = message,
                url = url
            )
        }
}
