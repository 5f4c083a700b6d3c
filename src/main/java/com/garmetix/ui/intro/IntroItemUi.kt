/*
 * Bundles an intro item's painter image, title, description and tags.
 */
package com.garmetix.ui.intro

import androidx.compose.ui.graphics.painter.Painter

data class IntroItemUi(
    val image: Painter,
    val title: String,
    val desc: String,
    val tags: List<String>
)
