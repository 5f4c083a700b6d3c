/*
 * Turns a per-group content type function into a lookup by index into items.
 */
package com.garmetix.ui.business.panel.reserve

private class AppointmentGroupItemContentTypeAt(
    private val contentType: (AppointmentGroupUi) -> Any?,
    private val items: List<AppointmentGroupUi>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
