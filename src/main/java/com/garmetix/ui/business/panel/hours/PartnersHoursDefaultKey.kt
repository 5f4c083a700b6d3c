/*
 * Key function that returns null for every item, whatever the item is.
 */
package com.garmetix.ui.business.panel.hours

object PartnersHoursDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
