/*
 * Renders Android Studio previews of the partner-management UI. Each public preview builds a
 * UiState or PartnerItem from fixed sample values. It passes that data, with empty lambdas for
 * every callback, to ModifyPartnerDialogContent, BusPanelPartnersScreen or PartnerItemScreen. No
 * state is shared between previews, so changing one sample leaves the others untouched. The
 * private composables at the top wrap a drawable resource or fixed text with a chosen tint or
 * size.
 */
package com.garmetix.ui.business.panel.partners

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.data.remote.mapper.buspanel.PartnerStatus
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.PartnerService

/**
 * Tinted with the theme's onSurface color; the icons below that pass no tint take Icon's default
 * tint from the surrounding content color instead.
 */
@Composable
private fun CloseIconOnSurface() {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
private fun CloseIconError() {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun EditIcon() {
    Icon(
        painter = painterResource(R.drawable.edit),
        contentDescription = null
    )
}

@Composable
private fun CloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.close),
        contentDescription = null
    )
}

@Composable
private fun CallIcon() {
    Icon(
        painter = painterResource(id = R.drawable.call),
        contentDescription = null
    )
}

@Composable
private fun PhoneNumberText() {
    Text(text = "09123456789")
}

/**
 * Sized at a fixed 14dp instead of Icon's default size, and tinted onSurfaceVariant.
 */
@Composable
private fun SmallCloseIcon() {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Preview(showBackground = true, name = "Modify Partner Dialog Content")
@Composable
fun ModifyPartnerDialogContentPreview() {
    // Ten services, ids 0 to 9: ids 1, 2 and 3 are selected, and only id 1 carries a price
    // and duration, so the preview shows a selected service with custom values, selected
    // ones without them, and unselected ones.
    val sampleServices = (0..9).map { id ->
        PartnerService(
            id = id,
            title = "خدمت شماره $id",
            isSelected = id in listOf(1, 2, 3),
            price = if (id == 1) 150000 else null,
            duration = if (id == 1) 30 else null
        )
    }

    // The mobile string here has masked digits, unlike the plain number used in
    // PartnerItemScreenPreview.
    val samplePartner = PartnerItem(
        id = 0,
        name = "علی نمونه",
        mobile = "0912***0000",
        status = PartnerStatus.ACTIVE,
        avatar = null
    )

    // Only services and modifyingUser are given; every other UiState field falls back to its
    // declared default.
    val previewState = UiState(
        services = sampleServices,
        modifyingUser = samplePartner
    )

    ModifyPartnerDialogContent(
        state = previewState,
        onNavigateToHome = {},
        onBackClick = {},
        onDialogServiceClick = {},
        onDoneClick = {},
        onServiceCustomChange = {}
    )
}

@Preview(showBackground = true, name = "Modify Partner Dialog (Phone Number State)")
@Composable
fun ModifyPartnerDialogContentWithPhonePreview() {
    // A four-digit partial phone number, with no services or partner item set.
    val previewState = UiState(
        newUserPhone = "0912"
    )

    // The callbacks match the other dialog preview, so the two dialog previews differ only in the
    // state they pass.
    ModifyPartnerDialogContent(
        state = previewState,
        onNavigateToHome = {},
        onBackClick = {},
        onDialogServiceClick = {},
        onDoneClick = {},
        onServiceCustomChange = {}
    )
}

@Preview(showBackground = true, name = "Bus Panel Partners Screen")
@Composable
fun BusPanelPartnersScreenPreview() {
    // Ten entries that differ only by id, so the list shows repeated rows with the same name,
    // masked mobile and ACTIVE status.
    val samplePartners = (0..9).map { id ->
        PartnerItem(
            id = id,
            name = "رضا آزمایشی",
            mobile = "0912**00000",
            status = PartnerStatus.ACTIVE,
            avatar = null
        )
    }

    // Only list is set; the other UiState fields keep their defaults.
    val previewState = UiState(
        list = samplePartners
    )

    BusPanelPartnersScreen(
        state = previewState,
        onAddPartnerClick = {},
        onBackClick = {},
        onArchivedPartnersClick = {},
        onAllPartnersClick = {},
        onPartnerClick = {}
    )
}

@Preview(showBackground = true, name = "Partner Item Screen")
@Composable
fun PartnerItemScreenPreview() {
    val samplePartner = PartnerItem(
        id = 0,
        name = "علی نمونه",
        mobile = "09120000000",
        status = PartnerStatus.ACTIVE,
        avatar = null
    )

    // Previews the item with isArchiveMode false; passing true previews its archive-mode variant
    // instead.
    PartnerItemScreen(
        item = samplePartner,
        isArchiveMode = false,
        onClick = {},
        onCloseClick = {}
    )
}
