package com.garmetix.ui.business.panel.hours

/**
 * Devuelve la clave del elemento situado en la posición indicada.
 */
class PartnersHoursItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
