package com.garmetix.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Bottom bar offering a newer version that is not forced: update opens the market, dismiss hides
 * the bar until the next start.
 */
@Composable
fun SoftUpdateRow(
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .navigationBarsPadding()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onDismiss) {
            Icon(painterResource(R.drawable.close), null)
        }
        Text(
            text = "نسخه جدید برنامه در دسترس است",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium
        )
        RoundButton(
            text = "به\u200cروزرسانی",
            iconRes = R.drawable.download,
            onClick = onUpdate
        )
    }
}

@Preview
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.DARK) {
        SoftUpdateRow(onUpdate = {}, onDismiss = {})
    }
}
