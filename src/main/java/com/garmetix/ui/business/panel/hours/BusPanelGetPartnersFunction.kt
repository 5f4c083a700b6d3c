/*
 * Wraps BusPanelWorkingHoursVM.getPartners as a no-argument function object.
 */
package com.garmetix.ui.business.panel.hours

internal class BusPanelGetPartnersFunction(
    private val viewModel: BusPanelWorkingHoursVM
) : () -> Unit {
    override fun invoke() = viewModel.getPartners()
}
