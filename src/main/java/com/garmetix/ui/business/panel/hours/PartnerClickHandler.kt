/*
 * Binds one partner to a selection callback, so invoking it calls onPartnerSelected with that
 * partner.
 */
package com.garmetix.ui.business.panel.hours

import com.garmetix.domain.model.business.panel.PartnerItem

internal class PartnerClickHandler(
    private val onPartnerSelected: (PartnerItem) -> Unit,
    private val partner: PartnerItem
) : () -> Unit {
    override fun invoke() {
        onPartnerSelected(partner)
    }
}
