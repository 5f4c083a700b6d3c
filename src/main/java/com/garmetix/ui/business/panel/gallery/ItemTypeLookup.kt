package com.garmetix.ui.business.panel.gallery

class ItemTypeLookup(private val items: List<Any?>): (Int) -> Any? {

    // Every item uses the default content type
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, although only null is returned.
        items[index]
        return null
    }
}
