/*
 * Adapts a key function of index and item into an index-only lookup over the list given at
 * construction.
 */
package com.garmetix.ui.business.panel.gallery

class ItemKeyLookup(
    private val key: (index: Int, item: GalleryItemUi) -> Any,
    private val items: List<GalleryItemUi>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(index, item)
    }
}
