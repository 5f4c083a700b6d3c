/*
 * Suspending action that animates the given pager to the page index fixed at construction,
 * suspending until the scroll animation ends.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private class BookingCalendarPrevPageScroll(
    private val pagerState: PagerState,
    private val prevPage: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(prevPage)
    }
}
