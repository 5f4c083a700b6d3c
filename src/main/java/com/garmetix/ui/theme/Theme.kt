/*
 * Builds light and dark Material 3 color schemes from the palette, and GarmetixTheme applies one
 * of them after resolving a ThemeMode. GarmetixTheme takes its mode as a parameter and never reads
 * ThemeVM itself. isDarkMode reads the current mode from a Hilt-provided ThemeVM and returns null
 * for NONE. getMapStyleUrl chooses a dark or light map style URL from that result.
 */
package com.garmetix.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garmetix.main.ThemeVM

/**
 * Private, unlike DarkColorScheme; outlineVariant is transparent, so anything drawn in that role
 * is invisible in light mode.
 */
private val LightColorScheme = lightColorScheme(
    primary = BrandPurple,
    onPrimary = White,
    primaryContainer = BrandPurpleLight,
    onPrimaryContainer = White,
    secondary = BrandOrange,
    onSecondary = White,
    secondaryContainer = BrandOrangeLight,
    onSecondaryContainer = TextColor,
    tertiary = BrandPurpleLight,
    onTertiary = White,
    tertiaryContainer = Purple80,
    onTertiaryContainer = TextColor,
    background = Background,
    onBackground = TextColor,
    surface = Color.White,
    onSurface = TextColor,
    surfaceVariant = Gray,
    onSurfaceVariant = TextColorLight,
    outline = Gray,
    outlineVariant = Color.Transparent,
    error = Red,
    onError = White,
    errorContainer = RedLight,
    onErrorContainer = Red
)

/**
 * Several content colors here are inline literals rather than palette constants.
 */
val DarkColorScheme = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = Color(0xFF1A1020),
    primaryContainer = DarkPrimaryContainer,
    onPrimaryContainer = Color(0xFFE8D5FF),
    secondary = BrandOrangeLight,
    onSecondary = Color(0xFF1A1020),
    secondaryContainer = BrandOrange,
    onSecondaryContainer = Color(0xFFFFE0D0),
    tertiary = Color(0xFFB89FD8),
    onTertiary = Color(0xFF1A1020),
    tertiaryContainer = Color(0xFF4A3060),
    onTertiaryContainer = Color(0xFFE8D5FF),
    background = DarkBackground,
    onBackground = DarkOnBackground,
    surface = DarkSurface,
    onSurface = DarkOnBackground,
    surfaceVariant = DarkSurfaceVariant,
    onSurfaceVariant = DarkOnSurfaceVariant,
    outline = DarkOutline,
    outlineVariant = DarkOutline,
    error = DarkError,
    onError = Color(0xFF1A1020),
    errorContainer = DarkErrorContainer,
    onErrorContainer = DarkOnErrorContainer
)

@Composable
fun GarmetixTheme(themeMode: ThemeMode = ThemeMode.SYSTEM, content: @Composable () -> Unit) {
    // Example: LIGHT yields false even on a dark device, and NONE falls to else and follows the
    // system exactly as SYSTEM does.
    val isDarkTheme = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(
        colorScheme = if (isDarkTheme) DarkColorScheme else LightColorScheme,
        typography = Typography
    ) {
        // Surface provides onBackground as the content color, so text in content without an
        // explicit color takes it.
        Surface(
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
            content = content,
        )
    }
}

@Composable
fun getMapStyleUrl(): String? {
    return when (isDarkMode()) {
        // NONE arrives as null, so no style URL is returned until a mode has been chosen.
        null -> null
        true -> "https://maps.example/styles/dark.json"
        false -> "https://maps.example/styles/light.json"
    }
}

// Returns null while no theme mode has been chosen.
@Composable
fun isDarkMode(): Boolean? {
    // The fixed key makes calls under the same ViewModelStoreOwner share one ThemeVM instance and
    // read the same mode.
    val themeViewModel = hiltViewModel<ThemeVM>(key = "theme")
    // The state is collected only while the lifecycle is at least STARTED, and a mode change
    // recomposes the caller.
    val themeMode = themeViewModel.themeMode.collectAsStateWithLifecycle().value
    // The when has no else branch, so a new ThemeMode value needs its own branch here before this
    // compiles.
    return when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.NONE -> null
    }
}
