/*
 * Renders the partners list row at a given index. It takes the partner at that position and marks
 * it selected when its employeeId matches the selected partner in uiState. It passes a
 * PartnerClickHandler, kept with remember for each callback and item, that calls onPartnerSelected
 * with that partner.
 */
package com.garmetix.ui.business.panel.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.garmetix.domain.model.business.panel.PartnerItem

class PartnersHoursItemContent(
    private val items: List<PartnerItem>,
    private val uiState: UiState,
    private val onPartnerSelected: (PartnerItem) -> Unit
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isSelected = uiState.selectedPartner?.employeeId == item.employeeId
        val onClick = remember(onPartnerSelected, item) {
            PartnerClickHandler(onPartnerSelected = onPartnerSelected, partner = item)
        }
        PartnerAvatarItem(
            partner = item,
            isSelected = isSelected,
            onClick = onClick
        )
    }
}
