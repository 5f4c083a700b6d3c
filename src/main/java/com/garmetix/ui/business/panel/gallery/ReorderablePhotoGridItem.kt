/*
 * Renders the grid cell at an index as a reorderable item from the reorder library, keyed by the
 * item's stableId. It hands the current drag flag, the UI state and the image-click and remove
 * callbacks to GalleryCell, which draws the cell.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

class ReorderablePhotoGridItem(
    private val items: List<GalleryItemUi>,
    private val reorderableState: ReorderableLazyGridState,
    private val uiState: UiState,
    private val onImageClick: (coverUrls: Array<String>, videoUrls: Array<String>, startIndex: Int) -> Unit,
    private val list: List<GalleryItemUi>,
    private val onMediaRemove: (GalleryItemUi) -> Unit) {

    @Composable
    operator fun invoke(gridScope: LazyGridItemScope, index: Int) {
        // The index must be valid for items.
        val item = items[index]
        gridScope.ReorderableItem(
            state = reorderableState,
            key = item.stableId.toLong()
        ) { isDragging ->
            GalleryCell(
                state = uiState,
                item = item,
                onMediaRemove = onMediaRemove,
                onImageClick = onImageClick,
                gridScope = gridScope,
                isDragging = isDragging
            )
        }
    }
}
