/*
 * Contract for observing the stored theme mode and persisting a new one.
 */
package com.garmetix.data.datastore

import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.Flow

interface ThemeStore {
    val themeMode: Flow<ThemeMode>
    suspend fun setThemeMode(mode: ThemeMode)
}
