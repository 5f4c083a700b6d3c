/*
 * Wraps BusPanelWorkingHoursVM.onPartnerSelected as a function object that passes the given
 * partner on unchanged.
 */
package com.garmetix.ui.business.panel.hours

import com.garmetix.domain.model.business.panel.PartnerItem

internal class BusPanelOnPartnerSelectedFunction(
    private val viewModel: BusPanelWorkingHoursVM
) : (PartnerItem) -> Unit {
    override fun invoke(partner: PartnerItem) {
        viewModel.onPartnerSelected(partner)
    }
}
