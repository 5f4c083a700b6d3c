/*
 * Persists the theme mode as its enum name in the preferences DataStore and exposes it as a flow.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.garmetix.ui.theme.ThemeMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThemeStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : ThemeStore {

    /**
     * Falls back to LIGHT when nothing is stored; every DataStore update re-emits the mapped
     * value.
     */
    override val themeMode: Flow<ThemeMode> = dataStore.data.map { prefs ->
        ThemeMode.valueOf(prefs[ThemePreferences.THEME_MODE] ?: "LIGHT")
    }

    override suspend fun setThemeMode(mode: ThemeMode) {
        dataStore.edit { it[ThemePreferences.THEME_MODE] = mode.name }
    }
}
