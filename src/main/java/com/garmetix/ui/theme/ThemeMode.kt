package com.garmetix.ui.theme

/**
 * NONE means not yet chosen; GarmetixTheme treats it as SYSTEM.
 */
enum class ThemeMode {
    NONE,
    SYSTEM,
    LIGHT,
    DARK
}
