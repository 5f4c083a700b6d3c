package com.garmetix.ui.busdetail

import androidx.compose.foundation.lazy.LazyListState

/**
 * Same target as scrollToSeventhItem; needs a coroutine scope to call.
 */
suspend fun scrollToSeventhItemLater(listState: LazyListState) {
    // Animate scrolling to the item at index 7
    listState.animateScrollToItem(index = 7)
}
