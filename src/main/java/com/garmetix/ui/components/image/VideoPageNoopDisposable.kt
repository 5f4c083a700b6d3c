/*
 * A dispose that does nothing, for effects that registered nothing.
 */
package com.garmetix.ui.components.image

import androidx.compose.runtime.DisposableEffectResult

class VideoPageNoopDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
