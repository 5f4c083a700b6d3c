/*
 * Turns a per-item key function into a lookup by index into items.
 */
package com.garmetix.ui.business.panel.reserve

private class AppointmentGroupItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<AppointmentGroupUi>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
