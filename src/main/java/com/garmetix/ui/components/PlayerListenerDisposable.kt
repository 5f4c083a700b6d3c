/*
 * Ties an ExoPlayer listener to a Compose disposable effect, so that leaving composition removes
 * that listener from the player.
 */
package com.garmetix.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

private class PlayerListenerDisposable(
    private val player: ExoPlayer,
    private val listener: Player.Listener,
) : DisposableEffectResult {
    override fun dispose() = player.removeListener(listener)
}
