package com.garmetix.ui.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the intro screen.
internal object ComposableSingletonsIntroScreenKt {
    // Content of the intro screen's elevated button.
    internal var `lambda$1108804654`: @Composable RowScope.() -> Unit = {
        Text("\u0631\u062f \u06a9\u0631\u062f\u0646")
    }

    // Intro screen with vertical padding and a no-op callback.
    internal var `lambda$382937106`: @Composable () -> Unit = {
        IntroScreen(PaddingValues(top = 32.dp, bottom = 32.dp)) {}
    }
}
