package com.garmetix.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.datastore.ThemeStore
import com.garmetix.ui.theme.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The stored theme (`theme_mode`). NONE stands until the store has been read, so the theme follows
 * the system setting and isDarkMode gives null in the meantime.
 */
@HiltViewModel
class ThemeVM @Inject constructor(
    store: ThemeStore
) : ViewModel() {

    val themeMode: StateFlow<ThemeMode> = store.themeMode
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.NONE)
}
