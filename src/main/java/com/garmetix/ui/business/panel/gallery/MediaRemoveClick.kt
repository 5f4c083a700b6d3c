/*
 * Binds one item to the remove callback as a click handler that takes no arguments.
 */
package com.garmetix.ui.business.panel.gallery

class MediaRemoveClick(
    private val onMediaRemove: (GalleryItemUi) -> Unit,
    private val item: GalleryItemUi): () -> Unit {

    override fun invoke() {
        onMediaRemove(item)
    }
}
