package com.garmetix.ui.components.image

class ImagesScreenContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read for its bounds check only; no content type is given
        items[index]
        // Null puts every item into one shared content type.
        return null
    }
}
