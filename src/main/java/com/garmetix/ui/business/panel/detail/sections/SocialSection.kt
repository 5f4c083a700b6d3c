/*
 * Renders the social-contact block of a business detail panel as four labelled rows for Telegram,
 * WhatsApp, Instagram and website, each fed from a nullable IdNameDto field of UiState.
 * SocialSection stacks the rows in an end-aligned column and hands the single isSocialEditing flag
 * to every row, so all four switch between editing and display together. SocialRow shows either an
 * editable text field wired to the caller's callback or read-only text with an italic fallback,
 * always paired with the row's icon. Edits leave only through the callbacks, and the rows hold no
 * state of their own.
 */
package com.garmetix.ui.business.panel.detail.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.ui.business.panel.detail.UiState
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Rows are laid out as Telegram, WhatsApp, Instagram, website, unlike the parameter order; each
 * callback is bound by name to its own row, so reordering rows changes nothing for callers.
 */
@Composable
fun SocialSection(
    ui: UiState,

    // callbacks
    onWebsiteChange: (String) -> Unit,
    onWhatsappChange: (String) -> Unit,
    onTelegramChange: (String) -> Unit,
    onInstagramChange: (String) -> Unit,

    modifier: Modifier = Modifier
) {
    // Alignment.End pushes the labels and display-mode rows to the end edge, while editing rows
    // fill the width anyway.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End
    ) {
        // Spacers are column children too, so with spacedBy(4.dp) the gap between one row's
        // content and the next label is 4 + 12 + 4 = 20dp.
        Spacer(Modifier.height(12.dp))

        SocialRow(
            title = "شماره یا آیدی تلگرام:",
            value = ui.telegram,
            iconRes = R.drawable.telegram,
            isEditing = ui.isSocialEditing,
            placeholder = "شماره یا @آیدی",
            onChange = onTelegramChange
        )

        Spacer(Modifier.height(12.dp))

        SocialRow(
            title = "شماره واتساپ:",
            value = ui.whatsapp,
            iconRes = R.drawable.whatsapp,
            isEditing = ui.isSocialEditing,
            placeholder = "09123456789",
            onChange = onWhatsappChange
        )

        Spacer(Modifier.height(12.dp))

        SocialRow(
            title = "آیدی اینستاگرام:",
            value = ui.instagram,
            iconRes = R.drawable.instagram,
            isEditing = ui.isSocialEditing,
            placeholder = "@insta_id",
            onChange = onInstagramChange
        )

        Spacer(Modifier.height(12.dp))

        SocialRow(
            title = "وب‌سایت:",
            value = ui.website,
            iconRes = R.drawable.website_colored,
            isEditing = ui.isSocialEditing,
            placeholder = "www.example.com",
            onChange = onWebsiteChange
        )

        Spacer(Modifier.height(12.dp))

    }
}

/**
 * Emits its label and Row straight into the caller's Column with no wrapper, so the Column's 4dp
 * spacing also separates each label from its field.
 */
@Composable
private fun SocialRow(
    title: String,
    value: IdNameDto?,
    iconRes: Int,
    isEditing: Boolean,
    placeholder: String,
    onChange: (String) -> Unit
) {
    Label(title)

    if (isEditing) {
        // --- حالت ویرایش: TextField + آیکون ---
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only value?.name is shown and edited; a null DTO or null name appears as an empty
            // field, and the DTO's id is never read here.
            CustomTextField(
                modifier = Modifier.weight(1f),
                value = value?.name ?: "",
                onValueChange = onChange,
                placeholderText = placeholder
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
        }
    } else {
        // --- حالت نمایش: Text + آیکون کنار هم ---
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null DTO, null name, empty name or whitespace-only name all fall back to the "not
            // entered" text. The italic check uses isNullOrBlank, so italics apply in exactly
            // those fallback cases, as with the preview's empty telegram name.
            Text(
                text = value?.name?.takeIf { it.isNotBlank() } ?: "وارد نکرده‌اید",
                style = MaterialTheme.typography.titleMedium.copy(
                    fontStyle = if (value?.name.isNullOrBlank()) FontStyle.Italic else FontStyle.Normal
                )
            )
            Spacer(Modifier.width(6.dp)) // فاصله بین متن و آیکون
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
        }
    }
}

/**
 * Labels share titleMedium with the values and differ only in the onSurfaceVariant color.
 */
@Composable
private fun Label(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )
}


@Preview(showBackground = true)
@Composable
private fun Preview_SocialSection() {
    // The data exercises both display outcomes: three filled names and one empty telegram name
    // that takes the italic fallback.
    val dummy = UiState(
        website   = IdNameDto(1, "www.example.com"),
        instagram = IdNameDto(1, "insta_id"),
        whatsapp  = IdNameDto(1, "09123456789"),
        telegram  = IdNameDto(1, ""),          // empty ⇒ italic placeholder
        isSocialEditing = false                // view mode
    )

    // Previews under the dark theme only.
    GarmetixTheme(ThemeMode.DARK) {
        SocialSection(
            ui = dummy,
            onWebsiteChange = {},
            onWhatsappChange = {},
            onTelegramChange = {},
            onInstagramChange = {}
        )
    }
}
