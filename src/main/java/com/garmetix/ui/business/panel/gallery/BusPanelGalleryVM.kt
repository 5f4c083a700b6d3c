package com.garmetix.ui.business.panel.gallery

import com.garmetix.domain.model.business.panel.GalleryItem

/**
 * A loaded item's stableId and serverId both come from the domain id.
 */
fun GalleryItem.toUi() = GalleryItemUi(
    stableId = id,
    serverId = id,
    coverUrl = coverUrl,
    videoUrl = videoUrl,
    sortOrder = sortOrder,
    isVideo = isVideo
)
