package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.GalleryItem
import com.garmetix.graphql.GetBusPanelGalleryQuery

fun GetBusPanelGalleryQuery.BusinessGalleries.toDomain(): List<GalleryItem> =
    obj?.mapNotNull { item ->
        item?.let {
            val media = it.media
            // Media type 2 is a video. Its preview is the poster image and poster holds the media
            // URL; otherwise preview is the media URL. Missing media gives id 0.
            val isVideo = media?.mediaType?.id == 2

            GalleryItem(
                id = media?.id?.toInt() ?: 0,
                sortOrder = it.sortOrder,
                video = isVideo,
                preview = if (isVideo) media?.mediaPreview?.poster.orEmpty()
                else media?.url.orEmpty(),
                poster = if (isVideo) media?.url else null
            )
        }
    } ?: emptyList()
