/*
 * Holds ready-made composable lambdas for an image screen: a circular slider thumb, a matching
 * slider track, and four white icons drawn from the rotate, download, share and close drawables.
 * Each lambda is stored once as a field, so callers reuse the same instance. They read
 * MaterialTheme, so they must run inside a composition under that theme.
 */
package com.garmetix.ui.components.image

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R

/**
 * The opt-in is required because SliderState and this SliderDefaults.Track overload are
 * experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$ImagesEntryKt` {
    /**
     * Draws a 30dp white circle with a 2dp ring in the secondary color. The SliderState argument
     * is ignored, so the thumb looks the same at every value.
     */
    internal val `lambda$_1947854143`: @Composable (SliderState) -> Unit = { it: SliderState ->
        Box(
            modifier = Modifier
            .size(30.dp)
            .background(Color.White, CircleShape)
            .border(2.dp, MaterialTheme.colorScheme.secondary, CircleShape))
    }
    /**
     * The filled part uses the secondary color and the rest is white at 30% alpha. A null stop
     * indicator drops the end dot, and a zero gap joins the track to the thumb.
     */
    internal val `lambda$_1721605438`: @Composable (SliderState) -> Unit = {
            sliderState: SliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            colors = SliderDefaults.colors(
                activeTrackColor = MaterialTheme.colorScheme.secondary,
                inactiveTrackColor = Color.White.copy(0.3f),
            ),
            drawStopIndicator = null,
            thumbTrackGapSize = 0.dp
        )
    }
    /**
     * Only this icon is fixed at 20dp; the others keep Icon's default size.
     */
    internal val `lambda$_2137610654`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.rotate),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
    }
    /**
     * A null contentDescription marks each icon as decorative for accessibility services.
     */
    internal val `lambda$1445429112`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.download),
                contentDescription = null,
                tint = Color.White
            )
    }
    internal val `lambda$_1032394921`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.share),
                contentDescription = null,
                tint = Color.White
            )
    }
    internal val `lambda$1315352640`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.close),
                contentDescription = null,
                tint = Color.White
            )
    }
}
