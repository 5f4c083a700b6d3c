package com.garmetix.ui.busdetail

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls to zero-based index 7 and suspends until the animation finishes.
 */
suspend fun scrollToSeventhItem(listState: LazyListState) {
    // Animate scrolling to the item at index 7
    listState.animateScrollToItem(7)
}
