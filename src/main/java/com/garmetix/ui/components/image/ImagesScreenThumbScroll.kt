/*
 * Collects Boolean emissions and, on each false, scrolls the thumbnail strip to the current index,
 * then centres that thumbnail in the viewport.
 */
package com.garmetix.ui.components.image

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.FlowCollector

internal class ImagesScreenThumbScroll(
    private val thumbsState: LazyListState,
    private val currentIndexDelegate: State<Int>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) return
        val index = currentIndexDelegate.value
        thumbsState.animateScrollToItem(index)

        // Waits one frame so that layoutInfo reflects the scroll before the thumbnail is measured.
        awaitFrame()

        val info = thumbsState.layoutInfo
        // Reads the index again because it may change during the scroll, and skips centring if
        // that item is not visible.
        val visible = info.visibleItemsInfo.firstOrNull { it.index == currentIndexDelegate.value } ?: return

        // Centre the current thumbnail in the viewport
        val viewportCenter = info.viewportSize.width / 2
        val itemCenter = visible.offset + visible.size / 2
        thumbsState.animateScrollBy((itemCenter - viewportCenter).toFloat())
    }
}
