/*
 * Turns each (item index, scroll offset) pair from a lazy list into a pixel scroll delta and
 * slides a collapsing header by it. The previous index and offset live in refs owned by the
 * caller; they are read at the start of each emission and overwritten at its end.
 */
package com.garmetix.ui.buslist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class BusListHeaderScrollCollector(
    private val previousIndex: Ref.IntRef,
    private val previousOffset: Ref.IntRef,
    private val listState: LazyListState,
    private val headerHeightPx: Float,
    private val headerOffsetYDelegate: MutableFloatState
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (idx, off) = value
        val dy = when {
            idx != previousIndex.element -> {
                if (idx > previousIndex.element) {
                    // Scrolled DOWN — compute from layout info
                    val lastItem = listState.layoutInfo.visibleItemsInfo.find { it.index == previousIndex.element }
                    // This assumes one item was passed. For example, item 3 of size 100 at offset
                    // 80 moving to item 4 at offset 20 gives dy = 100 + 20 - 80 = 40. If item 3 is
                    // no longer laid out, a full header height is used instead.
                    lastItem?.let { it.size + off - previousOffset.element } ?: headerHeightPx.toInt()
                } else {
                    // Scrolled UP
                    val lastItem = listState.layoutInfo.visibleItemsInfo.find { it.index == idx }
                    -(lastItem?.let { it.size - off + previousOffset.element } ?: headerHeightPx.toInt())
                }
            }
            else -> off - previousOffset.element
        }

        // A positive dy pushes the header up; the offset stays between -headerHeightPx (hidden)
        // and 0 (shown).
        headerOffsetYDelegate.floatValue = (headerOffsetYDelegate.floatValue - dy)
            .coerceIn(-headerHeightPx, 0f)

        previousIndex.element = idx
        previousOffset.element = off
    }
}
