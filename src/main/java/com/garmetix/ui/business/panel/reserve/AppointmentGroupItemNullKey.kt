/*
 * Key function that ignores its argument and always returns null.
 */
package com.garmetix.ui.business.panel.reserve

private object AppointmentGroupItemNullKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
