/*
 * Draws a full-width header bar on the theme's primary color, with a title and a close icon button
 * that calls the caller's onBack lambda. The caller's modifier applies to the outer Surface, while
 * the inner Row sets its own padding and centers its children vertically.
 */
package com.garmetix.ui.business.panel.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme

@Composable
fun BusPanelDetailTopBar(onBack: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.primary
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "اطلاعات کسب‌وکار",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(R.drawable.close),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
@Preview
private fun Preview_BusPanelDetailTopBar() {
    GarmetixTheme {
        // The preview passes a no-op lambda, so tapping close does nothing here.
        BusPanelDetailTopBar({})
    }
}
