/*
 * Adapts a span function of index and item into the scope-and-index form of a lazy grid's span
 * lambda, looking each item up in the list given at construction.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLookup(
    private val span: LazyGridItemSpanScope.(index: Int, item: GalleryItemUi) -> GridItemSpan,
    private val items: List<GalleryItemUi>): (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items[index]
        return span(scope, index, item)
    }
}
