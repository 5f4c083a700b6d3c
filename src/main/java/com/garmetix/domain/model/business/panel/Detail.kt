/*
 * Flattens a business detail model, whose primary, location, phone and social sections may each be
 * null, into one detail screen state.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.detail.UiState
import com.garmetix.ui.business.panel.detail.toUi

/**
 * A missing section yields empty strings, -1 for ids and empty lists, while loc and the social
 * links stay null; e.g. null locData gives addressId -1 and address "".
 */
fun BusDetailModel.toUi(): UiState {
    return UiState(
        title = primaryData?.title ?: "",
        desc = primaryData?.desc ?: "",
        catId = primaryData?.catId ?: -1,
        catTitle = primaryData?.catTitle ?: "",
        subCatIds = primaryData?.subCatIds ?: emptyList(),
        subCatTitles = primaryData?.subCatTitles ?: emptyList(),
        addressId = locData?.id ?: -1,
        loc = locData?.loc,
        address = locData?.address ?: "",
        phones = phonesData?.phones?.toUi() ?: emptyList(),
        website = socialData?.website,
        instagram = socialData?.instagram,
        whatsapp = socialData?.whatsapp,
        telegram = socialData?.telegram
    )
}
