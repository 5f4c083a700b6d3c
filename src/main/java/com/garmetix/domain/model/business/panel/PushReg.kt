/*
 * Title, description and optional cover Uri for a new push registration.
 */
package com.garmetix.domain.model.business.panel

import android.net.Uri

data class PushReg(
    val title: String,
    val desc: String,
    val cover: Uri?
)
