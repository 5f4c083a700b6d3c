/*
 * Click action that launches an animated pager scroll to the page that pageForIndex gives for last
 * and index.
 */
package com.garmetix.ui.components.image

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImagesScreenPageScroll(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val last: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(pageForIndex(last, index))
        }
    }
}
