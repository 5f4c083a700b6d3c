/*
 * Renders one titled section of a detail panel as a card that can switch into an editing state.
 * BusPanelDetailSectionCard stacks a header row, an optional error line and the caller's content
 * inside a padded Surface. SectionHeader shows either a static editing label or a tappable edit
 * control, placed opposite the title. The card keeps no state of its own, so the caller must own
 * isEditing and change it from onEditClick.
 */
package com.garmetix.ui.business.panel.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun BusPanelDetailSectionCard(
    title: String,
    isEditing: Boolean,
    errorText: String?,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            SectionHeader(title = title, isEditing = isEditing, onEditClick = onEditClick)
            // isNullOrBlank also smart-casts errorText to non-null for Text. A blank value such as
            // "  " shows nothing, and the 8.dp spacer appears only together with a visible error.
            if (!errorText.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = errorText,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // Content follows the header or error line with no spacer, so the caller supplies any
            // gap it needs.
            content()
        }
    }
}

@Composable
private fun SectionHeader(
    title: String,
    isEditing: Boolean,
    onEditClick: () -> Unit
) {
    // SpaceBetween pushes the edit control to the start edge and the title to the end edge, and
    // the order flips under a right-to-left layout direction.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While editing, no clickable element is composed, so onEditClick cannot fire again until
        // isEditing turns false.
        if (isEditing) {
            Text(
                text = "در حال ویرایش",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
        } else {
            // clip comes before clickable so the ripple stays inside the rounded shape. padding
            // comes after clickable so the padded area is part of the touch target.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onEditClick)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text(text = "ویرایش", color = MaterialTheme.colorScheme.primary)
                Icon(
                    painter = painterResource(id = R.drawable.edit),
                    tint = MaterialTheme.colorScheme.primary,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 6.dp)
                )
            }
        }
        Text(text = title, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The preview uses the editing state with an error, so the tappable edit branch is not shown here.
 */
@Preview
@Composable
private fun Preview_BusPanelDetailSectionCard() {
    GarmetixTheme(
        themeMode = ThemeMode.DARK,
    ) {
        BusPanelDetailSectionCard(
            title = "اطلاعات پایه",
            isEditing = true,
            errorText = "خطایی رخ داد!",
            onEditClick = {},
        ) {
            Row (
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "محتوا")
            }
        }
    }
}
