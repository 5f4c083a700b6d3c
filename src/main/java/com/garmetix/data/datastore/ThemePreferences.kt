/*
 * Holds the preferences key under which the theme mode is stored by name.
 */
package com.garmetix.data.datastore

import androidx.datastore.preferences.core.stringPreferencesKey

object ThemePreferences {
    val THEME_MODE = stringPreferencesKey("theme_mode")
}
