package com.garmetix.ui.components.image

private const val DOWNLOAD_SUBDIR = "Garmetix"
private const val DOWNLOAD_CHANNEL_ID = "image_downloads"
/**
 * Reusing one fixed ID makes each new download notification replace the previous one.
 */
private const val DOWNLOAD_NOTIFICATION_ID = 5001
