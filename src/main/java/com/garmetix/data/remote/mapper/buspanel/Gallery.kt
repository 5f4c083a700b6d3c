package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.GalleryItem
import com.garmetix.graphql.GetBusPanelGalleryQuery

fun GetBusPanelGalleryQuery.BusinessGalleries.toDomain(): List<GalleryItem> =
    obj?.mapNotNull { item ->
        item?.let {
            val media = it.media
            // Media type 2 is a video. Its coverUrl is the poster image and videoUrl holds the media
            // URL; otherwise coverUrl is the media URL. Missing media gives id 0.
            val isVideo = media?.mediaType?.id == 2

            GalleryItem(
                id = media?.id?.toInt() ?: 0,
                sortOrder = it.sortOrder,
                isVideo = isVideo,
                coverUrl = if (isVideo) media?.mediaPreview?.poster.orEmpty()
                else media?.url.orEmpty(),
                videoUrl = if (isVideo) media?.url else null
            )
        }
    } ?: emptyList()
