/*
 * On disposal outside preview, releases any forced orientation on the view's activity and, if the
 * screen is currently landscape, shows the system bars again.
 */
package com.garmetix.ui.components.image

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

class ImagesScreenOrientationReset(
    private val inPreview: Boolean,
    private val view: View,
    private val currentIsLandscape: State<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        if (!inPreview) {
            // Requires the view's context to be an Activity, since any other context makes this
            // cast throw.
            val activity = view.context as Activity
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            if (currentIsLandscape.value) {
                val controller = WindowCompat.getInsetsController(activity.window, view)
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}
