/*
 * Wraps onSyncPartnerWithBusinessHours of BusPanelWorkingHoursVM as a no-argument function.
 */
package com.garmetix.ui.business.panel.hours

internal class BusPanelSyncPartnersFunction(
    private val viewModel: BusPanelWorkingHoursVM
) : () -> Unit {
    override fun invoke() = viewModel.onSyncPartnerWithBusinessHours()
}
