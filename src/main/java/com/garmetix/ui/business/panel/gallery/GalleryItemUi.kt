/*
 * Holds one gallery entry's display state: upload or delete progress and failure message, optional
 * server ids, sort position, media kind, remote URLs and local upload data.
 */
package com.garmetix.ui.business.panel.gallery

import android.net.Uri
import okhttp3.MultipartBody

data class GalleryItemUi(
    val isUploadingOrDeleting: Boolean = false,
    val isUploaded: Boolean = false,
    val uploadingOrDeletingFailMessage: String? = null,
    val stableId: Int = -1,
    val mediaId: Int? = null,
    val fileId: Int? = null,
    val sortOrder: Int = 0,
    val isVideo: Boolean = false,
    val coverUrl: String? = null,
    val videoUrl: String? = null,
    val uri: Uri? = null,
    val part: MultipartBody.Part? = null,
)
