/*
 * Turns an index into a key by passing it and its item to key.
 */
package com.garmetix.ui.components.image

class ImagesScreenItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
