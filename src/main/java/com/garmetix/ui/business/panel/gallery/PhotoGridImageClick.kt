/*
 * Click handler that passes the cover and video URLs of every item, index-aligned and with missing
 * ones as empty strings, together with the clicked index.
 */
package com.garmetix.ui.business.panel.gallery

class PhotoGridImageClick(
    private val onImageClick: (coverUrls: Array<String>, videoUrls: Array<String>, startIndex: Int) -> Unit,
    private val list: List<GalleryItemUi>,
    private val index: Int): () -> Unit {

    override fun invoke() {
        onImageClick(
            list.map { it.coverUrl.orEmpty() }.toTypedArray(),
            list.map { it.videoUrl.orEmpty() }.toTypedArray(),
            index
        )
    }
}
