/*
 * Puts back the status and navigation bar light-appearance flags saved before an effect ran, once
 * Compose disposes that effect.
 */
package com.garmetix.ui.components.image

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

class ImagesEntryDisposable(
    private val controller: WindowInsetsControllerCompat,
    private val oldStatus: Boolean,
    private val oldNav: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        controller.isAppearanceLightStatusBars = oldStatus
        controller.isAppearanceLightNavigationBars = oldNav
    }
}
