/*
 * Holds a title, description and optional cover Uri, each defaulting to empty or null.
 */
package com.garmetix.ui.business.panel.push

import android.net.Uri

data class PushRegUi(
    val title: String = "",
    val desc: String = "",
    val cover: Uri? = null,
)
